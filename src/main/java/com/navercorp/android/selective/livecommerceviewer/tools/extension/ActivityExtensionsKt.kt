/*
 * Window and fragment helpers for activities. These are the status bar look, adding a fragment,
 * and the full-screen flag around PIP.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import android.app.Activity
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** Dark status bar icons when [light], for a light status bar background. */
fun Activity.setStatusBarLightMode(light: Boolean) {
    // The compat controller maps this to the API level, so it also works below API 30.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
}

fun Activity.setStatusBarColor(@ColorInt color: Int) {
    window.statusBarColor = color
}

/** Adds [fragment] into [containerId], tagged with its class's simple name. */
fun FragmentManager.addFragment(fragment: Fragment, @IdRes containerId: Int) {
    // commit() schedules the add rather than running it now. Called after the state is saved, it
    // throws IllegalStateException. Two fragments of one class get the same tag.
    beginTransaction().add(containerId, fragment, fragment.javaClass.simpleName).commit()
}

fun FragmentActivity.addFragment(fragment: Fragment, @IdRes containerId: Int) =
    supportFragmentManager.addFragment(fragment, containerId)

/** Full-screen window when [fullScreen]; cleared before entering PIP so the PIP window keeps the system bars' layout. */
fun Activity.setPipWindowMode(fullScreen: Boolean) {
    val flag = WindowManager.LayoutParams.FLAG_FULLSCREEN
    // The mask holds only FLAG_FULLSCREEN, so other window flags are untouched; false clears just
    // that flag.
    window.setFlags(if (fullScreen) flag else 0, flag)
}
