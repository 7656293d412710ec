/*
 * A ConstraintLayout that holds a seek preview and follows the seek thumb sideways. The two seek
 * callbacks center it on the thumb, keep it inside the parent at horizontalMargin from each side,
 * and then reveal it with a scale or fade animation; onClicked hides it again. Once addListener
 * has stored the PrismUiContext, its subscriptions hide the layout in blocking states, refresh the
 * bottom margin, and set isEnabled, which gates every reveal. The init block reads the styled
 * attributes and starts the layout as GONE.
 */
package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PlayerUiConstants
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.component.DrawingSeekProgressBar
import com.naver.zentemex.ui.listener.PlayerListener

/**
 * [DrawingSeekProgressBar] 으로 탐색할 때 함께 크기와 위치를 조정하는 레이아웃.
 *
 * [SeekingLayout] 은 [DrawingSeekProgressBar] 에서 사용자가 이동한 탐색 시간 위치에 해당하는 프리뷰 이미지를 표시하기 위한 레이아웃으로,
 * 사용자가 드래그하는 탐색의 위치를 좌우 기준으로 가운데 정렬하여 프리뷰 이미지가 화면 밖으로 벗어나지 않도록 처리합니다.
 *
 * [SeekingLayout] 에 프리뷰 이미지를 넣으면, 사용자가 드래그하는 위치에 따라 탐색 기준 위치에 따라 같은 방향으로 좌우로 움직입니다.
 * 단, 프리뷰 이미지가 화면의 양 끝으로 갈때는 화면 밖으로 벗어나지 않도록 중앙 기준점을 화면의 양 끝으로 조정합니다.
 *
 * 탐색 콘트롤러가 보이는 경우는 같이 보이게 되고, 사용자가 드래그 탭핑으로 탐색을 시작할 때에는 시간 축에 함께 표시되며,
 * 콘트롤러가 사라지면 탐색 레이아웃도 애니메이션과 함께 숨겨집니다.
 *
 * 탐색 레이아웃은 콘트롤러가 롱텝을 통해 잠금 상태인 경우 표시되지 않습니다.
 *
 * 레이아웃의 크기는 이미지 한장의 크기를 가정하고 있기 때문에 해당 레이아웃의 XML 에는 프리뷰 이미지 한장의 크기를 기준으로 크기를 설정해야 합니다.
 *
 * Example)
 * ```xml
 * <com.naver.zentemex.ui.component.viewgroup.SeekingLayout
 *   app:layout_constraintHorizontal_weight="1"
 *   app:layout_constraintVertical_weight="1"
 *   android:layout_width="0dp"
 *   android:layout_height="0dp"
 *   android:layout_marginTop="72dp"
 *   android:visibility="gone"
 *   app:layout_constraintStart_toStartOf="parent"
 *   app:layout_constraintEnd_toEndOf="parent"
 *   app:layout_constraintDimensionRatio="h,108:108">
 *
 *   <com.naver.zentemex.ui.component.ImageSectionView
 *        android:layout_width="match_parent"
 *        android:layout_height="match_parent" />
 * </com.naver.zentemex.ui.component.viewgroup.SeekingLayout>
 * ```
 *
 * @see [DrawingSeekProgressBar] 시간 탐색 바
 * */
open class SeekingLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr), ListenerRegistry, PlayerListener {

    /**
     * The style attribute's integer is used as an ordinal, so 0 selects SCALE and 1 selects FADE.
     */
    enum class AnimationType {
        SCALE,
        FADE
    }

    /**
     * A value of zero or less skips animation, and visibility changes at once.
     */
    var animateDurationMs = DEFAULT_DURATION_MS
    var animationType = AnimationType.SCALE
    /**
     * Pixel gap kept between this layout and the left and right edges of the parent while it
     * follows the thumb.
     */
    var horizontalMargin = 0F
    /**
     * When false, updateBottomMargin always writes a bottom margin of 0.
     */
    private var includeForBottomOverlayHeight = false
    /**
     * Pixel margins chosen by orientation, used only when both are non-zero.
     */
    var portraitBottomMargin = 0
    var landscapeBottomMargin = 0
    private var uiContext: PrismUiContext? = null

