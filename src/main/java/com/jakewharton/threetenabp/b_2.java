package com.jakewharton.threetenabp;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.i_2;
import org.threeten.bp.zone.j_2;

/**
 * Loads zone rules from an app asset file the first time the provider is asked for them.
 */
final class b_2 extends i_2 {
  private final Context d;
  private final String e;

  b_2(Context context, String assetName) {
    this.d = context;
    this.e = assetName;
  }

  /**
   * A missing or unreadable asset is fatal; the stream is closed whether or not parsing succeeds.
   */
  @Override protected void b() {
    InputStream is = null;
    org.threeten.bp.zone.c_2 rules;
    try {
      is = d.getAssets().open(this.e);
      rules = new org.threeten.bp.zone.c_2(is);
    } catch (IOException e) {
      // The asset name goes into the message so the missing file can be identified.
      throw new IllegalStateException(this.e + " missing from assets", e);
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException ignored) {
        }
      }
    }
    // Registration happens only after the stream is closed, and only when parsing succeeded.
    j_2.j(rules);
  }
}
