/*
 * Binds the title_divider layout, a ConstraintLayout root with a title TextView and a divider
 * view. bind finds the title, then the divider, and throws naming the first one it cannot find
 * before casting the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class TitleDividerBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView title;

    private TitleDividerBinding(@NonNull ConstraintLayout root, @NonNull TextView title, @NonNull View divider) {
        this.root = root;
        this.title = title;
        this.divider = divider;
    }

    @NonNull
    public static TitleDividerBinding bind(@NonNull View rootView) {
        int i;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, ResourceIds.Id.divider_title);
        if (title != null) {
            View divider = ViewBindings.findChildViewById(rootView, ResourceIds.Id.divider_line);
            if (divider != null) {
                return new TitleDividerBinding((ConstraintLayout) rootView, title, divider);
            }
            // Reached only when the title was found, so i names divider_line. A layout lacking
            // both views reports divider_title from the outer else.
            i = ResourceIds.Id.divider_line;
        } else {
            i = ResourceIds.Id.divider_title;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static TitleDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static TitleDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is attached by addView only when requested, and that path requires a non-null
        // parent.
        View root = inflater.inflate(ResourceIds.LayoutIds.title_divider, parent, false);
        if (attachToParent) {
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
