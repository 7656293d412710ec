/*
 * Single-method callback that receives one value of type T.
 */
package com.naver.zentemex.utils;

public interface Consumer<T> {
    void accept(T value);
}
