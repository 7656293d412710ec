/*
 * Access levels: READ_WRITE allows reading and writing, READ allows only reading, and NONE allows
 * neither.
 */
package com.naver.zentemex.player;

public enum AccessMode {
    NONE,

    /**
     * 읽기, 쓰기가 모두 가능
     */
    READ_WRITE,

    /**
     * 읽기 가능
     */
    READ, ;

    public final boolean allowsRead() {
        return this == READ_WRITE
                || this == READ;
    }

    public final boolean allowsWrite() {
        return this == READ_WRITE;
    }
}
