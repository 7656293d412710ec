/*
 * Turns an integer priority into a readable label. Three special values have fixed names, values
 * above MIN_PRIORITY show their offset from it, and other values use names registered in
 * PriorityNames.
 */
package com.naver.zentemex.player;

public final class PriorityFormatter {
    @org.jetbrains.annotations.NotNull
    public static final String format(int priority) {
        String name;
        switch(priority) {
            case Integer.MIN_VALUE:
                name = "MAX_PRIORITY";
                break;
            case 2147482647:
                name = "MIN_PRIORITY";
                break;
            case Integer.MAX_VALUE:
                name = "EMPTY";
                break;
            default:
                // Values between MIN_PRIORITY and Integer.MAX_VALUE show their distance from it.
                // For example, 2147482650 minus 2147482647 gives MIN_PRIORITY[3].
                if (priority > 2147482647) {
                    int offset = priority - 2147482647;
                    name = "MIN_PRIORITY[" + offset + ']';
                } else {
                    // Any other value uses the name registered in PriorityNames, or its plain
                    // decimal form if none is registered.
                    String registered = PriorityNames.getPriorityNames().get(priority);
                    if (registered == null) {
                        registered = String.valueOf(priority);
                    }

                    name = registered;
                }
        }

        return name;
    }
}
