package com.naver.zentemex.ui.extensions

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.naver.zentemex.utils.dpToPx
import com.squareup.picasso.Picasso

import kotlin.math.ceil

fun RecyclerView.addItemDecoration(spacing: Float, edgeSpacing: Float) {
    // Half the spacing goes on each side of an item, so neighbouring items end up a full spacing
    // apart.
    val innerPx = context.resources.displayMetrics.dpToPx(spacing / 2)
    val edgePx = context.resources.displayMetrics.dpToPx(edgeSpacing)
    // Removes every existing decoration, not only ones added here, so offsets never stack on
    // repeated calls.
    clearItemDecoration()
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // A null position, when there is no layout manager, gets inner spacing on both sides.
            when (val itemPosition = parent.layoutManager?.getPosition(view)) {
                null -> {
                    outRect.left = innerPx
                    outRect.right = innerPx
                }
                0 -> {
                    outRect.left = edgePx
                    outRect.right = innerPx
                }
                // Compared after the 0 branch, so with a single item only the left edge gets edge
                // spacing.
                parent.adapter?.let {
                    (it.itemCount - 1)
                } -> {
                    outRect.left = innerPx
                    outRect.right = edgePx
                }
                else -> {
                    outRect.left = innerPx
                    outRect.right = innerPx
                }
            }
        }
    })
}

fun RecyclerView.clearItemDecoration() {
    // 제거 시 인덱스가 당겨지므로 뒤에서부터 제거한다.
    for (i in itemDecorationCount - 1 downTo 0) {
        removeItemDecorationAt(i)
    }
}

/**
 * TextView에서 으로 emotion text의 길이를 계산한다. width wrap의 경우 측정 계산에 자리수에 따라 텍스트 위치가 밀리는 경우 고정폭으로 처리한다.
 * emotion text가 붙으면 문자길이로 계산된 width값이 변동되어야 한다
 */
fun TextView.compareAndSetText(text: String) {
    //위치변경이 가능한 경우는 고정폭으로 한다.
    if (ellipsize == null) {
        val newWidth = text.let { t ->
            ceil(paint.measureText(t)).toInt()
        }
        // A width of 0 is skipped so empty text does not collapse the view. The params are
        // assigned again so the layout change is requested.
        if (newWidth > 0 && this.layoutParams.width != newWidth) {
            layoutParams = layoutParams.also {
                it.width = newWidth
            }
        }
    }
    // Setting identical text is skipped to avoid an extra layout pass.
    if (this.text != text) {
        this.setText(text)
    }
}

fun View.fade(alpha: Float) {
    // clear animations
    with(animate()) {
        cancel()
        alpha(alpha)
        start()
    }
}

/**
 * The old listener is removed before the cancel so its onEnd does not run for a fade that was
 * replaced.
 */
fun View.fade(visibility: Int, duration: Long, onEnd: (() -> Unit)? = null) {
    // stop fading
    this.animation?.setAnimationListener(null)
    this.animation?.cancel()
    this.clearAnimation()
    // A zero or negative duration applies visibility at once and still calls onEnd.
    if (duration <= 0L) {
        this.setVisibility(visibility)
        onEnd?.invoke()
    } else {
        val animation = if (visibility != View.VISIBLE) {
            AlphaAnimation(1f, 0f)
        } else {
            // The view is shown before fading in; hiding is delayed until the fade out ends.
            this.setVisibility(visibility)
            AlphaAnimation(0f, 1f)
        }
        animation.duration = duration
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                if (visibility != View.VISIBLE) {
                    this@fade.setVisibility(visibility)
                }
                onEnd?.invoke()
            }
        })
        this.startAnimation(animation)
    }
}

fun View.findActivity(): Activity? {
    var context = this.context
    // Walks base contexts because a view's context may wrap the Activity; null when none is found.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun <T : View> ViewGroup.getViewsByType(type: Class<T>): List<T> {
    val childs = ArrayList<T>()
    for (position in 0 until childCount) {
        val child = getChildAt(position)
        // Children are searched before the child itself is checked, so nested matches come before
        // their parent in the list.
        if (child is ViewGroup) {
            childs.addAll(child.getViewsByType(type))
        }
        if (type.isInstance(child)) {
            type.cast(child)?.let { childs.add(it) }
        }
    }
    return childs.toList()
}

/**
 * View가 이벤트를 받을 수 있는 영역에 터치가 되었는지 확인한다.
 * @param x view상의 x축 좌표
 * @param y view상의 y축 좌표
 */
fun View.isInbound(x: Int, y: Int): Boolean {
    // An unmeasured view counts as a hit for any point.
    if (width == 0 && height == 0) return true //크기 측정이 안된경우 무시한다.
    val curRect = Rect()
    // The hit rect is in parent coordinates, so x and y must be too.
    getHitRect(curRect)
    return curRect.contains(x, y)
}

fun View.isInbound(event: MotionEvent): Boolean = isInbound(event.x.toInt(), event.y.toInt())

/**
 * ImageView의 데이터를 로딩한다.
 */
fun ImageView.loadImage(uri: Uri?) {
    // Null and Uri.EMPTY leave the current image unchanged.
    uri?.takeUnless { it == Uri.EMPTY }?.let {
        Picasso
            .get()
            .load(it)
            .into(this, null)
    }
}

/**
 * 현재 뷰를 특정범위의 값의 Y축 위치로 이동시킨다. 현재 위치와 비교하여 애니메이션을 처리한다.
 *
 * @param up 이동 방향. true 면 위로, false 면 아래쪽 방향.
 * @param yDelta up값이 true일 경우엔 y축 위치를 0으로, false 일 경우 yDelta 위치로 이동시킨다.
 * @param duration 애니메이션 시간. 밀리 세컨드 단위.
 */
fun View.translateY(up: Boolean, yDelta: Float, duration: Long) {
    // Going up, it first moves by yDelta and then animates to 0; going down, it animates to
    // yDelta.
    animate().translationYBy(if (up) yDelta else 0f).translationY(if (up) 0f else yDelta)
        .run {
            this.duration = duration
        }
}

@Suppress("deprecation")
fun Vibrator.vibrateOneShot(duration: Long) = when {
    // VibrationEffect exists from API 26; older versions use the deprecated duration overload.
    Build.VERSION.SDK_INT > 25 -> {
        vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    }
    else -> {
        vibrate(duration)
    }
}
