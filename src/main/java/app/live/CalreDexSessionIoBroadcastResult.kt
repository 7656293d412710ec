package app.live

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import calredex.liveinfo.ChatViewState

// CalreDexSessionIoBroadcastResult 클래스 정의
data class CalreDexSessionIoBroadcastResult(
    val id: Long?,
    val title: String?,
    val redirectUrl: String?,
    val status: BroadcastStatus?,
    val displayType: ChatViewState?,
    val videoSaved: Boolean?,
    val expectedStartDate: String?,
    val exposeBrandDay: Boolean?,
    val brandDayUrl: String?,
    val standByVid: String?
)
