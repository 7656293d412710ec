/*
 * AppLogger in package logger is only the logging.DebugLog object renamed.
 */
package logger

typealias AppLogger = logging.DebugLog
