/*
 * A DrawerLayout that copies each touch event to an optional GestureDetectHelper before normal
 * dispatch. Because of this, gestures are seen even when the drawer or its children consume the
 * event. Until setGestureListener is called, events pass through unchanged.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout

import com.navercorp.android.selective.livecommerceviewer.ui.common.GestureDetectHelper
import com.navercorp.android.selective.livecommerceviewer.ui.common.GestureDetectHelper.GestureDetectHelperListener

internal class CalreDexViewerCustomDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DrawerLayout(context, attrs) {

    private var gestureDetectHelper: GestureDetectHelper? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The helper's result is ignored, so dispatch outcome comes only from the superclass.
        gestureDetectHelper?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Each call replaces any earlier helper and its listener.
     */
    fun setGestureListener(listener: GestureDetectHelperListener) {
        gestureDetectHelper = GestureDetectHelper(context, listener)
    }

}
