/*
 * Opens the viewer's root Activity for a broadcast request and hosts the pager of broadcast pages
 * in one container. The request travels as a parcelable intent extra. onCreate also stores it in
 * the configs manager, which is the fallback when a later creation has no extra. The Activity
 * forwards the leave hint, activity results and PiP mode changes to the PiP manager of whichever
 * page sits at offset zero. It reports its creation, start, stop and destruction to the SDK and
 * configs managers.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.resources.R
import com.naver.zentemex.logger.Logger2
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.pager.CalreDexViewerPagerFragment
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.BasePipManager

/**
 * 뷰어의 최상위 화면. 요청받은 방송의 뷰어를 띄운다.
 */
open class CalreDexViewerRootActivity : AppCompatActivity(), ICalreDexViewerRoot {

    /**
     * Both entry points pick the root class the same way, and both add a new-task flag when the
     * context is not an Activity.
     */
    companion object {
        private const val EXTRA_VIEWER_REQUEST_INFO = "liveViewerRequestInfo"

        fun show(context: Context, viewerRequestInfo: CalreDexViewerRequestInfo) {
            start(context, Intent(context, rootClass(context)).putExtra(EXTRA_VIEWER_REQUEST_INFO, viewerRequestInfo))
        }

        /**
         * No extra is put here, so if the Activity has to be created anew, onCreate falls back to
         * the request held by the configs manager.
         */
        fun bringToFront(context: Context) {
            start(context, Intent(context, rootClass(context)).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }

        /** On a device with the OS's PiP, the viewer opens in its OS-PiP variant; elsewhere its PiP is the overlay one. */
        private fun rootClass(context: Context) =
            if (BasePipManager.isPipSupported() && context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                CalreDexViewerOsPipRootActivity::class.java
            } else {
                CalreDexViewerRootActivity::class.java
            }

        /** Outside an Activity, the viewer opens in a task of its own. */
        private fun start(context: Context, intent: Intent) {
            // Starting an Activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // makes startActivity throw.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set in onCreate and in changeLive. It stays null only when neither the intent nor the
     * configs manager had a request.
     */
    var viewerRequestInfo: CalreDexViewerRequestInfo? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent's request is stored before onRootCreated and initialize run, so they see the
        // current request. A missing extra leaves the stored request in place.
        readRequestInfo(intent)?.let(CalreDexViewerSdkConfigsManager::setViewerRequestInfo)
        CalreDexViewerSdkManager.onRootCreated(this)
        initialize(this)
        setContentView(R.layout.calredex_viewer_root)
        // Example: an intent with no extra, such as the one bringToFront sends when it has to
        // create the Activity, takes the request stored by an earlier show.
        viewerRequestInfo = readRequestInfo(intent) ?: CalreDexViewerSdkConfigsManager.getViewerRequestInfo()
        Logger2.info(ICalreDexViewerRoot.TAG, "onCreate() : ${viewerRequestInfo?.toLogString()}")
        val requestInfo = viewerRequestInfo
        // After a recreation the fragment manager restores the pager itself, and adding it again
        // would replace the restored one. With no request, no pager is shown at all.
        if (savedInstanceState == null && requestInfo != null) {
            showPager(requestInfo)
        }
    }

    private fun showPager(requestInfo: CalreDexViewerRequestInfo) {
        // replace drops the current pager and its pages. commit is asynchronous, so the new pager
        // is in place only after the transaction runs.
        supportFragmentManager.beginTransaction()
            .replace(R.id.calredex_viewer_root_container, CalreDexViewerPagerFragment.newInstance(requestInfo))
            .commit()
    }

    private fun readRequestInfo(intent: Intent): CalreDexViewerRequestInfo? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_VIEWER_REQUEST_INFO, CalreDexViewerRequestInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_VIEWER_REQUEST_INFO)
        }

    /**
     * The configs manager is updated first so that it agrees with viewerRequestInfo. The new pager
     * then replaces the old one.
     */
    override fun changeLive(viewerInfo: CalreDexViewerRequestInfo) {
        CalreDexViewerSdkConfigsManager.setViewerRequestInfo(viewerInfo)
        viewerRequestInfo = viewerInfo
        showPager(viewerInfo)
    }

    /** The PiP of the page on screen. */
    private val pipManager: BasePipManager?
        get() = supportFragmentManager.findFragmentById(R.id.calredex_viewer_root_container)?.childFragmentManager?.fragments
            ?.filterIsInstance<AlarmHostFragment>()?.firstOrNull { it.pageOffset == 0f }?.pipManager

    /** Leaving the viewer (home, another app) takes its page into PiP. */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // When no page is at offset zero, or the container holds no pager yet, the lookup yields
        // null and nothing is forwarded.
        pipManager?.onUserLeaveHint()
    }

    /** Back from the PiP or overlay permission screen: the PiP that waited for it starts. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is passed on, and it tells the PiP manager which permission screen
        // came back. The result code and data are dropped.
        pipManager?.onPipAction(requestCode)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        pipManager?.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    override fun onStart() {
        super.onStart()
        CalreDexViewerSdkConfigsManager.onLiveViewerStart(this)
    }

    override fun onStop() {
        super.onStop()
        CalreDexViewerSdkConfigsManager.onLiveViewerStop(this)
    }

    override fun onDestroy() {
        // The SDK manager hears of the destruction before the root's own cleanup and before
        // super.onDestroy.
        CalreDexViewerSdkManager.onRootDestroyed(this)
        onRootDestroy()
        super.onDestroy()
    }

    /**
     * Without a cache this is a plain findViewById, and clearFindViewByIdCache has nothing to
     * clear. Both are open, so a subclass may add caching.
     */
    open fun findCachedViewById(id: Int): View? = findViewById(id)

    open fun clearFindViewByIdCache() {
    }
}
