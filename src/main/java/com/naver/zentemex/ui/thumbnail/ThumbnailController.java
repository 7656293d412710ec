/*
 * Loads live-stream preview thumbnails through Picasso as the position moves. startTicking picks
 * one live thumbnail and seeks to the milliseconds elapsed since its anchor time, then calls the
 * base startTicking. Each seek issues a new image request only when the whole-second value
 * changes, reusing one shared Target. That Target passes loaded bitmaps or errors to the listener
 * and updates the ready flag.
 */
package com.naver.zentemex.ui.thumbnail;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.naver.zentemex.LiveThumbnail;
import com.naver.zentemex.Media;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Iterator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ThumbnailController extends BaseThumbnailController {
    /**
     * Set in startTicking; it is null before then or when the media lists no live thumbnails, and
     * in that case seek loads Uri.EMPTY.
     */
    private LiveThumbnail segment;

    @NonNull
    private final Target callback = new Target() {
        @Override
        public void onBitmapLoaded(@Nullable Bitmap bitmap, @Nullable Picasso.LoadedFrom from) {
            RenderCallback renderCallback = getListener();
            if (renderCallback != null) {
                renderCallback.onBitmapReady(bitmap, false);
            }
            // Ready is set only after the listener has run, so the listener still sees the earlier
            // ready state.
            setReady(true);
        }

        @Override
        public void onPrepareLoad(@Nullable Drawable placeHolder) {
        }

        @Override
        public void onBitmapFailed(@Nullable Exception e, @Nullable Drawable errorDrawable) {
            // On failure, ready is cleared before the listener hears of the error, the reverse of
            // the success order.
            setReady(false);
            RenderCallback renderCallback = getListener();
            if (renderCallback != null) {
                renderCallback.onError(e);
            }
        }
    };
    private long position;
    /**
     * -1 means no second has been requested yet, so the first seek always loads an image, even at
     * position 0, because toSeconds(0) is 0.
     */
    private int lastSecond = -1;
    /**
     * Reported by getEndPosition; it stays at Long.MAX_VALUE until setEndPosition changes it.
     */
    private long maxPosition = Long.MAX_VALUE;
    /**
     * Tick length in milliseconds reported by getIntervalMs; it defaults to 1000.
     */
    private long interval = 1000;

    /**
     * Non-live media and null media are ignored apart from the setMedia call for non-null media.
     */
    @Override
    public void startTicking(@Nullable Media media) {
        if (media != null) {
            setMedia(media);
            if (media.isLive()) {
                // Marks the thumbnail as not ready until the callback reports a loaded bitmap.
                setReady(false);
                // Pick the live thumbnail with the largest value, keeping the first one on ties.
                Iterator<LiveThumbnail> iterator = media.getMediaResource().getLiveThumbnails().iterator();
                LiveThumbnail maxSegment = null;
                if (iterator.hasNext()) {
                    maxSegment = iterator.next();
                    if (iterator.hasNext()) {
                        int maxThumbnailAspectRatio = maxSegment.getRatioPercent();
                        do {
                            LiveThumbnail segment = iterator.next();
                            int thumbAspectRatio = segment.getRatioPercent();
                            if (maxThumbnailAspectRatio < thumbAspectRatio) {
                                maxSegment = segment;
                                maxThumbnailAspectRatio = thumbAspectRatio;
                            }
                        } while (iterator.hasNext());
                    }
                }
                this.segment = maxSegment;
                // With no live thumbnails the anchor is 0, so the seek target becomes the full
                // current epoch time in milliseconds.
                long firstThumbnailUnixTime = maxSegment != null ? maxSegment.getAnchorTime() : 0;
                // The offset from the segment start is in milliseconds. For example, a start of
                // 1,000,000 and a current time of 1,005,500 seek to 5,500 ms.
                long baseTimeMs = System.currentTimeMillis();
                // seek runs before super.startTicking, so the first image request is made before
                // the base ticking starts.
                seek(baseTimeMs - firstThumbnailUnixTime);
                super.startTicking(media);
            }
        }
    }

    @Override
    public void release() {
        super.release();
        // Resetting to -1 makes the next seek reload, even if it lands in the same second as the
        // last request.
        lastSecond = -1;
    }

    @Override
    public void seek(long position) {
        // Requests are throttled per whole second: seeks to 5,200 and 5,900 ms both give 5, so the
        // second seek only updates position.
        if (lastSecond != TimeConverter.toSeconds(position)) {
            lastSecond = TimeConverter.toSeconds(position);
            // The shared callback is added to getTargets() before each load.
            getTargets().add(callback);
            Picasso targetPicasso = getPicasso();
            Uri segmentThumbnail;
            LiveThumbnail thumbnail = segment;
            if (thumbnail != null) {
                // The URI is looked up by whole seconds, not milliseconds, with null as the second
                // argument.
                segmentThumbnail = thumbnail.getThumbnailUri(TimeConverter.toSeconds(position), null);
            } else {
                segmentThumbnail = null;
            }
            if (segmentThumbnail == null) {
                // Falls back to Uri.EMPTY so that load() always gets a non-null Uri.
                segmentThumbnail = Uri.EMPTY;
            }
            targetPicasso.load(segmentThumbnail).into(callback);
        }
        // position is stored on every call, even when no new load is issued.
        this.position = position;
    }

    @Override
    public long getEndPosition() {
        return maxPosition;
    }

    @Override
    public long getIntervalMs() {
        return interval;
    }

    @NonNull
    public final Target getCallback() {
        return callback;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void setEndPosition(long maxPosition) {
        this.maxPosition = maxPosition;
    }

    @Override
    public void setIntervalMs(long interval) {
        this.interval = interval;
    }
}
