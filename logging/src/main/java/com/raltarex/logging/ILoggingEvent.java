package com.raltarex.logging;

import com.raltarex.common.i18n.BundleId;
import com.raltarex.common.i18n.MsgKeyAbstract;

/**
 * A logging event whose message is a localized message.
 */
public interface ILoggingEvent {

    /**
     * @return The bundle of the message.
     */
    BundleId getBundleId();

    /**
     * @return The key of the message.
     */
    MsgKeyAbstract getKey();

    /**
     * @return The parameters of the message.
     */
    Object[] getParams();

    /**
     * @return The message.
     */
    LocalizedLogMessage getLocalizedLogMessage();
}
