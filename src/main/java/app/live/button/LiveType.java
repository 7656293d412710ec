/*
 * Pairs each live content type with a fixed lowercase string, read through getValue. Each of the
 * nine constants has a distinct value.
 */
package app.live.button;

import org.jetbrains.annotations.NotNull;

public enum LiveType {
    LIVE("live"),
    LIVE_REPLAY("livereplay"),
    LIVE_CLIP("liveclip"),
    SHORT_CLIP("jalvovan"),
    LIVE_PIP("livepip"),
    LIVE_REPLAY_PIP("livereplaypip"),
    SHORT_CLIP_PIP("clippip"),
    ALERT("alert"),
    COUPON_ALERT("cpnalert");

    @NotNull
    private final String value;

    LiveType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
