/*
 * HttpLogInterceptor levels; NONE stops logging, and BODY logs exactly as HEADERS does.
 */
package app.lib.common.base.core.net.logging;

public enum LogLevel { NONE, BASIC, HEADERS, BODY }
