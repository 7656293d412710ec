package com.naver.exoplayer.upstream;

/**
 * Single-method interface, so it can be written as a lambda.
 */
@FunctionalInterface
public interface KeyMapper<K, V> {
  /**
   * Maps the given uri to a key.
   */
  V map(K uri);
}
