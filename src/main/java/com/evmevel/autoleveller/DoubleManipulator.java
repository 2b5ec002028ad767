/*
 * Rounds the decimal numbers in a gcode line through BigDecimal and leaves the rest of the line as
 * written.
 */
package com.evmevel.autoleveller;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formats the numbers written into gcode.
 */
public final class DoubleManipulator {
	/**
	 * A bare integer matches only when an exponent follows it; a leading + and a lowercase e are
	 * left out of the match.
	 */
	private static final Pattern _decimal = Pattern.compile("-?(\\d+\\.\\d*|\\.\\d+|\\d+(?=E[+-]?\\d))(E[+-]?\\d+)?");

	/**
	 * Rounds each decimal number in the line, one with a point or an exponent, to at most four
	 * decimals, with no exponent, trailing zeros or -0. Whole numbers such as G02 stay as written.
	 */
	public static String formatOutput(String line) {
		Matcher matcher = _decimal.matcher(line);
		StringBuffer formatted = new StringBuffer();
		while (matcher.find()) {
			BigDecimal value = new BigDecimal(matcher.group()).setScale(4, RoundingMode.HALF_UP);
			// stripTrailingZeros turns 10.0000 into 1E+1, so toPlainString is what writes it back
			// as 10.
			matcher.appendReplacement(formatted, value.stripTrailingZeros().toPlainString());
		}
		return matcher.appendTail(formatted).toString();
	}
}
