/*
 * Loads a native library by name, first with System.loadLibrary and, when that throws, by looking
 * for the mapped file name in a fixed list of folders under the app's install and data directories
 * and loading it with System.load. loadLibrary runs the retry loop and calls loadFromDirectory
 * once per candidate folder, and the first success returns true. Without a Context, each round
 * makes only the System.loadLibrary attempt.
 */
package com.naver.zentemex.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.naver.zentemex.logger.Logger2
import java.io.File

object NativeLibLoader {
    private const val TAG = "SharedObjectLoader"

    /**
     * The loop runs while the counter is at most this value, so there are up to four rounds
     * (counter 0 through 3) before loadLibrary returns false.
     */
    private const val MAX_RETRIES: Int = 3

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    private fun loadFromDirectory(directory: String, libraryName: String): Boolean {
        // Returns true only when the file exists and System.load finishes without throwing. A
        // missing file gives false without logging, while any Throwable, including linkage errors,
        // is logged and gives false.
        return try {
            val libFile = File(directory, libraryName)

            if (libFile.exists()) {
                System.load(libFile.absolutePath)
                return true
            }

            false
        } catch (t: Throwable) {
            Logger2.warnWithThrowable(
                    TAG,
                    "loadLibrary: failed to load $directory/$libraryName",
                    t
                                     )
            false
        }
    }

    fun loadLibrary(context: Context?, name: String): Boolean {
        var retryCount = 0
        while (retryCount <= MAX_RETRIES) {
            try {
                System.loadLibrary(name)

                return true
            } catch (t: Throwable) {
                Logger2.warnWithThrowable(
                        TAG,
                        "loadLibrary: System.loadLibrary failed",
                        t
                                         )

                if (context == null) {
                    // if application context is null, skip to load explicitly
                    retryCount++
                    continue
                }

                // If mapping yields an empty name, the name is built directly, so "foo" becomes
                // "libfoo.so".
                val libFileName = System.mapLibraryName(name).takeIf { it.isNotEmpty() }
                        ?: "lib${name}.so"

                // Folders are tried in this order and the first successful load ends the search;
                // only when every folder fails is the round counted and System.loadLibrary tried
                // again.
                if (loadFromDirectory(context.applicationInfo.nativeLibraryDir, libFileName)) {
                    return true
                } else if (loadFromDirectory(
                                context.applicationInfo.dataDir + "/lib/",
                                libFileName
                                            )
                ) {
                    return true
                } else if (loadFromDirectory(
                                context.applicationInfo.dataDir + "/libs/",
                                libFileName
                                            )
                ) {
                    return true
                } else if (loadFromDirectory(
                                context.applicationInfo.dataDir + "/libs/" + Build.CPU_ABI,
                                libFileName
                                            )
                ) {
                    return true
                } else if (loadFromDirectory(
                                context.applicationInfo.dataDir + "/libs/" + Build.CPU_ABI2,
                                libFileName
                                            )
                ) {
                    return true
                } else {
                    retryCount++
                }
            }
        }

        return false
    }
}
