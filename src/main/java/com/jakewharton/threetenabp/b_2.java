/*
 * Loads time-zone rules from a named asset through the context's asset manager, parses them into a
 * TzdbZoneRulesProvider and registers that provider with ThreeTen when the library asks its
 * initializer to set up providers.
 */
package com.jakewharton.threetenabp;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

final class b_2 extends ZoneRulesInitializer {
  private final Context d;
  private final String e;

  b_2(Context context, String assetName) {
    this.d = context;
    this.e = assetName;
  }

  @Override protected void initializeProviders() {
    InputStream is = null;
    org.threeten.bp.zone.TzdbZoneRulesProvider rules;
    try {
      is = d.getAssets().open(this.e);
      rules = new org.threeten.bp.zone.TzdbZoneRulesProvider(is);
    } catch (IOException e) {
      // A missing or unreadable asset becomes an unchecked error naming the asset, so no provider
      // is registered without rules.
      throw new IllegalStateException(this.e + " missing from assets", e);
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException ignored) {
        }
      }
    }
    ZoneRulesProvider.registerProvider(rules);
  }
}
