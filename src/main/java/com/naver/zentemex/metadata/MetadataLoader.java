package com.naver.zentemex.metadata;

import com.naver.zentemex.Media;
import com.naver.zentemex.player.Player;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 주어진 Media에 대한 Metadata를 로딩하는 클래스
 */
public interface MetadataLoader {

    /**
     * The callback receives the loaded list of Metadata for the media.
     */
    void load(@androidx.annotation.NonNull Player player, @androidx.annotation.NonNull Media media, @androidx.annotation.NonNull Function1<? super List<? extends Metadata>, Unit> callback);

    void stop();
}
