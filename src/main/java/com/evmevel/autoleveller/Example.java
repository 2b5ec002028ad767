/*
 * Command-line entry that opens a log window, runs one filter over every line of a gcode file and
 * writes the result next to it. The filter sees each line together with the position reached
 * before that line. The position is then advanced from the line's own X, Y and Z words, so it
 * follows absolute coordinates line by line.
 */
package com.evmevel.autoleveller;

import com.evmevel.autoleveller.filters.Filter;
import com.evmevel.autoleveller.filters.FilterEnum;
import com.evmevel.autoleveller.filters.FilterFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.vecmath.Point3d;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

/**
 * Filters a G-code file into the file's path plus the controller's extension, showing the log in
 * a window.
 */
public final class Example {
	private static final Logger _log = Logger.getLogger(Example.class);

	public static void main(String[] args) throws IOException {
		// With missing arguments it prints the usage with the filter and controller names, then
		// stops before any window opens.
		if (args.length < 3) {
			List<String> filters = new ArrayList<>();
			for (FilterEnum val : FilterEnum.values()) {
				filters.add(val.name());
			}
			System.out.println("Usage: Example <filter " + filters + "> <segmentLength> <G-code file> [controller "
					+ Controller.getChoicesasString() + "]");
			return;
		}
		LogArea logArea = new LogArea();
		logArea.setLayout(new PatternLayout("%-5p %c{1} - %m%n"));
		// Added to the root logger, so the window receives messages from every logger.
		Logger.getRootLogger().addAppender(logArea);
		JFrame frame = new JFrame("autoleveller");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(logArea.getTextArea());
		frame.setSize(640, 240);
		frame.setVisible(true);

		Filter filter = FilterFactory.createFilter(FilterEnum.valueOf(args[0]), Double.parseDouble(args[1]));
		Controller controller = args.length > 3 ? Controller.valueOf(args[3]) : Controller.getDefault();
		List<String> lines = Files.readAllLines(Paths.get(args[2]));
		List<String> filtered = new ArrayList<>();
		Point3d position = new Point3d();
		for (String line : lines) {
			// ArcSegmentor moves the point it is given, so each line gets a copy.
			filtered.addAll(filter.filter(new Point3d(position), line));
			// Uppercased because GCodeBreaker reads only capital letters; the filter still gets
			// the line as written.
			position = GCodeBreaker.createPointFromString(position, line.toUpperCase());
		}
		Path output = Paths.get(args[2] + Controller.getFileExtension(controller));
		Files.write(output, filtered);
		_log.info("Read " + lines.size() + " lines, wrote " + filtered.size() + " lines to " + output);
	}
}
