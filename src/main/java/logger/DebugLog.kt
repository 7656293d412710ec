/*
 * DebugLog in package logger refers to the one logging.DebugLog object.
 */
package logger

typealias DebugLog = logging.DebugLog
