/*
 * Context helpers that read dimension and float resources with a logged fallback to zero, create
 * Lottie loading tasks from asset names or URLs, pick a random color, report orientation, and use
 * the clipboard and vibrator services. No helper keeps state, and the service helpers do nothing
 * when the service cannot be obtained as the expected type.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import resources.R
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.navercorp.android.selective.livecommerceviewer.tools.SdkVersionChecker
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import logging.Logger
import kotlin.random.Random

fun Context.getDimens(@DimenRes id: Int): Int {
    // Pixels come back as a Float and toInt truncates them, so 12.7 gives 12; any failure is
    // logged and yields 0.
    return runCatching {
        resources.getDimension(id)
    }.onFailure {
        Logger.e("ContextExtension", "ContextExtension > getDimens > errorMessage=${it.message}", it)
    }.getOrNull()?.toInt() ?: 0
}

fun Context.getFloat(@DimenRes id: Int): Float {
    return runCatching {
        ResourcesCompat.getFloat(this.resources, id)
    }.onFailure {
        Logger.e("ContextExtension", "ContextExtension > getFloat > errorMessage=${it.message}", it)
    }.getOrNull() ?: 0.0f
}

fun getLottieAnimations(context: Context?, @ArrayRes id: Int): List<LottieTask<LottieComposition>?>? {
    // A null context yields null rather than an empty list; otherwise there is one asset-based
    // task for each string in the array resource.
    return context?.let { nonNullContext ->
        ResourceUtil.getResourceStringArray(id).map {
            LottieCompositionFactory.fromAsset(nonNullContext, it)
        }
    }
}

@ColorInt
fun Context.pickRandomColor(): Int {
    val colors = arrayListOf(
        ContextCompat.getColor(this, R.color.random_color_first),
        ContextCompat.getColor(this, R.color.random_color_second),
        ContextCompat.getColor(this, R.color.random_color_third)
    )
    // A new Random is seeded from the clock on every call, and nextInt(3) yields 0, 1 or 2, so
    // calls in the same millisecond get the same color.
    val randomId = Random(System.currentTimeMillis()).nextInt(colors.size)

    return colors[randomId]
}

fun loadLottieAnimations(context: Context?, lottieUrls: List<String>): List<LottieTask<LottieComposition>?>? {
    return context?.let { nonNullContext ->
        lottieUrls.map {
            LottieCompositionFactory.fromUrl(nonNullContext, it)
        }
    }
}

/**
 * With an undefined orientation, both this and isPortrait are false.
 */
val Context.isLandscape: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

val Context.isPortrait: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

fun Context.copyToClipboard(clip: ClipData) {
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard?.setPrimaryClip(clip)
}

fun Context.vibrate(times: Long, amplitude: Int) {
    // VibrationEffect needs API 26, so when this check fails nothing vibrates; createOneShot
    // rejects a non-positive duration, or an amplitude outside 1..255 other than
    // DEFAULT_AMPLITUDE.
    if (SdkVersionChecker.isOreoOrLater()) {
        val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

        vibrator?.vibrate(VibrationEffect.createOneShot(times, amplitude))
    }
}
