/*
 * Declares the short-clip page's state as LiveData getters, plus setters for the result, page
 * selection and alarm visibility.
 */
package app.viewer.ui;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseState;

import app.calredex.jalvovan.JalvoVanStatus;
import jalvovan.CalreDexViewerJalvoVanResult;

/**
 * The short-clip page's shared state, as its view models read it.
 */
public interface JalvoVanDataStore extends ViewerBaseState {
    @NotNull LiveData<CalreDexViewerJalvoVanResult> getJalvoVanResult();
    @NotNull LiveData<JalvoVanStatus> getJalvoVanStatus();
    /**
     * An alias that returns exactly what getJalvoVanStatus returns, so implementers need to
     * provide only that method.
     */
    default @NotNull LiveData<JalvoVanStatus> jalvoVanStatus() { return getJalvoVanStatus(); }
    @NotNull LiveData<Boolean> isPageSelected();
    @NotNull LiveData<String> getLayerImageUrl();
    void setJalvoVanResult(@Nullable CalreDexViewerJalvoVanResult result);
    void setPageSelected(boolean selected);
    void setAlarmVisible(boolean visible);
}
