package com.navercorp.android.selective.livecommerceviewer.ui.common.lounge;

import androidx.lifecycle.LiveData;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexLoungeResult;

import org.jetbrains.annotations.NotNull;

/**
 * 라운지 데이터/참여 상태 관리 인터페이스
 */
public interface LoungeDataSource {
    /**
     * Name setter, plus streams for the joined state and the lounge response.
     */
    void setLoungeName(@NotNull String name);
    @NotNull LiveData<Boolean> getLoungeJoined();
    @NotNull LiveData<CalreDexLoungeResult> getLoungeResponse();
}
