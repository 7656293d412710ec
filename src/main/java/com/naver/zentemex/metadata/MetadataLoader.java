package com.naver.zentemex.metadata;

import com.naver.zentemex.Media;
import com.naver.zentemex.player.Player;

import java.util.List;

import kotlin.Unit;
import calredex.function.Function1;

/**
 * 주어진 Media에 대한 Metadata를 로딩하는 클래스
 */
public interface MetadataLoader {

    /**
     * The callback receives the loaded list of Metadata2 for the media.
     */
    void load(@annotations.NonNull Player player, @annotations.NonNull Media media, @annotations.NonNull Function1<? super List<? extends Metadata2>, Unit> callback);

    void stop();
}
