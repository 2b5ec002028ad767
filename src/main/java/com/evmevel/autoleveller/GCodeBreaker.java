/*
 * Turns the X, Y and Z words of a line into a point and ignores any words inside comments.
 */
package com.evmevel.autoleveller;

import javax.vecmath.Point3d;

/**
 * Breaks a line of gcode into the values it moves to.
 */
public final class GCodeBreaker {
	/**
	 * Returns a new point at the line's X, Y and Z words, taking the current coordinate for a word
	 * the line lacks. current is not changed.
	 */
	public static Point3d createPointFromString(Point3d current, String line) {
		String code = GCodeReader.stripComments(line);
		// With current (1,2,3), the line G1 X5 gives (5,2,3).
		return new Point3d(getValue(code, "X", current.x), getValue(code, "Y", current.y),
				getValue(code, "Z", current.z));
	}

	static double getValue(String line, String letter, double missing) {
		String word = GCodeReader.getWord(line, letter);
		// A lowercase word counts as missing, since getWord is case-sensitive.
		return word.isEmpty() ? missing : Double.parseDouble(word.substring(1));
	}
}
