/*
 * Predicate over a non-null value that returns true when the value is accepted.
 */
package com.google.android.gms.common.util;

import com.google.android.gms.common.annotation.KeepForSdk;

import androidx.annotation.NonNull;

@KeepForSdk
public interface w_2<T> {
    @KeepForSdk
    boolean apply(@NonNull T t);
}
