/*
 * Binds a layout whose root view is itself the tooltip view, so the binding holds one view under
 * two names. inflate builds the tree and passes it to bind, which does no child lookups and only
 * casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.CalreDexViewerToolTipView;

import app.resources.ResourceIds;

public final class CalreDexTooltipBinding implements ViewBinding {

    @NonNull
    private final CalreDexViewerToolTipView rootView;

    @NonNull
    public final CalreDexViewerToolTipView toolTipView;

    private CalreDexTooltipBinding(@NonNull CalreDexViewerToolTipView rootView, @NonNull CalreDexViewerToolTipView toolTipView) {
        this.rootView = rootView;
        this.toolTipView = toolTipView;
    }

    @Override
    @NonNull
    public CalreDexViewerToolTipView getRoot() {
        return rootView;
    }

    @NonNull
    public static CalreDexTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalreDexTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToRoot false even when a parent is given, so the parent only
        // supplies layout params. When attachToParent is true the view is added on the next line,
        // which needs a non-null parent or addView throws NullPointerException.
        View view = inflater.inflate(ResourceIds.LayoutIds.calreDexTooltip, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CalreDexTooltipBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so this check turns a null argument into a
        // NullPointerException that names rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // This cast throws ClassCastException if the given root is not a
        // CalreDexViewerToolTipView.
        CalreDexViewerToolTipView toolTipView = (CalreDexViewerToolTipView) rootView;
        // Both fields receive the same object, so getRoot() and toolTipView return one view.
        return new CalreDexTooltipBinding(toolTipView, toolTipView);
    }
}
