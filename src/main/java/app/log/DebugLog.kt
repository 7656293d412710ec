/*
 * Gives app.log the logging.DebugLog type through an alias, not a new type.
 */
package app.log

typealias DebugLog = logging.DebugLog
