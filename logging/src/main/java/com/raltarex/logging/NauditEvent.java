package com.raltarex.logging;

import com.raltarex.common.i18n.BundleId;
import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKey1Arg;
import com.raltarex.common.i18n.MsgKey2Arg;
import com.raltarex.common.i18n.MsgKey3Arg;
import com.raltarex.common.i18n.MsgKey4Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * <p>Represents all the data that can be logged in Nsure Audit via Nsure Audit
 * log appenders.</p>
 * <p>Instances of this class provide a way to pass along and maintain information
 * as Nsure Audit events to components within the system.</p>
 */
public final class NauditEvent {

    // ========================================================================
    // Member
    // ========================================================================

    // Resource Bundle ID for this Naudit event:
    private BundleId m_bundleId = null;

    // Resource Bundle "key" for this Naudit event
    // (NB: this is not explicitly a key in the Resource Bundle,
    // but the properties derived from the key, such as
    // the message format string, description, and location,
    // are):
    private MsgKeyAbstract m_key = null;

    // Parameters to substitute in the Resource Bundle
    // message format string for this Naudit event:
    private Object[] m_params = null;

    // Copy of the parameters with the text data field
    // converted to a string:
    private Object[] m_paramsForTextData = null;

    // ========================================================================
    // Constants
    // ========================================================================

    private static final String ENCODING = "UTF-8";

    /**
     * Stored in the data field if UTF-8 decoding is reported unsupported.
     */
    private static final String UNSUPPORTED_ENCODING = "???";

    // ========================================================================
    // Object Construction and Finalization
    // ========================================================================

    /**
     * Create an instance of a NauditEvent object.
     * @param bundleId The {@link BundleId} of the Resource Bundle for this Naudit event.
     * @param key The {@link MsgKeyAbstract} that identifies which for this Naudit event.
     * @param params The Object[] of parameters to substitute in the Resource Bundle
     *            message format string for this Naudit event.
     */
    public NauditEvent(BundleId bundleId, MsgKeyAbstract key, Object[] params) {
        this.m_bundleId = bundleId;
        this.m_key = key;
        setParams(params);
    }

    /**
     * Create an instance of a NauditEvent object.
     * @param bundleId The {@link BundleId} of the Resource Bundle for this Naudit event.
     * @param key The {@link MsgKey0Arg} that identifies which for this Naudit event.
     */
    public NauditEvent(BundleId bundleId, MsgKey0Arg key) {
        this(bundleId, key, new Object[0]);
    }

    /**
     * Create an instance of a NauditEvent object.
     * @param bundleId The {@link BundleId} of the Resource Bundle for this Naudit event.
     * @param key The {@link MsgKey1Arg} that identifies which for this Naudit event.
     * @param param1 The parameter to substitute in the Resource Bundle
     *            message format string for this Naudit event.
     */
    public NauditEvent(BundleId bundleId, MsgKey1Arg key, String param1) {
        this(bundleId, key, new Object[] { param1 });
    }

    /**
     * Create an instance of a NauditEvent object.
     * @param bundleId The {@link BundleId} of the Resource Bundle for this Naudit event.
     * @param key The {@link MsgKey2Arg} that identifies which for this Naudit event.
     * @param param1 The first parameter to substitute in the Resource Bundle
     *            message format string for this Naudit event.
     * @param param2 The second parameter to substitute in the Resource Bundle
     *            message format string for this Naudit event.
     */
    public NauditEvent(BundleId bundleId, MsgKey2Arg key, String param1, String param2) {
        this(bundleId, key, new Object[] { param1, param2 });
    }

    /**
     * Create an instance of a NauditEvent object.
     * @param bundleId The {@link BundleId} of the Resource Bundle for this Naudit event.
     * @param key The {@link MsgKey3Arg} that identifies which for this Naudit event.
     * @param param1 The first parameter to substitute in the Resource Bundle
     *            message format string for this Naudit event.
     * @param param2 The second parameter to substitute in the Resource Bundle
     *            message format string for this Naudit event.
     * @param param3 The third parameter to substitute in the Resource Bundle
     *            message format string for this Naudit event.
     */
    public NauditEvent(BundleId bundleId, MsgKey3Arg key, String param1, String param2, String param3) {
        this(bundleId, key, new Object[] { param1, param2, param3 });
    }

