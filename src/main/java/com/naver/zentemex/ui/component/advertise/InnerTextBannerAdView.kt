/*
 * Shows an ad's extra text as a banner that either expands to its content width or folds down to a
 * 35dp tab, with a close button, a fold button and a clickable text body. Styled attributes set
 * the fold icon, text color and animation duration when the view is inflated, and the link and
 * close icons fall back to packaged drawables. show and fold swap the buttons at once, then post
 * the width change so measured sizes are available. The posted work animates the background width
 * and the click area's alpha with one ValueAnimator held in a field, which each new transition
 * cancels first. An observer on the context's seekable value hides or restores the banner, and
 * canShow reports false below playback rate 1.
 */
package com.naver.zentemex.ui.component.advertise

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.utils.DisplayUtils
import kotlin.math.abs

/**
 * Implements OnClickListener itself, so one onClick tells taps on the text body, close button and
 * fold button apart by comparing the views.
 */
open class InnerTextBannerAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextBannerAdView(context, attrs, defStyleAttr), View.OnClickListener {

    private companion object {
        const val TAG = "InnerTextBannerAdView"

        /**
         * Default transition length in milliseconds, used when the animationDuration attribute is
         * absent; a false animate flag replaces it with 0.
         */
        private const val DEFAULT_DURATION = 500
    }

    private val defaultCloseDrawable = ContextCompat.getDrawable(context, R.drawable.inner_text_banner_close)
    private val defaultLinkDrawable = ContextCompat.getDrawable(context, R.drawable.inner_text_banner_link)
    private val defaultFoldDrawable = ContextCompat.getDrawable(context, R.drawable.inner_text_banner_fold)
    private val defaultTextColor = Color.parseColor("#dddddd")

    /**
     * These views are looked up lazily because the children exist only after the inflate in init,
     * so none of them may be touched before that call.
     */
    private val adBtnBannerFoldButton: ImageView by lazy { findViewById<ImageView>(R.id.ad_btn_banner_fold) }
    private val adBtnBannerCloseButton: ImageView by lazy { findViewById<ImageView>(R.id.ad_btn_banner_close) }
    private val adTextLink: ImageView by lazy { findViewById<ImageView>(R.id.ad_text_link) }
    private val adTextView: TextView by lazy { findViewById<TextView>(R.id.ad_text_view) }
    private val adTextBody: View by lazy { findViewById<View>(R.id.ad_text_body) }
    private val adClickLayout: View by lazy { findViewById<View>(R.id.ad_click_layout) }
    private val adBackgroundLayout: View by lazy { findViewById<View>(R.id.ad_background_layout) }

    private var animationDuration = DEFAULT_DURATION

    private var foldButtonDrawable: Drawable? = null
    private var textColor: Int? = null

    /**
     * Set when markPreempted hides the banner because seekable is true; the seekable observer uses
     * it to call show once seekable turns false.
     */
    private var preemptHidden = false

    /**
     * Tracks window attachment so that posted layout work is skipped after the view has been
     * detached.
     */
    private var attached = false

    /**
     * The current width animation; show and fold cancel it before posting their own, so a new
     * transition stops the previous one's updates.
     */
    private var animator: ValueAnimator? = null

    init {


        // Inflates into this view first, because the lazy child lookups used below depend on it.
        LayoutInflater.from(context).inflate(R.layout.inner_text_banner_ad_view, this)

        val a = context.obtainStyledAttributes(attrs, R.styleable.InnerTextBannerAdView)
        foldButtonDrawable = a.getDrawable(R.styleable.InnerTextBannerAdView_foldButtonDrawable)
            ?: defaultFoldDrawable

        // getColor is given a default here, so textColor is non-null after init.
        textColor = a.getColor(R.styleable.InnerTextBannerAdView_textColor, defaultTextColor)

        animationDuration =
            a.getInteger(R.styleable.InnerTextBannerAdView_animationDuration, DEFAULT_DURATION)

        // Keeps any value the superclass already holds for these and only fills the missing ones
        // with the packaged drawables.
        linkButtonDrawable = linkButtonDrawable ?: defaultLinkDrawable
        closeButtonDrawable = closeButtonDrawable ?: defaultCloseDrawable

        adBtnBannerFoldButton.setImageDrawable(foldButtonDrawable)
        adBtnBannerCloseButton.setImageDrawable(closeButtonDrawable)
        adTextLink.setImageDrawable(linkButtonDrawable)
        textColor?.let { adTextView.setTextColor(it) }

        // Recycles the TypedArray only after every attribute has been read.
        a.recycle()
    }

    private fun cancelAnimator() {
        animator?.cancel()
        // Listeners are removed as well, so a cancelled animator makes no further width or alpha
        // writes.
        animator?.removeAllUpdateListeners()
        animator = null
    }

