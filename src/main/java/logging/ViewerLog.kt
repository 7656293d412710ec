/*
 * ViewerLog aliases logging.DebugLog; it shares its state and its held lines.
 */
package logging

typealias ViewerLog = logging.DebugLog
