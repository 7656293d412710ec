package com.naver.prismplayer.ui.component.viewgroup

import android.view.ViewGroup
import com.naver.zentemex.ui.ZenteMexView

/**
 * Matches a group only when it is a ZenteMexView itself, not one that merely contains one.
 */
internal object ZenteMexViewFilter : (ViewGroup) -> Boolean {
    override fun invoke(it: ViewGroup): Boolean {
        return it is ZenteMexView
    }
}
