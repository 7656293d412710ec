package com.naver.zentemex.api.audioplatform;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\n", d2 = {"Lcom/naver/zentemex/api/audioplatform/AudioMediaApiKey;", "", "()V", "KEY_AUDIO_EVENT_API", "", "KEY_AUDIO_HISTORY_POSITION_API", "KEY_AUDIO_HISTORY_RECORD_API", "KEY_AUDIO_MEDIA_API_PREFIX", "KEY_AUDIO_PLAY_COUNT_API", "KEY_AUDIO_PLAY_TIME_API", "support_release"}, k = 1, mv = {1, 4, 2})
public final class AudioMediaApiKey {

    @NotNull
    public static final String KEY_AUDIO_EVENT_API = "AudioMediaApi@Event";
    @NotNull
    public static final String KEY_AUDIO_HISTORY_POSITION_API = "AudioMediaApi@PlayHistoryPosition";
    @NotNull
    public static final String KEY_AUDIO_HISTORY_RECORD_API = "AudioMediaApi@PlayHistoryRecord";
    private static final String KEY_AUDIO_MEDIA_API_PREFIX = "AudioMediaApi@";
    @NotNull
    public static final String KEY_AUDIO_PLAY_COUNT_API = "AudioMediaApi@PlayCount";
    @NotNull
    public static final String KEY_AUDIO_PLAY_TIME_API = "AudioMediaApi@PlayTime";

    @NotNull
    public static final AudioMediaApiKey INSTANCE =
            new AudioMediaApiKey();

    private AudioMediaApiKey() {}
}
