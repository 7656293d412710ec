package app.calredex

data class ContentLayerConfig(
    /**
     * 인입버튼 - 좌우 플로팅 버튼
     */
    val right: FlagConfig?,

    /**
     * 크게보기,작게보기 버튼 - 닫기 버튼
     */
    val close: FlagConfig?
) {
    /**
     * Log text is labelled "CalreDexContentLayerResult"; each FlagConfig prints through its
     * own toString.
     */
    override fun toString(): String {
        return "CalreDexContentLayerResult(" +
                "right=$right, " +
                "close=$close" +
                ")"
    }
}
