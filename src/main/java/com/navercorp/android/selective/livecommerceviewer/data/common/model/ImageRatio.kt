/*
 * Lists image ratios, currently only TYPE_1, and reads the saved choice from the SharedPrefs key
 * editor_media_ratio. Both isSelected and savedSideValue pass that stored name through fromName,
 * which falls back to TYPE_1.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.navercorp.android.selective.livecommerceviewer.tools.preference.SharedPrefs

enum class ImageRatio(val ratio: Float, private val label: String) {

    TYPE_1(1.0f, "1:1");

    // "가로:세로" 형식 라벨에서 ':' 뒤의 값
    fun sideValue(): Int {
        // For "1:1", indexOf gives 1, so the substring starts at index 2 and is "1", which gives
        // 1.
        return label.substring(label.indexOf(":") + 1, label.length).toInt()
    }

    companion object {
        fun isSelected(imageRatio: ImageRatio): Boolean {
            val ratioName =
                SharedPrefs.getString("editor_media_ratio", TYPE_1.name)
            return imageRatio == fromName(ratioName)
        }

        fun fromName(ratio: String?): ImageRatio {
            if (ratio == null) {
                return TYPE_1
            }

            for (type in values()) {
                if (type.name == ratio) {
                    return type
                }
            }

            // An unknown name falls back to TYPE_1 in the same way as null.
            return TYPE_1
        }

        fun savedSideValue(): Int {
            val ratioName =
                SharedPrefs.getString("editor_media_ratio", TYPE_1.name)
            return fromName(ratioName).sideValue()
        }
    }
}
