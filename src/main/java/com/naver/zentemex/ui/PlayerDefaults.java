/*
 * Supplies shared fallback player values as static constants built once at class load: a
 * default-constructed related-item list and next-video meta, a media source with an empty URI
 * array, and a live status in STARTED with an empty first string. The getters on INSTANCE return
 * those same static objects rather than new ones, so every caller shares each default.
 */
package com.naver.zentemex.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.naver.zentemex.MediaSourceInfo;
import com.naver.zentemex.live.LiveStatus;
import com.naver.zentemex.live.LiveStatusModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayerDefaults {
    /**
     * Private so that INSTANCE is the only object of this class.
     */
    private PlayerDefaults() {
    }

    /**
     * Always null, so getPlaceholderDrawable always returns null.
     */
    @Nullable
    public static final Drawable placeholderDrawable = null;
    @NotNull
    public final static PlayerDefaults INSTANCE = new PlayerDefaults();
    /**
     * The trailing 7 arguments in the source constructor are passed as they stand; their
     * meaning is not shown here.
     */
    @NotNull
    public static final RelatedItemList defaultRelatedItemList = new RelatedItemList();
    @NotNull
    public static final NextVideoMeta defaultNextVideoMeta = new NextVideoMeta();
    @NotNull
    public static final MediaSourceInfo defaultSource = new MediaSourceInfo(new Uri[]{}, 0, 0, 0, 0, 0, 0);
    @NotNull
    public static final LiveStatusModel defaultLiveStatus = new LiveStatusModel("", LiveStatus.STARTED, null, 0L);

    @Nullable
    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    @NotNull
    public LiveStatusModel getDefaultLiveStatus() {
        return defaultLiveStatus;
    }

    @NotNull
    public MediaSourceInfo getDefaultSource() {
        return defaultSource;
    }

    @NotNull
    public NextVideoMeta getDefaultNextVideoMeta() {
        return defaultNextVideoMeta;
    }

    @NotNull
    public RelatedItemList getDefaultRelatedItemList() {
        return defaultRelatedItemList;
    }
}