    private fun clearClickListeners() {
        adTextBody.setOnClickListener(null)
        adBtnBannerFoldButton.setOnClickListener(null)
        adBtnBannerCloseButton.setOnClickListener(null)
    }

    override val hidePolicy: TextBannerAdView.HidePolicy = TextBannerAdView.HidePolicy.FOLD

    /**
     * Sums the text body width, the click layout's right margin and its left padding; for example,
     * 400 + 12 + 8 gives 420px. These are measured values, so it is called only from posted code,
     * and the cast requires the click layout's parent to be a ConstraintLayout.
     */
    private fun computeExpandedWidth(): Int {
        var width = 0

        width += adTextBody.width
        Logger2.e(
            TAG,
            "expandedLayoutWidth - text_body =${adTextBody.width} "
        )
        width += (adClickLayout.layoutParams as ConstraintLayout.LayoutParams).rightMargin
        width += adClickLayout.paddingLeft

        Logger2.e(
            TAG,
            "expandedLayoutWidth - $width"
        )

        return width
    }

    private fun setClickListeners() {
        adTextBody.setOnClickListener(this)
        adBtnBannerFoldButton.setOnClickListener(this)
        adBtnBannerCloseButton.setOnClickListener(this)
    }

    override fun reset() {
        Logger2.e(TAG, "clear:")
        super.reset()
        // Clears the text and stops any running transition, so a reused view starts blank.
        adTextView.text = ""
        cancelAnimator()
    }

    override fun close() {
        Logger2.e(TAG, "close:")
        super.close()
        visibility = View.GONE
    }

