/*
 * Binding for badge_row: bind checks three children by id through nested ifs rather than a
 * labelled block, and only the innermost branch constructs the instance. Each else branch records
 * which id failed in a local, and a single throw then builds the message, so exactly one missing
 * id is reported. inflate creates the tree detached, attaches it on request and delegates to bind;
 * getRoot returns the ConstraintLayout that bind passed in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerContentsBadge;

import app.resources.ResourceIds;

/**
 * Binds the badge_row layout: an icon, a title and a contents badge inside a ConstraintLayout
 * root.
 */
public final class RecommendPopupItemBinding implements ViewBinding {
    /**
     * Filled from the contents_badge lookup, the last of the three checks.
     */
    @NonNull
    public final CalreDexViewerContentsBadge badge;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView title;

    private RecommendPopupItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon, @NonNull TextView title, @NonNull CalreDexViewerContentsBadge badge) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.badge = badge;
    }

    @NonNull
    public static RecommendPopupItemBinding bind(@NonNull View rootView) {
        // Assigned only on the failing paths; the success path returns before it would be read.
        int i;
        // Lookups run in order icon, title, badge, and the first one missing is the one reported.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, ResourceIds.Id.badge_icon);
        if (icon != null) {
            // Reached only after the icon exists; a child of another type under badge_title throws
            // ClassCastException here.
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, ResourceIds.Id.badge_title);
            if (title != null) {
                CalreDexViewerContentsBadge badge = (CalreDexViewerContentsBadge) ViewBindings.findChildViewById(rootView, ResourceIds.Id.contents_badge);
                if (badge != null) {
                    // The root cast assumes the layout's top element is a ConstraintLayout.
                    return new RecommendPopupItemBinding((ConstraintLayout) rootView, icon, title, badge);
                }
                // Icon and title were both found, so the badge is the one missing.
                i = ResourceIds.Id.contents_badge;
            } else {
                // The icon was found but the title was not; the badge is never searched.
                i = ResourceIds.Id.badge_title;
            }
        } else {
            // The first check failed, so neither later id is looked up.
            i = ResourceIds.Id.badge_icon;
        }
        // Fails with the readable resource name of the missing ID, not the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static RecommendPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The ViewGroup cast has no effect at run time; the call behaves exactly as with a plain
        // null parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static RecommendPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added only if requested; a null parent with attachToParent true
        // throws.
        View root = inflater.inflate(ResourceIds.LayoutIds.badge_row, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
