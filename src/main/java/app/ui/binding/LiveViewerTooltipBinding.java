/*
 * Binds R.layout.live_viewer_tooltip to fields for its thumbnail image, item list and tooltip
 * view, with a ConstraintLayout as root. The inflate overloads build the layout and pass its root
 * to bind. bind resolves thumbnail, list and tooltip in that order and stops at the first ID not
 * found, throwing with its name. Instances come only from bind, so each field is non-null once one
 * exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.CalreDexViewerToolTipView;

import res.R;

/**
 * Holds the views of R.layout.live_viewer_tooltip, including a CalreDexViewerToolTipView,
 * which must be the exact type of the tooltip view in the layout.
 */
public final class LiveViewerTooltipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final CalreDexViewerToolTipView tooltip;

    private LiveViewerTooltipBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView itemList,
            @NonNull ImageView thumbnailImage,
            @NonNull CalreDexViewerToolTipView tooltip
    ) {
        this.rootView = rootView;
        this.itemList = itemList;
        this.thumbnailImage = thumbnailImage;
        this.tooltip = tooltip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveViewerTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout unattached and with no parent for layout params; use the
        // three-argument form to get the parent's params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveViewerTooltipBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so inflate returns the new root rather than parent; the root is
        // then added by hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.live_viewer_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveViewerTooltipBinding bind(@NonNull View view) {
        // The order thumbnail, list, tooltip only decides which ID is reported when several are
        // absent; resId is updated before each lookup, so a break leaves it on the failing one.
        int resId = R.id.thumbnail_image;
        missingId:
        {
            ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(view, resId);
            if (thumbnailImage == null) {
                break missingId;
            }

            resId = R.id.item_list;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, resId);
            if (itemList == null) {
                break missingId;
            }

            resId = R.id.tooltip;
            CalreDexViewerToolTipView tooltip = (CalreDexViewerToolTipView) ViewBindings.findChildViewById(view, resId);
            if (tooltip == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root cast throws ClassCastException
            // if the layout's top view is not a ConstraintLayout.
            return new LiveViewerTooltipBinding((ConstraintLayout) view, itemList, thumbnailImage, tooltip);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }
}
