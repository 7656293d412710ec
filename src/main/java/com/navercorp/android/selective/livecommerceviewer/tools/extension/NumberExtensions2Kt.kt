package com.navercorp.android.selective.livecommerceviewer.tools.extension

import androidx.annotation.DimenRes
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

val Boolean?.isTrueSafe: Boolean
    get() = this == true

val Boolean?.isFalseSafe: Boolean
    get() = this == false

val Int?.isNullOrPositive: Boolean
    get() = this == null || this > 0

/** The pixel size of this dimension resource. */
fun @receiver:DimenRes Int.toIntValue(): Int = ResourceUtil.getDimensionPixelSize(this)

/** The seconds left over after whole minutes of these milliseconds; 125000 gives 5. */
fun Long.getSecondsOfMinute(): Long = this / 1000L % 60L

@JvmName("secondsOfMinute")
fun getSecondsOfMinute(millis: Long): Long = millis.getSecondsOfMinute()
