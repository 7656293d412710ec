/*
 * Decides whether content is HLS, either from a MIME type or from the end of a URI's encoded path,
 * and whether a path names a key; each check returns false for null input and backs one of the
 * ready-made filters on UriFilter.
 */
package com.naver.exoplayer.upstream;

import android.net.Uri;

public final class HlsUtils<T> {

  // Reading a filter forces UriFilter to be initialised together with this class.
  static {
    UriFilter<String> mimeFilter = UriFilter.hlsMimeFilter;
  }

  private static final String MIME_TYPE_APPLICATION_M3U8 = "application/vnd.apple.mpegurl";

  private static final String MIME_TYPE_APPLICATION_M3U8_2 = "vnd.apple.mpegurl";

  private static final String MIME_TYPE_APPLICATION_M3U8_3 = "application/x-mpegurl";

  private static final String MIME_TYPE_VIDEO_M3U8_4 = "video/m3u8";

  public static boolean isHlsMimeType(String mime) {
    if (mime == null) return false;
    // Matching ignores case, so "Application/X-MpegURL" lowercases to the third constant and
    // matches.
    final String mimeLowcase = mime.toLowerCase();
    return MIME_TYPE_APPLICATION_M3U8.equals(mimeLowcase) ||
        MIME_TYPE_APPLICATION_M3U8_2.equals(mimeLowcase) ||
        MIME_TYPE_APPLICATION_M3U8_3.equals(mimeLowcase) ||
        MIME_TYPE_VIDEO_M3U8_4.equals(mimeLowcase);
  }

  public static boolean isM3u8Path(Uri uri) {
    // Only the encoded path is tested, so a query does not matter: /live/index.m3u8?t=1 matches
    // because its path is /live/index.m3u8.
    return uri != null && uri.getEncodedPath() != null && uri.getEncodedPath().toLowerCase().endsWith("m3u8");
  }

  public static boolean isKeyPath(Uri uri) {
    // Uses the same suffix rule with "key"; for example, /hls/enc.KEY matches after lowercasing.
    return uri != null && uri.getEncodedPath() != null && uri.getEncodedPath().toLowerCase().endsWith("key");
  }
}
