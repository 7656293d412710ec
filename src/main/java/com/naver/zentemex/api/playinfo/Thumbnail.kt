package com.naver.zentemex.api.playinfo

/**
 * time is a Double, so thumbnail positions may be fractional.
 */
class Thumbnail(
    @j4.a_2 val time: Double,
    @j4.a_2 val source: String
)
