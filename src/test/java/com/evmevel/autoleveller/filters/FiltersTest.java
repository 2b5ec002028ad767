/*
 * Runs each filter on single arc lines that start at a given XY point with Z at 0, and checks the
 * output against the circle of radius 10 round the origin. assertOnCircle checks the number of
 * lines, their G word, that each end lies on the circle, that each I/J leads from the previous end
 * back to the origin, and the last end.
 */
package com.evmevel.autoleveller.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evmevel.autoleveller.GCodeBreaker;
import com.evmevel.autoleveller.GCodeReader;

import java.util.Collections;
import java.util.List;

import javax.vecmath.Point3d;

import org.junit.Test;

public class FiltersTest {
	private static List<String> filter(FilterEnum type, double segmentLength, double x, double y, String line) {
		return FilterFactory.createFilter(type, segmentLength).filter(new Point3d(x, y, 0), line);
	}

	/** Checks each line is a move of the given G word to a point on the circle of radius 10 round (0, 0). */
	private static void assertOnCircle(List<String> lines, int count, String gWord, String lastEnd) {
		assertEquals(lines.toString(), count, lines.size());
		Point3d from = null;
		for (String line : lines) {
			assertEquals(line, gWord, GCodeReader.getWord(line, "G"));
			Point3d end = GCodeBreaker.createPointFromString(new Point3d(), line);
			assertEquals(line, 10, Math.hypot(end.x, end.y), 1e-3);
			// The first line has no previous end to check against, and lines without I, such as G1
			// lines, skip the centre check.
			if (from != null && !GCodeReader.getWord(line, "I").isEmpty()) {
				assertEquals(line, -from.x, Double.parseDouble(GCodeReader.getWord(line, "I").substring(1)), 1e-3);
				assertEquals(line, -from.y, Double.parseDouble(GCodeReader.getWord(line, "J").substring(1)), 1e-3);
			}
			from = end;
		}
		assertTrue(lines.toString(), lines.get(count - 1).contains(lastEnd));
	}

	@Test
	public void splitsArcsIntoShorterArcs() {
		List<String> clockwise = filter(FilterEnum.ARC_SEGMENTOR, 5, 0, 10, "G2 X10 Y0 I0 J-10 F100");
		assertOnCircle(clockwise, 4, "G2", "X10 Y0 Z0");
		// The quarter arc is 5π long, about 15.71, so pieces of 5 give 4 lines. The first piece
		// ends 0.5 radians on from (0,10), at (10 sin 0.5, 10 cos 0.5).
		assertEquals("G2 X4.7943 Y8.7758 Z0 I0 J-10 F100", clockwise.get(0));
		assertTrue(clockwise.get(3).endsWith(" F100"));
		assertOnCircle(filter(FilterEnum.ARC_SEGMENTOR, 5, 10, 0, "G3 X0 Y10 I-10 J0"), 4, "G3", "X0 Y10");
	}

	@Test
	public void splitsArcsIntoLines() {
		assertOnCircle(filter(FilterEnum.ARC_TO_LINE_SEGMENTOR, 5, 0, 10, "G02 X10 Y0 I0 J-10"), 4, "G1", "X10.0 Y0.0");
		assertOnCircle(filter(FilterEnum.ARC_TO_LINE_SEGMENTOR, 5, 10, 0, "G3 X0 Y10 R10"), 4, "G1", "X0.0 Y10.0");
		assertOnCircle(filter(FilterEnum.ARC_TO_LINE_SEGMENTOR, 5, 0, 10, "g2 x10 y0 i0 j-10"), 4, "G1", "X10.0 Y0.0");
		// The same start and end with I-10 make a whole circle of 20π, about 62.83, which pieces
		// of 10 cut into 7 lines.
		assertOnCircle(filter(FilterEnum.ARC_TO_LINE_SEGMENTOR, 10, 10, 0, "G2 X10 Y0 I-10 J0"), 7, "G1", "X10.0 Y0.0");
	}

	@Test
	public void passesOtherLinesThrough() {
		for (FilterEnum type : FilterEnum.values()) {
			assertEquals(Collections.singletonList("G1 X5 (G2)"), filter(type, 1, 0, 0, "G1 X5 (G2)"));
			assertEquals(Collections.singletonList("(Generated) X5"), filter(type, 1, 0, 0, "(Generated) X5"));
			// A null line gives an empty list.
			assertEquals(Collections.emptyList(), filter(type, 1, 0, 0, null));
		}
	}
}
