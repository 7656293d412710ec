/*
 * Wraps a value that consume hands out once and then returns null for every later call, while
 * getValue reads it without marking it used.
 */
package com.navercorp.android.selective.livecommerceviewer.tools;

public class ConsumableValue<T> {

    private boolean consumed;
    private final T value;

    @org.jetbrains.annotations.Nullable
    public final T consume() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }

    public ConsumableValue(T value) {
        this.value = value;
    }

    public final boolean isConsumed() {
        return consumed;
    }

    public final T getValue() {
        return value;
    }

}
