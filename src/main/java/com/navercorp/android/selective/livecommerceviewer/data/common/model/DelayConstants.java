/*
 * Holds one long retry delay of 100; the unit isn't stated.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model;

public final class DelayConstants {
    public static final long RETRY_DELAY = 100L;
}
