package com.raltarex.logging.jdk;

import java.util.logging.LogRecord;

/**
 * The log record that a JdkLogger builds for each event; its class is skipped when the calling class is looked for.
 */
class JdkLogRecord extends LogRecord {

	/**
	 * LogRecord is Serializable; a fixed id keeps the serialized form stable while the class is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Creates a log record.
	 * 
	 * @param level
	 *            the java.util.logging level of the record
	 * @param message
	 *            the message of the record
	 */
	JdkLogRecord(java.util.logging.Level level, String message) {
		super(level, message);
	}
}
