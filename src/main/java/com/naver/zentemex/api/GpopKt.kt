/*
 * Parses GPOP option JSON into GpopOptions and adds pop parameters to URIs through Gpop. The
 * string overload wraps the text in a JSONObject and hands it to the JSONObject overload. Each
 * overload catches its own failures, logs them under the GPOP tag and returns null, so callers
 * only ever see a value or null. CRIMINALS pairs package names with a category string.
 */
@file:JvmName("GpopKt")

package com.naver.zentemex.api

import android.net.Uri
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.utils.longOrNull
import com.naver.zentemex.utils.objectOrNull
import com.naver.zentemex.utils.stringOrNull
import com.naver.zentemex.utils.parseUri
import org.json.JSONObject

/**
 * Each entry pairs an Android package name with a category: screen_recorder, audio_focus or
 * media_button. Only the audio_focus entry passes a third Long value.
 */
internal val CRIMINALS = listOf(
    Criminal("com.nll.screenrecorder", "screen_recorder"),
    Criminal("uk.org.invisibility.recordable", "screen_recorder"),
    Criminal("com.hecorat.screenrecorder", "screen_recorder"),
    Criminal("com.rivulus.screenrecording", "screen_recorder"),
    Criminal("com.blogspot.byterevapps.lollipopscreenrecorder", "screen_recorder"),
    Criminal("com.rsupport.mvagent", "screen_recorder"),
    Criminal("com.spectrl.rec", "screen_recorder"),
    Criminal("com.drivergenius.screenrecorder", "screen_recorder"),
    Criminal("us.screen.record", "screen_recorder"),
    Criminal("com.iscreenrecorder", "screen_recorder"),
    Criminal("com.nll.screenrecorder", "screen_recorder"),
    Criminal("com.mobzapp.recme", "screen_recorder"),
    Criminal("com.vj.screenrecord.easy", "screen_recorder"),
    Criminal("com.fantasticdroid.videoscreenrecorder", "screen_recorder"),
    Criminal("com.youshixiu.rectools", "screen_recorder"),
    Criminal("us.lollipop.screen.grabber", "screen_recorder"),
    Criminal("us.capturevideo.screenrecorder", "screen_recorder"),
    Criminal("com.devmobile.ScreenRecorderVideoForMobile", "screen_recorder"),
    Criminal("com.ayce", "screen_recorder"),
    Criminal("com.ayce.minecast", "screen_recorder"),
    Criminal("com.selfieu.screenrecordervideoformobile", "screen_recorder"),
    Criminal("tv.shou.android", "screen_recorder"),
    Criminal("com.kerby.screencast", "screen_recorder"),
    Criminal("app.akexorcist.screenrecorder", "screen_recorder"),
    Criminal("com.vyda.stream", "screen_recorder"),
    Criminal("com.makeez.oneshot", "screen_recorder"),
    Criminal("com.ms.screencast", "screen_recorder"),
    Criminal("com.ahranta.android.scrd.m", "screen_recorder"),
    Criminal("com.mobilescreen.recorder", "screen_recorder"),
    Criminal("com.rsupport.mobizen.cn", "screen_recorder"),
    Criminal("com.rsupport.mobizen.sec", "screen_recorder"),
    Criminal("com.rsupport.mvagent", "screen_recorder"),
    Criminal("com.bmwgroup.connected.bmw", "audio_focus", 1143L),
    Criminal(
        "org.android.kunulee.podsmaster",
        "media_button"
    )
)

/**
 * Parses the string, passes the Uri through Gpop.addPop and returns the result as a string.
 */
fun String.addPop(): String = Gpop.addPop(this.parseUri()).toString()

/**
 * The Uri form delegates straight to Gpop.addPop.
 */
fun Uri.addPop(): Uri = Gpop.addPop(this)

/**
 * JSONObject(data) throws on malformed text. That failure is logged here and turned into null,
 * while errors inside the JSONObject overload are already handled there.
 */
internal fun gpopOptionsOf(data: String): GpopOptions? = runCatching {
    gpopOptionsOf(JSONObject(data))
}
    .onFailure { Logger2.error("GPOP", "Failed to parse GPOP!", it) }
    .getOrNull()

internal fun gpopOptionsOf(json: JSONObject): GpopOptions? = runCatching {
    // Both main API URLs are required: the !! makes a missing value throw, and runCatching then
    // logs it and returns null.
    val apiUrl = json.stringOrNull("/connection/apis/url")!!
    val apiUrlSsl = json.stringOrNull("/connection/apis/ssl")!!
    // Fallback URLs are optional and may stay null in the result.
    val fallbackApiUrl = json.stringOrNull("/connection/apis/fallback/url")
    val fallbackApiUrlSsl = json.stringOrNull("/connection/apis/fallback/ssl")
    // A missing build date becomes -1 in the built GpopOptions.
    val date = json.longOrNull("/buildDate")
    // Only the object at /optional/1 is read and handed to OptionsV1.parse. When it is absent,
    // optionsV1 stays null.
    val optionsV1 = json.objectOrNull("/optional/1")
        ?.let {
            OptionsV1.parse(it)
        }

    // A missing /optional/1 block yields null without any log, because nothing throws. For
    // example, JSON with both API URLs but no optional block returns null.
    return@runCatching optionsV1?.let {
        GpopOptions(
            apiUrl, apiUrlSsl,
            fallbackApiUrl, fallbackApiUrlSsl,
            optionsV1, date ?: -1L
        )
    }
}
    .onFailure { Logger2.error("GPOP", "Failed to parse GPOP!", it) }
    .getOrNull()
