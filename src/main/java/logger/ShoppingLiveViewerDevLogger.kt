/*
 * ShoppingLiveViewerDevLogger aliases logging.DebugLog; its calls reach the same object.
 */
package logger

typealias ShoppingLiveViewerDevLogger = logging.DebugLog