    init {
        // Attributes left unset keep the defaults already held by the fields.
        context.obtainStyledAttributes(attr, PlayerUiConstants.ResourceIds.SeekingLayout).run {
            animateDurationMs =
                getInt(PlayerUiConstants.ResourceIds.SeekingLayout_animateDurationMs, DEFAULT_DURATION_MS.toInt()).toLong()
            animationType =
                if (hasValue(PlayerUiConstants.ResourceIds.SeekingLayout_animationType))
                    // Any integer other than 0 or 1 is outside values() and throws while the
                    // layout is inflated.
                    AnimationType.values()[getInt(PlayerUiConstants.ResourceIds.SeekingLayout_animationType, 0)]
                else AnimationType.SCALE
            horizontalMargin = getDimension(PlayerUiConstants.ResourceIds.SeekingLayout_horizontalMargin, 0F)
            includeForBottomOverlayHeight = getBoolean(
                PlayerUiConstants.ResourceIds.SeekingLayout_includeForBottomOverlayHeight,
                includeForBottomOverlayHeight
            )
            portraitBottomMargin = getDimensionPixelSize(
                PlayerUiConstants.ResourceIds.SeekingLayout_portraitBottomMargin,
                portraitBottomMargin
            )
            landscapeBottomMargin = getDimensionPixelSize(
                PlayerUiConstants.ResourceIds.SeekingLayout_landscapeBottomMargin,
                landscapeBottomMargin
            )
            recycle()
            // This resolves to the View's visibility, so the preview stays hidden until a seek
            // callback reveals it.
            visibility = View.GONE
        }
    }

