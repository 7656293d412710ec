/*
 * Turns a set of scopes into an array of their URI strings, in the set's iteration order.
 */
package com.google.android.gms.common.util;

import com.google.android.gms.common.annotation.KeepForSdk;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

@KeepForSdk
public final class z_2 {
    @KeepForSdk
    @NonNull
    public static String[] a(@NonNull Set<Scope> scopes) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(scopes, "scopes can't be null.");
        // Sizing the array from the set fills it exactly, so an empty set gives an empty array and
        // two scopes give two strings.
        Scope[] scopeArr = scopes.toArray(new Scope[scopes.size()]);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(scopeArr, "scopes can't be null.");
        String[] strArr = new String[scopeArr.length];
        for (int i = 0; i < scopeArr.length; i++) {
            strArr[i] = scopeArr[i].getScopeUri();
        }
        return strArr;
    }

    private z_2() {
    }
}
