package app.calredex

/** A feature switch of the init configuration. */
data class FlagConfig(
    val isEnabled: Boolean?
)
