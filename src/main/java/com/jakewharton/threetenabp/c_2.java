/*
 * Holds no members, and its private constructor prevents any instance.
 */
package com.jakewharton.threetenabp;

public final class c_2 {
  private c_2() {
  }
}
