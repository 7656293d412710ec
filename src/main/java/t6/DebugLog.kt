/*
 * Makes t6.DebugLog the logging.DebugLog object under the same name.
 */
package t6

typealias DebugLog = logging.DebugLog
