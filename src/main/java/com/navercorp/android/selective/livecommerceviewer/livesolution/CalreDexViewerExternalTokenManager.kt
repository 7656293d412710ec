/*
 * Keeps one token pair in memory, backed by a JSON copy in the session preferences, and hands out
 * its access token to cookies and requests. Two entry points lead into requestToken. The check
 * before starting the viewer runs only when the access token is missing or expired. The retry
 * after an unauthorised API error runs only for the external viewer. requestToken renews the pair
 * with the refresh token while that token is still valid, and otherwise creates a new pair. Either
 * way the caller's callback runs exactly once, after success or failure, so the flow always
 * continues.
 */
package com.navercorp.android.selective.livecommerceviewer.livesolution

import app.error2.ApiError
import auth.ExternalTokenService
import com.google.gson.Gson
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.preference.PreferenceKeys
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import logging.DebugLog
import network.ApiObserver
import token.ExternalTokenResponse

/**
 * Access and refresh tokens of the external (solution) viewer's user. They are kept in the
 * session preferences; an expired access token is renewed with the refresh token, and without a
 * valid refresh token a new pair is created for the viewer's external user.
 */
object CalreDexViewerExternalTokenManager {

    private const val TAG = "CalreDexViewerExternalTokenManager"

    private val service by lazy { ExternalTokenService() }

    /**
     * The in-memory value wins. When it is null, the stored JSON is parsed on every read, because
     * the getter never writes back to the field. Missing or unparsable JSON yields null rather
     * than an exception. Only save fills the field.
     */
    var externalTokenInfo: ExternalTokenResponse? = null
        get() = field ?: SlSessionPreferences.getExternalValue(PreferenceKeys.externalTokenKey)
            ?.let { runCatching { Gson().fromJson(it, ExternalTokenResponse::class.java) }.getOrNull() }
        private set

    val accessToken: String? get() = externalTokenInfo?.accessToken

    @JvmName("accessToken")
    fun getAccessToken(): String? = accessToken

    fun getExternalToken(): String? = externalTokenInfo?.toString()

    /**
     * A null or non-numeric time reads as 0 and so counts as past: "abc" becomes 0, which is at or
     * below the current epoch milliseconds, so the token is treated as expired. Stored expiry
     * times are therefore compared as epoch milliseconds.
     */
    private fun String?.isPast(): Boolean = (this?.toLongOrNull() ?: 0L) <= System.currentTimeMillis()

    /**
     * A blank or absent access token is expired, whatever its expiry time says.
     */
    fun isAccessTokenExpired(): Boolean = accessToken.isNullOrBlank() || externalTokenInfo?.accessTokenExpireTime.isPast()

    @get:JvmName("isAccessTokenExpiredValue")
    val isAccessTokenExpired: Boolean get() = isAccessTokenExpired()

    fun isRefreshTokenExpired(): Boolean =
        externalTokenInfo?.refreshToken.isNullOrBlank() || externalTokenInfo?.refreshTokenExpireTime.isPast()

    private fun save(token: ExternalTokenResponse) {
        // Setting the field first means later reads skip the stored copy, even if the preference
        // write below does not land.
        externalTokenInfo = token
        SlSessionPreferences.saveTokenInfo(PreferenceKeys.externalTokenKey, Gson().toJson(token))
    }

    /** Makes sure the solution viewer holds a valid token, then runs [onComplete] (also when the request fails). */
    fun checkExternalCreateTokenStatusIfSolution(onComplete: () -> Unit) {
        // A non-external viewer, or a still-valid access token, runs onComplete at once and on the
        // calling thread, with no request.
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer() || !isAccessTokenExpired()) {
            onComplete()
            return
        }
        requestToken(onComplete)
    }

    /** On an authorisation failure of the external viewer, gets a new token and runs [retryLambda]. */
    fun requestExternalTokenIfExternalTokenError(apiError: ApiError?, retryLambda: () -> Unit) {
        // A null error, an error that is not unauthorised, or a non-external viewer returns
        // without calling retryLambda, so the caller's retry never happens in those cases.
        if (apiError?.isUnauthorized() != true || !CalreDexViewerSdkConfigsManager.isExternalViewer()) return
        requestToken(retryLambda)
    }

    /**
     * Both outcomes call onComplete. On error the stored token is left as it was, so a caller that
     * retries may fail again with the same token.
     */
    private fun requestToken(onComplete: () -> Unit) {
        val observer = object : ApiObserver<ExternalTokenResponse>() {
            override fun onSuccess(t: ExternalTokenResponse) {
                save(t)
                onComplete()
            }

            override fun onError(error: ApiError) {
                DebugLog.error(TAG, "$TAG > requestToken > ${error.message}", error.throwable)
                onComplete()
            }
        }
        val refreshToken = externalTokenInfo?.refreshToken
        // Reading the refresh token into a local lets it be passed as non-null; a blank or expired
        // refresh token goes to the create branch.
        if (!refreshToken.isNullOrBlank() && !isRefreshTokenExpired()) {
            service.renewAccessToken(refreshToken, observer)
        } else {
            // Creation uses the configured external service id and the request info's user id; a
            // blank nickname is sent as null, and a null request info sends both as null.
            val requestInfo = CalreDexViewerSdkConfigsManager.getViewerRequestInfo()
            service.createExternalToken(
                CalreDexViewerSdkConfigsManager.getExternalServiceId(),
                userId = requestInfo?.getExternalUserEsuk(),
                nickname = requestInfo?.esun?.takeIf { it.isNotBlank() },
                subscriber = observer,
            )
        }
    }
}
