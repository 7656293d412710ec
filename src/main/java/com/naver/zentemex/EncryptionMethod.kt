/*
 * Maps encryption method strings to enum constants by their value field.
 */
package com.naver.zentemex

enum class EncryptionMethod(val value: String) {
    /**
     * No encryption.
     */
    NONE("NONE"),

    /**
     * AES-128 encryption.
     */
    AES128("AES-128"),

    /**
     * SAMPLE-AES encryption.
     */
    SAMPLE_AES("SAMPLE-AES"),
    SAMPLE_AES_CENC("SAMPLE-AES-CTR");

    companion object {
        internal fun fromValue(value: String?): EncryptionMethod {
            if (value.isNullOrEmpty()) return NONE

            // Matching compares value case-insensitively, not the constant name; null, empty or
            // unmatched input gives NONE, e.g. "aes-128" yields AES128.
            for (method in values()) {
                if (method.value.equals(value, true))
                    return method
            }
            return NONE
        }
    }
}
