/*
 * Fragment helpers on FragmentActivity that look up fragments by tag in the support fragment
 * manager, and that remove or replace fragments in transactions. Every transaction here is
 * committed with commitAllowingStateLoss. That lets it run after state has been saved, but the
 * change can be lost if the activity is restored.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * A null activity and an unknown tag both yield null.
 */
internal fun FragmentActivity?.findFragmentByTag(tag: String): Fragment? = this?.supportFragmentManager?.findFragmentByTag(tag)

fun FragmentActivity.isFragmentAdded(fragmentTag: String): Boolean {
    val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
    // An unknown tag counts as not added, and likewise as not visible below.
    return fragment?.isAdded ?: false
}

internal fun FragmentActivity.isFragmentVisible(fragmentTag: String): Boolean {
    val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
    return fragment?.isVisible ?: false
}

internal fun FragmentActivity.removeFragment(removedFragment: Fragment?) {
    // A null fragment returns before any transaction is begun.
    if (null == removedFragment) {
        return
    }
    val transaction: FragmentTransaction = this.supportFragmentManager.beginTransaction()
    transaction.apply {
        remove(removedFragment)
        commitAllowingStateLoss()
    }
}

internal const val CONTAINER_ID_PRIMARY = 1280
internal const val CONTAINER_ID_SECONDARY = 3332

/**
 * The default tag is the fragment's simple class name, so a ProductFragment is tagged
 * ProductFragment. The same tag names the back stack entry when shouldAddToBackStack is true.
 */
internal fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    @IdRes containerViewId: Int,
    tag: String = fragment.javaClass.simpleName,
    shouldAddToBackStack: Boolean = false,
    shouldSetPrimaryNavigation: Boolean = false,
) {
    val transaction: FragmentTransaction = this.supportFragmentManager.beginTransaction()
    transaction.apply {
        if (shouldSetPrimaryNavigation) {
            setPrimaryNavigationFragment(fragment)
        }
        if (shouldAddToBackStack) {
            addToBackStack(tag)
        }
        // replace removes whatever fragments sit in the container before adding this one under the
        // tag.
        replace(containerViewId, fragment, tag)
        commitAllowingStateLoss()
    }
}

/**
 * The action's returned transaction is what gets committed, so the lambda must end by returning a
 * transaction.
 */
internal fun FragmentManager.commitTransaction(action: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction()
        .action()
        .commitAllowingStateLoss()
}
