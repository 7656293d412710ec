/*
 * The same logging.DebugLog type, made reachable from app.logging by an alias.
 */
package app.logging

typealias DebugLog = logging.DebugLog
