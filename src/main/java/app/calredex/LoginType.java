/*
 * Enumerates the two login type values, ALWAYS and LOGIN.
 */
package app.calredex;

public enum LoginType {
    ALWAYS,
    LOGIN
}
