/*
 * Carries a localized log message into Log4j 2 as a native event. The constructor resolves the
 * message's bundle for the default locale and gives Log4j a LocalizedMessage built from the
 * message's key and parameters. The original message is kept, so the ILoggingEvent getters return
 * its bundle id, key and parameters unchanged.
 */
package com.raltarex.logging.log4j2;

import com.raltarex.common.i18n.BundleId;
import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.logging.ILoggingEvent;
import com.raltarex.logging.LocalizedLogMessage;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.MarkerManager;
import org.apache.logging.log4j.core.config.Property;
import org.apache.logging.log4j.core.impl.Log4jLogEvent;
import org.apache.logging.log4j.message.LocalizedMessage;

public final class Log4jLoggingEvent extends Log4jLogEvent implements ILoggingEvent {

    private final LocalizedLogMessage m_l7dMessage;

    public Log4jLoggingEvent(final String fqnOfLogger, final Logger logger, final Level level, final Throwable thrown,
                             final LocalizedLogMessage message) {
        // getResourceBundle is static because it runs inside the super call, before the instance
        // exists. The message must not be null, since its key and parameters are read here. Each
        // event gets a new marker and an empty property list.
        super(logger.getName(), new MarkerManager.Log4jMarker("Log4jMarker"), fqnOfLogger, level,
                new LocalizedMessage(getResourceBundle(message), message.getKey().toString(), message.getParams()),
                new ArrayList<Property>(), thrown);
        m_l7dMessage = message;
    }

    @Override
    public BundleId getBundleId() {
        return m_l7dMessage.getBundleId();
    }

    @Override
    public MsgKeyAbstract getKey() {
        return m_l7dMessage.getKey();
    }

    @Override
    public Object[] getParams() {
        return m_l7dMessage.getParams();
    }

    @Override
    public LocalizedLogMessage getLocalizedLogMessage() {
        return m_l7dMessage;
    }

    @Override
    public String toString() {
        // Localizes with the default locale at call time, which can differ from the locale the
        // bundle was resolved with if the default changed in between.
        return m_l7dMessage.getLocalizedMessage(Locale.getDefault());
    }

    // /// private inner methods

    private static ResourceBundle getResourceBundle(final LocalizedLogMessage message) {
        return LocalizationHelper.getBundle(message.getBundleId(), Locale.getDefault());
    }
}
