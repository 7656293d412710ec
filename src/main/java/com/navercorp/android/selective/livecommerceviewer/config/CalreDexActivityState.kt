/*
 * Viewer Activity lifecycle states, of which only the paused state is defined.
 */
package com.navercorp.android.selective.livecommerceviewer.config

/**
 * 뷰어 Activity 의 상태
 */
enum class CalreDexActivityState {
    ON_PAUSE
}
