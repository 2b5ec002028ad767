package com.evmevel.autoleveller;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads words, such as G02 or, out of a line of gcode.
 */
public final class GCodeReader {
	private static final String _number = "[+-]?(\\d+\\.?\\d*|\\.\\d+)";

	/**
	 * Returns the first word whose letter matches the regex fragment {@code letter}, as written,
	 * or "" when there is none. The match is case-sensitive; a letter with no number is no word.
	 */
	public static String getWord(String line, String letter) {
		Matcher matcher = Pattern.compile(letter + _number).matcher(line);
		return matcher.find() ? matcher.group() : "";
	}

	/**
	 * True for the number part of G2, G02, G3 and G03.
	 */
	public static boolean isMoveArc(String code) {
		return isMoveClockwiseArc(code) || code.equals("3") || code.equals("03");
	}

	/**
	 * True for the number part of G2 and G02.
	 */
	public static boolean isMoveClockwiseArc(String code) {
		return code.equals("2") || code.equals("02");
	}

	/**
	 * Removes ( ... ) comments and everything from a ; on.
	 */
	public static String stripComments(String line) {
		return line.replaceAll("\\([^)]*\\)", "").replaceAll(";.*", "");
	}
}
