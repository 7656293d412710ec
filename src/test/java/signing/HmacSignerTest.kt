/*
 * Signs a viewer API request end to end. It sets the REAL group's key in a system property,
 * initialises the SDK, reloads the signer's key, and sends one request through an OkHttp client
 * from OkHttpClientFactory to a ViewerApiServer. The query the server received is then split back
 * into the unsigned URL and its msgpad. Signing those again with SignatureGenerator must give the
 * same URL.
 */
package signing

import app.signing.SignatureGenerator
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.OkHttpClientFactory
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.ServerEnvironment
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewerapi.ViewerApiServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class HmacSignerTest {
    @Test
    fun viewerApiRequestsGoOutSignedWithTheKeyOfThePhase() {
        // Hmac.getKey reads hmac.key.<group>, so this supplies the key for the REAL group.
        System.setProperty("hmac.key.REAL", "test-only-secret")
        CalreDexViewerSdkManager.init(RuntimeEnvironment.getApplication())
        // Comes after the property and init, so the key set above is the one loaded.
        HmacSigner.reloadKey()
        ViewerApiServer(Paths.get("stubs/viewerapi/viewer-seed.json")).use { server ->
            val url = server.url() + "/viewer_api_app/v1/broadcast/1?tr=lim"
            val client = OkHttpClientFactory.createClient(encrypt = true, referer = "https://viewer.example/android", routingKeyType = ServerEnvironment.DEFAULT)
            client.newCall(Request.Builder().url(url).build()).execute().close()

            // single() also checks that exactly one request reached the server.
            val query = server.requests().single()["query"]!!
            // Cuts the query at &msgpad= to recover the URL as it was before signing.
            val unsigned = url.substringBefore("?") + "?" + query.substringBefore("&msgpad=")
            val msgpad = query.substringAfter("&msgpad=").substringBefore("&md=").toLong()
            assertEquals(SignatureGenerator.generateAt(SignatureGenerator.createMac("test-only-secret"), unsigned, msgpad), url.substringBefore("?") + "?" + query)
        }
    }
}
