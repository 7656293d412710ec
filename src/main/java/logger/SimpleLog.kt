/*
 * SimpleLog is one more alias of logging.DebugLog in package logger.
 */
package logger

typealias SimpleLog = logging.DebugLog
