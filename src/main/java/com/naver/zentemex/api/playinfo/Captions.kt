/*
 * Gson-exposed model holding a caption language and its Caption list.
 */
package com.naver.zentemex.api.playinfo

class Captions(
    @com.google.gson.annotations.Expose val captionLang: String,
    @com.google.gson.annotations.Expose val list: List<Caption>
)
