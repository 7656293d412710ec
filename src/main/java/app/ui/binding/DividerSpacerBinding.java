/*
 * Binds the divider-and-spacer layout to typed fields. inflate turns the layout resource into a
 * view tree and passes its root to bind, which looks up one ConstraintLayout, one Space and four
 * plain Views by id beneath that root and stores them, with the root, in an object of final
 * fields. A lookup that returns null stops bind with a NullPointerException naming that id, so a
 * returned binding has every looked-up field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class DividerSpacerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final Space spacer;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerUpper;

    @NonNull
    public final View dividerLower;

    @NonNull
    public final View dividerBottom;

    private DividerSpacerBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ConstraintLayout topLayout,
        @NonNull Space spacer,
        @NonNull View dividerTop,
        @NonNull View dividerUpper,
        @NonNull View dividerLower,
        @NonNull View dividerBottom
    ) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.spacer = spacer;
        this.dividerTop = dividerTop;
        this.dividerUpper = dividerUpper;
        this.dividerLower = dividerLower;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DividerSpacerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout parameters
        // from, and the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerSpacerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is always false, so inflate returns the layout's own root and not parent,
        // which is what bind needs; attaching is done by hand below.
        View root = inflater.inflate(ResourceIds.LayoutIds.layout_divider_spacer, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerSpacerBinding bind(@NonNull View rootView) {
        // 1: container ids
        int idTopLayout = ResourceIds.Id.nx_divider_layout;
        int idSpacer = ResourceIds.Id.nx_spacer;

        // 2: divider ids
        int idViewDivider = ResourceIds.Id.nx_divider_top;
        int idViewDivider2 = ResourceIds.Id.nx_divider_upper;
        int idViewDivider3 = ResourceIds.Id.nx_divider_lower;
        int idViewDivider4 = ResourceIds.Id.nx_divider_bottom;

        // findChildViewById searches the root's descendants, not the root itself, and casts the
        // match to the declared type, so a view of another class under this id throws
        // ClassCastException. The first null ends bind, and later ids are not checked.
        ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, idTopLayout); if (topLayout == null) throw missingId(rootView, idTopLayout);
        Space spacer = ViewBindings.findChildViewById(rootView, idSpacer); if (spacer == null) throw missingId(rootView, idSpacer);
        View dividerTop = ViewBindings.findChildViewById(rootView, idViewDivider); if (dividerTop == null) throw missingId(rootView, idViewDivider);
        View dividerUpper = ViewBindings.findChildViewById(rootView, idViewDivider2); if (dividerUpper == null) throw missingId(rootView, idViewDivider2);
        View dividerLower = ViewBindings.findChildViewById(rootView, idViewDivider3); if (dividerLower == null) throw missingId(rootView, idViewDivider3);
        View dividerBottom = ViewBindings.findChildViewById(rootView, idViewDivider4); if (dividerBottom == null) throw missingId(rootView, idViewDivider4);

        // The root is cast only after every child lookup succeeds; a root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new DividerSpacerBinding(
            (ConstraintLayout) rootView,
            topLayout,
            spacer,
            dividerTop,
            dividerUpper,
            dividerLower,
            dividerBottom
        );
    }

    /**
     * Returns the exception instead of throwing it, and each call site throws it. getResourceName
     * throws its own Resources.NotFoundException if the id is unknown to the root's resources.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
