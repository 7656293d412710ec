package com.naver.zentemex

import com.naver.zentemex.videoadvertise.VastEventNames

/** Whether the ads of this request are served by GLAD, as named by its ad system. */
fun MediaAdRequest?.isGlad(): Boolean =
    this?.adSystem.equals(VastEventNames.GLAD_MARKER, ignoreCase = true)
