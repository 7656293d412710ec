/*
 * Fragment helpers on FragmentManager and Fragment. Two recursive searches walk the child managers
 * of each fragment: one looks for a tag, the other for any DialogFragment. Both log and swallow
 * any throwable. The rest are transaction builders that choose animations, back stack and commit
 * mode from flags, plus a parent lookup typed by a reified parameter.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import log.Logger
import app.resources.ResourceIds

/**
 * The search is depth-first over the child managers of this manager's fragments. A fragment
 * registered directly in this manager is never matched by tag here.
 */
internal fun FragmentManager.findFragment(tag: String): Fragment? {
    var foundFragment: Fragment? = null
    try {
        this.fragments.forEach {
            // A match found by recursion in the previous fragment's subtree is returned at the
            // start of the next iteration, or at the end when it was the last fragment.
            if (null != foundFragment) {
                return foundFragment
            }
            val childFragmentManager = it.childFragmentManager
            val childFragment = childFragmentManager.findFragmentByTag(tag)
            if (null == childFragment) {
                foundFragment = childFragmentManager.findFragment(tag)
            } else {
                return childFragment
            }
        }
    } catch(t: Throwable) {
        // On a throwable the loop stops, and whatever was found so far, usually null, is returned.
        Logger.error(TAG, "findFragment > error > tag:$tag", t)
    }
    return foundFragment
}


/**
 * 부모 Fragment를 안전하게 가져옵니다.
 * 만약 부모가 존재하지 않으면 에러 로그를 출력하고 null을 반환합니다.
 *
 * @return 부모 Fragment 또는 null (부모가 없을 경우)
 */
internal inline fun <reified T : Fragment> Fragment.findParentFragment(): T? {
    // A missing parent is logged with both class names before returning null.
    val parent = parentFragment
    if (parent == null) {
        val tag = this::class.java.simpleName
        val parentTag = T::class.java.simpleName
        Logger.error(TAG, "findParentFragment > can not find [$tag ==> $parentTag]", NullPointerException("findParentFragment"))
        return null
    }
    // A parent of another type returns null without any log.
    return parent as? T
}


/**
 * 컨테이너 ID 로 ChildFragment 를 가져오며, 실패 시 null 을 반환
 */
internal fun Fragment.findChildFragmentById(@IdRes id: Int): Fragment? {
    // Any throwable from the lookup is logged and turned into null.
    return try {
        // Fragment의 childFragmentManager를 사용하여 찾기 (Nested Fragment 지원)
        childFragmentManager.findFragmentById(id)
    } catch (t: Throwable) {
        Logger.error(TAG, "getCurrentChildFragment > ${t.message}", t)
        null
    }
}

/**
 * Returns true as soon as a DialogFragment is found in this manager, or anywhere below it through
 * child managers.
 */
internal fun FragmentManager.hasDialogFragment(): Boolean {
    var hasDialog = false
    try {
        this.fragments.forEach { fragment ->
            if (hasDialog) { return true }

            if (fragment is DialogFragment) {
                return true
            }

            val childFragmentManager = fragment.childFragmentManager
            // A true result from recursion is returned at the next iteration. If it came from the
            // last fragment, it is returned after the loop.
            hasDialog = childFragmentManager.hasDialogFragment()
        }
    } catch(t: Throwable) {
        Logger.error(TAG, "hasDialogFragment > error", t)
    }
    return hasDialog
}

/**
 * Fragment 의 Visible 상태 확인
 * */
internal fun FragmentManager.isTaggedFragmentVisible(tag: String): Boolean {
    // The lookup uses findFragment, so it sees only fragments nested under this manager's
    // fragments.
    val fragment = this.findFragment(tag) ?: return false
    return fragment.isVisible
}

/**
 * Animations are applied only when shouldSetAnimations is true, even though defaults are given.
 * The back stack is used unless shouldAddToBackStack is false.
 */
internal fun FragmentManager.replaceFragmentWithAnimation(
    fragment: Fragment,
    @IdRes containerViewId: Int,
    @AnimRes enter: Int = ResourceIds.Anim.ENTER_ANIM,
    @AnimRes exit: Int = ResourceIds.Anim.EXIT_ANIM,
    @AnimRes popEnter: Int = ResourceIds.Anim.POP_ENTER_ANIM,
    @AnimRes popExit: Int = ResourceIds.Anim.POP_EXIT_ANIM,
    allowStateLoss: Boolean = true,
    shouldSetAnimations: Boolean = false,
    shouldSetPrimaryNavigation: Boolean = false,
    shouldAddToBackStack: Boolean = true,
) {
    val transaction: FragmentTransaction = this.beginTransaction()
    transaction.apply {
        if (shouldSetPrimaryNavigation) {
            setPrimaryNavigationFragment(fragment)
        }

        if (shouldSetAnimations) {
            setCustomAnimations(enter, exit, popEnter, popExit) // setCustomAnimations 를 반드시 add 호출 전에 수행해야 함
        }

        // The class simple name serves as both the replace tag and the back stack name.
        val tag = fragment.javaClass.simpleName
        if (shouldAddToBackStack) {
            addToBackStack(tag)
        }

        replace(containerViewId, fragment, tag)

        // commit() throws if called after the host has saved its state, whereas
        // commitAllowingStateLoss accepts that case.
        if (allowStateLoss) {
            commitAllowingStateLoss()
        } else {
            commit()
        }
    }
}

/**
 * Unlike the replace helper, every call here adds a back stack entry, and the fragment is added
 * without a tag.
 */
internal fun FragmentManager.addFragmentWithAnimation(
    fragment: Fragment,
    @IdRes containerViewId: Int,
    @AnimRes enter: Int = ResourceIds.Anim.ENTER_ANIM,
    @AnimRes exit: Int = ResourceIds.Anim.EXIT_ANIM,
    @AnimRes popEnter: Int = ResourceIds.Anim.POP_ENTER_ANIM,
    @AnimRes popExit: Int = ResourceIds.Anim.POP_EXIT_ANIM,
    allowStateLoss: Boolean = true,
    shouldSetAnimations: Boolean = false,
) {
    val transaction: FragmentTransaction = this.beginTransaction()
    transaction.apply {
        if (shouldSetAnimations) {
            setCustomAnimations(enter, exit, popEnter, popExit) // setCustomAnimations 를 반드시 add 호출 전에 수행해야 함
        }

        addToBackStack(fragment.javaClass.simpleName)

        add(containerViewId, fragment)

        if (allowStateLoss) {
            commitAllowingStateLoss()
        } else {
            commit()
        }
    }
}

/**
 * The commit is synchronous. commitNow variants reject transactions that call addToBackStack, so
 * func must not call it.
 */
internal fun FragmentManager.commitWithAction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction()
        .func()
        .commitNowAllowingStateLoss()
}


private const val TAG = "FragmentExtension"
