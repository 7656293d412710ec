/*
 * Finds the current process's name by reading the first line of its /proc cmdline file, and caches
 * both the pid and the name in static fields.
 */
package com.google.android.gms.common.util;

import com.google.android.gms.common.annotation.KeepForSdk;

import android.os.StrictMode;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

@KeepForSdk
public class x_2 {

    @javax.annotation.Nullable
    private static String a;
    /**
     * Zero means the pid hasn't been read yet.
     */
    private static int b = 0;

    /**
     * Reads the current process name from /proc/&lt;pid&gt;/cmdline and caches it.
     */
    @KeepForSdk
    @Nullable
    public static String a() {
        // Only a non-null name stays cached: if the read fails, the field stays null and the next
        // call reads the file again.
        if (a == null) {
            int pid = b;
            if (pid == 0) {
                pid = android.os.Process.myPid();
                b = pid;
            }
            String name = null;
            if (pid > 0) {
                BufferedReader bufferedReader = null;
                try {
                    String path = "/proc/" + pid + "/cmdline";
                    // Disk reads are allowed only while the file is opened, and the caller's
                    // previous policy is restored in finally even if opening throws.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        bufferedReader = new BufferedReader(new FileReader(path));
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                    String readLine = bufferedReader.readLine();
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(readLine);
                    name = readLine.trim();
                } catch (IOException unused) {
                } finally {
                    IOUtils.closeQuietly(bufferedReader);
                }
            }
            a = name;
        }
        return a;
    }

    private x_2() {
    }
}
