/*
 * Keeps one Mac built from a key looked up for this SDK package and signs URLs with it. The key is
 * fetched when the object first initialises, using the build flavor, and can later be replaced by
 * server phase or reloaded by flavor. If a key cannot become a Mac, the error is logged and the
 * previous Mac stays. signUrl then keeps using that Mac, or returns the URL unsigned when none was
 * ever built.
 */
package signing

import com.navercorp.android.hmac.Hmac
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.tools.BuildFlavorHelper
import com.navercorp.android.selective.livecommerceviewer.tools.ServerEnvironment
import logging.DebugLog
import app.signing.SignatureGenerator
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac

internal object HmacSigner {
    private const val TAG = "HmacUtil"
    private const val appPackage: String = "com.navercorp.android.selective.livecommerceviewer"
    /**
     * Null until a key loads successfully; shared by every signing call.
     */
    private var mac: Mac? = null

    init {
        initMac()
    }

    private fun initMac() {
        // The return in each catch leaves the function before the assignment, which is why a
        // failure keeps the old value.
        mac = try {
            val key = Hmac.getKey(CalreDexViewerSdkManager.applicationContext, BuildFlavorHelper.getFlavorName(), appPackage)
            SignatureGenerator.createMac(key)
        } catch (e: NoSuchAlgorithmException) {
            logError(e)
            return
        } catch (e: InvalidKeyException) {
            logError(e)
            return
        }
    }

    private fun logError(e: Exception) {
        DebugLog.error(TAG, e.message.orEmpty())
    }

    @Throws(Exception::class)
    fun signUrl(url: String) = mac?.let { SignatureGenerator.signWithCurrentTime(it, url) } ?: url

    fun refreshKey(phase: ServerEnvironment) {
        mac = try {
            val key = Hmac.getKey(CalreDexViewerSdkManager.applicationContext, phase.toServerGroup(), appPackage)
            SignatureGenerator.createMac(key)
        } catch (e: NoSuchAlgorithmException) {
            logError(e)
            return
        } catch (e: InvalidKeyException) {
            logError(e)
            return
        }
    }

    @JvmStatic
    fun reloadKey() {
        initMac()
    }
}