    /**
     * Create an instance of a NauditEvent object.
     * @param bundleId The {@link BundleId} of the Resource Bundle for this Naudit event.
     * @param key The {@link MsgKey4Arg} that identifies which for this Naudit event.
     * @param param1 The first parameter to substitute in the Resource Bundle
     *            message format string for this Naudit event.
     * @param param2 The second parameter to substitute in the Resource Bundle
     *            message format string for this Naudit event.
     * @param param3 The third parameter to substitute in the Resource Bundle
     *            message format string for this Naudit event.
     * @param param4 The forth parameter to substitute in the Resource Bundle
     *            message format string for this Naudit event.
     */
    public NauditEvent(BundleId bundleId, MsgKey4Arg key, String param1, String param2, String param3, String param4) {
        this(bundleId, key, new Object[] { param1, param2, param3, param4 });
    }

    // ========================================================================
    // Getters/Setters
    // ========================================================================

    /**
     * Retrieve the Resource Bundle <code>BundleId</code>.
     * @return The Resource Bundle <code>BundleId</code>.
     */
    public BundleId getBundleId() {
        return m_bundleId;
    }

    /**
     * Retrieve the Resource Bundle <code>MsgKeyAbstract</code>.
     * @return The Resource Bundle <code>MsgKeyAbstract</code>.
     */
    public MsgKeyAbstract getKey() {
        return m_key;
    }

    /**
     * Retrieve the array of message parameters.
     * @return The array of message parameters. May be zero length.
     */
    public Object[] getParams() {
        // Returns the internal array, not a copy. Change parameters through setParams, since only
        // it rebuilds the text copy.
        return m_params;
    }

    /**
     * Retrieve the parameters that the message text is formatted with: a text data field as a string.
     * @return The array of message parameters for the message text.
     */
    Object[] getTextParams() {
        // Prefers the copy whose data field holds decoded text, so message formatting never
        // receives raw bytes.
        return m_paramsForTextData != null ? m_paramsForTextData : m_params;
    }

    /**
     * Set the Resource Bundle <code>BundleId</code>.
     * @param bundleId The Resource Bundle <code>BundleId</code>.
     */
    public void setBundleId(BundleId bundleId) {
        this.m_bundleId = bundleId;
    }

    /**
     * Set the Resource Bundle <code>MsgKeyAbstract</code>.
     * @param key The Resource Bundle <code>MsgKeyAbstract</code>.
     */
    public void setKey(MsgKeyAbstract key) {
        this.m_key = key;
    }

    /**
     * Set the array of message parameters.
     * @param params The array of message parameters. May be zero length.
     */
    public void setParams(Object[] params) {
        // The array is cloned so later changes by the caller do not alter this event. The copy is
        // shallow, so a byte[] in it is still shared. A null params throws NullPointerException
        // here.
        m_params = params.clone();
        // The text copy depends only on the parameters and is rebuilt on every parameter change,
        // so setBundleId and setKey need not refresh it.
        m_paramsForTextData = isTextInDataField() ? getTextInDataFieldParams(m_params) : null;
    }

    /**
     * Retrieve this Naudit event's localized message.
     * @return This Naudit event's localized message.
     */
    public String getLocalizedMessage() {
        return getLocalizedMessage(LogManager.getApplicationDefaultLocale());
    }

