/*
 * Shows a chat user's layout in a dialog that the user object binds, and switches the window
 * animation to the user's style while the dialog is resumed (API P and up only). onCreate
 * publishes a dismiss lambda through the companion so other code can close the newest dialog, and
 * onDestroy withdraws it.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources.ResourceIds
import viewer.LiveChatUser

/**
 * data supplies the layout (viewType), the window animation style (styleRes) and the binding step
 * (bindView).
 */
internal class AnimatedChatUserDialog(val data: LiveChatUser) : DialogFragment() {
    companion object {
        /**
         * Shared by all instances and holds the dismiss of the most recently created one. Any
         * instance's onDestroy clears it, and only this class can assign it.
         */
        var dismissCallback: (() -> Unit)? = null
            private set
    }

    /**
     * Delay 동안 Window 의 Animation 을 Component 별 지정값으로 변경
     */
    private fun applyAnimationDelayed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Runs 100 ms after resume on the main looper and only on API P and up. If the dialog
            // is gone by then, nothing is applied.
            Handler(Looper.getMainLooper()).postDelayed({
                dialog?.window?.setWindowAnimations(data.styleRes)
            }, 100L)
        }
    }

    /**
     * Window Animation 값을 초기값으로 설정
     */
    private fun resetWindowAnimation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Put back on pause, so the custom animation applies only while the dialog is resumed.
            dialog?.window?.setWindowAnimations(-1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dismissAllowingStateLoss lets the callback close the dialog even after state is saved,
        // without throwing.
        dismissCallback = { dismissAllowingStateLoss() }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The layout comes from data. attachToRoot is false because DialogFragment attaches the
        // view itself.
        return inflater.inflate(
                data.viewType, container, false
        )
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the companion stops referring to this fragment once it
        // is torn down.
        dismissCallback = null
        super.onDestroy()
    }

    /**
     * Animation을 초기값으로 전환
     */
    override fun onPause() {
        resetWindowAnimation()
        super.onPause()
    }

    /**
     * dialog 표시중일때 사용될 Animation을 Component 별 지정값으로 설정
     */
    override fun onResume() {
        super.onResume()
        // Called after super.onResume, so every later resume, such as a return from another
        // screen, reapplies the style that onPause reset.
        applyAnimationDelayed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding is left to data, which receives both the inflated view and this fragment.
        data.bindView(view, this)
    }

    /**
     * The theme is the same for every user; the user's styleRes shapes only the window animation.
     */
    override fun getTheme() = ResourceIds.StringIds2.DialogTheme
}
