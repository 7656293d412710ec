package com.naver.zentemex.ui.extensions;

import com.naver.zentemex.Media;
import com.naver.zentemex.MediaAdRequest;
import com.naver.zentemex.player.Player;

import kotlin.text.StringsKt;

import androidx.annotation.Nullable;

/**
 * Decides whether playback may proceed under the ad check; any player that is not actively playing
 * is allowed.
 */
public final class GladFilter {

    // False for a missing player, or for active playback whose ad system reference is "GLAD".
    public static final boolean isAllowed(@Nullable Player player) {
        // A missing player is rejected before any other check runs.
        if (player == null) {
            return false;
        }
        if (player.isPlayingAd()) {
            if (!player.isPlayingAd()) {
                return false;
            }
            // A missing media or ad request means there is nothing to check, so the result is
            // true.
            Media media = player.getMedia();
            if (media != null) {
                MediaAdRequest mediaAdRequest = media.getMediaAdRequest();
                if (mediaAdRequest != null) {
                    String adSystemRef = mediaAdRequest.getAdSystem();
                    // A null ad system reference counts as allowed; only a reference matched
                    // against "GLAD" by StringsKt.contains is refused.
                    return !(adSystemRef != null && StringsKt.contains(adSystemRef, "GLAD", true));
                }
                return true;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
}
