package com.naver.zentemex.utils;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;

/**
 * Exposes a Function2 as a BiFunction by forwarding both arguments to invoke.
 */
final class Function2Adapter implements BiFunction {
    private final Function2 function;

    @Override
    @NotNull
    public final Object apply(@NotNull Object first, @NotNull Object second) {
        return this.function.invoke(first, second);
    }

    Function2Adapter(Function2 function) {
        this.function = function;
    }
}
