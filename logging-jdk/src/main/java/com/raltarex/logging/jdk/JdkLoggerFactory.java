/*
 * Adapts java.util.logging to the AbstractLoggerFactory contract. Loggers come from a LoggerBean
 * or from an existing JUL Logger; each is wrapped as a JdkLogger and stored by name in the map
 * from getCurrentLoggersMap. Appenders are JUL handlers, found by scanning the global logger and
 * every logger the LogManager knows, keyed by handler class name. The root logger wrapper is
 * created lazily and held in a static field.
 */
package com.raltarex.logging.jdk;

import com.raltarex.logging.AbstractLoggerFactory;
import com.raltarex.logging.ILogger;
import com.raltarex.logging.LoggerBean;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class JdkLoggerFactory extends AbstractLoggerFactory {
   /**
    * Set by getRootLogger on first use and shared by every instance of this factory.
    */
   private static JdkLogger g_rootLogger;

   @Override
   public void addLogger(LoggerBean loggerBean) {
      putLogger(new JdkLogger(loggerBean.getName(), loggerBean.getLevel(), loggerBean.getAdditivity(),
            loggerBean.getAppenderRefs()));
   }

   public void addLogger(Logger logger) {
      // The JUL level is translated to the RaltaRex level, and the logger's current handlers are
      // copied onto the wrapper one by one.
      JdkLogger jdkLogger = new JdkLogger(logger.getName(), JdkLevel.getRaltaRexLevel(logger.getLevel()),
            logger.getUseParentHandlers());
      for (Handler handler : logger.getHandlers()) {
         jdkLogger.addHandler(handler);
      }
      putLogger(jdkLogger);
   }

   private void putLogger(JdkLogger logger) {
      // A later logger with the same name replaces the earlier entry.
      getCurrentLoggersMap().put(logger.getName(), logger);
      getJulLogger().fine("Added logger: " + logger.getName() + ", " + logger.getLevel() + ", " + logger.getAdditivity());
   }

   @Override
   public synchronized ILogger getRootLogger() {
      if (g_rootLogger == null) {
         // Created only on the first call; later calls return the cached wrapper.
         g_rootLogger = new JdkLogger(Logger.getLogger(""));
      }
      return g_rootLogger;
   }

   /**
    * Gets the specified handler, searching the handlers attached to the global logger and to every logger known to
    * the log manager.
    */
   @Override
   public Object getAppender(String handlerName) {
      return getHandler(handlerName);
   }

   Handler getHandler(String handlerName) {
      // Matches on the fully qualified handler class name, so only one handler per class can be
      // found. Returns null when nothing matches.
      Handler handler = getHandlers().get(handlerName);
      if (handler != null) {
         getJulLogger().fine("Found handler " + handlerName);
      }
      return handler;
   }

   /**
    * Collects the handlers of the global logger and of all loggers registered with the log manager.
    * 
    * @return Map (handler implementation (fully qualified class name) -> handler)
    */
   public Map<String, Handler> getHandlers() {
      Map<String, Handler> handlerMap = new HashMap<String, Handler>(5);

      Handler[] handlers = Logger.getGlobal().getHandlers();
      for (Handler handler : handlers) {
         // Among the global logger's handlers, a later one of the same class overwrites an earlier
         // one. For loggers scanned afterwards, the containsKey check keeps whichever handler was
         // stored first.
         handlerMap.put(handler.getClass().getName(), handler);
      }

      Enumeration<String> loggerNames = LogManager.getLogManager().getLoggerNames();
      while (loggerNames.hasMoreElements()) {
         String loggerName = loggerNames.nextElement();
         Logger logger = Logger.getLogger(loggerName);
         handlers = logger.getHandlers();
         for (Handler handler : handlers) {
            String name = handler.getClass().getName();
            if (!handlerMap.containsKey(name)) {
               handlerMap.put(name, handler);
            }
         }
      }

      // The guard skips walking the keys when FINE is off.
      if (getJulLogger().isLoggable(java.util.logging.Level.FINE)) {
         getJulLogger().fine("Found handlers:");
         for (String handlerName : handlerMap.keySet()) {
            getJulLogger().fine(handlerName);
         }
      }

      return handlerMap;
   }

   @Override
   public Set<String> getAppenderRefs() {
      // Each call rescans all loggers and returns the keys of a freshly built map.
      return getHandlers().keySet();
   }

   /**
    * Internal diagnostics go to a JUL logger named after this class.
    */
   private static Logger getJulLogger() {
      return Logger.getLogger(JdkLoggerFactory.class.getName());
   }

}
