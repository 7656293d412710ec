package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.data.live.model.LiveEventState

import java.util.LinkedList

/**
 * 이벤트를 담을 빈 큐를 생성합니다.
 */
internal object NewLinkedListSupplier : () -> LinkedList<LiveEventState> {
    /**
     * @return [LiveEventState] 목록을 담는 빈 [LinkedList]
     */
    override fun invoke(): LinkedList<LiveEventState> {
        // Each call returns a new list, so queues built from this supplier never share state.
        return LinkedList<LiveEventState>()
    }
}
