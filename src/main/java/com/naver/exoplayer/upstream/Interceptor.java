/*
 * Declares a single-method hook mapping a value to a same-typed replacement.
 */
package com.naver.exoplayer.upstream;

@FunctionalInterface
public interface Interceptor<T> {
    T intercept(T t);
}
