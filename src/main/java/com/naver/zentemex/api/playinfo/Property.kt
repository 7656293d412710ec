package com.naver.zentemex.api.playinfo

/**
 * targetLoudness and mode are read as given; no range or value is enforced here.
 */
class Property(
    @j4.a_2 val targetLoudness: Float,
    @j4.a_2 val mode: String
)
