/*
 * Runs repository calls, and calls that just throw, through requestApi on a throwaway ViewModel.
 * It then checks the ApiError that the error callback receives: a server refusal keeps its status,
 * error code and message, an unknown host gets the UNKNOWN_HOST code with its exception kept, and
 * a timeout gets the TIMEOUT code.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.retrofit

import android.os.Looper
import androidx.lifecycle.ViewModel
import app.error2.ApiError
import app.error2.ErrorCode
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.navercorp.android.selective.livecommerceviewer.ui.replay.ViewerApiTest
import repository.CalreDexViewerRemoteRepository
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** A server's refusal, as the repositories' callers receive it through requestApi, mapped to ApiError. */
@RunWith(RobolectricTestRunner::class)
class ApiErrorMapperTest : ViewerApiTest() {
    private val repository = CalreDexViewerRemoteRepository()

    /**
     * A success fails the test through the throwing success callback. The loop idles the main
     * looper every 5 ms for up to 5 s until the error callback fires; if it never fires, error!!
     * throws.
     */
    private fun errorOf(action: suspend () -> Any): ApiError {
        var error: ApiError? = null
        object : ViewModel() {}.requestApi(action, { throw AssertionError("no error for $it") }, { error = it })
        val end = System.currentTimeMillis() + 5000
        while (error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return error!!
    }

    @Test
    fun serverRefusalKeepsItsStatusCodeAndMessage() {
        // The status 400, error code 4003 and message are kept as the server sent them.
        val ended = errorOf { repository.getLivePlayback(2) }
        assertEquals(400, ended.statusCode)
        assertEquals(4003, ended.errorCode)
        assertEquals("the broadcast has ended", ended.message)
        assertTrue(ended.isLiveEnded())

        // Live info for id 999, with an empty second argument, is refused with 404.
        val missing = errorOf { repository.getLiveInfo(999, "") }
        assertEquals(404, missing.statusCode)
        assertTrue(missing.isNotFoundOrMissingId())
    }

    @Test
    fun unreachableHostIsAClientError() {
        val error = errorOf { throw UnknownHostException("nowhere") }
        // An exception with no response gets its status code from ErrorCode.UNKNOWN_HOST, and the
        // thrown exception is kept as throwable.
        assertEquals(ErrorCode.UNKNOWN_HOST.code, error.statusCode)
        assertTrue(error.throwable is UnknownHostException)
    }

    @Test
    fun clientTimeoutIsATimeoutError() {
        assertEquals(ErrorCode.TIMEOUT.code, errorOf { throw SocketTimeoutException("timeout") }.statusCode)
    }
}
