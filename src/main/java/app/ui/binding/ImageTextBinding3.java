/*
 * Wraps the image_text3 layout in a holder with an image, a text view and the root
 * ConstraintLayout: inflate builds the tree and hands its root to bind, which finds the two
 * children by id or throws naming the missing one.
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

public final class ImageTextBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView: bind passes the cast root for both, so changes made through either
     * field affect one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;

    private ImageTextBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView view1,
            @NonNull ConstraintLayout layout, @NonNull TextView view2) {
        this.rootView = rootView;
        this.contentLayout = layout;
        this.image = view1;
        this.text = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding3 bind(@NonNull View view) {
        int id = R.id.image_text_image;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            // The cast sits between the two lookups, so a root that is not a ConstraintLayout is
            // only detected after the image is found; a missing image is reported first.
            ConstraintLayout layout = (ConstraintLayout) view;
            id = R.id.image_text_text;
            TextView text = ViewBindings.findChildViewById(view, id);
            if (text != null) {
                // Argument order differs from field order: the image comes second and the layout
                // third, matching the constructor's parameters.
                return new ImageTextBinding3(layout, image, layout, text);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_text3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
