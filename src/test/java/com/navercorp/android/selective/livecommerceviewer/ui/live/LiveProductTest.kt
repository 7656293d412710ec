/*
 * Exercises the products of live 1, with products configured to need a login. The coupon button
 * opens a modal pager whose first tab lists the products. A listed product opens its page in a
 * CommonWebView, the cart icon opens the cart, and a product's option button opens a detail sheet
 * for the option, quantity, cart, purchase and gift. The helpers chain in order: openProducts
 * waits for the list, product and optionSheet find rows in it, choose picks an option, and
 * loadedUrls and paths report what opened and what the server received. Every tap waits out a
 * one-second click throttle first.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.binding.FragmentLiveBinding
import com.google.android.material.tabs.TabLayout
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.ModalPagerFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.product.ProductModalFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail.ProductDetailFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import resources.R

/** The live page's products: the list in the product modal, a product's page, its option sheet and the cart, behind the service's login switch. */
class LiveProductTest : ServedLivePageTest() {
    private val page get() = viewer!!

    /**
     * Runs before each test, so every product needs the login; the tests sign in with
     * startSignedIn.
     */
    @Before
    fun productsNeedTheLogin() = server.setProductConfig("productItems", """{"useDetail":true,"useCart":true,"external":{"loginType":"LOGIN"}}""")

    /**
     * Adds each dialog fragment's window decor view, since a dialog's content sits in its own
     * window; distinct drops views reached from both the fragment view and the decor view.
     */
    private fun shownViews() = shown(page).flatMap { views(it.view) + views((it as? DialogFragment)?.dialog?.window?.decorView) }.distinct()

    /** A tap after the views' click throttle window. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        // Runs the work the click posted without advancing the clock any further.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The product tab of the modal that the page's coupon button opens: the list the live page shows its products in. */
    /** A signed-in viewer of an account the products' options are for, on live 1's product list. */
    private fun openProductsSignedIn() {
        // Set before the start so the signed-in session carries this account type.
        server.setAuthAccountType("NAVER")
        startSignedIn(1) { "v3/broadcast/1/extras" in paths() }
        // The returned pager is not needed here.
        openProducts()
    }

    private fun openProducts(): ModalPagerFragment {
        // The coupon button is found by its content description, formatted with a count of 2,
        // which has to match the broadcast's coupon count.
        val couponText = page.getString(R.string.shopping_live_viewer_live_l_couponcnt, 2)
        // Waits until that button exists and is shown, not merely laid out.
        waitFor { shownViews().any { it.contentDescription == couponText && it.isShown } }
        // Taps the last match, since more than one view can carry the description.
        tap(shownViews().last { it.contentDescription == couponText })
        waitFor { shown(page).any { it is ModalPagerFragment && it.view != null } }
        val pager = shown(page).filterIsInstance<ModalPagerFragment>().single()
        // The first tab holds the product list.
        views(pager.view).filterIsInstance<TabLayout>().single().getTabAt(0)!!.select()
        // The list counts as loaded once the price text "8,000 won" shows in the product fragment.
        waitFor { shown(page).any { it is ProductModalFragment && it.view != null && "8,000 won" in texts(it.requireView()) } }
        return pager
    }

    /**
     * Within the single product fragment, takes the last clickable view whose texts contain name
     * as that product's row.
     */
    private fun product(name: String) = views(shown(page).filterIsInstance<ProductModalFragment>().single().view).last { v -> v.isClickable && texts(v).any { name in it } }

    /** The option sheet of the listed product [name] (its option button), once it lists its options. */
    private fun optionSheet(name: String): View {
        // Taps first_container inside the row; tapping the row itself opens the product's page
        // instead.
        tap(product(name).findViewById(app.R.id.first_container))
        // The sheet is ready once its "Color" option group shows.
        waitFor { shown(page).any { it is ProductDetailFragment && "Color" in texts(it.requireView()) } }
        return shown(page).filterIsInstance<ProductDetailFragment>().single().requireView()
    }

    /** Taps the sheet's option [name] once it is listed. */
    private fun choose(sheet: View, name: String) {
        // A lambda, so each call searches the sheet's current views, since the option may render
        // after the sheet.
        val option = { views(sheet).lastOrNull { it.isClickable && texts(it).any { t -> name in t } } }
        waitFor { option() != null }
        tap(option()!!)
    }

    /**
     * URLs last loaded by the inner WebView of each shown CommonWebView; empty until a page opens.
     */
    private fun loadedUrls() = shownViews().filterIsInstance<CommonWebView>().mapNotNull { shadowOf(it.currentWebView).lastLoadedUrl }

    @Test
    fun aListedProductOpensItsPageForTheSignedInViewerAndTheListCloses() {
        startSignedIn(1) { "v3/broadcast/1/extras" in paths() }
        openProducts()

        // Taps the row itself, not its option button.
        tap(product("Red mug"))
        stepUntil { loadedUrls().isNotEmpty() }

        // The product page path for P-1, compared without its query.
        assertEquals(server.url() + "/products/P-1", loadedUrls().single().substringBefore('?'))
        // The query carries the external service id.
        assertTrue(loadedUrls().single(), "externalServiceId=calredex" in loadedUrls().single())
        // Opening the page closed the modal, and no dialog such as a login request is left.
        assertTrue(shown(page).none { it is ModalPagerFragment })
        assertTrue(dialogs(page).isEmpty())
    }

