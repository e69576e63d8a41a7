/*
 * Stand-in for the Novell Nsure Audit client (com.novell.naudit.LogEvent), which the deployment provides and
 * which cannot be had here. It holds only the members that the library calls: the log opens when the
 * certificate and key files can be read, and each event is written as one line to standard output instead of
 * being sent to an audit server.
 */
package com.novell.naudit;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Nsure Audit log of one application.
 */
public class LogEvent {
	/** Error number answered by LogOpen when the certificate or the key file cannot be read. */
	public static final long ERR_CERT_UNREADABLE = 2L;

	private boolean m_open = false;

	private String m_applicationDetail = "";

	/**
	 * Opens the log for an application.
	 *
	 * @param applicationDetail the application's description
	 * @param certFile the certificate file
	 * @param pkeyFile the private key file
	 * @param flags open flags
	 * @return 0 when the log is open, an error number above 0 when not
	 */
	public long LogOpen(String applicationDetail, String certFile, String pkeyFile, long flags) {
		m_applicationDetail = applicationDetail;
		return LogOpen(certFile, pkeyFile, flags);
	}

	/**
	 * Opens the log.
	 *
	 * @param certFile the certificate file
	 * @param pkeyFile the private key file
	 * @param flags open flags
	 * @return 0 when the log is open, an error number above 0 when not
	 */
	public long LogOpen(String certFile, String pkeyFile, long flags) {
		m_open = new File(certFile).canRead() && new File(pkeyFile).canRead();
		return m_open ? 0L : ERR_CERT_UNREADABLE;
	}

	/**
	 * Writes an extended event.
	 *
	 * @return whether the log is open
	 */
	public boolean LogEventExt(String component, int eventId, int level, int groupId, int flags, String originator,
			int originatorType, String target, int targetType, String subTarget, String text1, String text2,
			String text3, int value1, int value2, int value3, int mimeHint, int dataSize, byte[] data) {
		return write("component=" + component + " eventId=0x" + Integer.toHexString(eventId) + " level=" + level
				+ " groupId=" + groupId + " originator=" + originator + " originatorType=" + originatorType
				+ " target=" + target + " targetType=" + targetType + " subTarget=" + subTarget + " text1=" + text1
				+ " text2=" + text2 + " text3=" + text3 + " value1=" + value1 + " value2=" + value2 + " value3="
				+ value3 + " mimeHint=" + mimeHint + " dataSize=" + dataSize + " data="
				+ (data == null ? null : new String(data, StandardCharsets.UTF_8)));
	}

	/**
	 * Writes a text event.
	 *
	 * @return whether the log is open
	 */
	public boolean LogEventText(String component, int eventId, int level, int groupId, String text, String data) {
		return write("component=" + component + " eventId=0x" + Integer.toHexString(eventId) + " level=" + level
				+ " groupId=" + groupId + " text=" + text + " data=" + data);
	}

	/**
	 * Closes the log.
	 */
	public void LogClose() {
		m_open = false;
	}

	private boolean write(String fields) {
		if (m_open) {
			System.out.println("NAudit [" + m_applicationDetail + "] " + fields);
		}
		return m_open;
	}
}
