package app.live.button;

import ya.d_2;

/**
 * Implemented by LiveLabel, whose label is its stored value.
 */
public interface Labeled {
    @d_2
    String getLabel();
}
