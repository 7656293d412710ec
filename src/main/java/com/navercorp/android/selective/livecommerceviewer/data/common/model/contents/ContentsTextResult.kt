/*
 * Carries one styled text fragment: its text, bold flag and rgb string, all nullable.
 * ComponentJalvoVanResult uses these as label entries, and the getters return the raw values.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents

data class ContentsTextResult(
    private val text: String?,
    private val bold: Boolean?,
    private val rgb: String?
) {
    fun getTextValue(): String? {
        return text
    }

    fun getBoldFlag(): Boolean? {
        return bold
    }

    fun getRgbValue(): String? {
        return rgb
    }

    override fun toString(): String {
        return "CalreDexViewerContentsTextResult(" +
                "text=$text, bold=$bold, rgb=$rgb)"
    }
}
