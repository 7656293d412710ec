/*
 * Wraps a view whose root is a ConstraintLayout as a ViewBinding with no child references. inflate
 * builds the constraint_root layout and hands it to bind, which only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds;

public final class ConstraintRootBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ConstraintRootBinding2(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ConstraintRootBinding2 bind(@NonNull View rootView) {
        // The null check runs before the cast, so a null view throws a NullPointerException naming
        // rootView instead of being stored. A non-null view of another type fails the cast with
        // ClassCastException.
        if (rootView != null) {
            return new ConstraintRootBinding2((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ConstraintRootBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ConstraintRootBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.LayoutIds.constraint_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
