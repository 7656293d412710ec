package com.naver.zentemex.api.playinfo

/**
 * type is kept as a raw string next to body; this class does not check that the two agree.
 */
class StreamTemplate(
        @j4.a_2 val type: String,
        @j4.a_2 val body: StreamTemplateBody)
