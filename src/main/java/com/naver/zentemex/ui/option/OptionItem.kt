/*
 * Pairs a display name with checked and enabled flags and an optional untyped tag.
 */
package com.naver.zentemex.ui.option

data class OptionItem(
        val displayName: OptionDisplayName,
        val checked: Boolean,
        val tag: Any? = null,
        val enabled: Boolean = true)
