/*
 * Wraps the QoE server calls as RxJava Singles that run on the IO scheduler and deliver on the UI
 * thread. policy() fetches JSON from the policy server and turns it into a Policy with a fresh
 * transaction id and two StatPolicy entries named quality and error. Both entries share one uri
 * and timetable built from the response's host and path. send() posts a stats body and retries on
 * failure. The two test-visible flags control only how policy() builds that uri.
 */
package com.naver.zentemex.analytics.qoe

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.naver.zentemex.api.Http
import com.naver.zentemex.api.HttpResponse
import com.naver.zentemex.api.addPop
import com.naver.zentemex.api.parseJson
import com.naver.zentemex.utils.observeOnUi
import com.naver.zentemex.utils.subscribeOnIo
import io.reactivex.Single

internal object QoeApi {
    /**
     * When null, the built stats uri uses https.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var preferQoeScheme: String? = null

    /**
     * True passes the host through authority(), which encodes it; false uses encodedAuthority(),
     * which keeps it as given.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var encodeHost: Boolean = true

    /*
     * 통계(QoE) 정책 서버에 정책 요청
     * @see StatPolicy
     */
    fun policy(url: String, qualityType: String): Single<Policy> =
        url.addPop().let {
            // The Proto header takes the scheme of the url as passed in, before addPop, and falls
            // back to https when that url has no scheme.
            Http.get(
                url = it,
                headers = Http.headers(
                    header = mapOf("Accept" to "application/json;charset=UTF-8", "Proto" to (Uri.parse(url)?.scheme ?: "https"))
                ),
                logging = "QoE"
            ).executeAsSingle()
                .subscribeOnIo().map { response ->
                    response.parseJson<QoePolicyResponse>().qoePolicy.run {
                        // Each successful response gets a new tid and creation time, so two
                        // fetches never share a transaction id.
                        Policy(
                            tid = generateTransactionId(),
                            created = now(),
                            tracking = Tracking(
                                trackingList = Uri.Builder()
                                    .scheme(preferQoeScheme ?: "https")
                                    .apply {
                                        if (encodeHost) {
                                            authority(host.removeSuffix("/"))
                                        } else {
                                            encodedAuthority(host.removeSuffix("/"))
                                        }
                                    }
                                    .appendEncodedPath(path.removePrefix("/"))
                                    .toString().let { uri ->
                                        StatPolicy(
                                            type = qualityType,
                                            name = "",
                                            timetable = timeTable,
                                            uri = uri
                                        ).let { policy ->
                                            listOf(
                                                policy.copy(name = "quality"),
                                                policy.copy(name = "error")
                                            )
                                        }
                                    }
                            )
                        )
                    }
                }.observeOnUi()
        }

    /*
     * 통계서버에 통계정보 전송
     */
    fun send(url: String, body: String): Single<HttpResponse> =
        url.addPop().let {
            // retry(2) resubscribes after an error up to twice, so the post is tried at most three
            // times before the error reaches the UI thread.
            Http.post(it, Http.headers(header = mapOf("Accept" to "application/json;charset=UTF-8")), body, logging = "QoE")
                .executeAsSingle()
        }.subscribeOnIo().retry(2).observeOnUi()

}
