package com.navercorp.android.selective.livecommerceviewer.tools.utils

import android.content.Context
import android.content.res.Configuration

/**
 * 다크 모드 상태를 확인하는 함수
 * @return 현재 다크 모드 상태 여부 (true: 다크 모드, false: 라이트 모드)
 */
fun isDarkMode(context: Context): Boolean {
    // uiMode packs several flags; masking keeps only the night bits before comparing.
    return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
