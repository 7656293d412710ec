package app.log

typealias Logger2 = logging.DebugLog
