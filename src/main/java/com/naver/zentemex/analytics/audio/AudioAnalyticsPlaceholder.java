/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package com.naver.zentemex.analytics.audio;

public final class AudioAnalyticsPlaceholder {

}
