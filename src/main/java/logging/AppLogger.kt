/*
 * Inside its own package, AppLogger aliases the logging.DebugLog object again.
 */
package logging

typealias AppLogger = logging.DebugLog
