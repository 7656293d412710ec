package like

/** Answer of POST v1/broadcast/{id}/like: the broadcast's like total. */
data class LikeResult(
    val likeCount: Long?,
)
