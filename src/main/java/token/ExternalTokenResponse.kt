package token

/** Tokens of an external (solution) user; the expire times are epoch millis as text. */
data class ExternalTokenResponse(
    val accessToken: String?,
    val refreshToken: String?,
    val accessTokenExpireTime: String?,
    val refreshTokenExpireTime: String?,
)
