package com.google.android.gms.common.util;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

@k2.a_2
public final class z_2 {
    @k2.a_2
    @NonNull
    public static String[] a(@NonNull Set<Scope> scopes) {
        // Both the set and the array are checked, with the same message.
        com.google.android.gms.common.internal.p_2.m(scopes, "scopes can't be null.");
        Scope[] scopeArr = scopes.toArray(new Scope[scopes.size()]);
        com.google.android.gms.common.internal.p_2.m(scopeArr, "scopes can't be null.");
        String[] strArr = new String[scopeArr.length];
        for (int i = 0; i < scopeArr.length; i++) {
            // The output keeps the set's iteration order and has one entry per scope.
            strArr[i] = scopeArr[i].l2();
        }
        return strArr;
    }

    private z_2() {
    }
}
