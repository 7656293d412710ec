package com.navercorp.android.selective.livecommerceviewer.ui.common.lounge;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.calredex.jalvovan.JalvoVanStatus;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexLoungeResult;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus;
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lounge 관련 데이터/컨트롤러 접근 인터페이스
 */
public interface LoungeStateSource {
    /**
     * Lounge data and controller access. requestLounge is a suspend function that takes a
     * Continuation.
     */
    long getLoungeId();
    @NotNull String getLoungeTitle();
    @NotNull ViewModel getLoungeController();
    @NotNull String getLoungeToken();
    /**
     * Returns the CalreDexLoungeResult or a suspension marker, not always a CalreDexLoungeResult.
     */
    @Nullable Object requestLounge(long loungeId, @NotNull Continuation<? super CalreDexLoungeResult> continuation);
    @Nullable LiveData<BroadcastStatus> getAlarmData();
    @Nullable LiveData<Boolean> getLoungeVisible();
    @NotNull LiveData<Boolean> getAlarmLoading();
    @NotNull LiveData<Boolean> getAlarmShown();
    @NotNull LiveData<Boolean> getAlarmError();
    @Nullable LiveData<Boolean> getAlarmPending();
    @Nullable LiveData<JalvoVanStatus> getLoungeDetail();
    void handleViewerMessage(@NotNull CalreDexViewerWebViewRequestInfo msg);
    void showModalWebView(@NotNull ModalWebViewRequestInfo info);
    void showMessage(@NotNull String msg);
}
