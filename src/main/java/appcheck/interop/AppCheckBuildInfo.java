/*
 * Build metadata held as compile-time constants, which javac copies into every class that reads
 * them.
 */
package appcheck.interop;

public final class AppCheckBuildInfo{

  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.google.firebase.appcheck.interop";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "17.0.0";
 
}
