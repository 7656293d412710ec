package app.live

/** Kind of a real-time status message of a broadcast. */
enum class MessageType {
    VIEW_COUNT
}
