/*
 * Bundles a seasonal logo URL, the custom config and service attribute, exposing auth-type and
 * ad-network checks that yield false when pieces are missing.
 */
package app.calredex

data class CalreDexInitConfigurationResult(
    val seasonalLogoUrl: String?,
    val customConfig: CalreDexCustomConfigResult?,
    val serviceAttribute: ServiceAttribute?
) {
    /**
     * Reads logo.imgSrc, whereas logLink on the custom config reads logo.link.
     */
    val logoLink: String? get() = customConfig?.productConfig?.logo?.imgSrc
    fun isExternalAuthAccountType() = customConfig?.serviceConfig?.isExternal == true
    /** adNetwork 연동 여부 */
    fun isAdNetwork() = serviceAttribute?.type == "ADNETWORK"
    fun isNaverAuthAccountType() = customConfig?.serviceConfig?.isNaver==true
    fun isNoneAuthAccountType() = customConfig?.serviceConfig?.isNone==true

}
