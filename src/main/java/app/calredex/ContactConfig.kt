package app.calredex

data class ContactConfig(
    /**
     * 톡 사용
     */
    val talktalk: CalreDexLoginTypeUseFeatureResult?
) {
    /**
     * Log text is labelled "CalreDexContactResult"; a null talktalk prints as "null".
     */
    override fun toString(): String {
        return "CalreDexContactResult(" +
                "talktalk=$talktalk" +
                ")"
    }
}
