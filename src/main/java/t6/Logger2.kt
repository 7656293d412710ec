package t6

typealias Logger2 = logging.DebugLog
