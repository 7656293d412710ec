/*
 * Internal to the module. Because every callback has a body, an object may override just
 * onAnimationEnd and still be an AnimationListener.
 */
package viewer.ui

import android.view.animation.Animation

/**
 * View-animation listener with no-op defaults, so users override only the callbacks they need.
 */
internal interface AnimationEndListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
