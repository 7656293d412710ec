/*
 * Supplies shared QoE helpers: a transaction id generator and a fixed mock policy. Ids are 16
 * SecureRandom bytes in URL-safe, unpadded Base64, using java.util.Base64 on API 26 and above and
 * android.util.Base64 below it. The mock policy has a quality entry with its own timetable and an
 * error entry that keeps StatPolicy's default timetable.
 */
@file:JvmName("QoeAnalyticsKt")

package com.naver.zentemex.analytics.qoe

import android.os.Build
import com.naver.zentemex.api.QoePolicyUri
import java.security.SecureRandom
import java.util.Base64

/**
 * One generator is shared by every caller, and each use locks on it.
 */
private val RANDOM = SecureRandom()

/**
 * Null below API 26, so the first block in generateTransactionId yields null there and control
 * falls through to the second block.
 */
private val ENCODER_v26: Base64.Encoder? by lazy {
    if (Build.VERSION.SDK_INT >= 26) {
        Base64.getUrlEncoder().withoutPadding()
    } else null
}

/**
 * now() runs once, when this top-level property is first initialised, so created never changes
 * afterwards.
 */
internal val MOCK_POLICY = Policy(
    tid = "JWUXmxxnxYB9FZ9Fx9aRXT",
    created = now(),
    tracking = Tracking(
        trackingList = listOf(
            StatPolicy(
                type = "qoe",
                name = "quality",
                timetable = listOf(3, 5, 8, 13, 21, 34, 60),
                uri = QoePolicyUri.MOCK_QUALITY
            ),
            StatPolicy(
                type = "qoe",
                name = "error",
                uri = QoePolicyUri.MOCK_ERROR
            )
        )
    )
)

/**
 * 고유한 처리 ID
 */
internal fun generateTransactionId(): String {
    // 16 bytes are 128 bits, and 128 / 6 rounds up to 22, so each id is 22 characters long with no
    // padding.
    return synchronized(RANDOM) {
        ByteArray(16).let { byteArray ->
            RANDOM.nextBytes(byteArray)
            if (Build.VERSION.SDK_INT >= 26) {
                ENCODER_v26?.encodeToString(byteArray)
            } else null
        }
    } ?: synchronized(RANDOM) {
        ByteArray(16).let { byteArray ->
            RANDOM.nextBytes(byteArray)
            // NO_WRAP keeps a trailing newline out of the id, so both branches produce the same
            // format.
            android.util.Base64.encodeToString(
                byteArray,
                android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP or android.util.Base64.URL_SAFE
            )
        }
    }
}
