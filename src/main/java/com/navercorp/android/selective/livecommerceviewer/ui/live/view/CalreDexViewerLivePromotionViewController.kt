/*
 * Drives the promotion overlay from a shared view model. Three LiveData streams move the promotion
 * layout, show or hide it, and start an attention animation on the promotion button and its
 * particle image. Taps on the button go back to the view model as a request to show the promotion
 * agreement. Each trigger builds new animation sets and hands them to one repeat helper, which
 * counts starts with a listener on the set. After a pause on the view lifecycle's coroutine scope,
 * the helper restarts the set.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Interpolator
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import animation.SimpleAnimationListener
import app.ui.binding.LiveViewerOverlayBinding
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getString
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toPx
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityUtils
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLivePromotionViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.pow
import kotlin.math.sin

/**
 * 라이브 프로모션 뷰 컨트롤러
 */
class CalreDexViewerLivePromotionViewController(
    private val binding: LiveViewerOverlayBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val viewLifecycleOwner: LifecycleOwner
) {

    companion object {
        private val TAG = CalreDexViewerLivePromotionViewController::class.java.simpleName
        /**
         * Serves three purposes: the wait before the first play, the default pause between
         * repeats, and the base of the particle's longer pause.
         */
        private const val DEFAULT_DURATION = 1000L
    }

    // View 참조
    private val ivPromotion: AppCompatImageView by lazy { binding.icon }              // 프로모션 버튼
    private val ivPromotionParticle: AppCompatImageView by lazy { binding.thumbnail } // 파티클 효과
    private val clPromotionLayout: ConstraintLayout by lazy { binding.topLayout }     // 프로모션 레이아웃

    // ViewModel
    private val viewModel: CalreDexViewerLivePromotionViewModel by lazy {
        // Resolved through the given store owner, so any other caller using that same owner gets
        // this same view model instance and its state.
        ViewModelProvider(viewModelStoreOwner).get(CalreDexViewerLivePromotionViewModel::class.java)
    }

    init {
        setupPromotionButton()
        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel) {
            observeLiveData(visibility, viewLifecycleOwner) { expanded ->
                updateLayoutForVisibility(expanded)
            }
            observeLiveData(promotionVisible, viewLifecycleOwner) { isVisible ->
                updateLayoutVisibility(isVisible)
            }
            observeLiveData(hasPromotionProducts, viewLifecycleOwner) { isHasProducts ->
                startPromotionButtonAnimation(isHasProducts)
            }
        }
    }

    /**
     * 프로모션 버튼 설정
     */
    private fun setupPromotionButton() {
        with(ivPromotion) {
            // 클릭 리스너
            setThrottledClickListener {
                viewModel.showPromotionAgreement()
            }
            
            // 접근성 속성
            contentDescription = getString(ResourceIds.string.promotion_button_description)
            AccessibilityUtils.setAccessibilityRole(
                this,
                AccessibilityRole.BUTTON,
                ResourceIds.string.promotion_button_action
            )
        }
    }

    /**
     * 버튼 위치 제약 업데이트
     */
    private fun updateButtonConstraints(expanded: Boolean, button: View) {
        // Cloning the root's current constraints means the passed view must be a direct child of
        // it; only the sides cleared and connected below change before applyTo writes the set
        // back.
        val layout = binding.root
        val buttonId = button.id
        val set = ConstraintSet()
        set.clone(layout)
        
        // 기존 제약 해제
        set.clear(buttonId, 6)
        set.clear(buttonId, 3)
        set.clear(buttonId, 7)

        // 조건별 제약 설정
        if (expanded) {
            // The expanded branch ties the view to the header's root view with margins of 12 and 8
            // dp; the other branch ties it to the promotion top anchor with 6 and 16 dp, each
            // converted through toPx.
            set.connect(buttonId, 7, 0, 7, 12.toPx())
            set.connect(buttonId, 3, binding.layoutHeader.root.id, 4, 8.toPx())
        } else {
            set.connect(buttonId, 3, ResourceIds.id.promotion_top_anchor, 4, 6.toPx())
            set.connect(buttonId, 6, 0, 6, 16.toPx())
        }

        set.applyTo(layout)
    }

    /**
     * 레이아웃 가시성에 따른 위치 조정
     */
    private fun updateLayoutForVisibility(expanded: Boolean) {
        // The promotion layout is passed, not the button, so the whole layout is what moves when
        // the expanded state changes.
        val targetLayout = clPromotionLayout
        updateButtonConstraints(expanded, targetLayout)
    }

    /**
     * 레이아웃 가시성 제어
     */
    private fun updateLayoutVisibility(visible: Boolean) {
        val targetLayout = clPromotionLayout
        targetLayout.setVisible(visible)
    }

    /**
     * 프로모션 버튼 애니메이션 시작
     * true일 때 1초 후 버튼과 파티클 애니메이션 재생
     */
    private fun startPromotionButtonAnimation(isHasProducts: Boolean) {
        if (isHasProducts) {
            // Each true emission launches a separate job tied to the view lifecycle; false does
            // nothing and does not stop a run already started.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(DEFAULT_DURATION)
                // 메인 버튼 애니메이션
                startPromotionScaleAnimation()
                // 파티클 효과
                startPromotionParticleAnimation()
            }
        }
    }

    /**
     * 프로모션 메인 버튼 스케일 애니메이션
     */
    private fun startPromotionScaleAnimation() {

        // One run shrinks the button to 93% over 0–250 ms, pivoted at its horizontal center and
        // bottom edge, then expands it back from 250 to 1550 ms.
        val shrinkAnimation = ScaleAnimation(
            1.0f, 0.93f,
            1.0f, 0.93f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 1.0f
        ).apply {
            duration = 250
            interpolator = PathInterpolatorCompat.create(0.33f, 1f, 0.68f, 1f)
        }

        // With ElasticInterpolator the scale passes full size before settling: at t = 0.125 the
        // interpolation is about 1.42, giving 0.93 + 0.07 × 1.42 ≈ 1.03.
        val elasticExpandAnimation = ScaleAnimation(
            0.93f, 1.0f,
            0.93f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 1.0f
        ).apply {
            startOffset = 250
            duration = 1300
            interpolator = ElasticInterpolator()
        }

        val animation = AnimationSet(false).apply {
            fillAfter = true
            addAnimation(shrinkAnimation)
            addAnimation(elasticExpandAnimation)
        }

        startRepeatAnimation(ivPromotion, animation)
    }

    /**
     * 프로모션 파티클 애니메이션
     */
    private fun startPromotionParticleAnimation() {
        // fillBefore holds alpha at 0 during the 250 ms start offset, so the particle stays
        // invisible until the fade-in begins.
        val fadeInAnimation = AlphaAnimation(0.0f, 1.0f).apply {
            fillBefore = true
            startOffset = 250
            duration = 400
            interpolator = PathInterpolatorCompat.create(0.33f, 1f, 0.68f, 1f)
        }
        val scaleAnimation = ScaleAnimation(
            0.95f, 1.0f,
            0.95f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 1.0f
        ).apply {
            startOffset = 250
            duration = 800
            interpolator = PathInterpolatorCompat.create(0.33f, 1f, 0.68f, 1f)
        }
        val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f).apply {
            // Fade-out starts at 650 ms, when the 400 ms fade-in ends, and finishes at 1050 ms
            // together with the scale.
            startOffset = 650
            duration = 400
            interpolator = PathInterpolatorCompat.create(0.65f, 0f, 0.35f, 1f)
        }
        val animatorSet = AnimationSet(false).apply {
            fillAfter = true
            addAnimation(fadeInAnimation)
            addAnimation(scaleAnimation)
            addAnimation(fadeOutAnimation)
        }

        // The 1000 + 500 = 1500 ms pause keeps the particle in step with the button: each restarts
        // 2550 ms after its previous start (1550 + 1000 for the button, 1050 + 1500 for the
        // particle).
        startRepeatAnimation(ivPromotionParticle, animatorSet, duration = DEFAULT_DURATION + 500)
    }

    /**
     * 반복 애니메이션 시작
     * @param target 애니메이션 대상 View
     * @param animatorSet 애니메이션 세트
     * @param count 반복 횟수 (기본 3회)
     * @param duration 반복 간격 (기본 1초)
     */
    private fun startRepeatAnimation(
        target: View,
        animatorSet: AnimationSet,
        count: Int = 3,
        duration: Long = DEFAULT_DURATION
    ) {
        // The counter lives in this call's closure while the listener is set on the set itself, so
        // each call needs its own AnimationSet instance.
        var i = 0
        // i counts starts, not ends, so with count=3 the set plays three times in total. After the
        // third run ends, the particle is hidden instead of being restarted; the button stays.
        animatorSet.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationStart(animation: Animation?) {
                i++
            }

            override fun onAnimationEnd(animation: Animation?) {
                if (i < count) {
                    // A pending restart runs on the view lifecycle scope and is dropped once that
                    // lifecycle is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(duration)
                        target.startAnimation(animatorSet)
                    }
                } else if (target === ivPromotionParticle) {
                    target.hide()
                }
            }
        })
        // Stops whatever animation the view is still running before this set starts.
        target.clearAnimation()
        target.startAnimation(animatorSet)
    }

    /**
     * 탄성 효과 인터폴레이터
     * Elastic ease out
     */
    inner class ElasticInterpolator : Interpolator {
        private val mPeriod = 0.25f
        /**
         * At t = 0 this gives 2^0 · sin(−π/2) + 1 = 0, at t = 1 it gives 1 + 2^−10 · sin(7.5π) ≈
         * 0.999, and in between it swings around 1 with shrinking amplitude, e.g. about 1.42 at t
         * = 0.125.
         */
        override fun getInterpolation(t: Float): Float {
            return (2.0.pow((-10 * t).toDouble()) * sin((t - mPeriod / 4) * 2 * Math.PI / mPeriod) + 1).toFloat()
        }
    }
}
