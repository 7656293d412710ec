/*
 * ViewerLogger in package logger names the same logging.DebugLog object.
 */
package logger

typealias ViewerLogger = logging.DebugLog
