/*
 * View binding for the frame_container layout: inflate builds the view tree, and bind looks up the
 * required frame_container child under a ConstraintLayout root and keeps both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FrameContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    private FrameContainerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer
    ) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        int id = R.id.frame_container;
        // Searches the root's children by id; if absent, the id's resource name goes into the
        // NullPointerException message.
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new FrameContainerBinding(
                (ConstraintLayout) rootView,
                frameContainer);
    }

    @NonNull
    public static FrameContainerBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FrameContainerBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachToParent false so the parent only supplies layout parameters;
        // addView then attaches it when asked, which needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.frame_container, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
