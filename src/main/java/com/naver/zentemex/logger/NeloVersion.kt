package com.naver.zentemex.logger

import android.content.Context
import com.naver.zentemex.utils.CharFilter

/**
 * NELO 호환 버전 이름으로 변환
 *
 * - 패키지명이 "com.naver.zentemex."로 시작하면 앞의 두 자리 + ".DEV" 로 변환 ex) 1.2.3 -> 1.2.DEV
 *
 * 또한 형식에 맞지 않은 문자들은 모두 '.'점으로 변환
 */
fun String.toNeloCompatibleVersionName(context: Context) : String {
    var name = this
    // Only packages under this prefix get the DEV form, e.g. "1.2.3" becomes "1.2.DEV".
    if (context.packageName.startsWith("com.naver.zentemex.")) {
        name = name.split('.').take(2).joinToString(".") + ".DEV"
    }
    return buildString {
        for (c in name) {
            // Each rejected character becomes '.', so the result keeps the input's length.
            if (CharFilter.isAllowed(c)) {
                append(c)
            } else {
                append('.')
            }
        }
    }
}
