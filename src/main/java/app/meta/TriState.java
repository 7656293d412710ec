/*
 * Four possible answers a Checker gives when it tests an object.
 */
package app.meta;

public enum TriState {
  ALWAYS,
  UNKNOWN,
  MAYBE,
  NEVER,
}
