/*
 * Builds the transient banner views shown over a viewer screen, one sealed subtype per banner
 * kind, each holding its own data and a createView that inflates a view. Every createView inflates
 * without attaching to the parent, sets an icon and message, and returns the view with a debounced
 * click listener that wraps the caller's action. The caller must add the returned view to a
 * container itself. The only shared state is the base callback, which only DailyData passes and
 * which runs on each of its createView calls. isPromotion lets callers treat four promotion
 * subtypes as one group.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import a6.CalreDexReplyChatSocketResult as ChatReply
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyColorResource
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setSpanFromString as boldFirstMatch
import com.navercorp.android.selective.livecommerceviewer.tools.extension.makeBoldMatchSpannable
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setDebouncedClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setLinkClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadImage
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadCropped
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import app.ui.binding.ImageWithTextBinding
import com.naver.zentemex.logger.Logger2
import live.CalreDexSessionIoShareRebateResult as ShareRebateResult
import resources.R

/**
 * Sealed, so every banner kind is one of the nested subtypes and a `when` over them can be
 * exhaustive. callback defaults to null, and only DailyData forwards a value to it.
 */
internal sealed class HeadsUpLayer(
    val callback: (() -> Unit)? = null
) {

    companion object {
        /**
         * Log tag shared by every subtype's createView. It resolves to the sealed base's simple
         * name, not the subtype's, which is why each log message names its subtype.
         */
        private val TAG = HeadsUpLayer::class.java.simpleName

        /**
         * Returns true for exactly four subtypes: PromotionBlind, PromotionIsNotWinner,
         * PromotionStart and PromotionZeroParticipants. Every other subtype returns false. That
         * includes RewardsStart and RebateNotice, even though they use the same promotion icon.
         */
        internal fun isPromotion(headsUpLayer: HeadsUpLayer): Boolean {
            return (headsUpLayer is PromotionBlind ||
                    headsUpLayer is PromotionIsNotWinner ||
                    headsUpLayer is PromotionStart ||
                    headsUpLayer is PromotionZeroParticipants)
        }
    }

    /**
     * Chat-reply banner. Default layout is the generic layout_heads_up, which provides iv_notice
     * and tv_message.
     */
    class Chat(
        @LayoutRes val layoutId: Int = R.layout.layout_heads_up,
        val replyChat: ChatReply,
    ) : HeadsUpLayer() {

        fun createView(
            parentView: ViewGroup,
            action: (() -> Unit)?
        ): View {
            Logger2.log(TAG, "CalreDexHeadsUpLayer.Chat > headsUpLayer.message = " + replyChat.message)

            // attachToRoot is false, so the parent supplies layout params only, and the view is
            // not added to it here.
            val view =
                LayoutInflater.from(parentView.context).inflate(layoutId, parentView, false)
            val chatMessage = replyChat.message
            // When the reply has no message, the inflated view is returned with its layout
            // defaults: no icon change, no text and no click listener.
            if (chatMessage != null) {
                view.findViewById<ImageView>(R.id.iv_notice).setImageDrawable(
                    ContextCompat.getDrawable(
                        view.findViewById<ImageView>(R.id.iv_notice).context,
                        R.drawable.ic_heads_up_chat
                    )
                )

                with(view.findViewById<TextView>(R.id.tv_message)) {
                    // The raw reply text is substituted into a format string.
                    // makeBoldMatchSpannable is then given that same raw text, so styling targets
                    // the inserted reply within the longer formatted sentence rather than the
                    // whole line.
                    val message = ResourceUtil.getFormattedString(R.string.heads_up_chat_reply_format, chatMessage)
                    text = message.makeBoldMatchSpannable(chatMessage)
                    transformationMethod = HyphenSpaceTransformationMethod
                }

                // The click listener is set only on this non-null branch. A message-less chat
                // banner therefore ignores taps.
                view.setDebouncedClickListener(action = ActionWrapperA(action))
            }

            return view
        }
    }

    /**
     * Banner with a remote image and a title that may contain links. It needs two separate
     * callbacks: one for links and one for the body.
     */
    class Notice(
        @LayoutRes val layoutId: Int = R.layout.layout_heads_up_notice,
        val imageUrl: String?,
        val title: String?
    ) : HeadsUpLayer() {

        fun createView(
            parentView: ViewGroup,
            titleLinkClickAction: (clickedUrl: String?) -> Unit,
            bodyClickAction: () -> Unit
        ): View {
            Logger2.log(TAG, "CalreDexHeadsUpLayer.Notice > headsUpLayer.message = $title")

            val view =
                LayoutInflater.from(parentView.context).inflate(layoutId, parentView, false)

            with(view.findViewById<ImageView>(R.id.iv_notice)) {
                // With a null imageUrl the safe call passes a null url, so only the placeholder
                // drawable is shown. Otherwise the URL is first suffixed for the small square
                // thumbnail size.
                loadImage(
                    url = imageUrl?.appendThumbnailType(ImageSize.SQUARE_SMALL),
                    placeholder = R.drawable.ic_notice_placeholder
                )
            }

            with(view.findViewById<TextView>(R.id.tv_message)) {
                transformationMethod = HyphenSpaceTransformationMethod
                // A null title is shown as empty text rather than the literal "null".
                text = title ?: ""
                // The link listener receives this TextView and forwards the URL of the tapped link
                // to titleLinkClickAction.
                setLinkClickListener(LinkClickListener(this, titleLinkClickAction))

                // The title itself is clickable too, and also routes to bodyClickAction. Because a
                // clickable child handles its own taps, tapping the text does not also reach the
                // root listener set below.
                setDebouncedClickListener(action = ActionWrapperFB(bodyClickAction)) // Click title(text)
            }

            // Taps outside the title land here. They call the same bodyClickAction, but through a
            // different wrapper.
            view.setDebouncedClickListener(action = ActionWrapperFC(bodyClickAction)) // Click view

            return view
        }
    }

    /**
     * Rewards-start banner, built through a generated view binding instead of findViewById.
     */
    class RewardsStart(
        @LayoutRes val layoutId: Int = R.layout.layout_heads_up,
        val message: String
    ) : HeadsUpLayer() {

        fun createView(
            parentView: ViewGroup,
            action: (() -> Unit)?
        ): View {
            Logger2.log(
                TAG,
                "CalreDexHeadsUpLayer.RewardsStart > headsUpLayer.message = $message"
            )

            // The view ids icon and titleText come from this binding's layout. The returned view
            // is binding.root, again not attached to the parent.
            val binding = ImageWithTextBinding.inflate(
                /* inflater = */ LayoutInflater.from(parentView.context),
                /* parent = */ parentView,
                /* attachToParent = */ false
            )

            with(binding.icon) {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_heads_up_promotion))
            }

            with(binding.titleText) {
                text = message
                transformationMethod = HyphenSpaceTransformationMethod
            }

            binding.root.setDebouncedClickListener(action = ActionWrapperN(action))

            return binding.root
        }

    }

    /**
     * Rebate banner whose text is built entirely by the rebate result object.
     */
    class RebateNotice(
        @LayoutRes val layoutId: Int = R.layout.layout_heads_up,
        val rebateResult: ShareRebateResult
    ) : HeadsUpLayer() {

        fun createView(
            parentView: ViewGroup,
            action: (() -> Unit)?
        ): View {
            Logger2.log(
                TAG,
                "CalreDexHeadsUpLayer.RebateNotice > headsUpLayer.message = ${rebateResult.message}, nickname = ${rebateResult.nickname}"
            )

            val view =
                LayoutInflater.from(parentView.context).inflate(layoutId, parentView, false)

            // Reuses the promotion icon, but isPromotion still reports this type as not a
            // promotion.
            with(view.findViewById<ImageView>(R.id.iv_notice)) {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_heads_up_promotion))
            }

            with(view.findViewById<TextView>(R.id.tv_message)) {
                // All text and styling come from rebateResult.buildSpannable(); the message and nickname
                // are only logged above.
                text = rebateResult.buildSpannable()
                transformationMethod = HyphenSpaceTransformationMethod
            }

            view.setDebouncedClickListener(action = ActionWrapperL(action))

            return view
        }
    }

    /**
     * Reward banner with a plain message and the reward icon.
     */
    class RewardNotice(
        @LayoutRes val layoutId: Int = R.layout.layout_heads_up,
        val message: String
    ) : HeadsUpLayer() {

        fun createView(
            parentView: ViewGroup,
            action: (() -> Unit)?
        ): View {
            Logger2.log(
                TAG,
                "CalreDexHeadsUpLayer.RewardNotice > headsUpLayer.message = $message"
            )

            val view =
                LayoutInflater.from(parentView.context).inflate(layoutId, parentView, false)

            with(view.findViewById<ImageView>(R.id.iv_notice)) {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_heads_up_reward))
            }

            with(view.findViewById<TextView>(R.id.tv_message)) {
                text = message
                transformationMethod = HyphenSpaceTransformationMethod
            }

            view.setDebouncedClickListener(action = ActionWrapperM(action))

            return view
        }
    }

    /**
     * Out-of-stock banner with a product thumbnail, a title, and a description with styled leading
     * text.
     */
    class OutOfStock(
        @LayoutRes val layoutId: Int = R.layout.layout_heads_up_out_of_stock,
        val message: String?,
        val imageUrl: String?
    ) : HeadsUpLayer() {

        fun createView(
            parentView: ViewGroup,
            action: (() -> Unit)?
        ): View {
            Logger2.log(TAG, "CalreDexHeadsUpLayer.OutOfStock > headsUpLayer.message = $message")

            val view = LayoutInflater.from(parentView.context).inflate(
                layoutId,
                parentView,
                false
            )

            with(view.findViewById<ImageView>(R.id.iv_icon)) {
                // A null imageUrl yields a null url through the safe call. The image is loaded
                // cropped, with the corner radius argument set to 2.
                loadCropped(
                    url = imageUrl?.appendThumbnailType(ImageSize.SQUARE_SMALL),
                    radius = 2
                )
            }

            // Read once into a local because the same string drives the concatenation, the span
            // end index and the bold match below. Reading it separately each time could let them
            // disagree.
            val purchase = ResourceUtil.getResourceString(R.string.heads_up_out_of_stock_purchase)

            with(view.findViewById<TextView>(R.id.tv_out_of_stock_title)) {
                // A null message becomes empty text. Neither TextView in this layout gets a
                // transformation method, unlike most other subtypes.
                text = message ?: ""
            }

            with(view.findViewById<TextView>(R.id.tv_out_of_stock_description)) {
                // The description is purchase followed by the suffix, and the colour covers
                // indices 0 until purchase.length, which is exactly the purchase prefix. For
                // example, a four-character purchase string colours indices 0 to 3 and leaves the
                // suffix as is. If applyColorResource returns null, the safe call skips bolding
                // and the TextView shows empty text. boldFirstMatch is given purchase, whose first
                // occurrence is that same prefix at index 0.
                text = (purchase + ResourceUtil.getResourceString(R.string.heads_up_out_of_stock_suffix))
                    .applyColorResource(
                        colorRes = R.color.neutral_400,
                        start = 0,
                        end = purchase.length
                    )?.boldFirstMatch(purchase)
            }

            view.setDebouncedClickListener(action = ActionWrapperG(action))

            return view
        }
    }

    /**
     * Dolby Vision notice. When no message is passed, the default is read from resources at
     * construction time, so resources must be reachable when the object is created.
     */
    class DolbyVision(
        @LayoutRes val layoutId: Int = R.layout.layout_heads_up_dolby_vision,
        val message: String = ResourceUtil.getResourceString(R.string.heads_up_dolby_vision)
    ) : HeadsUpLayer() {

        fun createView(
            parentView: ViewGroup,
            action: (() -> Unit)?
        ): View {
            Logger2.log(
                TAG,
                "CalreDexHeadsUpLayer.DolbyVision > headsUpLayer.message = $message"
            )

            val view = LayoutInflater.from(parentView.context).inflate(
                layoutId,
                parentView,
                false
            )

            // Text is set here and the transformation method in a later block. Both blocks look up
            // the same tv_message view, so together they act on one TextView.
            with(view.findViewById<TextView>(R.id.tv_message)) {
                text = message
            }

            with(view.findViewById<ImageView>(R.id.iv_notice)) {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_heads_up_info
                    )
                )
            }

            with(view.findViewById<TextView>(R.id.tv_message)) {
                transformationMethod = HyphenSpaceTransformationMethod
            }

            view.setDebouncedClickListener(action = ActionWrapperD(action))

            return view
        }
    }

    /**
     * The only subtype that forwards a callback to the base class. Its message default is resolved
     * from resources when the object is built.
     */
    class DailyData(
        @LayoutRes val layoutId: Int = R.layout.layout_heads_up,
        val message: String = ResourceUtil.getResourceString(R.string.heads_up_daily_data),
        callback: (() -> Unit)? = null
    ) : HeadsUpLayer(callback) {

        fun createView(parentView: ViewGroup, action: (() -> Unit)?): View {
            Logger2.log(TAG, "CalreDexHeadsUpLayer.DailyData > show")

            // Runs on every createView call, before inflation, so building the view twice fires
            // the callback twice. It runs even if the caller never attaches the view.
            callback?.invoke()

            val view = LayoutInflater.from(parentView.context).inflate(layoutId, parentView, false)

            with(view.findViewById<ImageView>(R.id.iv_notice)) {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_heads_up_info))
            }

            with(view.findViewById<TextView>(R.id.tv_message)) {
                text = message
                transformationMethod = HyphenSpaceTransformationMethod
            }

            view.setDebouncedClickListener(action = ActionWrapperC(action))

            return view
        }
    }

    /**
     * A data class, so two notices with the same id and message are equal and share a hashCode. It
     * has no layoutId property and always inflates layout_heads_up.
     */
    data class MaintenanceNotice(
        val id: Long?,
        val message: String?,
    ) : HeadsUpLayer() {

        fun createView(
            parentView: ViewGroup,
            action: (() -> Unit)?
        ): View {
            Logger2.log(
                TAG,
                "CalreDexHeadsUpLayer.MaintenanceNotice > headsUpLayer.message = $message"
            )

            val view = LayoutInflater.from(parentView.context).inflate(
                R.layout.layout_heads_up,
                parentView,
                false
            )

            with(view.findViewById<ImageView>(R.id.iv_notice)) {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_heads_up_info))
            }

            with(view.findViewById<TextView>(R.id.tv_message)) {
                // message is nullable, and a TextView shows null text as empty.
                text = message
                transformationMethod = HyphenSpaceTransformationMethod
            }

            view.setDebouncedClickListener(action = ActionWrapperE(action))

            return view
        }
    }

    /**
     * Subtitle alert with a resource-backed default message, read when the object is constructed.
     */
    class SubtitleAlert(
        @LayoutRes val layoutId: Int = R.layout.layout_heads_up,
        val message: String = ResourceUtil.getResourceString(R.string.heads_up_subtitle_alert),
    ) : HeadsUpLayer() {

        fun createView(
            parentView: ViewGroup,
            action: (() -> Unit)?
        ): View {
            Logger2.log(
                TAG,
                "CalreDexHeadsUpLayer.SubtitleAlert > headsUpLayer.message = $message"
            )

            val view = LayoutInflater.from(parentView.context).inflate(
                layoutId,
                parentView,
                false
            )

            with(view.findViewById<ImageView>(R.id.iv_notice)) {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_heads_up_info))
            }

            with(view.findViewById<TextView>(R.id.tv_message)) {
                text = message
                transformationMethod = HyphenSpaceTransformationMethod
            }

            view.setDebouncedClickListener(action = ActionWrapperO(action))

            return view
        }
    }

    /**
     * Promotion banner whose message has no default, so the caller must always supply the text.
     */
    class PromotionZeroParticipants(
        @LayoutRes val layoutId: Int = R.layout.layout_heads_up,
        val message: String
    ) : HeadsUpLayer() {

        fun createView(
            parentView: ViewGroup,
            action: (() -> Unit)?
        ): View {
            Logger2.log(
                TAG,
                "CalreDexHeadsUpLayer.PromotionZeroParticipants > headsUpLayer.message = $message"
            )

            val view = LayoutInflater.from(parentView.context).inflate(layoutId, parentView, false)

            with(view.findViewById<ImageView>(R.id.iv_notice)) {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_heads_up_promotion))
            }

            with(view.findViewById<TextView>(R.id.tv_message)) {
                text = message
                transformationMethod = HyphenSpaceTransformationMethod
            }

            view.setDebouncedClickListener(action = ActionWrapperK(action))

            return view
        }
    }

    /**
     * Promotion result banner. Only message is shown; when omitted, it is read from resources at
     * construction.
     */
    class PromotionIsNotWinner(
        @LayoutRes val layoutId: Int = R.layout.layout_heads_up,
        val message: String = ResourceUtil.getResourceString(R.string.heads_up_promotion_not_winner),
        val link: String,
    ) : HeadsUpLayer() {

        fun createView(
            parentView: ViewGroup,
            action: (() -> Unit)?
        ): View {
            Logger2.log(
                TAG,
                "CalreDexHeadsUpLayer.PromotionIsNotWinner > headsUpLayer.message = $message"
            )

            val view = LayoutInflater.from(parentView.context).inflate(layoutId, parentView, false)

            with(view.findViewById<ImageView>(R.id.iv_notice)) {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_heads_up_promotion))
            }

            with(view.findViewById<TextView>(R.id.tv_message)) {
                text = message
                transformationMethod = HyphenSpaceTransformationMethod
            }

            view.setDebouncedClickListener(action = ActionWrapperI(action))

            return view
        }
    }

    /**
     * Promotion banner that bolds a fixed literal inside its message. It has no link property,
     * unlike PromotionStart and PromotionIsNotWinner.
     */
    class PromotionBlind(
        @LayoutRes val layoutId: Int = R.layout.layout_heads_up,
        val message: String = ResourceUtil.getResourceString(R.string.heads_up_promotion_blind),
    ) : HeadsUpLayer() {

        fun createView(
            parentView: ViewGroup,
            action: (() -> Unit)?
        ): View {
            Logger2.log(
                TAG,
                "CalreDexHeadsUpLayer.PromotionBlind > headsUpLayer.message = $message"
            )

            val view = LayoutInflater.from(parentView.context).inflate(layoutId, parentView, false)

            with(view.findViewById<ImageView>(R.id.iv_notice)) {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_heads_up_promotion))
            }

            with(view.findViewById<TextView>(R.id.tv_message)) {
                // The match string is a hard-coded literal rather than a resource. If a localized
                // or edited message no longer contains it exactly, no part of the text is bolded
                // by this call.
                text =
                    message.makeBoldMatchSpannable("MY>혜택함")
                transformationMethod = HyphenSpaceTransformationMethod
            }

            view.setDebouncedClickListener(action = ActionWrapperH(action))

            return view
        }
    }

    /**
     * Promotion-start banner. The link is required at construction, while message falls back to a
     * resource string read when the object is created.
     */
    class PromotionStart(
        @LayoutRes val layoutId: Int = R.layout.layout_heads_up,
        val message: String = ResourceUtil.getResourceString(R.string.heads_up_promotion_start),
        val link: String,
    ) : HeadsUpLayer() {

        fun createView(
            parentView: ViewGroup,
            action: (() -> Unit)?
        ): View {
            Logger2.log(
                TAG,
                "CalreDexHeadsUpLayer.PromotionStart > headsUpLayer.message = $message"
            )

            val view = LayoutInflater.from(parentView.context).inflate(layoutId, parentView, false)

            with(view.findViewById<ImageView>(R.id.iv_notice)) {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_heads_up_promotion))
            }

            with(view.findViewById<TextView>(R.id.tv_message)) {
                text = message
                transformationMethod = HyphenSpaceTransformationMethod
            }

            // Like every other subtype, the action is nullable and is wrapped before being handed
            // to the debounced click listener.
            view.setDebouncedClickListener(action = ActionWrapperJ(action))

            return view
        }
    }
}
