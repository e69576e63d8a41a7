package com.raltarex.logging;

/**
 * An appender that writes Nsure Audit events.
 */
public interface INauditAppender {

    /**
     * @return The application detail with which the audit log is opened.
     */
    String getApplicationDetail();

    /**
     * @param applicationDetail The application detail with which the audit log is opened.
     */
    void setApplicationDetail(String applicationDetail);
}
