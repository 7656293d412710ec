/*
 * Holds one shared, mutable map from priority values to display names, kept in insertion order.
 * The getter returns the map itself, so callers register names by writing into it.
 */
package com.naver.zentemex.player;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PriorityNames {
    @org.jetbrains.annotations.NotNull
    private static final Map<Integer, String> priorityNames = new LinkedHashMap<>();

    @org.jetbrains.annotations.NotNull
    public static final Map<Integer, String> getPriorityNames() {
        return priorityNames;
    }
}
