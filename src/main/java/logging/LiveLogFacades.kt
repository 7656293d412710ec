/*
 * Gives the event log's types names in the logging package. LiveLogCode and LiveLogContentsParam
 * alias the same LiveButton type, so the two are interchangeable.
 */
package logging

/** The click codes of the viewer's event log. */
typealias LiveLogCode = app.live.button.LiveButton

/** The named events of the viewer's event log. */
typealias LiveLogEventName = app.live.button.LogEvent

/** The contents parameters (the replay side of an event) of the viewer's event log. */
typealias LiveLogContentsParam = app.live.button.LiveButton

typealias ViewerLogger = logging.DebugLog
