package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.fragment.app.Fragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import logger.ViewerLogger

/**
 * Logs that no parent fragment of the expected type was found for the given fragment.
 */
class FindParentFragmentFailureLogger(
    private val fragment: Fragment,
) : () -> Unit {

    override fun invoke() {
        // A NullPointerException is passed only to carry a stack trace into the log; it is never
        // thrown.
        ViewerLogger.error(
            "FragmentExtension",
            "findParentFragment > can not find [" + fragment.javaClass.simpleName + " ==> " +
                AlarmHostFragment::class.java.simpleName + "]",
            NullPointerException("findParentFragment")
        )
    }
}
