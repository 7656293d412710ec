package logger

typealias Logger2 = logging.DebugLog
