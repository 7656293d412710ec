/*
 * Binds the views of the image_text_pair layout: two images and two text views found under a
 * ConstraintLayout root, with the root also kept as container. bind does the lookups in order and
 * throws on the first one missing. The inflate overloads create the layout and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class ImageTextPairBinding implements ViewBinding {

    /**
     * Holds the same object as container.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    /**
     * Never looked up; it is set from the root cast in bind.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView textFirst;

    @NonNull
    public final AppCompatTextView textSecond;

    private ImageTextPairBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatImageView imageFirst,
        @NonNull AppCompatImageView imageSecond,
        @NonNull ConstraintLayout container,
        @NonNull AppCompatTextView textFirst,
        @NonNull AppCompatTextView textSecond
    ) {
        this.root = root;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.container = container;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @NonNull
    public static ImageTextPairBinding bind(@NonNull View rootView) {
        // id keeps the latest looked-up id for the error message.
        int id;
        id = R.id.pair_first_image;
        @Nullable
        AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
        if (imageFirst != null) {
            id = R.id.pair_second_image;
            @Nullable
            AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond != null) {
                // The root view itself serves as the container.
                @Nullable
                ConstraintLayout container = (ConstraintLayout) rootView;
                // The container cast above happens after both images are found and before the
                // texts. A root that has both images but is not a ConstraintLayout therefore fails
                // with ClassCastException, not a missing-view error.
                id = R.id.pair_first_text;
                @Nullable
                AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
                if (textFirst != null) {
                    id = R.id.pair_second_text;
                    @Nullable
                    AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
                    if (textSecond != null) {
                        // The root is cast again here, so root and container hold the same
                        // instance.
                        return new ImageTextPairBinding(
                            (ConstraintLayout) rootView,
                            imageFirst,
                            imageSecond,
                            container,
                            textFirst,
                            textSecond
                        );
                    }
                }
            }
        }
        // For example, if pair_first_text is absent, id equals R.id.pair_first_text when this
        // runs, and its resource name appears in the message. pair_second_text is never checked.
        throw new NullPointerException(
            String.format(
                "Missing required view with ID: %s",
                rootView.getResources().getResourceName(id)
            )
        );
    }

    @NonNull
    public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextPairBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // When a parent is given, it only supplies layout params, because attachment is false
        // here.
        @Nullable
        View root = inflater.inflate(R.layout.image_text_pair, parent, false);
        // A non-null parent is required when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks all four ids, so inflating a layout that lacks one throws here.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
