/*
 * Hosts one pager page. The request lives in the fragment's arguments, and a view model of the
 * matching kind is created once and passed into the screen's view models by a reflective factory.
 * The screen itself is built anew with each view. The pager drives the page through
 * updatePageOffset, which switches the view model's selected, buffering and audio flags as the
 * page enters or leaves the middle, and tells the screen once each time it settles there. Dialogs
 * live on the child fragment manager, so the dismiss methods close them all together.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewer.state.ViewerViewModel
import app.viewer.ui.JalvoVanDataStore
import app.viewer.ui.CalreDexViewerViewModel
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.BaseViewerFragment
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.CalreDexViewerJalvoVanView
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.CalreDexViewerFragment
import com.navercorp.android.selective.livecommerceviewer.ui.replay.view.ReplayFragment
import kotlin.math.abs
import viewer.CalreDexViewModel
import resources.R

/**
 * One page of the viewer pager: it holds the request of one broadcast and runs the live, replay
 * or short-clip screen for it. The screens share this fragment's view models.
 */
class AlarmHostFragment : Fragment() {

    companion object {
        private const val KEY_VIEWER_REQUEST_INFO = "viewerRequestInfo"

        /**
         * Keeping the request in arguments lets it survive the fragment being recreated.
         */
        fun newInstance(requestInfo: CalreDexViewerRequestInfo): AlarmHostFragment =
            AlarmHostFragment().apply { arguments = bundleOf(KEY_VIEWER_REQUEST_INFO to requestInfo) }
    }

    @Suppress("DEPRECATION")
    val viewerRequestInfo: CalreDexViewerRequestInfo?
        get() = arguments?.getParcelable(KEY_VIEWER_REQUEST_INFO)

    /**
     * Set in onViewCreated and cleared in onDestroyView, so pipManager is null while there is no
     * view.
     */
    private var viewer: BaseViewerFragment? = null

    /** The PiP of this page's screen. */
    val pipManager get() = viewer?.pipManager

    /** The player of this page, shared by its screen and controllers. */
    val playerManager = CalreDexZenteMexManager()

    /** The page's viewer state that its screen's view models share: one kind per broadcast type. */
    private val dataStore: Any? by lazy {
        // Created once, on first read. A missing request gives null, and lazy keeps that null.
        val info = viewerRequestInfo ?: return@lazy null
        // JalvoVan is checked before replay, so a request flagged as both gets the first kind.
        when {
            info.isJalvoVan -> CalreDexViewerViewModel(info)
            info.isReplay -> ViewerViewModel(info)
            else -> CalreDexViewModel(info)
        }
    }

    /**
     * The screens' view models are created with what their constructor asks for: the page's viewer
     * state or its request.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val constructor = modelClass.constructors.first()
            // Each parameter gets whichever of the viewer state and the request is an instance of
            // its type, trying the state first; a null state never matches. Example: a replay
            // page's constructor taking (ViewerViewModel, CalreDexViewerRequestInfo) gets both,
            // and any other parameter type throws.
            val args = constructor.parameterTypes.map { type ->
                listOf(dataStore, viewerRequestInfo).firstOrNull { type.isInstance(it) }
                    ?: throw IllegalArgumentException("${modelClass.simpleName} needs a ${type.simpleName}")
            }
            @Suppress("UNCHECKED_CAST")
            return constructor.newInstance(*args.toTypedArray()) as T
        }
    }

    /** NaN until the pager reports a position; 0 is the page in the middle of the screen. */
    var pageOffset: Float = Float.NaN
        /**
         * Written only by updatePageOffset.
         */
        private set

    /** Whether the current view has been told that the page settled in the middle. */
    private var settledOnView = false

    /** The page's root is where its snack bars show. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.snackbar_parent_layout }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = viewerRequestInfo ?: return
        viewer = when {
            info.isJalvoVan -> CalreDexViewerJalvoVanView(this)
            info.isReplay -> ReplayFragment(this, playerManager)
            info.isLive -> CalreDexViewerFragment(playerManager, this)
            else -> null
        }
        // Replays an offset the pager reported before the view existed. Because it equals the
        // stored offset, only alpha and the settled call apply, not the view-model switch.
        if (!pageOffset.isNaN()) updatePageOffset(pageOffset)
    }

    override fun onDestroyView() {
        // A later view starts unsettled, so it is told again when the page reaches the middle.
        viewer = null
        settledOnView = false
        super.onDestroyView()
    }

    /**
     * The page fades out as it leaves the middle of the screen; when it settles there it becomes
     * the selected page.
     */
    fun updatePageOffset(offset: Float) {
        // Computed before settledOnView is updated, so it is true only on the first 0 this view
        // sees: offsets 0.3, 0, 0 select the page once.
        val settled = offset == 0f && !settledOnView
        // The flags change only when the page crosses exactly 0. Starting from NaN, a first offset
        // of 0 switches them on, while a first offset of 0.5 does nothing.
        if ((offset == 0f) != (pageOffset == 0f)) {
            when (val store = dataStore) {
                is ViewerViewModel -> store.setPageSelected(offset == 0f).also { store.setBuffering(offset == 0f) }
                is JalvoVanDataStore -> store.setPageSelected(offset == 0f)
                // The live page in the middle is the active viewer, its overlay on screen.
                is CalreDexViewModel -> store.setBuffering(offset == 0f).also { store.setAudioEnabled(offset == 0f); store.setLoungeReadyFlag(offset == 0f) }
            }
        }
        // Stored even without a view, so onViewCreated can replay it.
        pageOffset = offset
        val view = view ?: return
        // Example: offset -0.25 gives alpha 0.75, and any offset of 1 or more gives 0.
        view.alpha = 1f - abs(offset).coerceAtMost(1f)
        settledOnView = offset == 0f
        if (settled) {
            (viewer as? CalreDexViewerFragment)?.onPageSelected()
            (viewer as? ReplayFragment)?.onPageSelected()
            (viewer as? CalreDexViewerJalvoVanView)?.onPageSelected()
            viewerRequestInfo?.liveId?.let(CalreDexViewerSdkConfigsManager::onPageSelected)
        }
    }

    /** Dialogs of the page go on its child fragment manager, so they close with the page. */
    fun getDialogFragmentManager(): FragmentManager = childFragmentManager

    /** Closes the dialogs and sheets open on the page. */
    fun dismissHost() {
        getDialogFragmentManager().fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
    }

    /** As [dismissHost], also after the page's state has been saved. */
    fun dismissHostAllowingState() {
        // A dismissal made after the state is saved may be lost if the activity is later restored.
        getDialogFragmentManager().fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }
}
