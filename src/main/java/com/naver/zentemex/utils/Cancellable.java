/*
 * Single-method contract for objects that can be cancelled through cancel.
 */
package com.naver.zentemex.utils;

public interface Cancellable {
    void cancel();
}
