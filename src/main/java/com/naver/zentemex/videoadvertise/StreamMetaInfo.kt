/*
 * Mutable stream state: channel, current event and resume target, defaulting to CONTENTS.
 */
package com.naver.zentemex.videoadvertise

data class StreamMetaInfo(
        var channel: String = "",
        var streamMetaType: AdResumeTarget = AdResumeTarget.CONTENTS,
        var currentEvent: String = ""

)
