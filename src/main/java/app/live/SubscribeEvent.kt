package app.live

/** A socket event the viewer subscribes to (from the session-io auth answer). */
class SubscribeEvent
