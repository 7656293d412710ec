/*
 * Retry view over the data source and ViewerBaseListener; its retry callback may be null, and a
 * loading flag is set separately.
 */
package viewer;

import kotlin.Unit;
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseListener;

public interface ViewerRetryView extends ViewerDataSource, ViewerBaseListener {
    void setOnRetryListener(@org.jetbrains.annotations.Nullable kotlin.jvm.functions.Function0<Unit> listener);
    void setLoading(boolean isLoading);
}
