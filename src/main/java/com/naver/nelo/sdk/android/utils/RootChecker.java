/*
 * Looks for an su binary, first in a fixed list of directories and then in each directory listed
 * in the PATH environment variable. It returns true at the first match. Each match is logged at
 * debug level, and any error is logged and treated as not found.
 */
package com.naver.nelo.sdk.android.utils;

import com.naver.nelo.sdk.android.logger.InternalLogger;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class RootChecker {
    /**
     * Every entry ends with a slash, so appending SU_COMMAND gives a full path such as
     * /system/bin/su.
     */
    private static final String[] SU_PATHS = {
            "/sbin/",
            "/system/bin/",
            "/system/xbin/",
            "/data/local/xbin/",
            "/data/local/bin/",
            "/system/sd/xbin/",
            "/system/bin/failsafe/",
            "/data/local/"
    };

    private static final String SU_COMMAND = "su";

    private List<String> getPathEntries() throws Exception {
        // getenv returns null when PATH is unset. The split then throws, and isDeviceRooted
        // catches that and returns false.
        String pathValues = System.getenv("PATH");
        return Arrays.asList(pathValues.split(":"));
    }

    /**
     * File.exists returns false for a missing path. Only thrown exceptions, such as a
     * SecurityException, reach the catch, which logs them.
     */
    private boolean fileExists(String filename) {
        try {
            return new File(filename).exists();
        } catch (Exception e) {
            InternalLogger logger = LogConfig.getLogger();
            logger.error("RootChecker, An error occured while checking " + filename, e);
        }
        return false;
    }

    public boolean isDeviceRooted() {
        try {
            InternalLogger internalLogger;
            for (String path : SU_PATHS) {
                String path2 = path + SU_COMMAND;
                if (fileExists(path2)) {
                    internalLogger = LogConfig.getLogger();
                    internalLogger.debug(path2 + " was found!");
                    return true;
                }
            }
            List<String> pathEntries = getPathEntries();
            if (pathEntries != null) {
                for (String path : pathEntries) {
                    // PATH entries have no trailing slash, so "/su" is appended; an empty entry,
                    // as in "a::b", checks plain "/su".
                    String path3 = path + "/su";
                    if (fileExists(path3)) {
                        internalLogger = LogConfig.getLogger();

                        internalLogger.debug(path3 + " was found!");
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            InternalLogger logger = LogConfig.getLogger();
            logger.error("RootChecker,su find error occur : ", e);
        }
        return false;
    }
}
