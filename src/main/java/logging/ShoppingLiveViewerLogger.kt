/*
 * ShoppingLiveViewerLogger here is the same object as logging.DebugLog.
 */
package logging

typealias ShoppingLiveViewerLogger = logging.DebugLog
