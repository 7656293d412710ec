package viewer;

import kotlin.Unit;
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseListener;

/**
 * Joins data access with base listener callbacks, then adds retry and loading.
 */
public interface ViewerRetryView extends ViewerDataSource, ViewerBaseListener {
    void setOnRetryListener(@ya.e_2 x8.a_2<Unit> listener);
    void setLoading(boolean isLoading);
}
