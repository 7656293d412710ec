/*
 * Builds a multi-line plain-text report about the device: build properties, package name, Java
 * heap figures, system and per-process memory, internal storage usage, display details and an
 * optional stack trace. Each section is printed into an in-memory PrintStream, and the collected
 * bytes are decoded as UTF-8 at the end. If an exception occurs while collecting, it is logged and
 * the partial report gathered so far is still returned, because closing and decoding happen
 * outside the try.
 */
package com.naver.nelo.sdk.android.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

public class DeviceInfo {
    /**
     * context may be null. In that case the package line is skipped, the system memory line reads
     * "No Information", and the display section is left out.
     */
    public static String getDeviceInformation(Context context, Throwable throwable) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(stream);
        try {
            ps.println("Product: " + Build.PRODUCT);
            ps.println("CPU_ABI: " + Build.CPU_ABI);
            ps.println("TAGS: " + Build.TAGS);
            ps.println("VERSION_CODES.BASE: " + Build.VERSION_CODES.BASE);
            ps.println("MODEL: " + Build.MODEL);
            ps.println("SDK: " + Build.VERSION.SDK_INT);
            ps.println("VERSION.RELEASE: " + Build.VERSION.RELEASE);
            ps.println("DEVICE: " + Build.DEVICE);
            ps.println("DISPLAY: " + Build.DISPLAY);
            ps.println("BRAND: " + Build.BRAND);
            ps.println("BOARD: " + Build.BOARD);
            ps.println("FINGERPRINT: " + Build.FINGERPRINT);
            // The package line is written only when the context reports a non-empty package name.
            if (context != null && UuidUtils.isNotEmpty(context.getPackageName())) {
                ps.println("PACKAGE: " + context.getPackageName());
            }

            ps.println("ID: " + Build.ID);
            ps.println("MANUFACTURER: " + Build.MANUFACTURER);
            ps.println("USER: " + Build.USER);
            // Runtime figures are in bytes, divided by 1024 into kB and cast to int; for example,
            // 268435456 bytes prints as 262144kB. Used memory comes from fresh total and free
            // readings, so it may differ slightly from the printed total minus the printed free.
            int total_mem = (int) (getTotalMemory() / 1024);
            int free_mem = (int) (getFreeMemory() / 1024);
            int used_mem = (int) (getUsedMemory() / 1024);

            ps.println("[Runtime memory]" +
                    " total: " + total_mem + "kB" +
                    ", used: " + used_mem + "kB" +
                    ", free: " + free_mem + "kB");

            if (context != null) {
                // getSystemService may return null, so the system memory line has its own fallback
                // besides the null-context one.
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    ps.println("[MemoryInfo]" + " availMem: " + (int) (memoryInfo.availMem / 1024) + "kB"
                            + ", lowMemory: " + memoryInfo.lowMemory);
                } else {
                    ps.println("[MemoryInfo] No Information");
                }
            } else {
                ps.println("[MemoryInfo] No Information");
            }

            // Debug.MemoryInfo fields are already in kB, so they are printed without dividing.
            Debug.MemoryInfo nativeMemInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(nativeMemInfo);
            ps.println("[Debug.MemoryInfo]" + " dalvikPss: " + nativeMemInfo.dalvikPss + "kB"
                    + ", dalvikPrivateDirty: " + nativeMemInfo.dalvikPrivateDirty + "kB"
                    + ", dalvikSharedDirty: " + nativeMemInfo.dalvikSharedDirty + "kB"
                    + ", nativePss: " + nativeMemInfo.nativePss + "kB"
                    + ", nativePrivateDirty: " + nativeMemInfo.nativePrivateDirty + "kB"
                    + ", nativeSharedDirty: " + nativeMemInfo.nativeSharedDirty + "kB"
                    + ", otherPss: " + nativeMemInfo.otherPss + "kB"
                    + ", otherPrivateDirty: " + nativeMemInfo.otherPrivateDirty + "kB"
                    + ", otherSharedDirty: " + nativeMemInfo.otherSharedDirty + "kB");
            // Only the data directory is measured. appendDiskInfo catches its own failures, so a
            // storage error adds a fallback line and the report continues.
            appendDiskInfo("Internal Disk", ps, Environment.getDataDirectory());
            if (context != null) {
                // Uses print rather than println, because DisplayUtil already ends each display
                // entry with its own newline whenever the rotation could be read.
                ps.print("[Display] " + DisplayUtil.getDisplayInfo(context));
            }

            if (throwable != null) {
                throwable.printStackTrace(ps);
            }
        } catch (Exception e) {
            LogConfig.getLogger().error("[DeviceInfo] getDeviceInformationString error occur", e);
        }
        // Runs after the try, so the stream is closed and the text returned whether or not
        // collection failed.
        ps.close();
        return new String(stream.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Reports total, used and free space on the file system that holds storageDir, each computed
     * as blocks times block size divided by 1024. For example, 1000 blocks of 4096 bytes with 250
     * free gives total 4000kB, used 3000kB and free 1000kB. A null directory and a thrown
     * exception print differently worded "No information" lines.
     */
    private static void appendDiskInfo(String diskType, PrintStream ps, File storageDir) {
        try {
            if (storageDir != null) {
                StatFs statFs = new StatFs(storageDir.getPath());
                long blockSize = statFs.getBlockSize();
                long totalBlocks = statFs.getBlockCount();
                long freeBlocks = statFs.getAvailableBlocks();
                ps.println("[DiskInfo." + diskType + "]"
                        + " total: " + totalBlocks * blockSize / 1024 + "kB"
                        + ", used: " + (totalBlocks - freeBlocks) * blockSize / 1024 + "kB"
                        + ", free: " + freeBlocks * blockSize / 1024 + "kB");
            } else {
                ps.println("[DiskInfo." + diskType + "] No information");
            }
        } catch (Exception e) {
            ps.println("[DiskInfo] " + diskType + " No information");
        }
    }

    static long getFreeMemory() {
        return Runtime.getRuntime().freeMemory();
    }

    static long getTotalMemory() {
        return Runtime.getRuntime().totalMemory();
    }

    /**
     * Reads total and free memory separately, so the heap may change between the two calls.
     */
    static long getUsedMemory() {
        return getTotalMemory() - getFreeMemory();
    }
}
