/*
 * Contract for a log handler. It receives a log event (level, message, optional throwable,
 * attribute map, optional timestamp) and keeps named string attributes that can be added, read and
 * removed. The nested LogHandlerDefaults class fills in Kotlin-style default arguments for
 * handleLog from a bitmask, then delegates to the interface method.
 */
package com.naver.nelo.sdk.android.logger.loghandler;

import java.util.Map;

import com.naver.nelo.sdk.android.LogLevel;
import kotlin.collections.MapsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LogHandler {
    void handleLog(@NotNull LogLevel level, @NotNull String message, @Nullable Throwable throwable, @NotNull Map<String, ? extends Object> attributes, @Nullable Long timestampMillis);
    void addAttribute(@NotNull String name, @Nullable String value);
    @Nullable String getAttribute(@NotNull String name);
    void removeAttribute(@NotNull String name);

    final class LogHandlerDefaults {
        // Bits 4, 8 and 16 of the mask mark the parameters left to their default values.
        public static void handleLog(LogHandler handler, LogLevel level, String message, Throwable throwable, Map attributes, Long timestampMillis, int mask, Object superMarker) {
            // A non-null marker means a super call, which this helper rejects instead of
            // delegating.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleLog");
            } else {
                // Example: mask 24 (8 | 16) keeps the given throwable but replaces attributes with
                // an empty map and the timestamp with null.
                if ((mask & 4) != 0) {
                    throwable = null;
                }

                if ((mask & 8) != 0) {
                    attributes = MapsKt.emptyMap();
                }

                if ((mask & 16) != 0) {
                    timestampMillis = null;
                }

                handler.handleLog(level, message, throwable, attributes, timestampMillis);
            }
        }
    }
}
