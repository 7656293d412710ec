package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.app.Activity
import android.content.Context
import android.content.Intent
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

/**
 * 뷰어의 최상위 화면. 요청받은 방송의 뷰어를 띄운다.
 */
open class CalreDexViewerRootActivity : AppCompatActivity(), ICalreDexViewerRoot {

    companion object {
        private const val EXTRA_VIEWER_REQUEST_INFO = "liveViewerRequestInfo"

        fun show(context: Context, viewerRequestInfo: CalreDexViewerRequestInfo) {
            start(context, Intent(context, CalreDexViewerRootActivity::class.java).putExtra(EXTRA_VIEWER_REQUEST_INFO, viewerRequestInfo))
        }

        fun bringToFront(context: Context) {
            start(context, Intent(context, CalreDexViewerRootActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }

        /** Outside an Activity, the viewer opens in a task of its own. */
        private fun start(context: Context, intent: Intent) {
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    var viewerRequestInfo: CalreDexViewerRequestInfo? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CalreDexViewerSdkManager.onRootCreated(this)
        initialize(this)
        setContentView(R.layout.calredex_viewer_root)
        viewerRequestInfo = readRequestInfo(intent) ?: CalreDexViewerSdkConfigsManager.getViewerRequestInfo()
        Logger2.info(ICalreDexViewerRoot.TAG, "onCreate() : ${viewerRequestInfo?.toLogString()}")
        val requestInfo = viewerRequestInfo
        if (savedInstanceState == null && requestInfo != null) {
            showPager(requestInfo)
        }
    }

    private fun showPager(requestInfo: CalreDexViewerRequestInfo) {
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

    override fun changeLive(viewerInfo: CalreDexViewerRequestInfo) {
        CalreDexViewerSdkConfigsManager.setViewerRequestInfo(viewerInfo)
        viewerRequestInfo = viewerInfo
        showPager(viewerInfo)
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
        CalreDexViewerSdkManager.onRootDestroyed(this)
        onRootDestroy()
        super.onDestroy()
    }

    open fun findCachedViewById(id: Int): View? = findViewById(id)

    open fun clearFindViewByIdCache() {
    }
}
