/*
 * ShoppingLiveViewerLogger in package logger is the logging.DebugLog object.
 */
package logger

typealias ShoppingLiveViewerLogger = logging.DebugLog
