package com.naver.zentemex.api.playinfo

import com.naver.zentemex.analytics.qoe.StatPolicy
import j4.c_2

/**
 * Both lists may be null; statPolicy is read from the JSON key "stat-policy".
 */
class Trackings(
    @j4.a_2 val default: List<Default>?,
    @j4.a_2 @c_2("stat-policy") val statPolicy: List<StatPolicy>? = null
)
