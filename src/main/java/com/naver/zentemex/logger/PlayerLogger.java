package com.naver.zentemex.logger;

/**
 * 플레이어 내부 로그 출력에 대한 정의를 담고 있는 인터페이스
 */
public interface PlayerLogger {
    void setTag(@androidx.annotation.Nullable String tag);

    /**
     * 로거에서 사용 할 태그
     */
    @androidx.annotation.Nullable
    String getTag();

    /**
     * Receives the level, tag, category, message and optional throwable of a single log entry.
     */
    void print(int level, @androidx.annotation.NonNull String tag, @androidx.annotation.NonNull String category, @androidx.annotation.NonNull String message, @androidx.annotation.Nullable Throwable throwable);

    /**
     * Takes key and value pairs; it may be called with no pairs at all.
     */
    void logFields(@androidx.annotation.NonNull kotlin.Pair<String, String>... fields);
}
