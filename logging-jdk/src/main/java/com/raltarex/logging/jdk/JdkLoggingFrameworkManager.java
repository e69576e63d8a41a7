package com.raltarex.logging.jdk;

import com.raltarex.logging.ILoggingFrameworkManager;
import com.raltarex.logging.LogConfigurationException;
import com.raltarex.logging.LoggingConfigFile;
import com.raltarex.logging.LoggingRsrc;

import java.io.IOException;
import java.util.logging.LogManager;

/**
 * Controls java.util.logging for the JDK backend.
 */
public class JdkLoggingFrameworkManager implements ILoggingFrameworkManager {

	/**
	 * (Re)loads the java.util.logging configuration, from which JdkLogger reads the handler settings.
	 * 
	 * @param configFile
	 *            the logging configuration file
	 */
	@Override
	public void configure(LoggingConfigFile configFile) {
		// The configFile argument is not read; readConfiguration takes the file named by the
		// java.util.logging.config.file system property.
		try {
			LogManager.getLogManager().readConfiguration();
		} catch (IOException e) {
			// The IOException is rethrown unchecked, so callers of configure need no throws
			// clause.
			throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERROR_READING_CONFIG_FILE, e);
		}
	}
}
