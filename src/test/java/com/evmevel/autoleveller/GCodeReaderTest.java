/*
 * Checks word lookup, arc code recognition and comment stripping on short sample lines.
 */
package com.evmevel.autoleveller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GCodeReaderTest {
	@Test
	public void readsWords() {
		assertEquals("G02", GCodeReader.getWord("N10 G02 X-1.5 I.25", "G"));
		assertEquals("X-1.5", GCodeReader.getWord("N10 G02 X-1.5 I.25", "X"));
		assertEquals("I.25", GCodeReader.getWord("N10 G02 X-1.5 I.25", "I"));
		// The letter is a regex fragment, so a character class catches the lowercase word that a
		// plain X misses.
		assertEquals("x3", GCodeReader.getWord("g2 x3", "[Xx]"));
		assertEquals("", GCodeReader.getWord("g2 x3", "X"));
		// "Generated" is not a word, because its G has no number after it.
		assertEquals("G1", GCodeReader.getWord("(Generated) G1", "G"));
	}

	@Test
	public void knowsArcCodes() {
		assertTrue(GCodeReader.isMoveArc("02") && GCodeReader.isMoveArc("3") && GCodeReader.isMoveArc("03"));
		// 20 and 21 start with 2 but are not arcs, since the match is exact.
		assertFalse(GCodeReader.isMoveArc("1") || GCodeReader.isMoveArc("20") || GCodeReader.isMoveArc("21"));
		assertTrue(GCodeReader.isMoveClockwiseArc("2") && GCodeReader.isMoveClockwiseArc("02"));
		assertFalse(GCodeReader.isMoveClockwiseArc("3") || GCodeReader.isMoveClockwiseArc("03"));
	}

	@Test
	public void stripsComments() {
		// The spaces around each removed comment stay in the line.
		assertEquals("G1 X5  Y2 ", GCodeReader.stripComments("G1 X5 (G2 X1) Y2 ; G3"));
	}
}
