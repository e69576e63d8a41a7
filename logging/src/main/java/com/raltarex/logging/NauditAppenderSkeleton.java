package com.raltarex.logging;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.novell.naudit.LogEvent;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * <p>Acts as an "interface" for Nsure Audit events (specific data),
 * to be implemented by an appender.
 * These events will be (optionally) logged in Nsure Audit.
 * </p>
 */
public abstract class NauditAppenderSkeleton implements IAppender, INauditAppender {

    // ========================================================================
    // Members
    // ========================================================================

    // Nsure Audit logging is enabled:
    private boolean m_nauditEnabled = false;

    // Naudit Component, Event ID and group id used to log Nsure Audit messages.
    private String m_component = null;
    private int m_eventId = 0;
    private int m_groupId = 0;

    // Object used to interface with Nsure Audit:
    private LogEvent m_logEvent = null;

    // Component and Event ID used for messages without Nsure Audit specific parameters:
    private String m_noneNauditComponent = null;
    private String m_noneNauditEventId = null;

    /**
     * Set the event ID to be used in Nsure Audit messages if not explicitly specified elsewhere.
     * @param eventId the event ID.
     */
    public final synchronized void setNoneNauditEventId(final String eventId) {
        this.m_noneNauditEventId = eventId;
    }

    // ========================================================================
    // Naudit Port Initialization and Cleanup
    // ========================================================================

    /**
     * Performs Nsure Audit setup for optional Nsure Audit output.
     * @throws LogConfigurationException if the cert was missing, or if the log open fails.
     */
    @Override
    public final void start() throws LogConfigurationException {
        String certFile = System.getProperty("naudit.cert");
        String pkeyFile = System.getProperty("naudit.pkey");
        // Both system properties must be set and non-empty, and an empty string counts as missing.
        // The enabled flag is cleared before throwing, so isStarted() reports false after a failed
        // start.
        if (certFile == null || pkeyFile == null || certFile.equals("") || pkeyFile.equals("")) {
            m_nauditEnabled = false;
            String msg = LocalizationHelper.getString(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_CERT_MISSING, LogManager.getApplicationDefaultLocale());
            throw new LogConfigurationException(msg);
        }

        // Instantiate the Nsure Audit object if it hasn't been already.
        if (m_logEvent == null)
            m_logEvent = new LogEvent();

        long rv;
        // The overload taking the application detail is used only when a detail was set and is
        // non-empty. Otherwise the three-argument LogOpen is called.
        if (m_applicationDetail != null && !m_applicationDetail.isEmpty()) {
            rv = m_logEvent.LogOpen(m_applicationDetail, certFile, pkeyFile, 0L);
        } else {
            rv = m_logEvent.LogOpen(certFile, pkeyFile, 0L);
        }

        // Only a positive return code counts as failure, so zero and negative values enable
        // auditing. The code goes into the message as a decimal string.
        if (rv > 0) {
            // An error occurred
            m_nauditEnabled = false;
            String msg = LocalizationHelper.getFormattedString(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_LOGOPEN, LogManager.getApplicationDefaultLocale(), Long.toString(rv));
            throw new LogConfigurationException(msg);
        } else {
            m_nauditEnabled = true;
            return;
        }
    }

    @Override
    public abstract void stop();

    @Override
    public final boolean isStarted() {
        return m_nauditEnabled;
    }

