package com.navercorp.android.selective.livecommerceviewer.ui.common.lounge;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.i1_2;

import app.calredex.jalvovan.JalvoVanStatus;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.WebViewRequestInfo;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.LoungeResult;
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
    @NotNull i1_2 getLoungeController();
    @NotNull String getLoungeToken();
    /**
     * Returns the LoungeResult or a suspension marker, not always a LoungeResult.
     */
    @Nullable Object requestLounge(long loungeId, @NotNull Continuation<? super LoungeResult> continuation);
    @Nullable LiveData<BroadcastStatus> getAlarmData();
    @Nullable LiveData<Boolean> getLoungeVisible();
    @NotNull LiveData<Boolean> getAlarmLoading();
    @NotNull LiveData<Boolean> getAlarmShown();
    @NotNull LiveData<Boolean> getAlarmError();
    @Nullable LiveData<Boolean> getAlarmPending();
    @Nullable LiveData<JalvoVanStatus> getLoungeDetail();
    void handleViewerMessage(@NotNull WebViewRequestInfo msg);
    void showModalWebView(@NotNull ModalWebViewRequestInfo info);
    void showMessage(@NotNull String msg);
}
