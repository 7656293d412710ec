/*
 * Parses server-style JSON with Gson into product, product-detail and notice models, then checks
 * the values derived from them. These are the price text and discount description for each sale
 * state, the secondary badge, the option groups that buildCombinationOptions builds, and a
 * consumed-time comparison that reads timestamps as Korean time.
 */
package calredex.externalproduct

import app.product.option.CalreDexProductDetailDisplayOptionSelectedInfo
import com.google.gson.Gson
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.buildCombinationOptions
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductBadge
import live.CalreDexViewerLiveExtraNoticeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The server's JSON, read with the viewer's Gson, gives the prices, badges and dates the screens show. */
@RunWith(RobolectricTestRunner::class)
class CalreDexProductResultTest {
    private fun product(json: String) = Gson().fromJson(json, CalreDexProductResult::class.java)

    @Test
    fun productTextsFollowItsSaleState() {
        CalreDexViewerSdkManager.init(RuntimeEnvironment.getApplication())
        val onSale = product("""{"name":"Shoes","price":12345,"discountRate":15,"rangePrice":true,"broadcastProductStatus":"ONSALE","arrivalGuarantee":true,"todayDispatch":true}""")
        // rangePrice appends " ~", and the price is grouped by thousands. discountRate 15 becomes
        // the description "15%".
        assertEquals("12,345 won ~", onSale.getPriceText())
        assertEquals("15%", onSale.getDescription())
        assertEquals(ProductBadge.ARRIVAL_GUARANTEE, onSale.getSecondaryProductView(BroadcastStatus.ONAIR))

        val soldOut = product("""{"price":12345,"discountRate":15,"broadcastProductStatus":"SOLDOUT"}""")
        // SOLDOUT replaces the price text and empties the description even though a rate is set. A
        // zero price on sale still prints as an amount.
        assertEquals("Sold out", soldOut.getPriceText())
        assertEquals("", soldOut.getDescription())
        assertEquals("0 won", product("""{"price":0,"broadcastProductStatus":"ONSALE"}""").getPriceText())
    }

    @Test
    fun combinationGroupsListEachValueOnceAndKeepTheOtherChoices() {
        val combos = listOf("Red" to "S", "Red" to "M", "Blue" to "S")
            .joinToString(",") { """{"optionName1":"${it.first}","optionName2":"${it.second}","optionName3":"Cotton","price":1000,"stockQuantity":5}""" }
        val detail = Gson().fromJson(
            """{"optionUsable":true,"options":[{"groupName":"Color","optionType":"COMBINATION"},{"groupName":"Size","optionType":"COMBINATION"},{"groupName":"Fabric","optionType":"COMBINATION"}],"optionCombinations":[$combos]}""",
            CalreDexProductDetailResult::class.java
        )
        // Red and S are chosen, the other slots are null, and 2 is the second argument. Each group
        // lists every value once, in first-seen order, including values the selection excludes:
        // Color gives Red and Blue, Size gives S and M, and Fabric gives Cotton.
        val groups = detail.buildCombinationOptions(CalreDexProductDetailDisplayOptionSelectedInfo(listOf("Red", "S", null, null, null), 2))
        assertEquals(listOf(listOf("Red", "Blue"), listOf("S", "M"), listOf("Cotton")), groups.map { g -> g.optionItems.map { it.optionName } })
    }

    @Test
    fun noticeDatesAreKoreanTime() {
        val notice = Gson().fromJson("""{"id":1,"consumedAt":"2026-12-14T10:00:00"}""", CalreDexViewerLiveExtraNoticeResult::class.java)
        // 10:00 in Korea (UTC+9) is 01:00 UTC, the instant held in kstTen. The comparison is
        // strict: one millisecond later counts as after consumption, but the instant itself does
        // not. If the time were read as UTC, consumption would fall nine hours later and both
        // calls would return false.
        val kstTen = 1_797_210_000_000L // 2026-12-14T01:00:00Z
        assertTrue(notice.isConsumedBefore(kstTen + 1))
        assertFalse(notice.isConsumedBefore(kstTen))
    }
}
