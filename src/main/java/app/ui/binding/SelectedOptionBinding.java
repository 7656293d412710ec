/*
 * Binds the edit_text2 layout to typed fields. inflate creates the tree from R.layout.edit_text2
 * and passes its root to bind, which finds one edit field, three images and two texts by id in a
 * fixed order. All six lookups must succeed before the constructor runs, so a caller never gets a
 * partly filled binding. getRoot then returns that same root, cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

/**
 * Holds the edit field, three images and two texts of the edit_text2 layout, each found once and
 * required.
 */
public final class SelectedOptionBinding implements ViewBinding {
    /**
     * The view given to bind; it is private, so callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText editText;

    /**
     * firstImage, secondImage and thirdImage come from edit_first_image, edit_second_image and
     * edit_third_image, in that order.
     */
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatImageView thirdImage;

    /**
     * firstText comes from edit_first_text and secondText from second_text.
     */
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    private SelectedOptionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText editText,
            @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage,
            @NonNull AppCompatImageView thirdImage,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText
    ) {
        this.rootView = rootView;
        this.editText = editText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectedOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectedOptionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with the parent for layout params only; attaching is left to the check below.
        View root = inflater.inflate(R.layout.edit_text2, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectedOptionBinding bind(@NonNull View rootView) {
        // id is declared before the missingId label, so its last value is still in scope after a
        // break. The later String missingId does not clash with the label, because Java keeps
        // labels and variables in separate namespaces.
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId:
        {
            // Lookups run in fixed order and the first absent view ends binding with its name in
            // the error.
            id = R.id.edit_text;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) { break missingId; }

            id = R.id.edit_first_image;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) { break missingId; }

            // For example, if only edit_second_image is absent, id holds R.id.edit_second_image at
            // the break and the message names that resource.
            id = R.id.edit_second_image;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) { break missingId; }

            id = R.id.edit_third_image;
            AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) { break missingId; }

            // The first text uses an edit_ prefix while the second below does not.
            id = R.id.edit_first_text;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) { break missingId; }

            // This shared second_text id must be inside this layout's own tree, since the search
            // starts at the root given to bind.
            id = R.id.second_text;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) { break missingId; }

            // Requires the root to be a ConstraintLayout, else the cast throws.
            return new SelectedOptionBinding(
                    (ConstraintLayout) rootView,
                    editText,
                    firstImage,
                    secondImage,
                    thirdImage,
                    firstText,
                    secondText
            );
        }
        // Missing views always surface as a NullPointerException naming the id, never as a null
        // field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
