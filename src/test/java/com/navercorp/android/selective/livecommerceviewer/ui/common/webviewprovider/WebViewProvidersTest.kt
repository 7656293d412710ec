/*
 * Drives the web view opener and provider under Robolectric. The full-screen opener starts
 * CommonWebViewActivity, whose fragments hold a CommonWebView. The modal provider adds its
 * fragment to a host activity's fragment manager. Each test finds the CommonWebView by walking
 * fragments and their view trees and reads the URL its shadow last loaded. It then posts a bus
 * event or a bridge message and polls with until, because delivery crosses threads.
 * CalreDexViewerSdkManager.init runs with the Robolectric application before every test.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.event2.EventBus
import app.event2.ViewerEvents
import app.network.CalreDexWebBridge
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebView
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Full-screen and modal web views, and what a page posts through the `naverappapi` bridge. */
@RunWith(RobolectricTestRunner::class)
class WebViewProvidersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = CalreDexViewerSdkManager.init(app)

    /** The event bus subscribes on another thread, so [step] is repeated until [done]. */
    private fun until(step: () -> Unit = {}, done: () -> Boolean) {
        // A five-second deadline bounds the poll; when it passes the loop just ends, and the
        // caller's own assertion reports the failure.
        val end = System.currentTimeMillis() + 5_000
        // done is checked before each step, so a condition that already holds runs no step. Each
        // round idles the main looper so posted work runs, then sleeps 20 ms to let the other
        // thread progress.
        while (!done() && System.currentTimeMillis() < end) {
            step()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first search in child order: the first CommonWebView found wins. A null view, or a
     * leaf that is not a CommonWebView, gives null.
     */
    private fun webView(view: View?): CommonWebView? = when (view) {
        is CommonWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Each fragment's own view is searched before its child fragments, so a web view nested in a
     * child fragment is still found.
     */
    private fun webView(fm: FragmentManager): CommonWebView? =
        fm.fragments.firstNotNullOfOrNull { f: Fragment -> webView(f.view) ?: webView(f.childFragmentManager) }

    /**
     * Reads back, from the inner WebView's shadow, the object registered under INTERFACE_NAME; the
     * cast throws if anything else is registered there.
     */
    private fun bridge(web: CommonWebView) = shadowOf(web.currentWebView).getJavascriptInterface(CalreDexWebBridge.INTERFACE_NAME) as CalreDexWebBridge

    @Test
    fun fullScreenPageLoadsItsUrlAndClosesWhenThePlayerResumes() {
        // An empty URL must start no activity, so the next started activity below can only come
        // from the real URL.
        WebViewProviders.createOpener().open(app, CalreDexViewerWebViewRequestInfo(url = ""))
        assertNull(shadowOf(app).nextStartedActivity)

        WebViewProviders.createOpener().open(app, CalreDexViewerWebViewRequestInfo(url = "https://shop.example/notice"))
        // The intent the opener fired is replayed through Robolectric, and setup brings the
        // activity to resumed.
        val page = Robolectric.buildActivity(CommonWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val web = webView(page.supportFragmentManager)!!
        assertEquals("https://shop.example/notice", shadowOf(web.currentWebView).lastLoadedUrl)

        // The resume event is posted again each round until the page is finishing, since one early
        // post may arrive before the subscriber is registered.
        until({ EventBus.post(ViewerEvents.ResumePlayerEvent()) }) { page.isFinishing }
        assertTrue(page.isFinishing)
    }

    @Test
    fun modalPageJsonReachesTheViewersCallback() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The host supplies only android.R.id.content as container and its own fragment manager;
        // the remaining callbacks do nothing.
        val provider = WebViewProviders.createProvider(object : WebViewProvider {
            override fun getLayoutId() = android.R.id.content
            override fun getFragmentManager() = host.supportFragmentManager
            override fun close() = Unit
            override fun reload() = Unit
            override fun stopLoading() = Unit
            override fun clearCache() = Unit
        })
        val received = mutableListOf<String>()
        provider.show(ModalWebViewRequestInfo(url = "https://shop.example/agree"), object : WebViewCallback {
            override fun onJsonReceived(json: String) { received += json }
        })
        // Idling commits the fragment transaction and lets the web view load before it is searched
        // for.
        shadowOf(Looper.getMainLooper()).idle()
        val web = webView(host.supportFragmentManager)!!
        assertEquals("https://shop.example/agree", shadowOf(web.currentWebView).lastLoadedUrl)

        val json = """{"agreement":{"type":"CHAT","agreed":true}}"""
        // The JSON is resent through the bridge until the callback has run at least once; the
        // first message received must equal it exactly.
        until({ bridge(web).sendCalreDexData(json) }) { received.isNotEmpty() }
        assertEquals(json, received.first())

        // Closing the provider and idling removes its fragment, so the search afterwards finds no
        // CommonWebView under the host.
        provider.close()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(webView(host.supportFragmentManager))
    }
}
