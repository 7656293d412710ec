package com.google.android.gms.common.util;

/**
 * Marker annotation with no members.
 */
@k2.a_2
public @interface y_2 {
}
