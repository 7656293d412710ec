package com.navercorp.android.selective.livecommerceviewer.ui.live.view.chat;

/**
 * @interface 채팅 Data Class
 */
public interface ChatItem {

    /**
     * @return 채팅 ID를 반환한다.
     */
    long getId();
}
