/*
 * Declares what a lounge data holder offers: a lounge name to set, plus observable join state and
 * lounge result, where the result may be null.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.lounge

import androidx.lifecycle.LiveData
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexLoungeResult

/**
 * 라운지 데이터/참여 상태 관리 인터페이스
 */
interface LoungeDataSource {
    /**
     * Name setter, plus streams for the joined state and the lounge response.
     */
    fun setLoungeName(loungeName: String)
    val loungeJoined: LiveData<Boolean>
    val loungeResponse: LiveData<CalreDexLoungeResult?>
}
