/*
 * Plays heart Lottie animations in response to LikeEvents from the event bus.
 * setDefaultLikeTaskList builds one view per default composition, stacked at the bottom-end.
 * startLikeAnimations subscribes to the bus, and each throttled event plays the next animation: it
 * cycles through the views by a running count and, every so often, swaps in a special composition.
 * stopLikeAnimations, which also runs on detach, resets the views and disposes the subscription.
 * Until a default list is set, there are no views, so nothing plays.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx
import app.event2.EventBus
import app.event2.ViewerEvents.LikeEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads

class CalreDexLikeLottieView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * 특정 하트 로띠 실행 유효기간
     */
    private val specialLikeLottiePeriod: Int
        get() = totalLikeLottiePlayCount / (defaultLikeLottieTaskList.size + 1)

    /**
     * 특정 하트 로띠 인덱스
     */
    private val specialLikeLottiePlayIndex: Int
        get() = specialLikeLottiePlayCount % specialLikeLottieTaskList.size

    /**
     * 특정 하트 로띠 삽입 시점(pos)
     */
    private val specialLikeLottieTaskIndex: Int
        get() = defaultLikeLottieTaskList.size + specialLikeLottiePeriod * (defaultLikeLottieTaskList.size + 1)

    /**
     * 전체 하트 로띠 인덱스
     */
    private val totalLikeLottieTaskIndex: Int
        get() = totalLikeLottiePlayCount % defaultLikeLottieTaskList.size.coerceAtLeast(1)

    companion object {
        private const val DEBOUNCE_MILLIS = 100L
    }

    private var totalLikeLottiePlayCount = 0
    private var specialLikeLottiePlayCount = 0
    private var likeAnimationDisposable: Disposable? = null
    private var likeLottieViewList = listOf<LottieAnimationView>()
    private var defaultLikeLottieTaskList = listOf<LottieTask<LottieComposition>>()
    private var specialLikeLottieTaskList = listOf<LottieTask<LottieComposition>>()

    private fun rebuildLikeViews() {
        removeAllViews()
        likeLottieViewList = defaultLikeLottieTaskList.map {
            LottieAnimationView(context).also { view ->
                addView(view)
                val layoutParams = view.layoutParams as LayoutParams
                // Every view gets the same fixed 105 by 200 dp box, so the animations overlap at
                // the bottom-end corner.
                layoutParams.width = 105.dpToPx()
                layoutParams.height = 200.dpToPx()
                layoutParams.gravity = Gravity.END or Gravity.BOTTOM
                view.layoutParams = layoutParams
            }
        }
        // The count is reset so that the cycle restarts at view 0 with the new list.
        totalLikeLottiePlayCount = 0
    }

    private val specialLikeLottieTask
        get(): LottieTask<LottieComposition>? = if (specialLikeLottieTaskList.isNotEmpty()) {
            specialLikeLottieTaskList.getOrNull(specialLikeLottiePlayIndex)
        } else {
            // With no special list, a random default composition fills the special slot.
            defaultLikeLottieTaskList.random()
        }

    private fun isLikeEvent(event: Any) = event is LikeEvent

    private fun onLikeEvent(it: Any?) {
        playNextLikeAnimation()
    }

    private fun playNextLikeAnimation() {
        // The view is chosen now, before the composition loads, so later events don't change which
        // view this play uses.
        val lottieView = likeLottieViewList.getOrNull(totalLikeLottieTaskIndex)
        val lottieTask = if (totalLikeLottiePlayCount == specialLikeLottieTaskIndex) {
            specialLikeLottieTask.also {
                specialLikeLottiePlayCount += 1
            }
        } else {
            defaultLikeLottieTaskList.getOrNull(totalLikeLottieTaskIndex)
        }
        totalLikeLottiePlayCount += 1
        // Playback happens in the task's result listener, so it waits for the composition to load.
        lottieTask?.addListener { playComposition(lottieView, it) }
    }

    private fun playComposition(
        lottieView: LottieAnimationView?, composition: LottieComposition
    ) {
        lottieView?.setComposition(composition)
        lottieView?.playAnimation()
    }

    fun stopLikeAnimations() {
        likeLottieViewList.forEach {
            with(it) {
                cancelAnimation()
                progress = 0f
            }
        }
        likeAnimationDisposable?.dispose()
    }

    fun startLikeAnimations() {
        // Stopping first disposes any earlier subscription, so repeated starts don't handle each
        // event twice.
        stopLikeAnimations()

        // Like events are throttled to one per 100 ms (keeping the latest) and handled on the main thread.
        likeAnimationDisposable =
            EventBus.observeEvents().filter(::isLikeEvent).throttleLatest(
                    DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, true
                ).observeOn(AndroidSchedulers.mainThread()).subscribe(::onLikeEvent)
    }

    fun setDefaultLikeTaskList(lottieTaskList: List<LottieTask<LottieComposition>>) {
        // An empty list is ignored, and the previous list and views are kept.
        if (lottieTaskList.isEmpty()) {
            return
        }
        defaultLikeLottieTaskList = lottieTaskList
        rebuildLikeViews()
    }

    fun setSpecialLikeTaskList(lottieTaskList: List<LottieTask<LottieComposition>>) {
        // An empty list is ignored, which keeps the previous special list.
        if (lottieTaskList.isEmpty()) {
            return
        }
        specialLikeLottieTaskList = lottieTaskList
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLikeAnimations()
    }
}
