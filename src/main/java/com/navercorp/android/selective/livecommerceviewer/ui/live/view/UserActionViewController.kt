package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.widget.ImageView
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setAlarmStatus

class UserActionViewController {
    /**
     * Each setter holds only its receiver and forwards the value unchanged, so it can be passed
     * wherever a plain function type is expected.
     */
    class CouponIconVisibilitySetter(private val receiver: UserActionViewController) : (Boolean) -> Unit {
        override fun invoke(v: Boolean) = receiver.setCouponIconVisibility(v)
    }

    class CouponIconSetter(private val receiver: UserActionViewController) : (Int) -> Unit {
        override fun invoke(v: Int) = receiver.setCouponIcon(v)
    }

    /**
     * This works on an ImageView directly, not on the controller, so it can be used without a
     * UserActionViewController.
     */
    class AlarmStatusSetter(private val receiver: ImageView) : (Boolean) -> Unit {
        override fun invoke(v: Boolean) = receiver.setAlarmStatus(v)
    }
}
