/*
 * Holds one audio play-count record for Gson; audioId and serviceId serialize under the keys "aid"
 * and "sid", and the other properties keep their own names.
 */
package com.naver.zentemex.api.audioplatform

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AudioPlayCount(
        @Expose @SerializedName("aid") val audioId: String,
        @Expose @SerializedName("sid") val serviceId: String,
        @Expose val extra: String = "",
        @Expose val stg: String = "") {
    /**
     * These body properties are outside the constructor, so Kotlin callers cannot set them and
     * they start empty; equals, copy and toString ignore them.
     */
    @Expose val pt: String = ""
    @Expose val pv: String = ""
    @Expose val cc: String = ""
    @Expose val d: String = ""
    @Expose val os: String = ""
    @Expose val osv: String = ""
    @Expose val cip: String = ""
    @Expose val rfr: String = ""
    @Expose val age: String = ""
    @Expose val g: String = ""
    @Expose val uid: String = ""
    @Expose val ucc: String = ""
    @Expose val nmb: String = ""
    @Expose val ua: String = ""
    @Expose val cc_id: String = ""
}
