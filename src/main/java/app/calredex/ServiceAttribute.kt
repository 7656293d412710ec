package app.calredex

/** The embedding service as the init configuration describes it, e.g. type "ADNETWORK". */
data class ServiceAttribute(
    val name: String?,
    val type: String?
)
