package app.calredex

data class AlarmConfig(
    /**
     * 라이브 중 신고하기 가능
     */
    val report: CalreDexLoginTypeUseFeatureResult?
) {
    /**
     * 라이브 중 신고하기 가능 여부
     */
    fun isReportable(): Boolean {
        // A null report, or a report whose login type is not login, gives false.
        return report?.isLoginTypeLogin == true
    }

    /**
     * Log text is labelled "CalreDexBroadcastResult".
     */
    override fun toString(): String {
        return "CalreDexBroadcastResult(" +
                "report=$report" +
                ")"
    }
}
