/*
 * Reads the "key" entry of a class-path properties file and returns the Mac that
 * SignatureGenerator.createMac makes from it. A missing file or a missing entry fails with an
 * IOException.
 */
package com.zentemex.hmac.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.crypto.Mac;

import app.signing.SignatureGenerator;

/**
 * Where HmacSecurityClient loads its secret key from.
 */
public enum MacKeySource {
  /** A properties file on the class path, keyName being its resource path; the key is its "key" entry. */
  FILE;

  public Mac createMac(String keyName) throws Exception {
    Properties properties = new Properties();
    // A name without a leading "/" is read relative to this class's package. The stream is closed
    // by try-with-resources.
    try (InputStream in = MacKeySource.class.getResourceAsStream(keyName)) {
      if (in == null) {
        throw new IOException("key file not found: " + keyName);
      }
      properties.load(in);
    }
    String key = properties.getProperty("key");
    if (key == null) {
      throw new IOException("no key in " + keyName);
    }
    return SignatureGenerator.createMac(key);
  }
}
