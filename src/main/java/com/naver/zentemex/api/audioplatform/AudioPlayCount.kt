package com.naver.zentemex.api.audioplatform

import j4.a_2
import j4.c_2

data class AudioPlayCount(
        @a_2 @c_2("aid") val audioId: String,
        @a_2 @c_2("sid") val serviceId: String,
        @a_2 val extra: String = "",
        @a_2 val stg: String = "") {
    /**
     * These body properties are always empty and, unlike constructor ones, are left out of equals,
     * hashCode, toString and copy.
     */
    @a_2 val pt: String = ""
    @a_2 val pv: String = ""
    @a_2 val cc: String = ""
    @a_2 val d: String = ""
    @a_2 val os: String = ""
    @a_2 val osv: String = ""
    @a_2 val cip: String = ""
    @a_2 val rfr: String = ""
    @a_2 val age: String = ""
    @a_2 val g: String = ""
    @a_2 val uid: String = ""
    @a_2 val ucc: String = ""
    @a_2 val nmb: String = ""
    @a_2 val ua: String = ""
    @a_2 val cc_id: String = ""
}
