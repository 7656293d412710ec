/*
 * Starts the replay viewer for broadcast 2 through PageStartTest and taps its title to open the
 * info page in a ModalWebViewDialog. It then drives the modal's CommonWebView the way a page
 * would: posting JSON through the JavaScript bridge, following links through its web view client,
 * pressing header and back controls, and opening windows through its chrome client. Robolectric's
 * web view does none of this by itself, so each test plays the browser's part before checking the
 * result. The checks cover the URL loaded, whether the modal is shown or closed, the calls the
 * host receives, and whether the viewer's activity finishes. ModalHeaderTitleTest starts a live
 * page instead and goes from the coupon button through the product modal to a product's page, then
 * reads the modal header's title.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.network.CalreDexWebBridge
import app.live.button.LiveButton
import app.calredex.webplugin.CalreDexShoppingWebPlugin
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.google.android.material.tabs.TabLayout
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.ModalPagerFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.product.ProductModalFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.BaseWebView
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebView
import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import urls.ExternalUrls
import urls.ViewerUrls

/** The modal web view a page opens, the links its page follows and what its page posts through the `naverappapi` bridge. */
class CommonUiWebViewTest : PageStartTest("replays") {

    /** The pages' views, and the windows of their dialogs, where snack bars over a modal show. */
    private fun shownViews() = shown(viewer!!).flatMap { views(it.view) + views((it as? DialogFragment)?.dialog?.window?.decorView) }.distinct()

    /**
     * The object registered on the current web view under INTERFACE_NAME, cast so that
     * sendCalreDexData can be called as the page would call it.
     */
    private fun bridge(web: CommonWebView) = shadowOf(web.currentWebView).getJavascriptInterface(CalreDexWebBridge.INTERFACE_NAME) as CalreDexWebBridge

    /**
     * Sends json again on every round, with 50 ms of looper time and 20 ms of real sleep, until
     * done() holds or 5 s pass. When done returns true, the message is sent only once.
     */
    private fun post(web: CommonWebView, json: String, done: () -> Boolean) {
        val bridge = bridge(web)
        val end = System.currentTimeMillis() + 5_000
        do {
            bridge.sendCalreDexData(json)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < end)
    }

