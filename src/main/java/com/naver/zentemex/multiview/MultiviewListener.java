package com.naver.zentemex.multiview;

/**
 * 플레이이벤트에 반응하기 위한 이벤트 리스너
 */
public interface MultiviewListener {
	/**
	 * 이벤트 타이밍과 이벤트명을 전달받는다.
	 *
	 * @param eventTiming  이벤트 타이밍
	 * @param eventName		이벤트명
	 */
	void onEvent(long eventTiming, @androidx.annotation.NonNull String eventName);
}
