/*
 * Lists the units of measurement, with MILLIMETERS as the default and the names as one bracketed
 * string, such as [MILLIMETERS, INCHES].
 */
package com.evmevel.autoleveller;

import java.util.ArrayList;
import java.util.List;

/**
 * Unit of measurement
 * 
 */
public enum Unit {
	MILLIMETERS, INCHES;

	public static String getChoicesasString() {
		List<String> choices = new ArrayList<>();

		for (Unit val : Unit.values()) {
			choices.add(val.toString());
		}
		return choices.toString();
	}

	public static Unit getDefault() {
		return MILLIMETERS;
	}
};
