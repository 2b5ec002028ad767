/*
 * Pins the controller and unit choices: the listed names and their order, the defaults, and the
 * output file extension for each controller.
 */
package com.evmevel.autoleveller;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChoicesTest {
	@Test
	public void controllers() {
		// Example prints this string in its usage line.
		assertEquals("[LINUXCNC, MACH3, TURBOCNC]", Controller.getChoicesasString());
		assertEquals(Controller.LINUXCNC, Controller.getDefault());
		assertEquals(".ngc", Controller.getFileExtension(Controller.LINUXCNC));
		assertEquals(".tap", Controller.getFileExtension(Controller.MACH3));
		assertEquals(".txt", Controller.getFileExtension(Controller.TURBOCNC));
	}

	@Test
	public void units() {
		assertEquals("[MILLIMETERS, INCHES]", Unit.getChoicesasString());
		assertEquals(Unit.MILLIMETERS, Unit.getDefault());
	}
}
