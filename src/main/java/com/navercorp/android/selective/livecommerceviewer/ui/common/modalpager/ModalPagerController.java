package com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager;

import androidx.lifecycle.LiveData;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus;
import com.navercorp.android.selective.livecommerceviewer.tools.ConsumableValue;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Modal 페이저 상태(뒤로/앞으로 가능), 페이지 상태, 종료 이벤트(dismissEvent)
 * 및 사용자 동작(닫기, URL 이동)을 제어하는 컨트롤러 인터페이스
 */
public interface ModalPagerController {

    /**
     * 뒤로 가기가 가능한지 여부를 반환
     *
     * @return 뒤로 가기 가능하면 {@code true}, 불가능하면 {@code false}
     */
    boolean canGoBack();

    /**
     * 앞으로 가기가 가능한지 여부를 반환
     *
     * @return 앞으로 가기 가능하면 {@code true}, 불가능하면 {@code false}
     */
    boolean canGoForward();

    /**
     * UI를 닫음
     */
    void close();

    /**
     * Page state as LiveData; observers receive the current BroadcastStatus and every later
     * change.
     */
    @NotNull
    LiveData<BroadcastStatus> getPageState();

    /**
     * UI 종료 이벤트
     *
     * @return {@link LiveData} 객체
     */
    @NotNull
    LiveData<ConsumableValue<Unit>> getDismissEvent();

    /**
     * 지정된 URL Load
     *
     * @param url 이동할 URL
     */
    void navigateTo(@NotNull String url);
}