    /** Opens replay 2 and taps its title, which opens its info page in the modal. */
    private fun openReplayInfo(): FragmentActivity {
        // Waits until the viewer has called the view-event API for broadcast 2.
        val viewer = start(2) { "v1/broadcast/2/events/view" in paths() }
        // One second of looper time lets the page's pending UI settle before the title is looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The title is the clickable view whose texts are exactly the replay's title.
        shownViews().first { texts(it) == listOf("Replay two") && it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return viewer
    }

    /** The page in [web] follows a link to [url]: true when the viewer takes the link instead of the page loading it. */
    private fun follow(web: CommonWebView, url: String): Boolean = shadowOf(web.currentWebView).webViewClient.shouldOverrideUrlLoading(web.currentWebView, object : WebResourceRequest {
        // A main-frame GET with a gesture and no redirect, as a tap on a link would make.
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    @Test
    fun theReplayTitleOpensItsInfoPageInAModalWhoseToastShowsOverThePage() {
        val viewer = openReplayInfo()
        val web = shownViews().filterIsInstance<CommonWebView>().single()
        // The query is stripped, since only the page's path is checked.
        assertEquals(server.url() + "/lives/2/info", shadowOf(web.currentWebView).lastLoadedUrl?.substringBefore('?'))
        // The title tap is logged once under its click key; the viewer's API calls carry the viewer's user agent.
        assertEquals(1, EventLogger.sentEvents.count { it == LiveButton.LIVE_LIVE_REPLAY_INFO.run { "${getSectionName()}.${getPageName()}.$key" } })
        assertEquals(setOf("NAVER(app; calredex; liveviewer-sdk-android; 4.0.11) version()"), server.requests().filter { it["path"]!!.startsWith("v") }.map { it["userAgent"] }.toSet())

        // A page's broken JSON is dropped; its toast shows as the page's snack bar.
        post(web, "{\"message\":") { true }
        // Resent until the snack bar with the text shows.
        post(web, """{"message":{"type":"toast","value":"Saved"}}""") { shownViews().any { "Saved" in texts(it) } }
        assertTrue(shownViews().any { "Saved" in texts(it) })
    }

    /**
     * The info page's links: a plain page loads in the modal, a viewer link opens that broadcast's viewer;
     * its go-to button closes the viewer and has the host show the broadcast's preview page.
     */
    @Test
    fun theInfoPagesViewerLinkOpensThatBroadcastAndItsGoToButtonHandsTheBroadcastToTheHost() {
        val viewer = openReplayInfo()
        val web = shownViews().filterIsInstance<CommonWebView>().single()
        // A page on the same server returns false: the web view loads it itself.
        assertFalse(follow(web, server.url() + "/lives/2/notice"))
        // The viewer's own link scheme is taken: the viewer starts a new activity for live 77.
        assertTrue(follow(web, "shoppingliveviewer://startshoppinglive/lives/77"))
        // The started intent carries the request info as a parcelable under liveViewerRequestInfo.
        val next = shadowOf(viewer).nextStartedActivity.getParcelableExtra("liveViewerRequestInfo", CalreDexViewerRequestInfo::class.java)
        assertEquals(ViewerUrls.getLiveUrl(77), next?.url)

        // The host receives the preview page for broadcastId 2, not the link that the message
        // gave.
        bridge(web).sendCalreDexData("""{"navigate":{"type":"LIVE","broadcastId":2,"link":"https://shop.example/go"}}""")
        // The host call arrives asynchronously, so the test waits for it.
        waitFor { hostCalls.isNotEmpty() }
        assertEquals(listOf("loadMainWebViewUrl https://shop.example/m/apps/navershoppinglive/naver_lives_preview.html?broadcastId=2"), hostCalls)
        assertTrue(viewer.isFinishing)
    }

    /** The modal's page asking to close (a close link) closes the modal, not the viewer under it. */
    @Test
    fun aCloseLinkOfTheModalsPageClosesTheModalAndLeavesTheViewer() {
        val viewer = openReplayInfo()
        val web = shownViews().filterIsInstance<CommonWebView>().single()
        // The close link is taken by the viewer, and the idle lets the modal dismiss.
        assertTrue(follow(web, "shoppingliveviewer://close"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shown(viewer).none { it is ModalWebViewDialog })
        assertFalse(viewer.isFinishing)
    }

    /**
     * The modal's header: its right icon loads the cart into the same modal, opening no second one;
     * the system back goes back to the info page in the open modal, and on that first page the back arrow ends the viewer's activity as the web view's back does.
     */
    @Test
    fun theModalHeadersCartIconLoadsTheCartIntoTheSameModalAndItsBackArrowGoesBack() {
        val viewer = openReplayInfo()
        val modal = shown(viewer).filterIsInstance<ModalWebViewDialog>().single()
        // Robolectric's web view keeps no history of its own: each loaded page is recorded as a browser would.
        val web = shownViews().filterIsInstance<CommonWebView>().single().currentWebView!!
        val page = shadowOf(web)
        page.pushEntryToHistory(page.lastLoadedUrl)
        // single fails unless exactly one right icon is visible. The click must load the cart into
        // the existing modal.
        views(modal.view).single { it.id == ResourceIds.Id.iv_right_icon && it.visibility == View.VISIBLE }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.lastLoadedUrl!!.substringBefore('?').endsWith("/cart"))
        // After this, the history holds the info page and then the cart.
        page.pushEntryToHistory(page.lastLoadedUrl)

        // The system back goes back inside the page and keeps the modal open.
        modal.requireDialog().onBackPressed()
        // Back went to the previous page in history, the info page.
        assertEquals(server.url() + "/lives/2/info", web.url?.substringBefore('?'))
        assertTrue(modal.requireDialog().isShowing)
        // The first page has nothing to go back to: the web view hands back to the full viewer and ends its activity.
        views(modal.view).single { it.id == ResourceIds.Id.iv_go_backward }.performClick()
        // The modal's first page has no history to go back to.
        assertTrue(viewer.isFinishing)
    }

    /** A window the modal's page opens loads its links in the modal; a login page there also has the host log the viewer in. */
    @Test
    fun aWindowTheModalsPageOpensLoadsItsLinksInTheModalAndItsLoginPageAsksTheHost() {
        val viewer = openReplayInfo()
        val web = shownViews().filterIsInstance<CommonWebView>().single().currentWebView as BaseWebView
        // Robolectric's web view opens no window of its own: the page's window.open is played as the web view would.
        val transport = web.WebViewTransport()
        assertTrue(web.getChromeClient().onCreateWindow(web, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport)))
        shadowOf(Looper.getMainLooper()).idle()
        // The chrome client has placed the new window's web view in the transport.
        val window = transport.webView
        // Calls the window client's String overload, then idles so the modal can react.
        fun followInWindow(url: String) = shadowOf(window).webViewClient.shouldOverrideUrlLoading(window, url).also { shadowOf(Looper.getMainLooper()).idle() }

        // The window's link is taken, and the modal's web view loads it; the host gets no call.
        assertTrue(followInWindow(server.url() + "/lives/2/notice"))
        assertEquals(server.url() + "/lives/2/notice" to emptyList<String>(), shadowOf(web).lastLoadedUrl to hostCalls)
        // A login URL in the window also reaches the host, and the viewer finishes.
        followInWindow(ExternalUrls.LOGIN_URL)
        waitFor { hostCalls.isNotEmpty() }
        assertTrue(hostCalls.toString(), hostCalls.single().startsWith("loadMainWebViewUrl ") && "login" in hostCalls.single())
        assertTrue(viewer.isFinishing)
    }

    /** The system back on a window the modal's page opened as a dialog closes that window; the viewer stays. */
    @Test
    fun backOnAWindowTheModalsPageOpenedClosesThatWindowAndLeavesTheViewer() {
        val viewer = openReplayInfo()
        val web = shownViews().filterIsInstance<CommonWebView>().single().currentWebView as BaseWebView
        val transport = web.WebViewTransport()
        // This time the window is opened as a dialog.
        assertTrue(web.getChromeClient().onCreateWindow(web, true, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport)))
        shadowOf(Looper.getMainLooper()).idle()

        shown(viewer).filterIsInstance<ModalWebViewDialog>().single().requireDialog().onBackPressed()
        assertFalse(viewer.isFinishing)
        // Back closes the window by loading CommonWebView.JS_CLOSE_WINDOW into it, while the
        // viewer stays open.
        assertEquals(CommonWebView.JS_CLOSE_WINDOW, shadowOf(transport.webView).lastLoadedUrl)
    }

    /** The modal's header follows the page shown: a page a web plugin names takes its title and cart icon; another page, its own title and no icon. */
    @Test
    fun theModalHeaderFollowsThePageItsWebPluginsName() {
        val viewer = openReplayInfo()
        val header = shown(viewer).filterIsInstance<ModalWebViewDialog>().single().requireView()
        val web = shownViews().filterIsInstance<CommonWebView>().single().currentWebView!!
        // Robolectric's web view runs a page's load callbacks only when asked to.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        // Loads the URL and idles, so the header update posted by the page's load callbacks runs.
        fun show(url: String) = web.loadUrl(url).also { shadowOf(Looper.getMainLooper()).idle() }
        fun title() = header.findViewById<TextView>(ResourceIds.Id.tv_title).text.toString()
        fun icon() = header.findViewById<View>(ResourceIds.Id.iv_right_icon).visibility

        val shopping = CalreDexShoppingWebPlugin()
        // Built from the plugin's first host and first path segment, so the plugin names this page
        // and the header takes its title and shows the cart icon.
        show("https://${shopping.getHosts()[0]}/${shopping.getPathSegments()[0]}/store-1")
        assertEquals("Shopping" to View.VISIBLE, title() to icon())
        show(server.url() + "/lives/2/notice")
        // A page that no plugin names shows the web view's own title and hides the icon.
        assertEquals(web.title to View.GONE, title() to icon())
    }
}

/** The modal web view's header title: the title its request gives, here the store's name over a live product's page. */
class ModalHeaderTitleTest : PageStartTest("lives") {
    @Test
    fun aLiveProductsPageShowsTheStoresNameInItsModalHeader() {
        // Turns on useDetail in the productItems config before the page starts.
        server.setProductConfig("productItems", """{"useDetail":true}""")
        // Starts live 1 and waits until its extras API has been called.
        val page = start(1) { "v3/broadcast/1/extras" in paths() }
        fun shownViews() = shown(page).flatMap { views(it.view) + views((it as? DialogFragment)?.dialog?.window?.decorView) }.distinct()
        // Gives the UI one second of looper time before the click and idles after it, so the
        // click's posted work runs.
        fun tap(view: View) = view.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }.performClick().also { shadowOf(Looper.getMainLooper()).idle() }
        // The coupon button is found by its content description, the coupon-count string formatted
        // with 2.
        val coupons = page.getString(resources.R.string.shopping_live_viewer_live_l_couponcnt, 2)
        waitFor { shownViews().any { it.contentDescription == coupons && it.isShown } }
        // Taps the last view with that description once it is shown.
        tap(shownViews().last { it.contentDescription == coupons })
        waitFor { shown(page).any { it is ModalPagerFragment && it.view != null } }
        // Selects the pager's first tab, which shows the product list.
        views(shown(page).filterIsInstance<ModalPagerFragment>().single().view).filterIsInstance<TabLayout>().single().getTabAt(0)!!.select()
        waitFor { shown(page).any { it is ProductModalFragment && it.view != null && "Red mug" in texts(it.requireView()).joinToString() } }
        // Taps the last clickable view whose text includes the product's name; this opens the
        // product's page in the web modal.
        tap(views(shown(page).filterIsInstance<ProductModalFragment>().single().view).last { v -> v.isClickable && texts(v).any { "Red mug" in it } })
        waitFor { shown(page).any { it is ModalWebViewDialog && it.view != null } }

        val header = shown(page).filterIsInstance<ModalWebViewDialog>().single().requireView().findViewById<View>(ResourceIds.Id.layout_header)
        // The header shows the title given with the request, the store's name, rather than the
        // page's own title.
        assertEquals("Store", header.findViewById<TextView>(ResourceIds.Id.tv_title).text.toString())
    }
}
