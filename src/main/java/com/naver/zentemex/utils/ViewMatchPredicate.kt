/*
 * A predicate that is true only for a candidate equal (==) to the view passed to the constructor;
 * invoke forwards to isSameView.
 */
package com.naver.zentemex.utils

import android.view.View

internal class ViewMatchPredicate(private val view: View) : (View) -> Boolean {
    fun isSameView(other: View): Boolean {
        return view == other
    }

    override fun invoke(candidate: View): Boolean {
        return isSameView(candidate)
    }
}
