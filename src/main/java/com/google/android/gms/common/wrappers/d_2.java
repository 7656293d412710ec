/*
 * Wraps a Context to answer package and permission questions about this app, other packages and
 * the current binder caller. Several methods pass straight through to the context's
 * PackageManager, so their exceptions and return codes are the platform's. g and h add branches by
 * API level and by who is calling.
 */
package com.google.android.gms.common.wrappers;

import com.google.android.gms.common.annotation.KeepForSdk;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.google.android.gms.common.util.v_2;

@KeepForSdk
public class d_2 {

    @NonNull
    protected final Context a;

    @NonNull
    @KeepForSdk
    public CharSequence d(@NonNull String packageName) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getApplicationLabel(this.a.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @NonNull
    @KeepForSdk
    public Pair<CharSequence, Drawable> e(@NonNull String packageName) throws PackageManager.NameNotFoundException {
        ApplicationInfo applicationInfo = this.a.getPackageManager().getApplicationInfo(packageName, 0);
        // Both label and icon come from one ApplicationInfo lookup, so a missing package throws
        // NameNotFoundException before either is built.
        return Pair.create(this.a.getPackageManager().getApplicationLabel(applicationInfo), this.a.getPackageManager().getApplicationIcon(applicationInfo));
    }

    @KeepForSdk
    public boolean g() {
        String nameForUid;
        // A call from this app's own uid gets the cached answer from the instant app check. A
        // caller from another uid on API 26+ is looked up by uid name, and an unknown name or an
        // older API gives false.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return b_2.a(this.a);
        }
        if (v_2.n() && (nameForUid = this.a.getPackageManager().getNameForUid(Binder.getCallingUid())) != null) {
            return this.a.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    /**
     * Tells whether the given package belongs to the given uid.
     */
    @android.annotation.TargetApi(19)
    public final boolean h(int uid, @NonNull String packageName) {
        // v_2.h() always returns true, so checkPackage decides: it returns quietly when the
        // package belongs to the uid and throws SecurityException, mapped to false, when it does
        // not. A missing AppOpsManager throws NullPointerException, which this handler doesn't
        // catch.
        if (v_2.h()) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) this.a.getSystemService("appops");
                if (appOpsManager != null) {
                    appOpsManager.checkPackage(uid, packageName);
                    return true;
                }
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            } catch (SecurityException unused) {
                return false;
            }
        }
        // Fallback path: true only if the name appears in the uid's package list; a null name or
        // list gives false.
        String[] packagesForUid = this.a.getPackageManager().getPackagesForUid(uid);
        if (packageName != null && packagesForUid != null) {
            for (String name : packagesForUid) {
                if (packageName.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    public d_2(@NonNull Context context) {
        this.a = context;
    }

    @KeepForSdk
    public int a(@NonNull String permission) {
        return this.a.checkCallingOrSelfPermission(permission);
    }

    @KeepForSdk
    public int b(@NonNull String permission, @NonNull String packageName) {
        return this.a.getPackageManager().checkPermission(permission, packageName);
    }

    @NonNull
    @KeepForSdk
    public ApplicationInfo c(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @NonNull
    @KeepForSdk
    public PackageInfo f(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getPackageInfo(packageName, flags);
    }
}
