/*
 * ErrorLog is the logging.DebugLog object, not a separate error logger.
 */
package logging

typealias ErrorLog = logging.DebugLog
