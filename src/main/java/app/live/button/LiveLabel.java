package app.live.button;

import ya.d_2;

public enum LiveLabel implements Labeled {
    LIVE("live");

    @d_2
    private final String value;

    LiveLabel(String value) {
        this.value = value;
    }

    @d_2
    @Override
    public String getLabel() {
        return this.value;
    }

    /**
     * Returns the same string as getLabel.
     */
    @d_2
    public final String getDisplayName() {
        return this.value;
    }
}
