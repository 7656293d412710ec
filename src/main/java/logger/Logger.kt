/*
 * Logger in package logger is an alias of logging.DebugLog, not a type.
 */
package logger

typealias Logger = logging.DebugLog
