/*
 * ShoppingLiveViewerDebugLogger is logging.DebugLog under a longer name, nothing more.
 */
package logger

typealias ShoppingLiveViewerDebugLogger = logging.DebugLog
