/*
 * Carries one heads-up notice with its id, deletion flag and type; the two checks pick out a live
 * layer notice or a live maintenance notice.
 */
package app.live

data class SessionIoNoticeResult(
    val message: String?,
    val id: Long?,
    val deleted: Boolean?,
    val noticeType: HeadsUpLayerType?
) {
    val noticeId: Long? get() = id


    /**
     *  HeadsUp 타입이 Layer인 경우
     */
    internal fun isHiddenLayerNotice(): Boolean {
        // A null deleted flag gives false here, just as true does; only an explicit false counts.
        return noticeType == HeadsUpLayerType.LAYER && deleted == false
    }

    /**
     *  HeadsUp 타입이 Maintenance(작업중 상태)인 경우
     */
    internal fun isHiddenMaintenanceNotice(): Boolean {
        return noticeType == HeadsUpLayerType.MAINTENANCE && deleted == false
    }

    override fun toString(): String {
        return "CalreDexViewerSessionIoNoticeResult(" +
            "message=$message, " +
            "id=$id, " +
            "deleted=$deleted, " +
            "noticeType=$noticeType" +
            ")"
    }
}
