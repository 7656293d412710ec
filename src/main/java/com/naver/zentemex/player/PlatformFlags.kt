package com.naver.zentemex.player

import android.os.Build
import java.util.concurrent.TimeUnit

private val useLegacyPath: Boolean = false
private val supportsApi24 = Build.VERSION.SDK_INT >= 24
private val quirkCheck: Boolean by lazy {
    // Evaluated once on first access; true only on API 23 (M) with a model name starting with
    // "MYA-U29".
    Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Build.MODEL.startsWith("MYA-U29")
}

val isDefaultEnabled = true
val isLegacyPath get() = useLegacyPath
val isMya29Device get() = quirkCheck
val isApi24OrAbove get() = supportsApi24
val isFeatureEnabled: Boolean = true

// True only when there is no position and the elapsed time is within one minute.
val retryPredicate: (Boolean, Long) -> Boolean = { hasPosition, elapsedMs ->
    !hasPosition && elapsedMs > 0 && elapsedMs <= TimeUnit.MINUTES.toMillis(1)
}
