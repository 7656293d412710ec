/*
 * Binds the three_card layout: bind looks up eight required children by id in a fixed order (three
 * images, two containers, three labels) under a ConstraintLayout root. The first missing child
 * breaks out of the labeled block and is reported by resource name in a NullPointerException; the
 * inflate overloads build the tree and pass its root to bind.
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

import app.R;

public final class ThreeCardBinding implements ViewBinding {
    /**
     * Root of the layout; kept private and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ConstraintLayout firstContainer;

    @NonNull
    public final ConstraintLayout secondContainer;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    /**
     * Filled from the child with id text, not from a label-named id.
     */
    @NonNull
    public final TextView thirdLabel;

    private ThreeCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull ConstraintLayout firstContainer,
            @NonNull ConstraintLayout secondContainer,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel,
            @NonNull TextView thirdLabel
    ) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeCardBinding bind(@NonNull View rootView) {
        // Id of the view that is checked last; names the missing view on failure.
        int id;
        missing: {
            // Lookups run images first, then containers, then labels; id follows each step, e.g.
            // with all images found but second_container absent the message names
            // second_container.
            id = R.id.first_image;
            // findChildViewById searches the root's child views for the id and returns null when
            // none match.
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missing;
            }
            id = R.id.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missing;
            }
            id = R.id.third_image;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missing;
            }
            id = R.id.first_container;
            ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missing;
            }
            id = R.id.second_container;
            ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missing;
            }
            id = R.id.first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missing;
            }
            id = R.id.second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missing;
            }
            // The third label is found under R.id.text, so a missing third label reports the text
            // id.
            id = R.id.text;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missing;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ThreeCardBinding(
                    (ConstraintLayout) rootView,
                    firstImage,
                    secondImage,
                    thirdImage,
                    firstContainer,
                    secondContainer,
                    firstLabel,
                    secondLabel,
                    thirdLabel);
        }

        // Reached only by break, with id on the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ThreeCardBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ThreeCardBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached, then added by addView when attachToParent is true, which needs a
        // non-null parent; bind then receives the layout root itself.
        View root = layoutInflater.inflate(R.layout.three_card, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
