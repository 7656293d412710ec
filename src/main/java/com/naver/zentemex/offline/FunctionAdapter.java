package com.naver.zentemex.offline;

/**
 * Adapts a single-argument function to the io.reactivex.functions.Function apply interface by passing the argument straight
 * through.
 */
final class FunctionAdapter implements io.reactivex.functions.Function {
    private final kotlin.jvm.functions.Function1 function;

    FunctionAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(@io.reactivex.annotations.NonNull Object p) {
        return this.function.invoke(p);
    }
}
