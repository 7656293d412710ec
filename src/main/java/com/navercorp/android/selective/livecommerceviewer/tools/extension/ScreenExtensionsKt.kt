/*
 * Lifecycle and view helpers used by the live and replay screens. They cover null-skipping
 * LiveData observation, a ViewModel lazy that falls back to the fragment's defaults, pixel text
 * sizes, a tooltip animation, and LinearLayout weights.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Extensions used by the live and replay screens.
 */

/** Observes [liveData] for [owner]; null values are skipped, as in [LiveData.observeLiveData]. */
fun <T : Any> observeLiveData(liveData: LiveData<out T?>, owner: LifecycleOwner, body: (T) -> Unit) {
    // Null emissions never reach body, so body can take a non-null T.
    liveData.observe(owner) { it?.let(body) }
}

/**
 * The view model of [viewModelClass] in the store from [storeProducer], made with the extras and
 * the factory given, or else with this fragment's defaults.
 */
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    extrasProducer: (() -> CreationExtras)?,
    factoryProducer: (() -> ViewModelProvider.Factory)?,
): Lazy<VM> = ViewModelLazy(
    viewModelClass,
    storeProducer,
    factoryProducer ?: { defaultViewModelProviderFactory },
    { extrasProducer?.invoke() ?: defaultViewModelCreationExtras },
)

/** VISIBLE when [visible], GONE otherwise. */
fun View.setVisible(visible: Boolean) {
    // Delegates to setVisibleOrGone.
    setVisibleOrGone(visible)
}

/** Sets the text size in pixels, as read from a dimension resource. */
fun TextView.setTextSizeDimen(sizePx: Int) {
    // Pixel units keep the value from being scaled again by density or font scale.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx.toFloat())
}

/**
 * Shows a tooltip: after [delay] ms it fades in over [duration] ms with a short slide from the
 * side it points to ([onShow] runs as it starts), stays for [TOOLTIP_DISPLAY_MILLIS], then
 * [onHide] runs.
 */
fun View.animateTooltip(
    direction: TooltipDirection,
    duration: Long = TOOLTIP_ANIMATION_MILLIS,
    delay: Long = 0L,
    onShow: () -> Unit = {},
    onHide: () -> Unit = {},
) {
    // The view's current translation is the resting point. It starts offset by the slide distance
    // and animates back to that point.
    val distance = TOOLTIP_SLIDE_DP.dpToPx().toFloat()
    val endX = translationX
    val endY = translationY
    when (direction) {
        // LEFT starts to the right of the resting point and slides left into place. The other
        // directions mirror this.
        TooltipDirection.LEFT -> translationX = endX + distance
        TooltipDirection.RIGHT -> translationX = endX - distance
        TooltipDirection.TOP -> translationY = endY + distance
        TooltipDirection.BOTTOM -> translationY = endY - distance
    }
    // Alpha is set to 0 here, so the view stays hidden through the start delay.
    alpha = 0f
    // With delay 0 and the default 300 ms, the view fades in over 0–300 ms and onHide runs about
    // 3,300 ms after the call. This function never hides the view, so onHide has to.
    animate().alpha(1f).translationX(endX).translationY(endY)
        .setStartDelay(delay).setDuration(duration)
        .withStartAction(onShow)
        .withEndAction { postDelayed(onHide, TOOLTIP_DISPLAY_MILLIS) }
        .start()
}

/** Sets the weight of a view inside a LinearLayout; other parents are left as they are. */
fun View.setLayoutWeight(weight: Float) {
    // Parents other than LinearLayout return silently.
    val params = layoutParams as? LinearLayout.LayoutParams ?: return
    params.weight = weight
    // Reassigning the params makes the view request a new layout, so the weight applies.
    layoutParams = params
}

private const val TOOLTIP_ANIMATION_MILLIS = 300L
private const val TOOLTIP_DISPLAY_MILLIS = 3000L
/**
 * Converted with dpToPx at each call, so the slide distance follows the screen density.
 */
private const val TOOLTIP_SLIDE_DP = 8
