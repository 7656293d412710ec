/*
 * String constants naming VAST tracking events, pre, mid and post roll positions and non-linear ad
 * kinds, plus long sentinels for unset and zero durations.
 */
package com.naver.zentemex.videoadvertise;

import org.jetbrains.annotations.NotNull;

public final class VastEventNames {

    @NotNull
    public static final String EXTENSION_CODE = "ec";

    /**
     * Roll positions are stored as short lowercase codes.
     */
    @NotNull
    public static final String PRE_ROLL_POSITION = "pre";

    @NotNull
    public static final String MID_ROLL_POSITION = "mid";

    @NotNull
    public static final String POST_ROLL_POSITION = "post";

    /**
     * -1 marks a duration that was never set, kept apart from ZERO_DURATION, a genuine zero
     * length.
     */
    public static final long UNSET_DURATION = -1;
    public static final long ZERO_DURATION  = 0;

    /**
     * Two non-linear kinds: an overlay variant and the general one.
     */
    @NotNull
    public static final String NON_LINEAR_OVERLAY = "nonLinearOverlay";

    @NotNull
    public static final String NON_LINEAR = "nonLinear";

    /**
     * Tracking event names are case-sensitive strings; the multiword ones use camel case, such as
     * firstQuartile, closeLinear and creativeView, matching VAST.
     */
    @NotNull
    public static final String IMPRESSION_EVENT = "impression";

    @NotNull
    public static final String CLICK_EVENT = "click";

    @NotNull
    public static final String START_EVENT = "start";

    @NotNull
    public static final String FIRST_QUARTILE_EVENT = "firstQuartile";

    @NotNull
    public static final String MIDPOINT_EVENT = "midpoint";

    @NotNull
    public static final String THIRD_QUARTILE_EVENT = "thirdQuartile";

    @NotNull
    public static final String PROGRESS_EVENT = "progress";

    @NotNull
    public static final String SKIP_EVENT = "skip";

    @NotNull
    public static final String COMPLETE_EVENT = "complete";

    @NotNull
    public static final String PAUSE_EVENT = "pause";

    @NotNull
    public static final String RESUME_EVENT = "resume";

    @NotNull
    public static final String CLOSE_EVENT = "close";

    @NotNull
    public static final String CLOSE_LINEAR_EVENT = "closeLinear";

    @NotNull
    public static final String CREATIVE_VIEW_EVENT = "creativeView";

    @NotNull
    public static final String LOUDNESS_NORMALIZATION = "loudnessNormalization";

    @NotNull
    public static final String GLAD_MARKER = "GLAD";

}
