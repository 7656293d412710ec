/*
 * Gson-exposed model for a thumbnail: a time value and its source string.
 */
package com.naver.zentemex.api.playinfo

class Thumbnail(
    @com.google.gson.annotations.Expose val time: Double,
    @com.google.gson.annotations.Expose val source: String
)
