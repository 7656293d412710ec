/*
 * Marker annotation with no elements, kept at the default class retention.
 */
package com.google.android.gms.common.util;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public @interface y_2 {
}
