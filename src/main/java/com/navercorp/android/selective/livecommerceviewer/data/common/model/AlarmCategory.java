/*
 * Gives each alarm category a priority annotated to range from -1 to 10; REBATE_KING and
 * REBATE_ONLY_LIVE tie at 1, and three others tie at 0.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model;

import androidx.annotation.IntRange;

public enum AlarmCategory {
    REBATE_KING(1),

    REBATE_ONLY_LIVE(1),

    ALARM(0),

    LANDSCAPE(0),

    RELATED_LIVE(0),

    RECOMMEND(-1);

    private final int priority;

    AlarmCategory(@IntRange(from = -1, to = 10) int priority) {
        this.priority = priority;
    }

    public final int getPriority() {
        return priority;
    }
}
