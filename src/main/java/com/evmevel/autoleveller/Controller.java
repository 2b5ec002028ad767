/*
 * Names the machine controllers that output can target, with LINUXCNC as the default, a bracketed
 * list of the names, and the file extension for each controller.
 */
package com.evmevel.autoleveller;

import java.util.ArrayList;
import java.util.List;

/**
 * Machine to program for.
 * 
 */
public enum Controller {
	LINUXCNC, MACH3, TURBOCNC;

	public static String getChoicesasString() {
		List<String> choices = new ArrayList<>();

		for (Controller val : Controller.values()) {
			choices.add(val.toString());
		}
		return choices.toString();
	}

	public static Controller getDefault() {
		return LINUXCNC;
	}

	public static String getFileExtension(Controller controller) {
		// A null controller throws NullPointerException here.
		if (controller.equals(LINUXCNC))
			return ".ngc";
		if (controller.equals(MACH3))
			return ".tap";
		if (controller.equals(TURBOCNC))
			return ".txt";
		return ".txt";
	}

};
