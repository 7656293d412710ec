package com.naver.zentemex.utils;

import functions.BinaryFunction;
import calredex.function.Function2;
import nullness.NonNullValue;

/**
 * Exposes a Function2 as a BinaryFunction by forwarding both arguments to invoke.
 */
final class Function2Adapter implements BinaryFunction {
    private final Function2 function;

    @Override
    @NonNullValue
    public final Object apply(@NonNullValue Object first, @NonNullValue Object second) {
        return this.function.invoke(first, second);
    }

    Function2Adapter(Function2 function) {
        this.function = function;
    }
}
