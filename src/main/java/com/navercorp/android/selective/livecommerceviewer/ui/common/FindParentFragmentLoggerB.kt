package com.navercorp.android.selective.livecommerceviewer.ui.common

import com.naver.zentemex.PlayerEventListener
import androidx.fragment.app.Fragment
import com.naver.zentemex.logger.Logger2

class FindParentFragmentLoggerB(private val fragment: Fragment) : Function0<Unit> {
    /**
     * Logs, never throws: the NullPointerException is only attached as a stack trace so the log
     * shows where the lookup failed.
     */
    private fun logMissingParentFragment() {
        val name = fragment.javaClass.simpleName

        val msg = "findParentFragment > can not find [${name} ==> ${PlayerEventListener::class.java.simpleName}]"
        Logger2.error("FragmentExtension", msg, NullPointerException("findParentFragment"))
    }

    override operator fun invoke() {
        logMissingParentFragment()
    }
}