    @Test
    fun theCartIconOpensTheViewersCartFromThisBroadcast() {
        startSignedIn(1) { "v3/broadcast/1/extras" in paths() }
        val pager = openProducts()

        // The cart icon is the single view in the pager with the cart content description.
        tap(views(pager.view).single { it.contentDescription == page.getString(res.R.string.cart_content_description) })
        stepUntil { loadedUrls().isNotEmpty() }

        assertEquals(server.url() + "/cart", loadedUrls().single().substringBefore('?'))
        // The cart URL names the broadcast as cartFrom=b_1.
        assertTrue(loadedUrls().single(), "cartFrom=b_1" in loadedUrls().single())
        assertTrue(shown(page).none { it is ModalPagerFragment })
    }

    @Test
    fun aProductWithoutAPageOpensNoneAndTheListCloses() {
        // A product with only key, name and price is added to live 1 before the start, so it is
        // listed.
        server.addProduct(1, """{"key":"P-3","name":"Gift card","price":5000}""")
        startSignedIn(1) { "v3/broadcast/1/extras" in paths() }
        openProducts()

        tap(product("Gift card"))
        // Steps two seconds, enough time for a page to load if one were opened.
        stepUntil(2_000) { loadedUrls().isNotEmpty() }

        assertTrue(loadedUrls().isEmpty())
        assertTrue(shown(page).none { it is ModalPagerFragment })
    }

    @Test
    fun aProductsOptionSheetAddsTheChosenOptionToTheCartOnlyOnceAnOptionIsChosen() {
        openProductsSignedIn()

        val sheet = optionSheet("Blue cup")
        // Binds the sheet through FragmentLiveBinding to reach its header's cart button.
        val cart = FragmentLiveBinding.bind(sheet).includedHeader.tvCart
        // Tapping the cart before choosing an option only shows the required-option message.
        tap(cart)
        val chooseFirst = page.getString(R.string.select_required_option)
        waitFor { chooseFirst in shownViews().flatMap(::texts) }
        assertTrue(chooseFirst in shownViews().flatMap(::texts))
        // No cart request went out for the refused tap.
        assertTrue(paths().none { it!!.endsWith("/cart") })

        choose(sheet, "Navy")
        tap(cart)
        // Waits for the cart_added confirmation text.
        stepUntil { page.getString(R.string.cart_added) in shownViews().flatMap(::texts) }

        // One cart request, for the sheet's product P-2.
        assertEquals(listOf("v1/broadcast/1/products/P-2/cart"), paths().filter { it!!.endsWith("/cart") })
        assertTrue(page.getString(R.string.cart_added) in shownViews().flatMap(::texts))
    }

    @Test
    fun theChosenOptionsQuantityStaysAtLeastOneAndGoesIntoThePurchaseWhoseOrderPageOpens() {
        openProductsSignedIn()
        val sheet = optionSheet("Blue cup")
        choose(sheet, "Navy")
        val header = FragmentLiveBinding.bind(sheet).includedHeader

        // At a quantity of 1, edit_second_image lowers the count, which is refused with
        // quantity_min_error naming "1".
        tap(views(sheet).last { it.id == app.resources.R.id.edit_second_image })
        assertTrue(page.getString(R.string.quantity_min_error, "1") in shownViews().flatMap(::texts))
        // edit_third_image raises the count to 2.
        tap(views(sheet).last { it.id == app.resources.R.id.edit_third_image })
        // The header shows two items for 16,000 won, that is 8,000 won each.
        assertEquals("2 items, 16,000 won", "${header.tvProductCount.text}, ${header.tvTotalPrice.text}")
        tap(header.tvPurchase)
        assertOrderOpened("purchase")
    }

    /** The chosen option's [kind] request (purchase or gift) went out once and its order page opened. */
    private fun assertOrderOpened(kind: String) {
        // Waits until the order page starts loading.
        stepUntil { loadedUrls().isNotEmpty() }
        // Exactly one request of this kind, for product P-2.
        assertEquals(listOf("v1/broadcast/1/products/P-2/$kind"), paths().filter { it!!.endsWith("/$kind") })
        // The regex removes the digits just before the query, so ".../orders/123?kind=purchase"
        // becomes ".../orders/?kind=purchase"; the order number itself is not checked.
        assertEquals(server.url() + "/orders/?kind=$kind", loadedUrls().single().replace(Regex("\\d+\\?"), "?"))
    }

    @Test
    fun aGiftOfTheChosenOptionOpensItsOrderPage() {
        openProductsSignedIn()
        val sheet = optionSheet("Blue cup")
        choose(sheet, "Sky")
        // Picks Sky instead of Navy; the gift button sends the gift request.
        tap(FragmentLiveBinding.bind(sheet).includedHeader.tvGift)
        assertOrderOpened("gift")
    }

    @Test
    fun aSheetWhoseProductCannotBeLoadedEndsItsLoadingOnRetryWithoutAskingAgain() {
        // P-4 has calreDexPurchaseView set, and its sheet cannot load the product, so it shows its
        // retry text.
        server.addProduct(1, """{"key":"P-4","name":"Tea pot","price":9000,"calreDexPurchaseView":true}""")
        openProductsSignedIn()

        tap(product("Tea pot").findViewById(app.R.id.first_container))
        // Waits only for the sheet's view, since this sheet never lists options.
        waitFor { shown(page).any { it is ProductDetailFragment && it.view != null } }
        val sheet = FragmentLiveBinding.bind(shown(page).filterIsInstance<ProductDetailFragment>().single().requireView())
        waitFor { sheet.tvErrorRetry.visibility == View.VISIBLE }
        // While the retry text shows, the loading animation is still visible.
        assertEquals(View.VISIBLE, sheet.loadingAnimation.visibility)
        tap(sheet.tvErrorRetry)

        // The retry tap hides the animation.
        assertEquals(View.INVISIBLE, sheet.loadingAnimation.visibility)
        // P-4 was requested only once in all, so the retry did not ask the server again.
        assertEquals(1, paths().count { it == "v1/broadcast/1/products/P-4" })
    }
}
