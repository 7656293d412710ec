/*
 * Carries a viewer coupon configuration in read-only fields, where every field except
 * broadcasterEndUrl may be null.
 */
package coupon

data class ViewerCouponConfigResult(
    val exposeCount: Int?,
    val broadcasterId: Long?,
    val broadcastOwnerId: Long?,
    val nickname: String?,
    val profileUrl: String?,
    val broadcasterEndUrl: String,
) {
    /**
     * The output starts with the CalreDexViewerCouponConfigResult prefix, not the class name.
     */
    override fun toString(): String {
        return "CalreDexViewerCouponConfigResult(exposeCount=${exposeCount}, broadcasterId=${broadcasterId}, broadcastOwnerId=${broadcastOwnerId}, nickname=${nickname}, profileUrl=${profileUrl}, broadcasterEndUrl=${broadcasterEndUrl})"
    }
}
