/*
 * Makes DebugLog in package debug the same object as logging.DebugLog.
 */
package debug

typealias DebugLog = logging.DebugLog
