/*
 * Describes the content of a viewer dialog as a sealed set of variants, each carrying a layout
 * resource as its viewType and a dialog style resource. bindView receives the inflated root and
 * the owning DialogFragment, so a variant fills its views and wires buttons that dismiss that same
 * dialog. WinnerPopup, the only variant shown, fills a winner card from user and reward data, then
 * starts a timed pop-in and fade effect on an overlay image.
 */
package viewer

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.fragment.app.DialogFragment
import app.resources.R
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexSessionIoPromotionWinnerDataRewardResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.UserResult
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpIntToPx
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadCircleCrop

/**
 * Each subclass supplies its own layout and style resources and binds its views into the dialog it
 * is given.
 */
internal sealed class LiveChatUser(val viewType: Int) {

    /**
     * Every constructor argument is optional. With a null winner or reward the popup still binds:
     * it shows the fallback title name, the placeholder image and empty reward text. When
     * onConfirm is null, confirming only dismisses the dialog.
     */
    class WinnerPopup(
        override val styleRes: Int = R.style.WinnerPopupDialog,
        private val winner: UserResult? = null,
        private val reward: CalreDexSessionIoPromotionWinnerDataRewardResult? = null,
        private val onConfirm: ((inputUrl: String?) -> Unit)? = null,
    ) : LiveChatUser(R.layout.dialog_winner_popup) {

        override fun bindView(rootView: View, dialog: DialogFragment) {
            val openChatBinding = rootView.findViewById<CardView>(R.id.cv_winner_card)
            // The configured radius is in dp, so it is converted to pixels for the card, while the
            // image loader below receives the same dp value unconverted.
            openChatBinding.radius = CalreDexViewerSdkUiConfigsManager.dialogCornerRadiusDp.dpIntToPx().toFloat()

            rootView.findViewById<AppCompatTextView>(R.id.tv_winner_close).setOnClickListener {
                dialog.dismiss()
            }
            // The name falls back from nickName to id to a fixed literal, so the title is
            // formatted even when winner is null.
            rootView.findViewById<AppCompatTextView>(R.id.tv_winner_title).text = rootView.context.getString(
                R.string.winner_title_format,
                winner?.nickName ?: winner?.id ?: "당첨자"
            )

            val ivContent = rootView.findViewById<AppCompatImageView>(R.id.iv_winner_main)
            ivContent.loadCircleCrop(
                url = reward?.giveawayImageUrl?.appendThumbnailType(ImageSize.SQUARE_MEDIUM),
                radius = CalreDexViewerSdkUiConfigsManager.dialogCornerRadiusDp,
                placeholder = R.drawable.winner_image_placeholder
            )

            rootView.findViewById<AppCompatTextView>(R.id.tv_winner_reward).text = reward?.giveawayName
            // The dialog is dismissed first, then the shipment input URL, which may be null, is
            // handed to the caller.
            rootView.findViewById<AppCompatTextView>(R.id.tv_winner_confirm).setOnClickListener {
                dialog.dismiss()
                onConfirm?.invoke(reward?.shipmentInputUrl)
            }

            val animatedImage = rootView.findViewById<AppCompatImageView>(R.id.iv_winner_effect)

            // Pops the image in, settles it back to full size, then fades it out.
            val scaleAnimation = ScaleAnimation(
                0f, 1.1f,
                0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                // The pop-in runs from 200 ms to 500 ms, growing around the view's center to 1.1×,
                // slightly past full size.
                startOffset = 200
                duration = 300

                setInterpolator(PathInterpolatorCompat.create(
                    0.15f,
                    0.0f,
                    0.12f,
                    1f
                ))
            }

            val enterAlphaAnimation = AlphaAnimation(0f, 1f).apply {
                startOffset = 200
                // fillBefore holds alpha at 0 during the 200 ms offset, so the image does not show
                // at full opacity before it fades in.
                fillBefore = true
                duration = 300

                setInterpolator(PathInterpolatorCompat.create(
                    0.83f,
                    0.0f,
                    0.67f,
                    1.0f
                ))
            }

            val rescaleAnimation = ScaleAnimation(
                1.1f, 1f,
                1.1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                // Starts as the pop-in ends at 500 ms and eases from 1.1× back to 1× until 2100
                // ms.
                startOffset = 500
                duration = 1600
                setInterpolator(PathInterpolatorCompat.create(
                    0.42f,
                    0.0f,
                    0.0f,
                    1.0f
                ))
            }

            val alphaAnimation = AlphaAnimation(1f, 0f).apply {
                // Starts at 1700 ms and lasts 400 ms, so it ends together with the rescale at 2100
                // ms.
                startOffset = 1700
                duration = 400

                setInterpolator(PathInterpolatorCompat.create(
                    0.83f,
                    0.0f,
                    0.67f,
                    1.0f
                ))
            }

            // Passing false lets each child keep its own interpolator, and fillAfter holds the
            // final frame, leaving the effect image at alpha 0 once the set ends.
            val set = AnimationSet(false).apply {
                fillAfter = true

                addAnimation(scaleAnimation)
                addAnimation(enterAlphaAnimation)

                addAnimation(rescaleAnimation)
                addAnimation(alphaAnimation)
            }

            animatedImage.startAnimation(set)
        }
    }

    /**
     * Fills views under rootView and may dismiss the given dialog from its click listeners.
     */
    abstract fun bindView(rootView: View, dialog: DialogFragment)

    /**
     * Dialog style resource, which WinnerPopup defaults to WinnerPopupDialog.
     */
    abstract val styleRes: Int
}
