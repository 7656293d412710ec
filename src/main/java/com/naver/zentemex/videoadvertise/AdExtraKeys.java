/*
 * String key constants, each prefixed with "ad", naming a log URL, a click URL, the schedule roll
 * phase, a progress time offset, a non-linear type and UI show.
 */
package com.naver.zentemex.videoadvertise;

import org.jetbrains.annotations.NotNull;

public final class AdExtraKeys {

    @NotNull
    public static final String LOG_URL  = "adLogUrl";
    @NotNull
    public static final String CLICK_URL = "adClickUrl";
    @NotNull
    public static final String SCHEDULE_PHASE_ROLL = "adSchedulePhaseRoll";
    @NotNull
    public static final String PROGRESS_TIME_OFFSET = "adProgressTimeOffset";

    @NotNull
    public static final String NON_LINEAR_TYPE = "adNonLinearType";

    @NotNull
    public static final String UI_SHOW = "adUiShow";
    
}
