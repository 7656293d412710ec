package com.naver.zentemex.player;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shared, insertion-ordered registry used by PriorityFormatter to name priorities; not
 * synchronized.
 */
public final class PriorityNames {
    @ya.d_2
    private static final Map<Integer, String> priorityNames = new LinkedHashMap<>();

    @ya.d_2
    public static final Map<Integer, String> getPriorityNames() {
        return priorityNames;
    }
}