    /**
     * Applies a visibility change, with animation when a positive duration is given and animation
     * is allowed, and directly otherwise.
     */
    private fun setVisibilityAnimated(visible: Int, duration: Long) {
        // The old listener is detached before cancelling, so a hide still in progress cannot set
        // GONE after a newer show.
        animation?.setAnimationListener(null)
        animation?.cancel()
        clearAnimation()

        // A null uiContext counts as animation enabled, because only an explicit false turns it
        // off.
        if (duration > 0 && uiContext?.isAnimationEnabled() != false) {
            val anim = when (visible) {
                View.VISIBLE -> {
                    // The view is made visible before the show animation starts so the animation
                    // can be drawn.
                    this.visibility = visible
                    when (animationType) {
                        AnimationType.FADE -> AlphaAnimation(0F, 1F)
                        // Grows from zero to full size, with the pivot's Y at the bottom edge of
                        // the layout.
                        AnimationType.SCALE -> ScaleAnimation(
                            0f, 1f,
                            0f, 1f,
                            Animation.ABSOLUTE, (x + width / 2),
                            Animation.RELATIVE_TO_SELF, 1f
                        )
                    }
                }
                else -> {
                    when (animationType) {
                        AnimationType.FADE -> AlphaAnimation(1F, 0F)
                        AnimationType.SCALE -> ScaleAnimation(
                            1f, 0f,
                            1f, 0f,
                            Animation.ABSOLUTE, (x + width / 2),
                            Animation.RELATIVE_TO_SELF, 1f
                        )
                    }
                }
            }
            anim.duration = duration
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) = Unit
                override fun onAnimationEnd(animation: Animation?) {
                    // A hide sets GONE only when its animation ends, which keeps the view on
                    // screen while it fades or shrinks.
                    if (visible != View.VISIBLE) {
                        this@SeekingLayout.visibility = visible
                    }
                }

                override fun onAnimationStart(animation: Animation?) = Unit
            })
            startAnimation(anim)
        } else {
            this.visibility = visible
        }
    }

    /**
     * Example: with includeForBottomOverlayHeight on, 40 portrait and 24 landscape,
     * ORIENTATION_LANDSCAPE gives a bottom margin of 24.
     */
    private fun updateBottomMargin(orientation: Int) {
        var margin = 0
        val params = layoutParams
        if (includeForBottomOverlayHeight) {
            if (portraitBottomMargin != 0 && landscapeBottomMargin != 0) {
                margin = when (orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> portraitBottomMargin
                    else -> landscapeBottomMargin
                }
            } else {
                margin = uiContext?.let { it.retryCount.get() } ?: 0
            }
        }
        // Only these four LayoutParams types get the margin written; any other type is reassigned
        // unchanged.
        when (params) {
            is LinearLayout.LayoutParams -> params.bottomMargin = margin
            is RelativeLayout.LayoutParams -> params.bottomMargin = margin
            is FrameLayout.LayoutParams -> params.bottomMargin = margin
            is ConstraintLayout.LayoutParams -> params.bottomMargin = margin
        }
        // Assigning layoutParams again makes the view apply the new margin.
        layoutParams = params
    }

    /**
     * Can only hide; showing happens solely through the seek callbacks.
     */
    private fun updateVisibility() {
        uiContext?.let { ui ->
            if (ui.screenType.get() == ContentKind.AD ||
                ui.controlsLocked.get() ||
                ui.playerState.get() === Player.PlayerState.FINISHED ||
                ui.settingsVisible.get()
            ) visibility = View.GONE
        }
    }

    /**
     * A visible, enabled preview is hidden with animation; in every other case it is forced to
     * GONE at once.
     */
    override fun onClicked() {
        if (isEnabled && visibility == View.VISIBLE) {
            setVisibilityAnimated(View.GONE, animateDurationMs)
        } else {
            visibility = View.GONE
        }
    }

    override fun onSeekBarProgressChanged(
        drawingSeekBar: DrawingSeekProgressBar,
        position: Int,
        isInitial: Boolean
    ) {
        // Example: thumbCenterX 50, width 200 and margin 16 give -50, raised to 16; in a parent
        // 1080 wide the upper bound is 864, so thumbCenterX 1050 (950) becomes 864.
        val offset = (drawingSeekBar.thumbCenterX - width.toFloat() / 2).coerceAtLeast(horizontalMargin)
        // The upper clamp is applied last, so it wins when the parent is narrower than the width
        // plus both margins.
        x = offset.coerceAtMost((parent as ViewGroup).width.toFloat() - width - horizontalMargin)

        // Initial updates only move the layout; isEnabled is true only when the preview thumbnails
        // exist.
        if (!isInitial && isEnabled) {
            setVisibilityAnimated(View.VISIBLE, animateDurationMs)
        }
    }

    override fun onSeekBarChanged(
        seekBar: SeekBar,
        position: Int,
        fromUser: Boolean,
        isInitial: Boolean
    ) {
        // Thumb center inside the seek bar plus seekBar.left gives a position in the seek bar's
        // parent, capped at seekBar.right, and then the same clamping as above.
        val offset = ((seekBar.thumb.bounds.right - seekBar.thumb.bounds.width() / 2 + seekBar.left)
            .coerceAtMost(seekBar.right) - width.toFloat() / 2)
            .coerceAtLeast(horizontalMargin)
        x = offset.coerceAtMost((parent as ViewGroup).width.toFloat() - width - horizontalMargin)

        if (!isInitial && isEnabled) {
            setVisibilityAnimated(View.VISIBLE, animateDurationMs)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration is treated as portrait.
        updateBottomMargin(newConfig?.orientation ?: Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * Must run before the state-driven hiding and enabling apply; until then only the seek
     * callbacks and onClicked act on the layout.
     */
    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        val res = resources
        updateBottomMargin(res.configuration.orientation)

        uiContext.playerState.subscribe { updateVisibility() }
        uiContext.controlsLocked.subscribe { updateVisibility() }
        uiContext.screenType.subscribe { updateVisibility() }
        uiContext.settingsVisible.subscribe { updateVisibility() }
        uiContext.retryCount.subscribe { updateBottomMargin(resources.configuration.orientation) }

        // && binds tighter than ||, so the preview is enabled when the first sprite has URLs or
        // any live thumbnail exists.
        uiContext.spriteList.combineSubscribe(uiContext.liveThumbnails) { (spriteList, liveThumbnails) ->
            isEnabled = spriteList.isNotEmpty() && spriteList[0].urls.isNotEmpty() ||
                liveThumbnails.isNotEmpty()
        }
    }

    /**
     * Hides the layout and drops the context, so later visibility changes no longer check whether
     * animation is enabled.
     */
    override fun removeListener(uiContext: PrismUiContext) {
        this.visibility = View.GONE
        this.uiContext = null
    }

    companion object {
        /**
         * Default length in milliseconds of the show and hide animations.
         */
        private const val DEFAULT_DURATION_MS = 150L
    }
}