    /**
     * Reads the group ID, component and event ID for key from rb, each under the key's string plus
     * a fixed suffix. Returns true only when both component and event ID were found; the group ID
     * is optional. A present but unparsable group or event ID throws MissingResourceException,
     * with the NumberFormatException as its cause.
     */
    protected final boolean getNauditParams(ResourceBundle rb, MsgKeyAbstract key) {
        boolean foundComponent = false;
        boolean foundEvent = false;

        // Get Nsure Audit Group ID (hexadecimal) from Resource Bundle
        MsgKey0Arg groupKey = new MsgKey0Arg(key + NAuditEvent.NAUDIT_GROUP_ID);
        // The group ID is reset on every call, so an absent entry yields 0 rather than the
        // previous event's value. Component and event ID are not reset, and they keep earlier
        // values when their keys are absent.
        m_groupId = 0;
        if (LocalizationHelper.containsKey(rb, groupKey)) {
            String sGroupId = LocalizationHelper.getString(rb, groupKey);
            try {
                // Parsed as a long and then narrowed to int so that every 32-bit hex value fits.
                // For example, "FFFFFFFF" becomes 4294967295 and then -1. Wider values keep only
                // their low 32 bits, and a "0x" prefix is rejected as a format error.
                m_groupId = Long.valueOf(sGroupId, 16).intValue();
            } catch (NumberFormatException nfe) {
                String msg = LocalizationHelper.getFormattedString(
                        LoggingRsrc.BUNDLE_ID,
                        LoggingRsrc.ERR_GROUPID_FORMAT,
                        LogManager.getApplicationDefaultLocale(),
                        sGroupId);
                MissingResourceException mre = new MissingResourceException(msg, rb.getClass().getName(), groupKey.toString()); //$NON-NLS-1$
                mre.initCause(nfe);
                throw mre;
            }
        }

        // Get Nsure Audit Component String from Resource Bundle
        MsgKey0Arg componentKey = new MsgKey0Arg(key + NAuditEvent.NAUDIT_COMPONENT);
        if (LocalizationHelper.containsKey(rb, componentKey)) {
            m_component = LocalizationHelper.getString(rb, componentKey);
            foundComponent = true;
        }

        // Get Nsure Audit Event ID (hexadecimal) from Resource Bundle
        MsgKey0Arg eventKey = new MsgKey0Arg(key + NAuditEvent.NAUDIT_EVENT_ID);
        if (LocalizationHelper.containsKey(rb, eventKey)) {
            String sEventId = LocalizationHelper.getString(rb, eventKey);
            try {
                // Same hex-to-int narrowing as the group ID. If parsing fails, m_eventId keeps its
                // earlier value and the method throws.
                m_eventId = Long.valueOf(sEventId, 16).intValue();
                foundEvent = true;
            } catch (NumberFormatException nfe) {
                String msg = LocalizationHelper.getFormattedString(
                        LoggingRsrc.BUNDLE_ID,
                        LoggingRsrc.ERR_EVENTID_FORMAT,
                        LogManager.getApplicationDefaultLocale(),
                        sEventId);
                MissingResourceException mre = new MissingResourceException(msg, rb.getClass().getName(), eventKey.toString()); //$NON-NLS-1$
                mre.initCause(nfe);
                throw mre;
            }
        }
        return foundComponent && foundEvent;
    }

    // ========================================================================
    // Getters/Setters
    // ========================================================================

    /**
     * Set the component to be used in Nsure Audit messages if not explicitly specified elsewhere.
     * @param component the component text.
     */
    public final synchronized void setNoneNauditComponent(final String component) {
        this.m_noneNauditComponent = component;
    }

    /**
     * Retrieve Nsure Audit's enabled flag.
     * @return Boolean value indicating whether or not Nsure Audit is enabled.
     *         Result is false until actual Nsure Audit initialization is complete.
     */
    public final synchronized boolean getNauditEnabled() {
        return this.m_nauditEnabled;
    }

    public final void setComponent(String component) {
        this.m_component = component;
    }

    public final void setEventId(int eventId) {
        this.m_eventId = eventId;
    }

    /**
     * @param groupId group id
     */
    public final void setGroupId(int groupId) {
        this.m_groupId = groupId;
    }

    public final void setLogEvent(LogEvent logEvent) {
        this.m_logEvent = logEvent;
    }

    public final void setNauditEnabled(boolean nauditEnabled) {
        this.m_nauditEnabled = nauditEnabled;
    }

    /**
     * @return component
     */
    public final String getComponent() {
        return this.m_component;
    }

    /**
     * @return eventId
     */
    public final int getEventId() {
        return this.m_eventId;
    }

    /**
     * @return group id
     */
    public final int getGroupId() {
        return this.m_groupId;
    }

    /**
     * @return log event
     */
    public final LogEvent getLogEvent() {
        return this.m_logEvent;
    }

    /**
     * @return true if enabled
     */
    public final boolean isNauditEnabled() {
        return this.m_nauditEnabled;
    }

    /**
     * @return None naudit component
     */
    public final synchronized String getNoneNauditComponent() {
        return this.m_noneNauditComponent;
    }

    /**
     * @return None naudit event ID
     */
    public final synchronized String getNoneNauditEventId() {
        return this.m_noneNauditEventId;
    }

    /**
     * Must be set before start(), since it decides which LogOpen overload is called.
     */
    private String m_applicationDetail;

    @Override
    public String getApplicationDetail() {
        return m_applicationDetail;
    }

    @Override
    public void setApplicationDetail(String applicationDetail) {
        m_applicationDetail = applicationDetail;
    }
}
