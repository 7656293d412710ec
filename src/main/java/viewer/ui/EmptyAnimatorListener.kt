/*
 * Implements every Animator.AnimatorListener callback as a no-op, so an open subclass can override
 * just the callbacks it needs.
 */
package viewer.ui

import android.animation.Animator

internal open class EmptyAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
