/*
 * Immutable pair of a name and an int count, set once in the constructor and read back through two
 * getters.
 */
package app.model;

import androidx.annotation.NonNull;

public final class NamedCount {
    private final String name;
    private final int count;

    public NamedCount(@NonNull String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
