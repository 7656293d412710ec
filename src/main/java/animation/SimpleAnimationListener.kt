/*
 * Gives Animation.AnimationListener implementations an open base in which start, end and repeat
 * all return Unit and ignore their possibly null animation argument.
 */
package animation

import android.view.animation.Animation

/**
 * An [Animation.AnimationListener] whose callbacks do nothing unless overridden, so a listener
 * overrides only the events it handles.
 */
open class SimpleAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
