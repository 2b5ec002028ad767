package com.evmevel.autoleveller;

import static org.junit.Assert.assertEquals;

import javax.vecmath.Point2d;

import org.junit.Test;

public class CircleTest {
	private static final Point2d START = new Point2d(10, 0), END = new Point2d(0, 10), ORIGIN = new Point2d();

	private static void assertPoint(double x, double y, Point2d point) {
		assertEquals(point.toString(), x, point.x, 1e-9);
		assertEquals(point.toString(), y, point.y, 1e-9);
	}

	@Test
	public void findsCentres() {
		assertPoint(0, 0, Circle.getCentreFromString(START, END, "G3 X0 Y10 I-10 (J5)"));
		assertPoint(0, 0, Circle.getCentreFromString(START, END, "G3 X0 Y10 R10"));
		assertPoint(10, 10, Circle.getCentreFromString(START, END, "G2 X0 Y10 R10"));
		assertPoint(10, 10, Circle.getCentreFromString(START, END, "G3 X0 Y10 R-10"));
		assertPoint(0, 0, Circle.getCentreFromString(START, END, "G2 X0 Y10 R-10"));
	}

	@Test
	public void measuresAndWalksArcs() {
		assertEquals(Math.PI * 5, Circle.getArcLength(END, START, ORIGIN), 1e-9);
		assertEquals(Math.PI * 15, Circle.getArcLength(START, END, ORIGIN), 1e-9);
		assertEquals(Math.PI * 20, Circle.getArcLength(START, START, ORIGIN), 1e-9);
		assertPoint(10, 0, Circle.getPointOnCirumference(ORIGIN, END, null, Math.PI * 5));
		assertPoint(0, 10, Circle.getPointOnCirumference(ORIGIN, START, null, Math.PI * -5));
	}
}
