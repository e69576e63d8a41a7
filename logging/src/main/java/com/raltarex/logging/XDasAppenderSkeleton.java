package com.raltarex.logging;

/**
 * Abstract base type for XDAS appenders.
 */
public abstract class XDasAppenderSkeleton implements IAppender, IXdasAppender
{
}
