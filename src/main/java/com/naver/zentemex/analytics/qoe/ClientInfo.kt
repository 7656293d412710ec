package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.naver.zentemex.player.Player

/**
 * Each default reads Player.player when an instance is built without that argument, so values
 * reflect the config at construction time, not at class load.
 */
internal data class ClientInfo(
        @SerializedName("cid")
        @Expose
        var clientId: String = Player.player.storageKey,

        @SerializedName("ua")
        @Expose
        var userAgent: String? = Player.player.userAgent,

        @SerializedName("ai")
        @Expose
        var appId: String? = Player.player.packageName,

        @SerializedName("av")
        @Expose
        var appVersion: String? = Player.player.appVersion) {

    /**
     * Fields that are null are skipped, so a simple print may list only clientId.
     */
    fun print(simple: Boolean = false) {
        fun printClientFields() {
            print("clientId: $clientId")
            userAgent?.let { print("userAgent: $it") }
            appId?.let { print("appId: $it") }
            appVersion?.let { print("appVersion: $it") }
        }
        printObject("ClientInfo", simple, ::printClientFields)
    }
}
