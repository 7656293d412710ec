package like

/** Body of POST v1/broadcast/{id}/like: the likes tapped since the last request. */
data class LikeRequest(
    val likeCount: Int,
    val clientKey: String,
)
