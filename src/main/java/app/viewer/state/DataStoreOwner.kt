package app.viewer.state

import androidx.lifecycle.LiveData
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import com.naver.zentemex.player.Player
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import shopping.live.replay.CalreDexReplayExtraResult

/** The replay viewer's shared state, as its child view models read it. */
interface DataStoreOwner {

    val playbackState: Player.PlayerState?

    fun requestInfo(): CalreDexViewerRequestInfo

    fun liveInfoLive(): LiveData<CalreDexViewerLiveInfoResult>

    fun broadcastStatusLive(): LiveData<BroadcastStatus>

    fun replayExtraLive(): LiveData<CalreDexReplayExtraResult>

    fun flagLive(): LiveData<Boolean>

    fun secondFlagLive(): LiveData<Boolean>
}
