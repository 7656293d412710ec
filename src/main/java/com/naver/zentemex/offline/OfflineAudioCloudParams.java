package com.naver.zentemex.offline;

import com.naver.zentemex.api.audioplatform.AudioCloudParams;

import java.util.List;

/**
 * Offline audio params combine the audio cloud settings with the offline allow and limit settings;
 * each default delegates to the matching parent default.
 */
public interface OfflineAudioCloudParams extends AudioCloudParams, OfflineConfig {
    
    public static final class OfflineAudioCloudParamsDefaults {

        /**
         * Delegates to the offline default, so offline download is allowed unless an
         * implementation overrides it.
         */
        public static boolean isAllowed(@org.jetbrains.annotations.NotNull OfflineAudioCloudParams $this) {
            return OfflineConfig.OfflineConfigDefaults.isAllowedDefault($this);
        }

        /**
         * Delegates to the offline default limit of 10.
         */
        public static int getLimit(@org.jetbrains.annotations.NotNull OfflineAudioCloudParams $this) {
            return OfflineConfig.OfflineConfigDefaults.getLimitDefault($this);
        }

        /**
         * URL expiration defaults come from the audio cloud defaults unchanged.
         */
        public static float getUrlExpirationRatio(@org.jetbrains.annotations.NotNull OfflineAudioCloudParams $this) {
            return AudioCloudParams.DefaultImpls.getUrlExpirationRatio($this);
        }

        public static int getUrlExpirationTime(@org.jetbrains.annotations.NotNull OfflineAudioCloudParams $this) {
            return AudioCloudParams.DefaultImpls.getUrlExpirationTime($this);
        }

        @org.jetbrains.annotations.NotNull
        public static AudioCloudParams.Quality getQuality(@org.jetbrains.annotations.NotNull OfflineAudioCloudParams $this) {
            return AudioCloudParams.DefaultImpls.getQuality($this);
        }

        @org.jetbrains.annotations.NotNull
        public static List<AudioCloudParams.Codec> getAcceptCodecs(@org.jetbrains.annotations.NotNull OfflineAudioCloudParams $this) {
            return AudioCloudParams.DefaultImpls.getAcceptCodecs($this);
        }
    }
}
