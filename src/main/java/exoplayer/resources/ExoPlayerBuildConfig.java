/*
 * Compile-time constants for a release build with debugging switched off.
 */
package exoplayer.resources;

public final class ExoPlayerBuildConfig {
  public static final boolean debug = false;

  public static final String libraryPackageName = "com.google.android.exoplayer2.core";

  public static final String buildType = "release";
}
