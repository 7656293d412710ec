/*
 * Holds one QoE log record as data that Gson can serialize: every property is marked with @Expose
 * and has a short JSON key. The first five sections are required and the rest default to null.
 * print writes all sections in a fixed order inside a "LogData" object block.
 */
package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the first five sections must be supplied when building a record; the others can be set
 * later because every property is var.
 */
internal data class LogData(
    @Expose
    @SerializedName("li")
    var logInfo: LogInfo,

    @Expose
    @SerializedName("ti")
    var transactionInfo: TransactionInfo,

    @Expose
    @SerializedName("mi")
    var mediaInfo: MediaInfo,

    @Expose
    @SerializedName("pi")
    var playerInfo: PlayerInfo,

    @Expose
    @SerializedName("cli")
    var clientInfo: ClientInfo,

    @Expose
    @SerializedName("ci")
    var customInfo: CustomInfo? = null,

    @Expose
    @SerializedName("ui")
    var userInfo: UserInfo? = null,

    @Expose
    @SerializedName("si")
    var screenInfo: ScreenInfo? = null,

    @Expose
    @SerializedName("cai")
    var campaignInfo: CampaignInfo? = null,

    @Expose
    @SerializedName("is")
    var initialStatus: Status? = null,

    @Expose
    @SerializedName("ss")
    var snapshotStatus: Snapshot? = null,

    @Expose
    @SerializedName("e")
    var eventList: List<Event>? = null,

    @Expose
    @SerializedName("incrementalSnapshot")
    var incrementalSnapshot: QoeSnapshot? = null
) {
    /**
     * simple goes only to printObject and incrementalSnapshot; the other sections print with their
     * own defaults.
     */
    fun print(simple: Boolean = false) {
        printObject("LogData", simple, {
            logInfo.print()
            transactionInfo.print()
            mediaInfo.print()
            playerInfo.print()
            clientInfo.print()
            // Optional sections that are null are skipped through safe calls, so nothing is
            // printed for them.
            customInfo?.print()
            userInfo?.print()
            screenInfo?.print()
            campaignInfo?.print()
            initialStatus?.print()
            snapshotStatus?.print()
            // An empty list is not null, so it still reaches printArray.
            eventList?.let {
                printArray("eventList", block = EventListPrintBody(it))
            }
            incrementalSnapshot?.print(simple)
        })
    }
}
