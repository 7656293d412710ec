/*
 * In its own package, Logger is simply logging.DebugLog.
 */
package logging

typealias Logger = logging.DebugLog
