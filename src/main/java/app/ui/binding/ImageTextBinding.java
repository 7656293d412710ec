/*
 * Binds a small image-and-text layout whose root is a LinearLayout. inflate produces the view;
 * bind finds the image and the label by id beneath it and reuses the root itself as the content
 * layout. The binding keeps all four references, and either missing id ends bind with a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView textView;

    private ImageTextBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull ImageView imageView,
        @NonNull LinearLayout contentLayout,
        @NonNull TextView textView
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(ResourceIds.LayoutIds.layout_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // 1: image id
        int idImageView = ResourceIds.Id.nx_image_text_icon;
        // Looked up among the root's descendants; the root itself is never matched, even if it
        // carries this id.
        ImageView imageView = ViewBindings.findChildViewById(rootView, idImageView);
        if (imageView == null) {
            throw missingId(rootView, idImageView);
        }

        // 2: the root view is also the content layout
        LinearLayout contentLayout = (LinearLayout) rootView;

        // 3: text id
        int idTextView = ResourceIds.Id.nx_image_text_label;
        // Runs after the root cast above, so a root that is not a LinearLayout throws
        // ClassCastException before this lookup is reached.
        TextView textView = ViewBindings.findChildViewById(rootView, idTextView);
        if (textView == null) {
            throw missingId(rootView, idTextView);
        }

        // rootLayout and contentLayout receive the same object, so getRoot() and contentLayout
        // refer to one view.
        return new ImageTextBinding(
            (LinearLayout) rootView,
            imageView,
            contentLayout,
            textView
        );
    }

    /**
     * getResourceName turns the numeric id into its resource name for the message and throws
     * Resources.NotFoundException if the id is unknown.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
