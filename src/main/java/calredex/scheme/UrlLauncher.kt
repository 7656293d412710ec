/*
 * Sends a URL to whatever can open it. openUrl tries the viewer scheme manager first, then the SDK
 * config's in-app scheme hook, and only then dispatches on SchemeType. Intent URIs are parsed and
 * launched, or sent to the store page when the named package has no launch intent. Other non-HTTP
 * URLs and store detail links are started with ACTION_VIEW. Every path returns whether the URL
 * counts as handled.
 */
package calredex.scheme

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isHttpUrl
import com.navercorp.android.selective.livecommerceviewer.tools.extension.showToast
import logging.Logger

object UrlLauncher {
    private val TAG = UrlLauncher::class.java.simpleName

    private fun openInAppScheme(
        context: Context,
        url: String
    ): Boolean {
        var result = true
        // Plain web URLs make this return false, leaving them to the caller. Store detail links
        // are the exception and go on to ACTION_VIEW.
        if (!url.startsWith(
                "https://play.google.com/store/apps/details"
            ) && url.isHttpUrl()) {
            return false
        }

        Logger.debug(TAG, "$TAG > executeInAppScheme() > url : $url")
        try {
            ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW).apply {
                this.data = Uri.parse(url)
            }, null)
        } catch (e: Exception) {
            Logger.error(TAG, "$TAG > executeInAppScheme() > exception url:$url", e)
            result = false
        }

        return result
    }

    private fun openIntentScheme(
        context: Context,
        url: String
    ): Boolean {
        Logger.debug(TAG, "$TAG > executeIntentScheme() > url : $url")
        val intent = try {
            Intent.parseUri(
                url,
                Intent.URI_INTENT_SCHEME
            )
        } catch (e: Exception) {
            Logger.error(TAG, "$TAG > executeIntentScheme() > exception url:$url", e)
            return false
        }
        // Adding BROWSABLE and clearing component and selector limit resolution to activities that
        // accept browsable intents, rather than an explicit target named in the URI.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        val packageName = intent.`package`

        // Fall back to the store page when the target app is not installed
        return if (packageName != null && context.packageManager?.getLaunchIntentForPackage(packageName) == null) {
            // The market link fails the HTTP check, so it goes straight to ACTION_VIEW.
            openInAppScheme(
                context,
                "market://details?id=$packageName"
            )
        } else {
            try {
                ContextCompat.startActivity(context, intent, null)
                true
            } catch (e: Exception) {
                Logger.error(TAG, "$TAG > executeIntentScheme() > exception url:$url", e)
                false
            }
        }
    }

    fun openUrl(
        context: Context,
        url: String
    ): Boolean {

        if (url.isBlank()) {
            return false
        }

        // The viewer's own scheme and the SDK hook get first claim on the URL, before the generic
        // SchemeType handling below.
        if (CalreDexSchemeManager.executeScheme2(
                context, url
            )
        ) {
            return true
        }

        if (CalreDexViewerSdkConfigsManager.executeInAppScheme(
                context,
                url
            )
        ) {
            return true
        }

        return when (SchemeType.Parser.fromUrl(url)) {
            // CLOSE and NAVERAPP are reported as handled without launching anything.
            SchemeType.CLOSE -> true
            SchemeType.NAVERAPP -> true // nothing
            SchemeType.INTENT -> openIntentScheme(context, url)
            SchemeType.UNSUPPORTED -> {
                showUnsupportedMessage(context)
                true
            }
            else -> openInAppScheme(context, url)
        }
    }

    fun isValidScheme(
        url: String,
        scheme: String
    ): Boolean {
        Logger.debug(TAG, "isValidScheme, url=$url")
        return try {
            // A parse failure counts as no match.
            url.isNotBlank() && Uri.parse(url).scheme == scheme
        } catch (t: Throwable) {
            Logger.error(TAG, "isValidScheme, url=$url", t)
            false
        }
    }

    fun showUnsupportedMessage(context: Context) {
        (context as? Activity)?.let {
            it.showToast(ResourceIds.IdsPrimary.unsupported_scheme_message)
        }
    }
}
