/*
 * Wraps a PlayerApi in a TimeShiftPlayer bounded by a timeout range, with an entry point that
 * supplies a default range when none is given.
 */
package com.naver.zentemex.player;

public final class PlayerFactory {

    private static final PlayerApi createWithTimeout(PlayerApi player, kotlin.ranges.LongRange timeout) {
        return new TimeShiftPlayer(player, timeout);
    }

    // Uses a range of 120000..120000 when the timeout argument is omitted.
    static PlayerApi createWithTimeout$default(PlayerApi player, kotlin.ranges.LongRange timeout, int mask, Object marker) {
        return createWithTimeout(player, (mask & 1) != 0 ? new kotlin.ranges.LongRange(120000L, 120000L) : timeout);
    }
}
