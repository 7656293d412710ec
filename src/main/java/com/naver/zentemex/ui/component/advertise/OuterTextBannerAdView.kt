/*
 * Renders an outer text banner ad that shows the current ad's extraInfo, with a clickable area and
 * a close button. The view inflates its layout in init and starts GONE. It becomes visible only
 * through markPreempted or through a restore of the OPENED state. Click and touch listeners are
 * bound in addListener and unbound in removeListener. Clicks on the area go to handleLinkClick,
 * and the close button calls close. While pressed, the area is dimmed by touchListener.
 */
package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.isInbound

class OuterTextBannerAdView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextBannerAdView(context, attrs, defStyleAttr), View.OnClickListener {

    private companion object {
        const val TAG = "OuterTextBannerAdView"
    }

    /**
     * Closing, rather than folding, is the hide behaviour this view reports to its base class.
     */
    override val hidePolicy: HidePolicy = HidePolicy.CLOSE

    private val adBtnBannerCloseOuterButton by lazy { findViewById<ImageView>(R.id.adBtnBannerCloseOuter) }
    private val adLinkOuterButton by lazy { findViewById<ImageView>(R.id.adLinkOuter) }
    private val adTextOuterBody by lazy { findViewById<TextView>(R.id.adTextOuter) }
    private val adClickOuterLayout by lazy { findViewById<View>(R.id.adClickOuter) }

    /**
     * Fallback icons, used when the base class supplies no close or link drawable.
     */
    private val defaultCloseButtonDrawable = run {
        ContextCompat.getDrawable(context, R.drawable.ad_banner_close_button)
    }
    private var defaultLinkButtonDrawable = run {
        ContextCompat.getDrawable(context, R.drawable.ad_banner_link_button)
    }
    private var defaultTextColor = run {
        Color.parseColor("#dddddd")
    }

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_text_banner_ad_outer, this)

        // Only the text colour is read from the styled attributes, falling back to #dddddd. The
        // array is recycled right after this read.
        context.obtainStyledAttributes(attrs, R.styleable.OuterTextBannerAdView).also { array ->

            adBtnBannerCloseOuterButton.setImageDrawable(closeButtonDrawable ?: defaultCloseButtonDrawable)
            adLinkOuterButton.setImageDrawable(linkButtonDrawable ?: defaultLinkButtonDrawable)

            adTextOuterBody.setTextColor(array.getColor(R.styleable.OuterTextBannerAdView_textColor, defaultTextColor))
            array.recycle()
        }
        // The view stays hidden until markPreempted or restore opens it.
        visibility = GONE
    }

    private fun bindClickListeners() {
        adClickOuterLayout.setOnClickListener(this)
        // touchListener is declared below the init block. It is only read here, after construction
        // has finished, so it is already initialized.
        adClickOuterLayout.setOnTouchListener(FunctionTouchListener(touchListener))
        adBtnBannerCloseOuterButton.setOnClickListener(this)
    }

    private fun unbindClickListeners() {
        adClickOuterLayout.setOnClickListener(null)
        adClickOuterLayout.setOnTouchListener(null)
        adBtnBannerCloseOuterButton.setOnClickListener(null)
    }

    /**
     * Clears the body text after the base reset, so stale ad text is not shown on the next show.
     */
    override fun reset() {
        Logger2.e(TAG, "clear:")
        super.reset()
        adTextOuterBody.text = ""
    }

    override fun close() {
        Logger2.e(TAG, "close:")
        super.close()
    }

    /**
     * Forces the view visible before calling show, because init leaves it GONE.
     */
    override fun markPreempted() {
        Logger2.e(TAG, "open:")
        visibility = VISIBLE
        show()
    }

    override fun onRestore() {
        Logger2.e(TAG, "restore : state - ${state}")
        // OPENED reopens the banner, while FOLDED and CLOSED both close it. Any other state leaves
        // the view as it is.
        when (state) {
            AdPanelState.OPENED -> {
                Logger2.e(TAG, "restore : opened")
                markPreempted()
            }
            AdPanelState.FOLDED, AdPanelState.CLOSED -> {
                Logger2.e(TAG, "restore : folded or closed")
                close()
            }
            else -> {}
        }
    }

    override fun show(changeVisibility: Boolean) {
        Logger2.e(TAG, "show: title = ${uiContext?.adComponent?.currentAd?.extraInfo} visibility = $visibility")
        super.show(changeVisibility)
        // If uiContext, adComponent or currentAd is null, the text is set to null, which a
        // TextView displays as empty.
        adTextOuterBody.text = uiContext?.adComponent?.currentAd?.extraInfo
        adClickOuterLayout.isVisible = true
        adBtnBannerCloseOuterButton.isVisible = true
    }

    override fun addListener(uiContext: PrismUiContext) {
        super.addListener(uiContext)
        bindClickListeners()
    }

    /**
     * Unbinds before the base removal, while the view references are still in use.
     */
    override fun removeListener(uiContext: PrismUiContext) {
        unbindClickListeners()
        super.removeListener(uiContext)

    }

    override fun onClick(v: View?) {
        // Clicks are ignored while no uiContext is set.
        uiContext ?: return
        if (v == adClickOuterLayout) {
            handleLinkClick()
        } else if (v == adBtnBannerCloseOuterButton) {
            close()
        }
    }

    override fun canShow(context: PrismUiContext?): Boolean = context?.let {
        // The banner may show only when playback is slower than normal. For example, a rate of 0.5
        // returns true, a rate of 1.0 returns false, and a null context returns false. Both sides
        // are compared as BigDecimal.
        it.playbackRate.value.toBigDecimal() < 1f.toBigDecimal()
    } ?: false

    /**
     * handler for layout touch
     */
    private val touchListener: (view: View, event: MotionEvent) -> Boolean = { view, event ->

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Dims the click area while it is pressed.
                view.alpha = 0.5f

            }
            // Dragging outside the view's bounds restores full opacity. Moving back inside does
            // not dim it again.
            MotionEvent.ACTION_MOVE -> if (!view.isInbound(event.x.toInt(), event.y.toInt())) {
                view.alpha = 1f
            }
            // The handler returns false, so the view's own click handling still receives the event
            // and onClick fires.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
        }

        false
    }

}
