/*
 * Makes Logger in package log another name for logging.DebugLog.
 */
package log

typealias Logger = logging.DebugLog
