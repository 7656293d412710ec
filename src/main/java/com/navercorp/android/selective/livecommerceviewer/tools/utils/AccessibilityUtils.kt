/*
 * Gives a view an accessibility role by installing a delegate that rewrites its node info each
 * time the framework builds it. setAccessibilityRole picks a role helper from the role type and
 * can add a label for the click action. AccessibilityUtils forwards to it for callers that pass
 * the view as an argument.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.utils

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.annotation.StringRes

/**
 * 접근성 롤을 설정합니다.
 *
 * @param types 접근성 롤
 * @param contentDescription 접근성 설명 = null
 * @param isSelected 선택 상태 = null (선택 상태가 변경될때만 넘어오면됨)
 */
fun View.setAccessibilityRole(
    types: AccessibilityRole,
    @StringRes contentDescription: Int? = null,
    isSelected: (() -> Boolean)? = null
) {
    // This replaces any delegate the view already had. The block runs on every node-info build, so
    // the checked state is read fresh each time.
    this.accessibilityDelegate = createAccessibilityDelegate { host, info ->
        val checked = isSelected ?: { host.isSelected }
        when (types) {
            AccessibilityRole.BUTTON -> applyButtonRole(info)
            AccessibilityRole.RADIO_BUTTON -> applyRadioButtonRole(info, checked)
            AccessibilityRole.CHECKBOX -> applyCheckBoxRole(info, checked)
            else -> { }
        }
        // The string resource labels the click action; it does not set the view's content
        // description.
        contentDescription?.let {
            info.addAction(
                AccessibilityNodeInfo.AccessibilityAction(
                    AccessibilityNodeInfo.ACTION_CLICK,
                    ResourceUtil.getResourceString(it)
                )
            )
        }
    }
}

private fun applyButtonRole(info: AccessibilityNodeInfo) {
    info.className = Button::class.java.name
}

private fun applyCheckBoxRole(info: AccessibilityNodeInfo, checked: () -> Boolean) {
    info.className = CheckBox::class.java.name
    info.isCheckable = true
    info.isChecked = checked()
}

private fun applyRadioButtonRole(info: AccessibilityNodeInfo, checked: () -> Boolean) {
    info.className = RadioButton::class.java.name
    info.isCheckable = true
    info.isChecked = checked()
}

private fun createAccessibilityDelegate(
    block: (View, AccessibilityNodeInfo) -> Unit
) = object : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo
    ) {
        // This runs first so the defaults are filled before the block overrides the class name and
        // checked state.
        super.onInitializeAccessibilityNodeInfo(host, info)
        block(host, info)
    }
}

/** Java-style entry point for [setAccessibilityRole], as called with the view first. */
object AccessibilityUtils {
    /**
     * There is no isSelected parameter here, so checkable roles always follow the view's own
     * selected state.
     */
    @JvmStatic
    @JvmOverloads
    fun setAccessibilityRole(view: View, types: AccessibilityRole, @StringRes contentDescription: Int? = null) {
        view.setAccessibilityRole(types, contentDescription)
    }
}
