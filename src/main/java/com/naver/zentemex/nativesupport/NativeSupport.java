/*
 * Loads the native library and wraps its key lookup and zip reading behind static methods. A load
 * by library name runs at class init. Each public call first goes through loadLibrary, which falls
 * back to searching app directories for the .so file. A zero handle means "no archive" throughout:
 * openZip returns it on failure, and closeZip and readZipEntry ignore it.
 */
package com.naver.zentemex.nativesupport;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 프리즘 플레이어에서 제공되는 native 함수를 사용할 수 있도록 library load, 사용법을 제안하고 제공
 * 네이티브 라이브러리는 패키징할 때 .so 파일 이름을 libprismplayer.so로 지정해야한다.
 */
@androidx.annotation.Keep
public class NativeSupport {

    private static final String NAME = "zentemex";

    /**
     * 라이브러리가 load 여부를 관리하기 위한 AtomicBoolean 객체
     */
    private static AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Set only after the directory search fails, so later calls return false immediately instead
     * of searching again.
     */
    private static AtomicBoolean error = new AtomicBoolean(false);

    private static native String nativeGetKey(Context context, int type);

    private static native long nativeOpenZip(String path);

    private static native void nativeCloseZip(long handle);

    private static native long nativeReadZipEntry(long handle, String name, ByteBuffer output);

    static {
        load();
    }

    /**
     * A failed load is logged and leaves loaded false, so the directory search can still be tried
     * later.
     */
    public static void load() {
        try {
            System.loadLibrary(NAME);
            loaded.set(true);
        } catch (Exception | UnsatisfiedLinkError ex) {
            Log.e("KeyBox", "Failed to load 'zentemex.so'", ex);
        }
    }

    /**
     * 라이브러리를 로드하고, 로드되었는지를 반환하는 명령
     */
    private static boolean loadLibrary(Context context) {
        // Checked in order: earlier success, earlier search failure, then a fresh search whose
        // outcome is cached in one of the two flags.
        if (loaded.get()) {
            return true;
        } else if (error.get()) {
            return false;
        } else if (loadLibrary(context, NAME)) {
            loaded.set(true);
            return true;
        } else {
            error.set(true);
            return false;
        }
    }

    @android.annotation.SuppressLint("UnsafeDynamicallyLoadedCode")
    private static boolean loadLibrary(Context context, String libName) {
        // Without a context there are no app directories to search, so this reports failure.
        if (context == null) {
            return false;
        }

        // Maps the name to the platform file name, for example "zentemex" to
        // "libprismplayer.so"; the literal is the fallback if mapping gives nothing.
        String localName = System.mapLibraryName(libName);
        if (TextUtils.isEmpty(localName)) {
            localName = "lib" + libName + ".so";
        }

        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo == null) {
            return false;
        }

        // Candidate directories in priority order: the platform native-library dir, dataDir/lib/,
        // dataDir/libs/, then dataDir/libs/<abi> for each supported ABI.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(appInfo.nativeLibraryDir);
        paths.add(appInfo.dataDir + "/lib/");
        paths.add(appInfo.dataDir + "/libs/");
        for (String eachAbi : Build.SUPPORTED_ABIS) {
            paths.add(appInfo.dataDir + "/libs/" + eachAbi);
        }

        for (String path : paths) {
            try {
                File libFile = new File(path, localName);
                // The first existing file is loaded; if that load throws, the error is logged and
                // the next path is tried.
                if (libFile.exists()) {
                    System.load(libFile.getAbsolutePath());
                    return true;
                }
            } catch (Exception | UnsatisfiedLinkError ex) {
                Log.w("KeyBox", "Failed to load '" + path + localName + "'", ex);
            }
        }
        return false;
    }

    /**
     * 주어진 type에 맞는 키를 반환
     */
    public static String getKey(Context context, int type) {
        // Returns null when the library cannot be loaded.
        return loadLibrary(context) ? nativeGetKey(context, type) : null;
    }

    public static long openZip(Context context, String path) {
        // Returns 0 when the library is unavailable; the zip methods below treat 0 as no archive.
        return loadLibrary(context) ? nativeOpenZip(path) : 0;
    }


    public static void closeZip(long handle) {
        if (handle != 0) {
            nativeCloseZip(handle);
        }
    }

    public static long readZipEntry(long handle, String entryName, ByteBuffer output) {
        // A zero handle never reaches native code; reads on it return -1.
        if (handle != 0) {
            return nativeReadZipEntry(handle, entryName, output);
        }
        return -1;
    }
}
