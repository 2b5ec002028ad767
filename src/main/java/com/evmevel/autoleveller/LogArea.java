/*
 * Sends log4j events into one read-only text area in a scroll pane, held in static fields that
 * every instance of the appender shares; each event is formatted by the layout and appended, and
 * the caret moves to the end so the view scrolls to it.
 */
package com.evmevel.autoleveller;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.apache.log4j.WriterAppender;
import org.apache.log4j.spi.LoggingEvent;

public final class LogArea extends WriterAppender {
	/**
	 * Local {@link JTextArea} that has the contents of the log file.
	 */
	private static final JTextArea _textArea = new JTextArea(5, 30);

	private static final JScrollPane _pane = new JScrollPane(_textArea);

	static {
		_textArea.setEditable(false);
	}

	Component getTextArea() {
		return _pane;
	}

	@Override
	public void close() {
	}

	@Override
	public boolean requiresLayout() {
		return true;
	}

	@Override
	public void append(final LoggingEvent event) {
		// Needs a layout to be set on the appender.
		final String message = layout.format(event);
		_textArea.setForeground(Color.BLACK);
		_textArea.append(message);
		_textArea.setCaretPosition(_textArea.getDocument().getLength());
	}

	@Override
	public String toString() {
		return "Log4j JTextArea appender";
	}
}
