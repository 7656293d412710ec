package app.calredex

/** Swipe configuration of one viewer kind: on/off and the pager's sort and list types. */
data class ConfigItem(
    val enabled: Boolean?,
    val sortType: String?,
    val pagerType: String?
)
