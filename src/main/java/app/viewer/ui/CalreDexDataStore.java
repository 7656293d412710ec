/*
 * Adds to JalvoVanDataStore an observable flag for the bottom product bar, its setter, and a
 * toggle LiveData.
 */
package app.viewer.ui;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * The short-clip state with the bottom product bar that the product view model drives.
 */
public interface CalreDexDataStore extends JalvoVanDataStore {
    @NotNull LiveData<Boolean> getBottomProductVisible();
    void setBottomProductVisible(boolean visible);
    @NotNull LiveData<Boolean> getToggle();
}
