/*
 * Checks that a message logged through a LogArea appender shows up in its text area, laid out by
 * the given pattern.
 */
package com.evmevel.autoleveller;

import static org.junit.Assert.assertTrue;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.junit.Test;

public class LogAreaTest {
	@Test
	public void showsLoggedMessages() {
		LogArea logArea = new LogArea();
		logArea.setLayout(new PatternLayout("%p %m%n"));
		Logger.getLogger(LogAreaTest.class).addAppender(logArea);
		Logger.getLogger(LogAreaTest.class).info("cutting arcs");
		// Relies on getTextArea returning a scroll pane whose view is the JTextArea.
		JTextArea text = (JTextArea) ((JScrollPane) logArea.getTextArea()).getViewport().getView();
		assertTrue(text.getText(), text.getText().contains("INFO cutting arcs\n"));
	}
}
