package com.naver.zentemex.test;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 테스트 데이터를 수집한다.
 */
public interface TestStore {
    /**
     * Group or key name used for the current position; Keys.pcKey holds the same value.
     */
    @NotNull
    String pcKey = "PC";

    /**
     * Group or key name used for the playback time; Keys.ptKey holds the same value.
     */
    @NotNull
    String ptKey = "PT";

    /**
     * {@link TestStore}의 키 모음
     */
    @NotNull
    Keys keys = Keys.INSTANCE;

    /**
     * 그룹의 데이터를 조회한다.
     *
     * @param group 그룹
     * @param key   데이터 키
     * @param <T>   데이터 형식
     * @return null 허용 데이터
     */
    @Nullable
    <T> T getValue(@NotNull String group, @NotNull String key);

    /**
     * 모든 그룹의 데이터를 가져온다.
     *
     * @return 모든 그룹의 데이터
     */
    @NotNull
    Map<String, Map<String, Object>> getAll();

    /**
     * 그룹에 데이터를 저장한다.
     *
     * @param group 그룹
     * @param key   데이터 키
     * @param value 데이터 값
     */
    void putValue(@NotNull String group, @NotNull String key, @Nullable Object value);

    /**
     * 모든 데이터를 삭제한다.
     */
    void clear();

    /**
     * Holds the same key constants as static fields, reachable through the keys field; only the
     * single INSTANCE exists.
     */
    final class Keys {
        @NotNull
        public static final String pcKey = TestStore.pcKey;

        @NotNull
        public static final String ptKey = TestStore.ptKey;

        static final Keys INSTANCE = new Keys();

        private Keys() {}
    }
}
