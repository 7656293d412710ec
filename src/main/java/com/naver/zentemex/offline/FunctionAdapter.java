package com.naver.zentemex.offline;

/**
 * Adapts a single-argument function to the io.reactivex.functions.Function apply interface by passing the argument straight
 * through.
 */
final class FunctionAdapter implements io.reactivex.functions.Function {
    private final x8.l_2 function;

    FunctionAdapter(x8.l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(@b8.f_2 Object p) {
        return this.function.invoke(p);
    }
}
