package com.navercorp.android.selective.livecommerceviewer.ui.common.base

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ErrorType
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexCommonDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexDialogs
import com.navercorp.android.selective.livecommerceviewer.ui.common.player.PlayerViewModel

/**
 * Base of the live, replay and short-clip screens. A screen is no Fragment of its own: it works
 * on the page's [AlarmHostFragment], its lifecycle, fragment managers and view models.
 */
abstract class BaseViewerFragment(val hostFragment: AlarmHostFragment) {

    val viewLifecycleOwner: LifecycleOwner
        get() = hostFragment.viewLifecycleOwner

    val fragmentManager: FragmentManager
        get() = hostFragment.childFragmentManager

    fun viewLifecycleOwner(): LifecycleOwner = hostFragment.viewLifecycleOwner

    fun lifecycleOwner(): LifecycleOwner = hostFragment.viewLifecycleOwner

    fun childFragmentManager(): FragmentManager = hostFragment.childFragmentManager

    fun dialogFragmentManager(): FragmentManager = hostFragment.getDialogFragmentManager()

    /** The player's view model, shared by every screen of the page. */
    fun playerViewModel(): PlayerViewModel = ViewModelProvider(hostFragment)[PlayerViewModel::class.java]

    /** Asks for login with the given message; confirming opens the login page. */
    fun showLoginDialog(message: String?) {
        if (message.isNullOrBlank()) return
        CalreDexCommonDialog.Builder()
            .setPrimaryText(message)
            .setButtonLayout(CalreDexCommonDialog.Builder.ButtonLayout.DOUBLE)
            .setInputTextRes { _, _ -> runAfterLogin() }
            .setSubtitleRes()
            .build()
            .showInChildFragmentManager(dialogFragmentManager())
    }

    fun showMessage(message: String?) = showLoginDialog(message)

    /** Opens the login page; the page comes back to the viewer when it is done. */
    fun runAfterLogin(needToLoginNaver: Boolean? = null) {
        CalreDexViewerSdkConfigsManager.login(hostFragment, Activity.RESULT_OK, needToLoginNaver == true)
    }

    /**
     * The error's dialog: for an adult-only broadcast the positive button logs in; every other
     * choice leaves the viewer, since the page cannot be shown.
     */
    fun showErrorInfo(error: ErrorType?) {
        error ?: return
        val leave = { hostFragment.activity?.finish() }
        CalreDexDialogs.showErrorDialog(
            dialogFragmentManager(),
            error,
            onNegativeClickListener = { leave() },
            onPositiveClickListener = { if (error == ErrorType.ADULT_ERROR) runAfterLogin() else leave() }
        )
    }

    fun showPlayerError(error: ErrorType?) = showErrorInfo(error)

    /** Closes the page's dialogs when the player asks for it. */
    fun runDialogAction(dismiss: Boolean) {
        if (dismiss) hostFragment.dismissHostAllowingState()
    }
}
