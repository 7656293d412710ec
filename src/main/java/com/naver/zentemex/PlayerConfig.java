package com.naver.zentemex;

import android.app.Application;

import com.naver.zentemex.analytics.AnalyticsProperties;
import com.naver.zentemex.player.Player;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 플레이어의 초기설정을 위한 인터페이스
 * <p>
 * 필요한 설정을 조회하는 형태
 *
 */
public interface PlayerConfig {
    /**
     * 플레이어에서 사용할 문맥
     * <p>
     * non-null
     *
     * @return 문맥
     */
    @NotNull
    Application getApplication();

    /**
     * 플레이어에서 미디어 전송에 이용될 정보를 제공하는 클래스
     * non-null
     *
     * @return 미디어 전송에 이용될 정보
     */
    @NotNull
    MediaLoader getStateStore();

    /**
     * 플레이어의 이름
     * <p>
     * non-null
     *
     * @return 플레이어의 이름
     */
    @NotNull
    String getName();

    /**
     * 로깅 기능의 활성화
     *
     * @return 로깅의 활성화
     */
    boolean isLoggingEnabled();

    /**
     * 플레이어 생성 도구
     * <p>
     * non-null
     *
     * @return 플레이어 생성 도구
     * @see Player.PlayerFactory
     */
    @NotNull
    Player.PlayerFactory getPlayerFactory();

    /**
     * DRM 세션 생성 도구
     *
     * @return DRM 세션 생성 도구
     **/
    @Nullable
    PlayerEventListener.ListenerFactory getDrmSession();

    /**
     * @return Custom Data
     */
    @Nullable
    String getCustomData();

    /**
     * DRM 라이센스 서버 URL
     *
     * @return DRM 라이센스 서버 URL
     */
    @Nullable
    String getLicenseUrl();

    /**
     * 기본 User-Agent 문자열
     *
     * @return 기본 User-Agent 문자열
     */
    @Nullable
    String getUserAgent();

    /**
     * {@link Media}에서 변환하여 설정할 HTTP Referer 문자열
     *
     * @return 기본 Referer 문자열
     */
    @Nullable
    String getReferrer();

    /**
     * {@link Media}에서 변환하여 설정할 HTTP Cookie 문자열
     *
     * @return 기본 Cookie 문자열
     */
    @Nullable
    String getCookie();

    /**
     * {@link Media}에서 변환하여 설정할 HTTP Header 문자열
     *
     * @return 기본 Header 문자열
     */
    @Nullable
    Map<String, String> getHeaders();

    /**
     * 세션 구분을 위한 고유 문자열
     *
     * @return 세션 구분을 위한 고유 문자열
     */
    @NotNull
    String getSessionId();

    /**
     * 버퍼 메모리 사이즈
     *
     * @return 버퍼 메모리 사이즈
     */
    int getBufferSize();

    /**
     * 연동 정보
     */
    @NotNull
    Map<Integer, AnalyticsProperties> getAnalyticsListeners();

    /**
     * 플레이어 공통 리스너
     */
    @Nullable
    Function1<PlayerSetup, Unit> getEventHandler();

    /**
     * 로그인한 사용자의 id, 없으면 null
     */
    @Nullable
    default String getUserId() {
        return null;
    }

    /**
     * 로그인한 사용자의 번호, 없으면 빈 문자열
     */
    @NotNull
    default String getUserNo() {
        return "";
    }

    /**
     * Fallback values for PlayerConfig getters, each taking the config as an explicit receiver and
     * ignoring it.
     */
    final class PlayerConfigDefaults {
        @NotNull
        public static MediaLoader defaultStateStore(@NotNull PlayerConfig $this) {
            // Each call builds a new loader, so callers get separate instances.
            return new DispatchingLoader();
        }

        @NotNull
        public static Player.PlayerFactory defaultPlayerFactory(@NotNull PlayerConfig $this) {
            // Each call returns a new factory rather than a shared one.
            return new ZenteMexPlayerFactory();
        }

        public static boolean defaultLoggingEnabled(@NotNull PlayerConfig $this) {
            // Logging stays off unless an implementation overrides it.
            return false;
        }

        @Nullable
        public static PlayerEventListener.ListenerFactory defaultDrmSession(@NotNull PlayerConfig $this) {
            // No DRM session factory by default, so callers must handle null.
            return null;
        }

        @Nullable
        public static String defaultReferrer(@NotNull PlayerConfig $this) {
            // No Referer by default.
            return null;
        }

        @Nullable
        public static String defaultUserAgent(@NotNull PlayerConfig $this) {
            // Returns an empty string, not null, although the getter is nullable; checks for null
            // alone won't catch it.
            return "";
        }

        @Nullable
        public static String defaultCookie(@NotNull PlayerConfig $this) {
            // No Cookie by default.
            return null;
        }

        @Nullable
        public static String defaultCustomData(@NotNull PlayerConfig $this) {
            // Returns an empty string, not null, like the user-agent default.
            return "";
        }

        @Nullable
        public static String defaultLicenseUrl(@NotNull PlayerConfig $this) {
            // No license URL by default, so DRM playback needs one supplied.
            return null;
        }
    }
}
