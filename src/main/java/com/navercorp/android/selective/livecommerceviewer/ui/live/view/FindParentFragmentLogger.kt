/*
 * When invoked, logs an error with a NullPointerException reporting that no AlarmHostFragment
 * parent was found for the given fragment.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.fragment.app.Fragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.naver.zentemex.logger.Logger2

class FindParentFragmentLogger(
    private val fragment: Fragment
) : () -> Unit {

    override fun invoke() {
        Logger2.error(
            "FragmentExtension",
            "findParentFragment > can not find [${fragment.javaClass.simpleName} ==> ${AlarmHostFragment::class.java.simpleName}]",
            NullPointerException("findParentFragment")
        )
    }
}
