package loudness

/**
 * Loudness data of a media, as the audio normalization effect reads it.
 */
class LoudnessInfo {
    /**
     * [normalizer] names the normalizer type, [encodedData] is its base64 metadata in [encoding],
     * and [loudness] is the target loudness.
     */
    data class LoadParams(
        val normalizer: String? = null,
        val encodedData: String? = null,
        val encoding: String? = null,
        val loudness: Float? = null
    )
}
