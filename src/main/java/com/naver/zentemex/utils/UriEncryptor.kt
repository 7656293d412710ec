/*
 * Signs a Uri or string through SignatureGenerator with the current time, using a MAC built from
 * the key; a null or empty key, or any thrown error, returns the input unchanged.
 */
package com.naver.zentemex.utils

import android.net.Uri
import app.signing.SignatureGenerator

fun Uri.encryptUri(key: String?): Uri {
    return try {
        Uri.parse(this.toString().encryptString(key))
    } catch (e: Throwable) {
        this
    }
}

fun String.encryptString(key: String?): String {
    return if (key.isNullOrEmpty()) {
        this
    } else {
        try {
            SignatureGenerator.signWithCurrentTime(SignatureGenerator.createMac(key), this)
        } catch (e: Throwable) {
            this
        }
    }
}
