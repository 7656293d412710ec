/*
 * Gson-exposed model holding a target loudness value and a mode string.
 */
package com.naver.zentemex.api.playinfo

class Property(
    @com.google.gson.annotations.Expose val targetLoudness: Float,
    @com.google.gson.annotations.Expose val mode: String
)
