package com.naver.zentemex.utils

import android.view.View
import android.view.ViewGroup

internal object FindAncestorFn : Function2<View, (View) -> Boolean, View?> {

    /**
     * The start view itself is tested first; a view that is not a ViewGroup returns null at once
     * without being tested.
     */
    override fun invoke(view: View, action: (View) -> Boolean): View? {
        // Start the loop by setting the initial view to 'view'
        var currentView: View = view

        // Walk up the hierarchy as long as 'currentView' is a ViewGroup.
        while (currentView is ViewGroup) {
            if (action(currentView)) {
                return currentView // Found a matching view, return it
            }

            // Move to the parent; stop when it is missing or not a View.
            if (currentView.parent is View?) currentView = currentView.parent as View? ?: break
            else break
        }
        return null
    }
}
