package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import com.naver.zentemex.player.f2_2

/**
 * LinkedHashSet keeps events in insertion order.
 */
internal object EventSetFactory : () -> MutableSet<f2_2.d_2> {
    override fun invoke(): MutableSet<f2_2.d_2> {
        return LinkedHashSet()
    }

}
