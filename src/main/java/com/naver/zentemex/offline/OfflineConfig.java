package com.naver.zentemex.offline;

/**
 * 오프라인 재생을 위한 설정을 정의하는 인터페이스입니다.
 */
public interface OfflineConfig {

    /**
     * These constants must match the values returned by OfflineConfigDefaults and
     * OfflineConfigConstants.
     */
    public static final int DEFAULT_LIMIT = 10;
    public static final boolean DEFAULT_ALLOWED = true;
    @org.jetbrains.annotations.NotNull
    public static final OfflineConfigConstants DEFAULT_CONFIG = OfflineConfigConstants.INSTANCE;

    /**
     * 오프라인 재생 허용 여부를 가져옵니다.
     *
     * @return 오프라인 다운로드 허용 여부
     */
    boolean isAllowed();

    /**
     * 오프라인 다운로드를 허용한 갯수를 가져옵니다.
     *
     * @return 허용된 오프라인 다운 로드 갯수
     */
    int getLimit();

    public static final class OfflineConfigDefaults {

        /**
         * Always true, matching DEFAULT_ALLOWED.
         */
        public static boolean isAllowedDefault(@org.jetbrains.annotations.NotNull OfflineConfig $this) {
            return true;
        }

        /**
         * Always 10, matching DEFAULT_LIMIT; changing one without the others makes them disagree.
         */
        public static int getLimitDefault(@org.jetbrains.annotations.NotNull OfflineConfig $this) {
            return 10;
        }
    }

    /**
     * Holds the same default values under a single shared instance, exposed as DEFAULT_CONFIG.
     */
    public static final class OfflineConfigConstants {
        public static final int DEFAULT_LIMIT = 10;
        public static final boolean DEFAULT_ALLOWED = true;
        static final OfflineConfigConstants INSTANCE = new OfflineConfigConstants();

        private OfflineConfigConstants() {
        }
    }
}
