package app.calredex

/** The watching-reward switch of the init configuration. */
data class PreviewConfig(
    val isEnabled: Boolean?
)