    override fun fold(animate: Boolean) {
        Logger2.e(TAG, "fold: animate - $animate")
        super.fold(animate)
        // Stays hidden while seekable is true; otherwise a fold leaves the banner visible as its
        // folded tab.
        if (uiContext?.seekable?.value != true) visibility = View.VISIBLE
        cancelAnimator()

        // The button swap happens at once; only the width and alpha changes wait for the posted
        // block.
        adBtnBannerCloseButton.visibility = View.GONE
        adBtnBannerFoldButton.visibility = View.VISIBLE

        val duration = if (animate) animationDuration.toLong() else 0L;

        // Posted so that the background width read below reflects the latest layout; the block is
        // dropped if the view was detached in the meantime.
        post {
            if (attached == false) {
                return@post
            }

            // Shrinks from the current measured width to the fixed 35dp tab.
            val toWidth = adBackgroundLayout.width

            val fromWidth =
                DisplayUtils.dpToPx(35, context)

            // Absolute distance between the two widths in either direction; for example, 600px and
            // 105px give 495.
            val diff =
                fromWidth.coerceAtLeast(toWidth) - fromWidth.coerceAtMost(toWidth)

            if (animate) {
                ValueAnimator.ofInt(toWidth, fromWidth).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    this.duration = duration
                    addUpdateListener {
                        val value = animatedValue as Int

                        adBackgroundLayout.layoutParams.width = value
                        adBackgroundLayout.requestLayout()

                        // Fade-out factor: at the start value equals toWidth, so the ratio is 1
                        // and alpha is 0.3; it shrinks toward 0 as the width nears the 35dp
                        // target. With diff zero (toWidth already 35dp) the start factor 0.3 is used.
                        var alpha = if (diff == 0) 0.3f else (abs(value - fromWidth).toFloat() / diff) * 0.3f
                        Logger2.e(TAG, "fold : alpha = $alpha value = $value")
                        // While the factor is above 0.1, the click layout is set GONE with alpha
                        // 0; once the factor is 0.1 or below, the factor itself becomes the alpha.
                        adClickLayout.alpha =
                            if (alpha.toBigDecimal().compareTo(0.1f.toBigDecimal()) > 0) {
                                adClickLayout.visibility =
                                    View.GONE;0f
                            } else alpha
                    }
                }.also {
                    it.start()
                    animator = it
                }
            } else {
                // Without animation, the click area is hidden and the width snaps to 35dp in one
                // step.
                adClickLayout.visibility = View.GONE;
                adBackgroundLayout.layoutParams.width = fromWidth
                adBackgroundLayout.requestLayout()
            }
        }
    }

    override fun markPreempted() {
        // While seekable is true, the banner hides instead of showing and records that in
        // preemptHidden, so the seekable observer can show it later.
        Logger2.e(TAG, "open:")
        super.markPreempted()
        if (uiContext?.seekable?.value == true) {
            preemptHidden = true
            visibility = View.GONE
            return
        }
        show()
    }

    /**
     * Re-applies the stored panel state through the same entry points used for live transitions;
     * any other state leaves the view as it is.
     */
    override fun onRestore() {
        Logger2.e(TAG, "restore : state - ${state}")
        when (state) {
            AdPanelState.OPENED -> {
                markPreempted()
            }
            AdPanelState.FOLDED -> {
                fold()
            }
            AdPanelState.CLOSED -> {
                close()
            }
            else -> {

            }
        }
    }

    override fun show(animate: Boolean) {
        Logger2.e(
            TAG,
            "show: animate - $animate text alpha - ${adTextBody.alpha}  title - ${uiContext?.adComponent?.currentAd?.extraInfo}"
        )
        super.show(animate)
        if ((visibility != View.VISIBLE)) {
            visibility = View.VISIBLE
        }
        cancelAnimator()

        // The text comes from the current ad's extraInfo; a null anywhere along the chain sets
        // null text.
        adTextView.text = uiContext?.adComponent?.currentAd?.extraInfo

        adClickLayout.visibility = View.VISIBLE
        adBtnBannerCloseButton.visibility = View.VISIBLE
        adBtnBannerFoldButton.visibility = View.GONE

        val duration = if (animate) animationDuration.toLong() else 0L;

        post {
            if (attached == false) {
                return@post
            }

            // Expands from the 35dp tab to the measured content width, the reverse of fold.
            val fromWidth =
                DisplayUtils.dpToPx(35, context)

            val toWidth = computeExpandedWidth()

            val diff =
                fromWidth.coerceAtLeast(toWidth) - fromWidth.coerceAtMost(toWidth)

            if (animate) {
                ValueAnimator.ofInt(fromWidth, toWidth).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    this.duration = duration
                    addUpdateListener {
                        val value = animatedValue as Int

                        adBackgroundLayout.layoutParams.width = value
                        adBackgroundLayout.requestLayout()

                        // Alpha rises 1.2 times as fast as the width and is capped at 1, so the
                        // click area is fully opaque after 5/6 of the distance; for example, from
                        // 100 to 600 at value 517 gives 417/500·1.2 ≈ 1.0008, which is capped to
                        // 1.
                        val alpha = (abs(value - fromWidth).toFloat() / diff) * 1.2f
                        adClickLayout.alpha =
                            if (alpha.toBigDecimal().compareTo(1f.toBigDecimal()) > 0) 1f else alpha
                    }
                }.also {
                    it.start()
                    animator = it
                }
            } else {
                // The non-animated path snaps alpha and width straight to their final values.
                adClickLayout.alpha = 1f
                adBackgroundLayout.layoutParams.width = toWidth
                adBackgroundLayout.requestLayout()
            }
        }
    }

    override fun addListener(uiContext: PrismUiContext) {
        super.addListener(uiContext)
        with(uiContext) {

            // Runs on each seekable change; the banner reacts only when an ad is loaded, it is
            // preempted, it is not closed and the screen type is not AD, and otherwise it is
            // forced to GONE.
            seekable.observe { hidden ->
                if (adComponent.loaded.value == true &&
                    preempted &&
                    state != AdPanelState.CLOSED &&
                    screenType.value != ContentKind.AD
                ) {
                    visibility = if (!hidden) View.VISIBLE else View.GONE
                    if (!hidden) {
                        // A banner hidden during markPreempted is shown once and its flag cleared;
                        // an opened banner is shown again.
                        if (preemptHidden) {
                            show()
                            preemptHidden = false
                        } else if (preempted && state == AdPanelState.OPENED) {
                            show()
                        }
                    } else {
                        if (preempted) {
                            if (state == AdPanelState.OPENED) {
                                // Hiding an opened banner also calls cancelAutoHide.
                                cancelAutoHide()
                            }
                        }
                    }

                } else {
                    if (visibility == View.VISIBLE) {
                        visibility = View.GONE
                    }
                }

            }
            //배너 클릭 하였을때,
            setClickListeners()
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // Click listeners are cleared before the superclass removal runs, the reverse of
        // addListener, which installs them after super.
        clearClickListeners()
        super.removeListener(uiContext)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow();

        attached = true;
    }

    override fun onClick(view: View?) {
        // Taps are ignored while no context is attached.
        if (uiContext == null) {
            return
        }

        if (view == adTextBody) {
            handleLinkClick()
        } else if (view == adBtnBannerCloseButton) {
            close()
        } else if (view == adBtnBannerFoldButton) {
            // The fold button is visible only in the folded layout; a tap in OPENED folds, and in
            // any other state it re-expands with animation.
            if (state == AdPanelState.OPENED) {
                fold()
            } else {
                show(true)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        attached = false
    }

    override fun canShow(uiContext: PrismUiContext?): Boolean {
        // A null rate counts as 0, so this is true only at rate 1 or above; for example, 1.0 gives
        // true and 0.75 gives false.
        return (uiContext?.playbackRate?.value ?: 0f).toBigDecimal()
            .compareTo(1f.toBigDecimal()) >= 0
    }


}
