/*
 * Shared lounge-banner steps for the live, replay and short-clip pages, with one subclass per page
 * kind. LoungePageTest finds the banner title inside AlarmHostFragment, taps the banner, checks
 * that a lounge dialog opened, taps the dialog button named by its text, and reads the URL that
 * the resulting CommonWebView last loaded. Each subclass starts its page signed in or out and
 * checks which page opened and which requests the server saw.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.lounge

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebView
import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A page's lounge banner, its dialog and the lounge pages it opens, from the plugin's start. */
abstract class LoungePageTest(kind: String) : PageStartTest(kind) {
    /**
     * Dialog content lives in its own window, so the decor views of shown dialogs are added to the
     * fragments' views and duplicates are dropped.
     */
    private fun shownViews() = shown(viewer!!).flatMap { views(it.view) + views((it as? DialogFragment)?.dialog?.window?.decorView) }.distinct()

    /**
     * Null while the banner's title view is not in the alarm host's layout.
     */
    protected fun banner(): TextView? = shown(viewer!!).filterIsInstance<AlarmHostFragment>().single().requireView().findViewById(ResourceIds.Id.item_two_text_title)

    /** Waits for the lounge banner, taps it and then the dialog's [button]; gives the banner. */
    protected fun tapBannerThen(button: String): View {
        // The banner is the title's parent; waits until the title reads "Store lounge" and that
        // parent is visible.
        stepUntil { banner()?.text == "Store lounge" && (banner()!!.parent as View).visibility == View.VISIBLE }
        val banner = banner()!!.parent as View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        banner.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A dialog must now show "Store lounge" in some view that is neither the banner nor inside
        // it.
        assertTrue(shownViews().any { texts(it).any { t -> "Store lounge" in t } && it != banner && it !in views(banner) })
        val text = shownViews().first { it is TextView && it.text.toString() == button }
        // Walks up from the button's text to the first ancestor with a click listener, since the
        // label itself need not handle clicks.
        generateSequence(text) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return banner
    }

    /** The URL of the modal web view the page opened, if any. */
    protected fun webPage(): String? = shownViews().filterIsInstance<CommonWebView>().singleOrNull()?.let { shadowOf(it.currentWebView).lastLoadedUrl }
}

/** The live page's lounge. */
class LiveLoungeTest : LoungePageTest("lives") {
    @Test
    fun signedInViewerJoinsFromTheBannerAndTheBannerGoes() {
        startSignedIn(1) { "v1/broadcast/1/lounge" in paths() }
        val banner = tapBannerThen("Join")

        // Joining opens the join page, hides the banner, and the lounge is fetched only once.
        assertEquals(server.url() + "/lounge/77/join", webPage())
        assertEquals(View.GONE, banner.visibility)
        assertEquals(1, paths().count { it == "v1/broadcast/1/lounge" })
    }

    @Test
    fun signedOutJoinAsksForTheLoginAndOpensNothing() {
        val viewer = start(1) { "v1/broadcast/1/lounge" in paths() }
        tapBannerThen("Join")

        // Signed out, a login-required dialog shows and no web page opens.
        assertTrue(dialogs(viewer).any { viewer.getString(app.resources.R.string.login_required) in texts(it.requireView()) })
        assertNull(webPage())
    }

    @Test
    fun broadcastWithoutALoungeShowsNoBanner() {
        server.setLounge(1, false)
        start(1) { "v1/broadcast/1" in paths() }
        // Waits for a second broadcast request so the page has had time to show a banner before
        // its absence is asserted.
        stepUntil { paths().count { it == "v1/broadcast/1" } > 1 }

        assertTrue(banner() == null || (banner()!!.parent as View).visibility == View.GONE)
        // The lounge endpoint is never requested for a broadcast without a lounge.
        assertTrue("v1/broadcast/1/lounge" !in paths())
    }
}

/** The replay page's lounge. */
class ReplayLoungeTest : LoungePageTest("replays") {
    @Test
    fun lookingAroundOpensTheLoungeHome() {
        startSignedIn(2) { "v1/broadcast/2/lounge" in paths() }
        tapBannerThen("Look around")

        // "Look around" opens the lounge home, without the /join path.
        assertEquals(server.url() + "/lounge/77", webPage())
    }
}

/** The short clip's lounge. */
class ShortClipLoungeTest : LoungePageTest("shortclips") {
    @Test
    fun joiningFromTheClipsBannerOpensTheJoinPage() {
        startSignedIn(10) { "v1/jalvovan/10/lounge" in paths() }
        tapBannerThen("Join")

        assertEquals(server.url() + "/lounge/77/join", webPage())
    }
}
