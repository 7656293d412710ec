/*
 * Opens the replay's product list through the modal pager and checks what each product control
 * does. A product with a page loads that page in a CommonWebView, and the cart loads a URL ending
 * in /cart. A product without a page loads nothing, and in all three cases the pager closes. A tap
 * on a product's image moves the player back, and the option button requests the product and shows
 * a ProductDetailFragment. Each test calls play, then openProducts, which waits for the list to
 * render before returning its single ModalPagerFragment.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.ModalPagerFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.product.ProductModalFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail.ProductDetailFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebView
import com.navercorp.android.selective.livecommerceviewer.ui.live.PlayingPageTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The replay's products in the modal pager its product button opens: a product's page, the cart, a product without a page, a product's index time, a product's option sheet. */
class ReplayProductModalTest : PlayingPageTest("replays") {
    /**
     * Throws if read before the page has been started, since viewer is null until then.
     */
    private val page get() = viewer!!

    /**
     * Adds each dialog fragment's window decor view to the fragment's own views, because a
     * dialog's content sits in its own window. distinct drops views reached both ways.
     */
    private fun shownViews() = shown(page).flatMap { views(it.view) + views((it as? DialogFragment)?.dialog?.window?.decorView) }.distinct()

    /**
     * Reads Robolectric's record of the last URL each shown web view loaded; web views that loaded
     * nothing are left out.
     */
    private fun loadedUrls() = shownViews().filterIsInstance<CommonWebView>().mapNotNull { shadowOf(it.currentWebView).lastLoadedUrl }

    private fun play() = serve("/media/replay.m3u8", live = false).also { playing(2) }

    /** The playing replay's product button, then the list of the products shown at its position. */
    private fun openProducts(): ModalPagerFragment {
        click(host().requireView().findViewById<View>(ResourceIds.Id.liveThirdImage))
        // The list counts as drawn once "Tin tray" appears among the product fragment's texts.
        waitFor { shown(page).any { it is ProductModalFragment && it.view != null && "Tin tray" in texts(it.requireView()) } }
        return shown(page).filterIsInstance<ModalPagerFragment>().single()
    }

    /**
     * views lists a parent before its children, so taking the last clickable match prefers a
     * nested clickable row over a clickable container around it.
     */
    private fun product(name: String) = views(shown(page).filterIsInstance<ProductModalFragment>().single().view).last { v -> v.isClickable && texts(v).any { name in it } }

    @Test
    fun aSeededProductShowsAndATapOpensItsPageAndClosesTheList() {
        play()
        openProducts()
        click(product("Green jug"))
        stepUntil { loadedUrls().isNotEmpty() }

        // The query is cut off so that only the page address is compared.
        assertEquals(server.url() + "/products/P-7", loadedUrls().single().substringBefore('?'))
        assertTrue(shown(page).none { it is ModalPagerFragment })
    }

    @Test
    fun theCartOpensTheViewersCart() {
        play()
        click(views(openProducts().view).single { it.contentDescription == page.getString(res.R.string.cart_content_description) })
        stepUntil { loadedUrls().isNotEmpty() }

        assertTrue(loadedUrls().single(), loadedUrls().single().substringBefore('?').endsWith("/cart"))
        assertTrue(shown(page).none { it is ModalPagerFragment })
    }

    @Test
    fun aProductWithoutAPageOpensNoneAndTheListCloses() {
        play()
        openProducts()
        click(product("Tin tray"))
        // With no page to load, the condition never holds and the full 2 seconds pass, leaving
        // time for a late load to show up.
        stepUntil(2_000) { loadedUrls().isNotEmpty() }

        assertTrue(loadedUrls().isEmpty())
        assertTrue(shown(page).none { it is ModalPagerFragment })
    }

    @Test
    fun aTapOnTheImageOfAProductWithAnIndexSeeksTheReplayToIt() {
        play()
        openProducts()
        // Playback is first let past 4,000 ms, so that a position below 4,000 ms afterwards can
        // only come from a seek backwards.
        waitFor { player()!!.currentPosition >= 4_000 }
        click(views(product("Green jug")).filterIsInstance<ImageView>().first { it.isClickable })
        waitFor { player()!!.currentPosition < 4_000 }

        // The range is bounded on both sides, so neither a seek to the start nor no seek at all
        // passes.
        assertTrue(player()!!.currentPosition in 2_000L..3_999L)
    }

    @Test
    fun aProductsOptionButtonOpensItsOptionSheet() {
        play()
        openProducts()
        // first_container inside the product row is the control this test treats as the option
        // button.
        click(product("Green jug").findViewById(app.R.id.first_container))
        waitFor { "v1/broadcast/2/products/P-7" in paths() && shown(page).any { it is ProductDetailFragment && it.view != null } }

        assertTrue("v1/broadcast/2/products/P-7" in paths() && shown(page).any { it is ProductDetailFragment && it.view != null })
    }
}
