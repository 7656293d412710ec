/*
 * Enum with a single constant whose string serves as both its Labeled label and its display name.
 */
package app.live.button;

import org.jetbrains.annotations.NotNull;

public enum LiveLabel implements Labeled {
    LIVE("live");

    @NotNull
    private final String value;

    LiveLabel(String value) {
        this.value = value;
    }

    @NotNull
    @Override
    public String getLabel() {
        return this.value;
    }

    /**
     * Returns the same string as getLabel.
     */
    @NotNull
    public final String getDisplayName() {
        return this.value;
    }
}
