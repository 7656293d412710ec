package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import androidx.arch.core.util.Function
import calredex.liveinfo.CalreDexViewerLiveInfoResult

/**
 * 라이브 정보 결과에서 title 값을 꺼내는 매퍼
 */
class ResultValueMapper<I, O> : Function<I, O> {
    /**
     * The unchecked casts mean a wrong input type fails with a ClassCastException at runtime; a
     * null input yields null.
     */
    override fun apply(input: I): O? =
        (input as CalreDexViewerLiveInfoResult?)?.title as O
}
