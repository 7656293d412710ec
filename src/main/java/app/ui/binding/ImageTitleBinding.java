/*
 * Binds an image view and a text view from the image_title layout under a ConstraintLayout root.
 * bind throws if either id is absent, and the inflate overloads create the layout and then call
 * bind.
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

import app.resources.R;

public final class ImageTitleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private ImageTitleBinding(
        @NonNull ConstraintLayout root,
        @NonNull ImageView imageView,
        @NonNull TextView textView
    ) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static ImageTitleBinding bind(@NonNull View rootView) {
        // Holds title_image first and then title_label, so the error names whichever lookup
        // failed.
        int id;
        id = R.id.title_image;
        @Nullable
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.title_label;
            @Nullable
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // The text lookup runs only after the image was found. The cast throws
                // ClassCastException if the root is not a ConstraintLayout.
                return new ImageTitleBinding((ConstraintLayout) rootView, imageView, textView);
            }
        }
        // Reached only on a null lookup. If title_label is missing, the message names
        // R.id.title_label.
        throw new NullPointerException(
            String.format(
                "Missing required view with ID: %s",
                rootView.getResources().getResourceName(id)
            )
        );
    }

    @NonNull
    public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the view is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTitleBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent is used only for layout params; attachment happens below and needs a non-null
        // parent.
        @Nullable
        View root = inflater.inflate(R.layout.image_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks both ids, so a layout lacking either one throws from inflate.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
