/*
 * Reads and writes per-live reward state in SharedPrefs: an outdated reward duration, a watching
 * time and a one-time comment flag. Each key joins a fixed prefix, the live id, a fixed suffix and
 * the current user result id from the SDK configs manager. Values are therefore kept apart per
 * live and per user, and values stored under an earlier user id are not read back once the id
 * changes.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.preference;

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager;

import androidx.annotation.NonNull;

/**
 * 라이브 보상 관련 SharedPreferences
 */
public final class LiveRewardPreferences {
    private LiveRewardPreferences() {}

    @NonNull
    public static final LiveRewardPreferences INSTANCE = new LiveRewardPreferences();

    /**
     * 보상 가능 만료 시간 프리퍼런스
     */
    private String getOutdatedRewardKey(long liveId) {
        // Example: live id 12 gives "live_12_outdated_reward_duration_" followed by the user
        // result id.
        return "live_" + liveId + "_outdated_reward_duration_" + CalreDexViewerSdkConfigsManager.INSTANCE.getUserResultId();
    }

    public long getOutdatedRewardDuration(long liveId) {
        // Returns -1 when nothing is stored under the key, which is distinct from any stored zero.
        return SharedPrefs.INSTANCE.getLong(getOutdatedRewardKey(liveId), -1);
    }

    public void setOutdatedRewardDuration(long liveId, long rewardDuration) {
        SharedPrefs.INSTANCE.putLong(getOutdatedRewardKey(liveId), rewardDuration);
    }

    /**
     * 시청 시간
     */
    private String getWatchingTimeKey(long liveId) {
        return "live_" + liveId + "_watching_time_" + CalreDexViewerSdkConfigsManager.INSTANCE.getUserResultId();
    }

    public long getWatchingTime(long liveId) {
        // Returns 0 when nothing is stored, which reads the same as a stored zero.
        return SharedPrefs.INSTANCE.getLong(getWatchingTimeKey(liveId), 0);
    }

    public void setWatchingTime(long liveId, long watchingTime) {
        SharedPrefs.INSTANCE.putLong(getWatchingTimeKey(liveId), watchingTime);
    }

    /**
     * 채팅 보상용 댓글을 최초 한번 달았는지 체크
     */
    private String getWriteCommentOnceKey(long liveId) {
        return "live_" + liveId + "_write_comment_once_" + CalreDexViewerSdkConfigsManager.INSTANCE.getUserResultId();
    }

    public boolean isWriteCommentOnce(long liveId) {
        // Returns false until setWriteCommentOnce has run for this live and user.
        return SharedPrefs.INSTANCE.getBoolean(getWriteCommentOnceKey(liveId), false);
    }

    public void setWriteCommentOnce(long liveId) {
        // Only ever stores true; nothing in this class clears the flag.
        SharedPrefs.INSTANCE.putBoolean(getWriteCommentOnceKey(liveId), true);
    }
}
