/*
 * Checks arc geometry on the quarter circle of radius 10 round the origin, running from (10,0) to
 * (0,10).
 */
package com.evmevel.autoleveller;

import static org.junit.Assert.assertEquals;

import javax.vecmath.Point2d;

import org.junit.Test;

public class CircleTest {
	private static final Point2d _start = new Point2d(10, 0), _end = new Point2d(0, 10), _origin = new Point2d();

	private static void assertPoint(double x, double y, Point2d point) {
		assertEquals(point.toString(), x, point.x, 1e-9);
		assertEquals(point.toString(), y, point.y, 1e-9);
	}

	@Test
	public void findsCentres() {
		// The J5 sits in a comment, so J reads as 0. The R cases cover both directions with both
		// signs of R.
		assertPoint(0, 0, Circle.getCentreFromString(_start, _end, "G3 X0 Y10 I-10 (J5)"));
		assertPoint(0, 0, Circle.getCentreFromString(_start, _end, "G3 X0 Y10 R10"));
		assertPoint(10, 10, Circle.getCentreFromString(_start, _end, "G2 X0 Y10 R10"));
		assertPoint(10, 10, Circle.getCentreFromString(_start, _end, "G3 X0 Y10 R-10"));
		assertPoint(0, 0, Circle.getCentreFromString(_start, _end, "G2 X0 Y10 R-10"));
	}

	@Test
	public void measuresAndWalksArcs() {
		// These are a quarter, three quarters and a whole circle of circumference 20π; equal
		// points give the whole circle.
		assertEquals(Math.PI * 5, Circle.getArcLength(_end, _start, _origin), 1e-9);
		assertEquals(Math.PI * 15, Circle.getArcLength(_start, _end, _origin), 1e-9);
		assertEquals(Math.PI * 20, Circle.getArcLength(_start, _start, _origin), 1e-9);
		// to is passed as null, which shows that the walk never uses it.
		assertPoint(10, 0, Circle.getPointOnCirumference(_origin, _end, null, Math.PI * 5));
		assertPoint(0, 10, Circle.getPointOnCirumference(_origin, _start, null, Math.PI * -5));
	}
}
