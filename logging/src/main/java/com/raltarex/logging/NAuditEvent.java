/*
 * Holds the fields of one audit record, all of them optional and mutable through plain getters and
 * setters, plus integer codes and string keys that callers use to fill or read those fields.
 * Equality is by value over all twenty instance fields: strings, boxed numbers, the level and the
 * message use equals, the byte array and the JSON map are compared by content, and null matches
 * only null. hashCode mixes the same twenty fields, so equal events always hash alike, and
 * toString gives only the message. Because every field can change after construction, an instance
 * stored as a HashMap key or HashSet element must not be modified while stored.
 */
package com.raltarex.logging;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Event that can be audited.
 * Instances of this class hold together all the data that can be logged via the Nsure Audit appender.
 * Most of its fields are optional; only the {@link NAuditEvent#m_localizedMessage} and {@link NAuditEvent#m_logLevel} used
 * for filtering fields need to be specified.
 */
public final class NAuditEvent implements Serializable {
    /**
     * Fixed at 1, so Java serialization accepts older stored forms as long as field changes stay
     * compatible; an incompatible change to a field type without changing this number makes
     * deserialization fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer codes; the Integer setters below take any value, so nothing in this class
     * limits a type field to these four codes.
     */
    public static final Integer NONE = 0;
    public static final Integer SLASH_NOTATION = 1;
    public static final Integer DOT_NOTATION = 2;
    public static final Integer LDAP_NOTATION = 3;

    /**
     * MIME codes for setMimeHint, which also accepts any Integer, including null.
     */
    public static final Integer MIME_UNKNOWN = 0;
    public static final Integer MIME_TEXT_PLAIN = 1;
    public static final Integer MIME_TEXT_HTML = 2;
    public static final Integer MIME_TEXT_XML = 3;
    public static final Integer MIME_APPLICATION_OCTET_STREAM = 4;

    // ResourceBundle keys:
    public static final String NAUDIT_EVENT_ID = "_NAUDIT_EID";
    /**
     * Suffixes appended to a message key's string form to build bundle lookup keys, e.g. a key
     * printing as K yields K_NAUDIT_COMP for the component entry.
     */
    public static final String NAUDIT_COMPONENT = "_NAUDIT_COMP";
    public static final String NAUDIT_GROUP_ID = "_NAUDIT_GID";

    // JSON params:
    public static final String JSON_PARAM_GID = "gid";
    public static final String JSON_PARAM_DATA = "Data";
    public static final String JSON_PARAM_COMMENT = "Comment";

    /**
     * Every field starts as null; equals, hashCode and getDataSize treat null as a real value
     * instead of failing.
     */
    private LocalizedLogMessage m_localizedMessage;
    private String m_originator;
    private String m_target;
    private String m_subTarget;
    private Integer m_originatorType;
    private Integer m_targetType;
    private Integer m_numericalValue1;
    private Integer m_numericalValue2;
    private Integer m_numericalValue3;
    private String m_text1;
    private String m_text2;
    private String m_text3;
    private String m_component;
    private Integer m_eventId;
    private Level m_logLevel;
    private Integer m_mimeHint;
    /**
     * The setter stores the caller's array itself and the getter hands it back, so writing into
     * that array later changes this event's equality and hash.
     */
    private byte[] m_data;

    private String m_groupId;
    private String m_globalCorrelationId;
    private Map<String, String> m_jsonMap;

    /**
     * Creates a new NAuditEvent with the specified log message. You still
     * have to specify Nsure Audit specific parameters (e.g., component and
     * event id).
     * @param localizedMessage the message of the event
     */
    public NAuditEvent(final LocalizedLogMessage localizedMessage) {
        // Only the message is set; every other field stays null until its setter is called.
        this.m_localizedMessage = localizedMessage;
    }

    /**
     * Creates a new NAuditEvent without a message. You still have to specify
     * Nsure Audit specific parameters (e.g., component and event id).
     */
    public NAuditEvent() {
    }

    public LocalizedLogMessage getLocalizedMessage() {
        return this.m_localizedMessage;
    }

    public void setLocalizedMessage(final LocalizedLogMessage localizedMessage) {
        this.m_localizedMessage = localizedMessage;
    }

    public String getComponent() {
        return this.m_component;
    }

    public void setComponent(final String component) {
        this.m_component = component;
    }

    public byte[] getData() {
        return this.m_data;
    }

    public void setData(final byte[] data) {
        this.m_data = data;
    }

    /**
     * Derived from the array rather than stored, so it can never disagree with the data: a 3-byte
     * array gives 3, an empty array gives 0, and no array gives null.
     */
    public Integer getDataSize() {
        return this.m_data == null ? null : this.m_data.length;
    }

    public Integer getEventId() {
        return this.m_eventId;
    }

    public void setEventId(final Integer eventId) {
        this.m_eventId = eventId;
    }

    public Level getLogLevel() {
        return this.m_logLevel;
    }

    public void setLogLevel(final Level logLevel) {
        this.m_logLevel = logLevel;
    }

    public Integer getMimeHint() {
        return this.m_mimeHint;
    }

    public void setMimeHint(final Integer mimeHint) {
        this.m_mimeHint = mimeHint;
    }

    public Integer getNumericalValue1() {
        return this.m_numericalValue1;
    }

    public void setNumericalValue1(final Integer numericalValue1) {
        this.m_numericalValue1 = numericalValue1;
    }

    public Integer getNumericalValue2() {
        return this.m_numericalValue2;
    }

    public void setNumericalValue2(final Integer numericalValue2) {
        this.m_numericalValue2 = numericalValue2;
    }

    public Integer getNumericalValue3() {
        return this.m_numericalValue3;
    }

    public void setNumericalValue3(final Integer numericalValue3) {
        this.m_numericalValue3 = numericalValue3;
    }

    public String getOriginator() {
        return this.m_originator;
    }

    public void setOriginator(final String originator) {
        this.m_originator = originator;
    }

    public Integer getOriginatorType() {
        return this.m_originatorType;
    }

    public void setOriginatorType(final Integer originatorType) {
        this.m_originatorType = originatorType;
    }

    public String getSubTarget() {
        return this.m_subTarget;
    }

    public void setSubTarget(final String subTarget) {
        this.m_subTarget = subTarget;
    }

    public String getTarget() {
        return this.m_target;
    }

    public void setTarget(final String target) {
        this.m_target = target;
    }

    public Integer getTargetType() {
        return this.m_targetType;
    }

    public void setTargetType(final Integer targetType) {
        this.m_targetType = targetType;
    }

    public String getText1() {
        return this.m_text1;
    }

    public void setText1(final String text1) {
        this.m_text1 = text1;
    }

    public String getText2() {
        return this.m_text2;
    }

    public void setText2(final String text2) {
        this.m_text2 = text2;
    }

    public String getText3() {
        return this.m_text3;
    }

    public void setText3(final String text3) {
        this.m_text3 = text3;
    }

    public String getGroupId() {
        return m_groupId;
    }

    public void setGroupId(String groupId) {
        this.m_groupId = groupId;
    }

    public String getGlobalCorrelationId() {
        return m_globalCorrelationId;
    }

    public void setGlobalCorrelationId(String globalCorrelationId) {
        this.m_globalCorrelationId = globalCorrelationId;
    }

    public Map<String, String> getJsonMap() {
        return m_jsonMap;
    }

    public void setJsonMap(Map<String, String> jsonMap) {
        // Copies the entries into a new HashMap, so later changes to the caller's map are not seen
        // here; a null argument makes the HashMap copy constructor throw NullPointerException, so
        // this setter cannot clear the field. The getter returns the internal copy itself, not
        // another copy.
        this.m_jsonMap = new HashMap<String, String>(jsonMap);
    }

    /** 
     * Prints the localizedMessage.
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // String.valueOf makes an event without a message print as the text null instead of
        // throwing.
        return String.valueOf(this.m_localizedMessage);
    }

    @Override
    public boolean equals(Object o) {
        // A reference to the same object is equal at once, with no field checks.
        if (this == o) return true;
        // instanceof also returns false for null; the class is final, so no subclass can make the
        // comparison one-sided.
        if (!(o instanceof NAuditEvent)) return false;

        NAuditEvent that = (NAuditEvent) o;

        if (m_component != null ? !m_component.equals(that.m_component) : that.m_component != null) return false;
        // Compares contents byte by byte: two null arrays are equal, but a null array and an empty
        // array are not.
        if (!Arrays.equals(m_data, that.m_data)) return false;
        if (m_eventId != null ? !m_eventId.equals(that.m_eventId) : that.m_eventId != null) return false;
        if (m_globalCorrelationId != null ? !m_globalCorrelationId.equals(that.m_globalCorrelationId) : that.m_globalCorrelationId != null)
            return false;
        if (m_groupId != null ? !m_groupId.equals(that.m_groupId) : that.m_groupId != null) return false;
        // Map equality is by key and value pairs, so maps holding the same entries are equal even
        // if their classes differ.
        if (m_jsonMap != null ? !m_jsonMap.equals(that.m_jsonMap) : that.m_jsonMap != null) return false;
        if (m_localizedMessage != null ? !m_localizedMessage.equals(that.m_localizedMessage) : that.m_localizedMessage != null)
            return false;
        if (m_logLevel != null ? !m_logLevel.equals(that.m_logLevel) : that.m_logLevel != null) return false;
        if (m_mimeHint != null ? !m_mimeHint.equals(that.m_mimeHint) : that.m_mimeHint != null) return false;
        if (m_numericalValue1 != null ? !m_numericalValue1.equals(that.m_numericalValue1) : that.m_numericalValue1 != null)
            return false;
        if (m_numericalValue2 != null ? !m_numericalValue2.equals(that.m_numericalValue2) : that.m_numericalValue2 != null)
            return false;
        if (m_numericalValue3 != null ? !m_numericalValue3.equals(that.m_numericalValue3) : that.m_numericalValue3 != null)
            return false;
        if (m_originator != null ? !m_originator.equals(that.m_originator) : that.m_originator != null) return false;
        if (m_originatorType != null ? !m_originatorType.equals(that.m_originatorType) : that.m_originatorType != null)
            return false;
        if (m_subTarget != null ? !m_subTarget.equals(that.m_subTarget) : that.m_subTarget != null) return false;
        if (m_target != null ? !m_target.equals(that.m_target) : that.m_target != null) return false;
        if (m_targetType != null ? !m_targetType.equals(that.m_targetType) : that.m_targetType != null) return false;
        if (m_text1 != null ? !m_text1.equals(that.m_text1) : that.m_text1 != null) return false;
        if (m_text2 != null ? !m_text2.equals(that.m_text2) : that.m_text2 != null) return false;
        if (m_text3 != null ? !m_text3.equals(that.m_text3) : that.m_text3 != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the message's hash, or 0 when it is null, then for each further field
        // multiplies by 31 and adds that field's hash, with int overflow wrapping silently. For
        // example, an event whose only set field is the message, with hash h, ends as h times 31
        // raised to the 19th power, wrapped to int. The order of fields here differs from equals,
        // which is harmless because it covers the same twenty fields.
        int result = m_localizedMessage != null ? m_localizedMessage.hashCode() : 0;
        result = 31 * result + (m_originator != null ? m_originator.hashCode() : 0);
        result = 31 * result + (m_target != null ? m_target.hashCode() : 0);
        result = 31 * result + (m_subTarget != null ? m_subTarget.hashCode() : 0);
        result = 31 * result + (m_originatorType != null ? m_originatorType.hashCode() : 0);
        result = 31 * result + (m_targetType != null ? m_targetType.hashCode() : 0);
        result = 31 * result + (m_numericalValue1 != null ? m_numericalValue1.hashCode() : 0);
        result = 31 * result + (m_numericalValue2 != null ? m_numericalValue2.hashCode() : 0);
        result = 31 * result + (m_numericalValue3 != null ? m_numericalValue3.hashCode() : 0);
        result = 31 * result + (m_text1 != null ? m_text1.hashCode() : 0);
        result = 31 * result + (m_text2 != null ? m_text2.hashCode() : 0);
        result = 31 * result + (m_text3 != null ? m_text3.hashCode() : 0);
        result = 31 * result + (m_component != null ? m_component.hashCode() : 0);
        result = 31 * result + (m_eventId != null ? m_eventId.hashCode() : 0);
        result = 31 * result + (m_logLevel != null ? m_logLevel.hashCode() : 0);
        result = 31 * result + (m_mimeHint != null ? m_mimeHint.hashCode() : 0);
        // Arrays.hashCode works on the array contents, matching the Arrays.equals check in equals;
        // hashing the array reference instead would give equal events different hashes.
        result = 31 * result + (m_data != null ? Arrays.hashCode(m_data) : 0);
        result = 31 * result + (m_groupId != null ? m_groupId.hashCode() : 0);
        result = 31 * result + (m_globalCorrelationId != null ? m_globalCorrelationId.hashCode() : 0);
        // The map's hash is the sum of its entry hashes, so it does not depend on iteration order,
        // just as map equality does not.
        result = 31 * result + (m_jsonMap != null ? m_jsonMap.hashCode() : 0);
        return result;
    }

}
