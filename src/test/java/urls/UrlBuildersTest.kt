/*
 * Each test sets the process-wide viewer request info from a viewer URL, then builds URLs from it
 * and checks their parts. Cart URLs carry a JSON extras query parameter, and entryInfo reads its
 * entryInfo object. The phase comes from the calredex.phase system property. Both the phase and
 * the request info are cleared after every test.
 */
package urls

import android.net.Uri
import app.shortform.ShortFormProductResult
import calredex.externalproduct.CalreDexProductResult
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerPageResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cart, product bridge, short clip, viewer and external URLs built for the viewer's request. */
@RunWith(RobolectricTestRunner::class)
class UrlBuildersTest {

    /**
     * Returns the request info and also installs it as the current one, which the builders below
     * read.
     */
    private fun request(url: String) = CalreDexViewerRequestInfo(url).also { CalreDexViewerSdkConfigsManager.setViewerRequestInfo(it) }

    private fun entryInfo(cartUrl: String) =
        JsonParser.parseString(Uri.parse(cartUrl).getQueryParameter("extras")).asJsonObject.getAsJsonObject("entryInfo")

    @Before
    fun setUp() = CalreDexViewerSdkManager.init(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        // Both are process-wide, so leaving them set would change later tests.
        System.clearProperty("calredex.phase")
        CalreDexViewerSdkConfigsManager.setViewerRequestInfo(null)
    }

    @Test
    fun cartUrlNamesTheBroadcastItCameFrom() {
        request("https://viewer.example/lives/12?tr=lim&fm=f1")
        val live = CalreDexViewerSdkConfigsManager.getCartUrl()
        assertEquals("https://shopping.example/cart", live.substringBefore("?"))
        // cartFrom is b_ plus the live id from the path, 12; tr=lim comes from the viewer URL's
        // query, while fm is not checked.
        assertEquals("b_12", Uri.parse(live).getQueryParameter("cartFrom"))
        assertEquals("LIVE", entryInfo(live)["sourceType"].asString)
        assertEquals("lim", entryInfo(live)["tr"].asString)

        request("https://viewer.example/externals/shop1/shortclips/7?esuk=k1")
        val clip = CalreDexViewerSdkConfigsManager.getCartUrl()
        // A short clip gives s_ plus its id, 7.
        assertEquals("s_7", Uri.parse(clip).getQueryParameter("cartFrom"))
        assertEquals("shop1", entryInfo(clip)["externalId"].asString)
        // returnParams is a JSON string inside entryInfo, so it is parsed a second time;
        // jalvovanId is the clip id from the path and esuk comes from the query.
        val returnParams = JsonParser.parseString(entryInfo(clip)["returnParams"].asString).asJsonObject
        assertEquals(7L, returnParams["jalvovanId"].asLong)
        assertEquals("k1", returnParams["esuk"].asString)
    }

    @Test
    fun productBridgeUrlsOpenInANewWindowUnlessForAPlace() {
        val clip = request("https://viewer.example/externals/shop1/shortclips/7")
        // Even with all-null fields the result gives a landing URL, built only from the request.
        val more = ShortFormProductResult(null, null, null).getLandingUrl(clip)
        assertEquals("https://viewer.example/externals/shop1/shortclips/7/products", more.substringBefore("?"))
        val query = Uri.parse(more)
        assertEquals("shop1", query.getQueryParameter("externalServiceId"))
        assertEquals("true", query.getQueryParameter("isNewWindow"))
        // The products page opens in a new window without a header and names the external service
        // shop1 from the request path.
        assertEquals("false", query.getQueryParameter("hasHeader"))

        val place = Gson().fromJson("""{"productType":"place","productBridgeUrl":"https://place.example/p/1"}""", CalreDexProductResult::class.java)
        val placeUrl = Uri.parse(place.getDetailUrl(clip))
        assertEquals("/p/1", placeUrl.path)
        // A place product keeps its productBridgeUrl path and gets no isNewWindow parameter.
        assertFalse(placeUrl.queryParameterNames.contains("isNewWindow"))
    }

    @Test
    fun viewerAndExternalUrlsFollowThePhase() {
        request("https://viewer.example/lives/12")
        System.setProperty("calredex.phase", "QA")
        // QA puts qa- before the host, where the phases below add a dotted prefix and REAL adds
        // none.
        assertEquals("https://qa-viewer.example/lives/3", ViewerUrls.getLiveUrl(3))
        request("https://viewer.example/externals/shop1/lives/12")
        for ((phase, host) in listOf("DEV" to "dev.", "BETA" to "beta.", "STAGE" to "stage.", "REAL" to "")) {
            System.setProperty("calredex.phase", phase)
            // The phase is the assertion message, so a failure names its phase.
            assertEquals(phase, "https://${host}viewer.example/externals/shop1/lives/3", ViewerUrls.getLiveUrl(3))
            // replayUrls must be recomputed on each read, since one object gives all four phases
            // here.
            assertEquals(phase, "https://${host}viewer.example/externals/shop1/replays/", ExternalUrls.replayUrls)
        }
        val page = Gson().fromJson("""{"linkUrl":"https://viewer.example/lives/3"}""", CalreDexViewerPageResult::class.java)
        // withExternalServiceId puts /externals/shop1 ahead of the link's path.
        assertEquals("https://viewer.example/externals/shop1/lives/3", page.withExternalServiceId("shop1").linkUrl)
    }
}
