package log

typealias Logger2 = logging.DebugLog
