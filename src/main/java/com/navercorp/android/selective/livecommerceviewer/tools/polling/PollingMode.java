package com.navercorp.android.selective.livecommerceviewer.tools.polling;

/**
 * 라이브뷰어 폴링 종류<br>
 * 서버 폴링별로 enum을 추가 해주세요
 *
 * @property LIVE_INFO 라이브 정보 폴링
 * @property LIVE_DURATION_TIME 라이브방송 재생시간 폴링
 * @property LIVE_GROUP_INFO 그룹방송 정보 폴링
 * @property LIVE_GROUP_COUNT 그룹방송 숫자 폴링
 */
public enum PollingMode {
    /**
     * The enum has more constants than the KDoc lists.
     */
    LIVE_INFO,
    LIVE_EXTRA,
    LIVE_EXTRA_LONG,
    LIVE_DURATION_TIME,
    LIVE_REWARD_CHECK,
    LIVE_CHAT,
    LIVE_GROUP_COUNT,
    LIVE_GROUP_INFO,
    LIVE_EXTRA_NONE
}
