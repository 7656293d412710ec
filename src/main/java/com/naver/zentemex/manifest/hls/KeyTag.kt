/*
 * Builds an #EXT-X-KEY line by handing a StringBuilder to TagWriter. METHOD and URI are always
 * written, and each optional field is added only when it is neither null nor empty.
 */
package com.naver.zentemex.manifest.hls

import com.naver.zentemex.EncryptionMethod

class KeyTag(
        val method: EncryptionMethod,
        val url: String,
        val keyId: String? = null,
        val iv: String? = null,
        val keyFormat: String? = null,
        val keyFormatVersions: String? = null
) : HlsTag() {

    override fun getTag() = buildString {
        TagWriter("#EXT-X-KEY", this).run {
            attribute("METHOD=${method.value}")
            attribute("URI=\"$url\"")
            // KEYID and IV go out unquoted, while the two key format values are wrapped in quotes.
            if (!keyId.isNullOrEmpty()) {
                attribute("KEYID=$keyId")
            }
            if (!iv.isNullOrEmpty()) {
                attribute("IV=$iv")
            }
            if (!keyFormatVersions.isNullOrEmpty()) {
                attribute("KEYFORMATVERSIONS=\"$keyFormatVersions\"")
            }
            if (!keyFormat.isNullOrEmpty()) {
                attribute("KEYFORMAT=\"$keyFormat\"")
            }
        }
    }
}