    /**
     * Retrieve this Naudit event's localized message.
     * @param loc The locale of the message.
     * @return This Naudit event's localized message.
     */
    public String getLocalizedMessage(Locale loc) {
        // Build the message: the application logging prefix gets prepended.
        String prefix = LogManager.getApplicationLoggingPrefix();
        String msg = null;
        if (this.m_params == null) {
            msg = LocalizationHelper.getString(m_bundleId, (MsgKey0Arg) this.m_key, loc);
        } else {
            msg = getFormattedString(loc, getTextParams()); // use strings for text data
        }
        // A missing resource yields the key's string form instead of null.
        if (msg == null) {
            msg = this.m_key.toString();
        }
        // The prefix is joined with one space only when it is non-empty. For example, prefix "APP"
        // and message "Started" give "APP Started".
        return prefix.isEmpty() ? msg : prefix + " " + msg; //$NON-NLS-1$
    }

    /**
     * Human-readable representation of this Naudit event.<br>
     * Returns the prefixed, localized message.
     * @return Human-readable representation of this Naudit event.
     */
    public String toString() {
        return getLocalizedMessage();
    }

    private String getFormattedString(Locale loc, Object[] args) {
        // Optimize for common cases:
        String msg = null;
        // The parameter count selects the key subtype, so the key must match the count. Two
        // parameters require a MsgKey2Arg, otherwise the cast throws ClassCastException. Up to
        // four parameters are each passed through String.valueOf, so null becomes "null"; five or
        // more go to the generic overload as objects.
        switch (args.length) {
        case 0:
            msg = LocalizationHelper.getString(this.m_bundleId, (MsgKey0Arg) this.m_key, loc);
            break;
        case 1:
            msg = LocalizationHelper.getFormattedString(this.m_bundleId, (MsgKey1Arg) this.m_key, loc, String.valueOf(args[0]));
            break;
        case 2:
            msg = LocalizationHelper.getFormattedString(this.m_bundleId, (MsgKey2Arg) this.m_key, loc, String.valueOf(args[0]), String.valueOf(args[1]));
            break;
        case 3:
            msg = LocalizationHelper.getFormattedString(this.m_bundleId, (MsgKey3Arg) this.m_key, loc, String.valueOf(args[0]), String.valueOf(args[1]),
                    String.valueOf(args[2]));
            break;
        case 4:
            msg = LocalizationHelper.getFormattedString(this.m_bundleId, (MsgKey4Arg) this.m_key, loc, String.valueOf(args[0]), String.valueOf(args[1]),
                    String.valueOf(args[2]), String.valueOf(args[3]));
            break;
        default:
            msg = LocalizationHelper.getFormattedString(this.m_bundleId, this.m_key, loc, args);
            break;
        }

        return msg;
    }

    private boolean isTextInDataField() {
        // The length check guards only the DATA index. The MIME_HINT slot must hold an Integer, or
        // the cast below throws ClassCastException.
        if (m_params != null && m_params.length > NauditHelper.DATA && m_params[NauditHelper.DATA] != null && m_params[NauditHelper.MIME_HINT] != null) {
            // if the entry has a mimeType which is text we need to convert the binary
            // data into string so that it can be passed to the parametrized local-
            // zable string
            Integer mimeType = (Integer) m_params[NauditHelper.MIME_HINT];
            // Only the plain-text hint triggers decoding; any other hint leaves the data as bytes.
            if (mimeType.compareTo(NauditHelper.MIME_TEXT_PLAIN) == 0) {
                return true;
            }
        }
        return false;
    }

    private Object[] getTextInDataFieldParams(Object[] params) {
        if (params == null) {
            return null;
        }

        // Works on a copy so m_params keeps the original byte[] for appenders that log the raw
        // data.
        Object[] tmpParams = new Object[params.length];
        System.arraycopy(params, 0, tmpParams, 0, params.length);
        // When the MIME hint is plain text, the DATA slot must hold a byte[].
        byte[] data = (byte[]) tmpParams[NauditHelper.DATA];
        try {
            // Decoded as UTF-8, which every Java platform must support, so the fallback is not
            // expected in practice.
            tmpParams[NauditHelper.DATA] = new String(data, ENCODING);
        } catch (UnsupportedEncodingException une) {
            tmpParams[NauditHelper.DATA] = UNSUPPORTED_ENCODING;
        }

        return tmpParams;
    }

}
