package com.google.android.gms.common.util;

import androidx.annotation.NonNull;

@k2.a_2
public interface w_2<T> {
    /**
     * Decides whether the given non-null value passes; true means it passes.
     */
    @k2.a_2
    boolean apply(@NonNull T t);
}
