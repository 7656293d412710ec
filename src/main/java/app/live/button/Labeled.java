/*
 * Contract for types that expose a non-null text label.
 */
package app.live.button;

import org.jetbrains.annotations.NotNull;

public interface Labeled {
    @NotNull
    String getLabel();
}
