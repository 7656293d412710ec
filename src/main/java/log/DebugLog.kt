/*
 * In package log, DebugLog is the logging.DebugLog object under the same name.
 */
package log

typealias DebugLog = logging.DebugLog
