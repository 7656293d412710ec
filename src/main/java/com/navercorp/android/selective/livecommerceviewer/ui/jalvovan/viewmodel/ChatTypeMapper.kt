/*
 * Maps a nullable JalvoVan result to its fixed-chat notice, in the form of a Function usable for
 * LiveData mapping.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import androidx.arch.core.util.Function
import jalvovan.JalvoVanNoticeType
import jalvovan.CalreDexViewerJalvoVanResult

class ChatTypeMapper : Function<CalreDexViewerJalvoVanResult?, Any?> {
    override fun apply(t: CalreDexViewerJalvoVanResult?): Any? {
        // A null result gives null instead of throwing.
        return t?.getNotice(JalvoVanNoticeType.FIXED_CHAT)
    }
}
