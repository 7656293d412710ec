/*
 * Hosts a full-screen WebViewFragment for a URL that start() passes in an intent extra. onCreate
 * subscribes to EventBus before adding the fragment, and the subscription stays in disposables
 * until onDestroy clears it. When start() reaches an instance that is already running, onNewIntent
 * loads the new URL into currentFragment rather than adding a second fragment. Back presses go to
 * the fragment first, and any ResumePlayerEvent finishes the activity.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.webview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addFragment
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setStatusBarColor
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setStatusBarLightMode
import app.event2.EventBus
import app.event2.ViewerEvents
import io.reactivex.disposables.CompositeDisposable
import com.naver.zentemex.logger.Logger2
import app.resources.ResourceIds

class CommonWebViewActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context, url: String) {
            Intent(context, CommonWebViewActivity::class.java).apply {
                putExtra("com.navercorp.android.selective.live.url", url)
                // NEW_TASK lets a non-Activity context start this screen, and REORDER_TO_FRONT
                // brings an existing instance forward, so the new URL arrives through onNewIntent.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                context.startActivity(this)
            }
        }
    }

    private val tag: String = CommonWebViewActivity::class.java.simpleName
    private val disposables = CompositeDisposable()
    private var currentFragment: WebViewFragment? = null

    override fun onResume() {
        super.onResume()
        applyFullScreenStyle()
    }

    private fun applyFullScreenStyle() {
        setStatusBarLightMode(true)
        setStatusBarColor(Color.WHITE)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The back press goes to the fragment only when the fragment found under its log tag is a
        // WebViewFragment; otherwise the default handling runs.
        val fragmentByTag = supportFragmentManager.findFragmentByTag(WebViewFragment.Companion.getLogTag())
        if (fragmentByTag is WebViewFragment) {
            fragmentByTag.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIds.LayoutIds.activityCommonWebView)
        subscribeEvents()
        addWebViewFragment()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val url = intent?.getStringExtra("com.navercorp.android.selective.live.url")

        // The error is also logged when currentFragment is null, because the safe call then yields
        // null and the elvis branch runs.
        url?.let { currentFragment?.loadUrl(it) } ?: run {
            Logger2.error(tag, "onNewIntent ==> ", NullPointerException("onNewIntent url is blank"))
        }
    }

    private fun addWebViewFragment() {
        val url = intent.getStringExtra("com.navercorp.android.selective.live.url")

        // If the URL is missing or empty, the activity closes before any fragment is created.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        currentFragment = WebViewFragment.newInstanceWithBottomNavigation(url)
        currentFragment?.let {
            addFragment(it, ResourceIds.Id.fragmentContainer)
        } ?: run {
            Logger2.error(tag, "addWebViewFragment ==> ", NullPointerException("currentFragment is Null"))
        }
    }

    /** RxBus 이벤트를 Disposable에 추가 */
    private fun subscribeEvents() {
        disposables.apply {
            // Clearing first means a repeated call leaves only one live subscription.
            clear()
            // Only ResumePlayerEvent passes the filter, and each one finishes this activity.
            add(
                EventBus.observeEvents()
                    .filter(::isFinishEvent)
                    .subscribe(::handleFinishEvent)
            )
        }
    }

    /** 처리할 이벤트 타입 판별 */
    private fun isFinishEvent(event: Any) = event is ViewerEvents.ResumePlayerEvent

    /** 종료 이벤트 처리 */
    private fun handleFinishEvent(event: Any) {
        Logger2.info(tag, "CommonWebViewActivity > init(): event is Events.FinishWebView")
        finish()
    }
}
