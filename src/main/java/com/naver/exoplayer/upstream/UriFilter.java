/*
 * A one-method predicate over values of one type, with three ready-made HLS filters that delegate
 * to HlsUtils checks.
 */
package com.naver.exoplayer.upstream;

import android.net.Uri;

public interface UriFilter<T> {

  UriFilter<String> hlsMimeFilter = HlsUtils::isHlsMimeType;

  UriFilter<Uri> m3u8UriFilter = HlsUtils::isM3u8Path;

  UriFilter<Uri> keyUriFilter = HlsUtils::isKeyPath;

  boolean accept(T value);
}
