/*
 * Enumerates three authentication account kinds, one of them NONE.
 */
package app.calredex;

public enum AuthAccountType {
    NONE,
    EXTERNAL,
    NAVER
}
