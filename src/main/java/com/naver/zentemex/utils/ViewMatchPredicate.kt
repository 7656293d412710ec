package com.naver.zentemex.utils

import android.view.View

internal class ViewMatchPredicate(private val view: View) : (View) -> Boolean {
    fun isSameView(parent2: View): Boolean {
        // Uses equals, which for views is identity unless a subclass overrides it.
        return view == parent2
    }

    override fun invoke(p1: View): Boolean {
        return isSameView(p1)
    }
}
