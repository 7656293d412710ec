package com.naver.zentemex.api

import android.content.Context

/** The installed player's context, as [UriProviderKt] gives it. */
internal val context: Context get() = UriProviderKt.getContext()
