/*
 * Checks that only decimal numbers are rounded, with -0.00001 becoming 0, under a German default
 * locale that is restored afterwards.
 */
package com.evmevel.autoleveller;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class DoubleManipulatorTest {
	@Test
	public void roundsDecimalsOnly() {
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals("N10 G02 X7.0711 Y0 Z10 I-0.5 J0 F100",
					DoubleManipulator.formatOutput("N10 G02 X7.0710678118654755 Y6.123233995736766E-17 Z10.0 I-.49999 J-0.00001 F100"));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
