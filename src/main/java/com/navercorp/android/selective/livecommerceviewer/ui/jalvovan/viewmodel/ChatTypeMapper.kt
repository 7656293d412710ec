package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import androidx.arch.core.util.Function
import jalvovan.ChatType
import app.calredex.jalvovan.JalvoVanResult

/**
 * Extracts the fixed chat info from a short clip result; a null result gives null.
 */
class ChatTypeMapper : Function<JalvoVanResult?, Any?> {
    override fun apply(t: JalvoVanResult?): Any? {
        return t?.getChatInfo(ChatType.FIXED_CHAT)
    }
}
