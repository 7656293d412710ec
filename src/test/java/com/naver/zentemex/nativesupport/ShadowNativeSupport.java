// Stands in for the native library libzentemex.so, which is outside this project: the keys it
// would give are read from the system properties zentemex.key.<n>, which a test or the start
// example points at the stand-ins on this machine (stubs/playerapi, stubs/report). The
// content-protection keys (2-11) are always refused.
package com.naver.zentemex.nativesupport;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric routes NativeSupport.nativeGetKey to the static method below, so keys come from the
 * JVM's properties. An unset property gives null, the same answer as a refused key, and the
 * context is never read.
 */
@Implements(NativeSupport.class)
public class ShadowNativeSupport {
    @Implementation
    protected static String nativeGetKey(Context context, int type) {
        return type >= 2 && type <= 11 ? null : System.getProperty("zentemex.key." + type);
    }
}
