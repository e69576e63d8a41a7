package com.raltarex.logging;

/**
 * An appender that writes OpenXDAS audit events.
 */
public interface IXdasAppender {
}
