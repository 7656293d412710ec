package com.naver.zentemex.api.playinfo

/**
 * captionLang sits next to the full caption list; this class does not check that it matches any
 * entry.
 */
class Captions(
    @j4.a_2 val captionLang: String,
    @j4.a_2 val list: List<Caption>
)
