/*
 * Finds the centre of a G2/G3 arc from its I/J or R words, then measures and walks arcs round a
 * centre using atan2 angles about it.
 */
package com.evmevel.autoleveller;

import javax.vecmath.Point2d;

/**
 * Geometry of the circle an arc lies on. Angles grow anticlockwise, so clockwise walks take
 * them down.
 */
public final class Circle {
	/**
	 * The centre of an arc line: start plus the I/J offsets, or, for an R arc, the centre of the
	 * circle of radius |R| through start and end on the side given by G2/G3 and R's sign.
	 */
	public static Point2d getCentreFromString(Point2d start, Point2d end, String line) {
		String code = GCodeReader.stripComments(line);
		String radiusWord = GCodeReader.getWord(code, "R");
		// I/J win whenever either is present, even beside an R; a missing one of the two reads as
		// 0.
		if (radiusWord.isEmpty() || !GCodeReader.getWord(code, "I").isEmpty()
				|| !GCodeReader.getWord(code, "J").isEmpty()) {
			return new Point2d(start.x + GCodeBreaker.getValue(code, "I", 0),
					start.y + GCodeBreaker.getValue(code, "J", 0));
		}
		double radius = Double.parseDouble(radiusWord.substring(1));
		double chord = start.distance(end);
		// Clamped at 0 when the chord is longer than 2|R|, which leaves the centre at the chord's
		// midpoint. With start (10,0), end (0,10) and R10: chord 14.142, height 7.071.
		double height = Math.sqrt(Math.max(0, radius * radius - chord * chord / 4));
		// A clockwise arc of less than half a circle has its centre to the right of start->end.
		boolean right = GCodeReader.isMoveClockwiseArc(GCodeReader.getWord(code, "G").substring(1)) == radius > 0;
		// A negative R flips the side. In that example G3 R10 gives side -0.5 and centre (0,0),
		// and G2 R10 gives side 0.5 and centre (10,10).
		double side = (right ? height : -height) / chord;
		return new Point2d((start.x + end.x) / 2 + (end.y - start.y) * side,
				(start.y + end.y) / 2 - (end.x - start.x) * side);
	}

	/**
	 * The length of the arc from {@code from} clockwise round the centre to {@code to}; equal
	 * points give a whole circle.
	 */
	public static double getArcLength(Point2d from, Point2d to, Point2d centre) {
		// From (0,10) to (10,0) round the origin this is π/2, so 5π long at radius 10; the reverse
		// gives -π/2, which wraps to 3π/2, so 15π long.
		double angle = angle(centre, from) - angle(centre, to);
		if (angle <= 0)
			angle += 2 * Math.PI;
		return from.distance(centre) * angle;
	}

	/**
	 * The point reached by walking distance along the circle from {@code from}: clockwise for a
	 * positive distance, anticlockwise for a negative one. {@code to} is not needed for the walk.
	 */
	public static Point2d getPointOnCirumference(Point2d centre, Point2d from, Point2d to, double distance) {
		double radius = from.distance(centre);
		// From (0,10), a distance of 5π at radius 10 takes the angle from π/2 to 0, which reaches
		// (10,0).
		double angle = angle(centre, from) - distance / radius;
		return new Point2d(centre.x + radius * Math.cos(angle), centre.y + radius * Math.sin(angle));
	}

	private static double angle(Point2d centre, Point2d point) {
		return Math.atan2(point.y - centre.y, point.x - centre.x);
	}
}
