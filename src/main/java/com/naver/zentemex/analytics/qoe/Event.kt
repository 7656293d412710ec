/*
 * Holds one QoE analytics event whose fields serialise through Gson under short keys; the
 * `@Expose` marks also let a Gson instance set to exclude unmarked fields include all five.
 * `logTime` is taken from `now()` when the object is built, and `mediaTime` starts at zero. Each
 * public recorder method overwrites `eventType`, `name` and `value` in place through the private
 * helpers `ad`, `status` and `timing`, so the last call wins and `logTime`/`mediaTime` are left
 * untouched. `print` dumps the current state.
 */
package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.naver.zentemex.player.PlayerError

data class Event(
        @Expose
        @SerializedName("lt")
        var logTime: Long = now(),
        @Expose
        @SerializedName("mti")
        var mediaTime: Long = 0,
        @Expose
        @SerializedName("et")
        var eventType: String? = null,
        @Expose
        @SerializedName("n")
        var name: String? = null,
        @Expose
        @SerializedName("v")
        var value: String? = null) {

    /**
     * Clears `value` as well, so an event reused after a status call does not keep an old value
     * under an AD type.
     */
    private fun ad(name: String) {
        this.eventType = "AD"
        this.name = name
        this.value = null
    }

    /**
     * `value` defaults to null, which the serialised event carries and `print` skips.
     */
    private fun status(name: String, value: String? = null) {
        this.eventType = "STATUS"
        this.name = name
        this.value = value
    }

    /**
     * The phase is stored as the value: `bufferingTime(true)` gives TIMING/"bt"/"END", while the
     * default `bufferingTime()` gives TIMING/"bt"/"START".
     */
    private fun timing(name: String, end: Boolean) {
        this.eventType = "TIMING"
        this.name = name
        this.value = if (end) "END" else "START"
    }

    fun abr(enabled: Boolean) {
        status("abr", enabled.toString())
    }

    fun adClick() {
        ad("c")
    }

    fun adError() {
        ad("ade")
    }

    fun adSkip() {
        ad("s")
    }

    fun amsApi(end: Boolean = false) {
        timing("aa", end)
    }

    fun audioLoudnessDifference(value: Long) {
        status("auld", value.toString())
    }

    fun audioOutputIntegratedLoudness(value: Long) {
        status("auoil", value.toString())
    }

    fun audioPumpingDetection(value: Long) {
        status("aupd", value.toString())
    }

    fun audioTrackNumber(value: Int) {
        status("atn", value.toString())
    }

    fun bufferingTime(end: Boolean = false) {
        timing("bt", end)
    }

    fun cdnSourceSelect(end: Boolean = false) {
        timing("css", end)
    }

    /**
     * Has no `end` parameter, so it can only record the START phase.
     */
    fun clickToPlay() {
        timing("ctp", false)
    }

    /**
     * `error` and `errorRecovery` share the ERROR type and differ only in `name`; the value is the
     * error's `codeString`.
     */
    fun error(exception: PlayerError) {
        this.eventType = "ERROR"
        this.name = "err"
        this.value = exception.codeString
    }

    fun errorRecovery(exception: PlayerError) {
        this.eventType = "ERROR"
        this.name = "rcvr" // error recovery
        this.value = exception.codeString
    }

    fun fps(value: Int) {
        status("fps", value.toString())
    }

    /**
     * The flag becomes the string "true" or "false", the same encoding used by `abr`, `seeking`
     * and `vr`.
     */
    fun idle(start: Boolean) {
        status("idl", start.toString())
    }

    fun initialLoading(end: Boolean = false) {
        timing("il", end)
    }

    fun liveApi(end: Boolean = false) {
        timing("la", end)
    }

    fun multiTrackId(value: String) {
        status("mtrid", value)
    }

    fun playApi(end: Boolean = false) {
        timing("pa", end)
    }

    fun playMode(value: String) {
        status("pm", value)
    }

    fun playbackRate(value: Int) {
        status("pr", value.toString())
    }

    fun playbackStatus(value:String) {
        status("ps", value)
    }

    fun screenMode(value: String) {
        status("sm", value)
    }

    fun screenOrientation(value: String) {
        status("so", value)
    }

    fun seeking(value: Boolean) {
        status("sk", value.toString())
    }

    /**
     * A null argument is passed through, leaving `value` null.
     */
    fun subtitle(value: String?) {
        status("sub", value)
    }

    fun subtitleType(value: String?) {
        status("subt", value)
    }

    fun videoHeight(value: Int) {
        status("vh", value.toString())
    }

    fun videoTrackNumber(value: Int) {
        status("vtn", value.toString())
    }

    fun videoWidth(value: Int) {
        status("vw", value.toString())
    }

    fun viewportHeight(value: Int) {
        status("vph", value.toString())
    }

    fun viewportWidth(value: Int) {
        status("vpw", value.toString())
    }

    fun volume(value: Int) {
        status("vo", value.toString())
    }

    fun vr(value: Boolean) {
        status("vr", value.toString())
    }

    /**
     * `logTime` and `mediaTime` are always printed, but each nullable field is printed only when
     * it is non-null; `last` is handed on to `printObject` unchanged.
     */
    fun print(last: Boolean = false) {
        printObject("Event", last) {
            print("logTime: ${logTime.toTimeString()}")
            print("mediaTime: $mediaTime")
            eventType?.run {
                print("eventType: $this")
            }
            name?.run {
                print("name: $this")
            }
            value?.run {
                print("value: $this")
            }
        }
    }
}
