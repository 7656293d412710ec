/*
 * Holds a product's settings as one immutable data object that groups FlagConfig toggles for
 * several features with richer per-feature results such as product items, promotion and swipe.
 * Every field is nullable with no default, so callers must pass each one and use null for an
 * absent section.
 */
package app.calredex

data class CalreDexProductConfigResult(
    val logo: CalreDexLogResult?,
    val channelProfile: ChannelProfileConfig?,
    val bridge: AuthConfig?,
    val notification: FlagConfig?,
    val comment: CommentConfig?,
    val chat: ChatConfig?,
    val contact: ContactConfig?,
    val like: CalreDexLikeResult?,
    val productItems: CalreDexProductItemsResult?,
    val promotion: CalreDexPromotionResultInitConfigResult?,
    val otherLivesButton: FlagConfig?,
    val replayButton: FlagConfig?,
    val landscape: FlagConfig?,
    val share: FlagConfig?,
    val swipe: CalreDexSwipeResult?,
    val coupon: FlagConfig?,
    val pip: FlagConfig?,
    val broadcast: AlarmConfig?,
    val contentLayer: ContentLayerConfig?,
    val reward: PreviewConfig?
)
