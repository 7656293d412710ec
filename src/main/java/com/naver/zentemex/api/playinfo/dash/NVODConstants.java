package com.naver.zentemex.api.playinfo.dash;

import kotlin.Metadata;

import androidx.annotation.NonNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b+\b\u00c0\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010 \u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010!\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\"\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010#\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010$\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010%\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010&\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010'\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010(\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010)\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010*\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010+\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010,\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010-\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010.\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006/", d2 = {"Lcom/naver/zentemex/api/playinfo/dash/NVODConstants;", "", "()V", "ADVERTISE", "", "CALLBACK_DATA", "CASTING", "CHANNEL", "COMPONENT_TYPE", "CONTENT_PROVIDER", "COVER", "CREATOR", "DESCRIPTION", "END_CREDITS", "EVENT_ID", "EVENT_TABLE", "EVENT_TABLES", "EXPIRE_TIME", "INFO", "LABEL", "LOUDNESS_NORMALIZE", "M3U", "MEDIA_TIME", "META_POLICIES", "META_POLICY", "PAGE", "PARAM", "PIECE", "PROPERTY", "PROVIDER", "RESPONSE_CREATED_TIME", "SEEKING_THUMBNAIL", "SERVER_TIME", "SOURCE", "SUBTITLE", "SUBTITLE_SET", "SUMMARY", "THUMBNAIL", "THUMBNAILS", "THUMBNAIL_SET", "TIME_TABLE", "TITLE", "TRACKING", "TRACKINGS", "TRACKING_URL", "URL", "VIDEO_ID", "support_release"}, k = 1, mv = {1, 4, 2})
public final class NVODConstants {
    @NonNull
    public static final String ADVERTISE = "nvod:Advertise";
    @NonNull
    public static final String CALLBACK_DATA = "nvod:CallbackData";
    @NonNull
    public static final String CASTING = "nvod:Casting";
    @NonNull
    public static final String CHANNEL = "nvod:Channel";
    @NonNull
    public static final String COMPONENT_TYPE = "nvod:ComponentType";
    @NonNull
    public static final String CONTENT_PROVIDER = "nvod:ContentProvider";
    @NonNull
    public static final String COVER = "nvod:Cover";
    @NonNull
    public static final String CREATOR = "nvod:Creator";
    @NonNull
    public static final String DESCRIPTION = "nvod:Description";
    @NonNull
    public static final String END_CREDITS = "nvod:EndCredits";
    @NonNull
    public static final String EVENT_ID = "nvod:EventId";
    @NonNull
    public static final String EVENT_TABLE = "nvod:EventTable";
    @NonNull
    public static final String EVENT_TABLES = "nvod:EventTables";
    @NonNull
    public static final String EXPIRE_TIME = "nvod:expireTime";
    @NonNull
    public static final NVODConstants INSTANCE = new NVODConstants();
    @NonNull
    public static final String INFO = "nvod:Info";
    @NonNull
    public static final String LABEL = "nvod:Label";
    @NonNull
    public static final String LOUDNESS_NORMALIZE = "nvod:LoudnessNormalize";
    @NonNull
    public static final String M3U = "nvod:m3u";
    @NonNull
    public static final String MEDIA_TIME = "nvod:MediaTime";
    @NonNull
    public static final String META_POLICIES = "nvod:MetaPolicies";
    @NonNull
    public static final String META_POLICY = "nvod:MetaPolicy";
    @NonNull
    public static final String PAGE = "nvod:Page";
    @NonNull
    public static final String PARAM = "nvod:Param";
    @NonNull
    public static final String PIECE = "nvod:Piece";
    @NonNull
    public static final String PROPERTY = "nvod:Property";
    @NonNull
    public static final String PROVIDER = "nvod:Provider";
    @NonNull
    public static final String RESPONSE_CREATED_TIME = "nvod:responseCreatedTime";
    @NonNull
    public static final String SEEKING_THUMBNAIL = "nvod:SeekingThumbnail";
    @NonNull
    public static final String SERVER_TIME = "nvod:serverTime";
    @NonNull
    public static final String SOURCE = "nvod:Source";
    @NonNull
    public static final String SUBTITLE = "nvod:Subtitle";
    @NonNull
    public static final String SUBTITLE_SET = "nvod:SubtitleSet";
    @NonNull
    public static final String SUMMARY = "nvod:Summary";
    @NonNull
    public static final String THUMBNAIL = "nvod:Thumbnail";
    @NonNull
    public static final String THUMBNAILS = "nvod:Thumbnails";
    @NonNull
    public static final String THUMBNAIL_SET = "nvod:ThumbnailSet";
    @NonNull
    public static final String TIME_TABLE = "nvod:TimeTable";
    @NonNull
    public static final String TITLE = "nvod:Title";
    @NonNull
    public static final String TRACKING = "nvod:Tracking";
    @NonNull
    public static final String TRACKINGS = "nvod:Trackings";
    @NonNull
    public static final String TRACKING_URL = "nvod:Url";
    @NonNull
    public static final String URL = "nvod:Url";
    @NonNull
    public static final String VIDEO_ID = "nvod:videoId";

    private NVODConstants() {
    }
}
