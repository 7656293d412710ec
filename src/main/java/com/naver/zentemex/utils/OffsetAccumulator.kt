/*
 * Adds the left and top of a view, and of each ViewGroup above it, into offset[0] and offset[1],
 * stopping at parent, which gives the view's position inside parent.
 */
package com.naver.zentemex.utils

import android.view.View
import android.view.ViewGroup

internal object OffsetAccumulator : (View, View, IntArray) -> Unit {

    fun accumulateOffset(view: View, parent: View, offset: IntArray) {
        // Stop once the target parent is reached.
        if (view == parent) return

        // Values are added to what offset already holds, so callers pass a zeroed array; if parent
        // is never reached, every ancestor up to the root is summed.
        view.parent.let {
            if (it is ViewGroup) {
                accumulateOffset(it, parent, offset)
            }
        }

        offset[0] += view.left
        offset[1] += view.top
    }

    override fun invoke(view: View, parent: View, offset: IntArray) {
        this.accumulateOffset(view, parent, offset)
    }
}
