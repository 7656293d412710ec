package com.naver.zentemex.offline;

/**
 * Adapts a single-argument function to the c8.o_2 apply interface by passing the argument straight
 * through.
 */
final class FunctionAdapter implements c8.o_2 {
    private final x8.l_2 function;

    FunctionAdapter(x8.l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(@b8.f_2 Object p) {
        return this.function.invoke(p);
    }
}
