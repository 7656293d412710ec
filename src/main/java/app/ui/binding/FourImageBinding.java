/*
 * Exposes the views of layout R.layout.m1 as typed final fields: four images, two constraint
 * layouts and three texts. inflate builds the hierarchy, optionally adds it to a parent, and
 * passes the root to bind. bind performs eight child lookups in field order and throws on the
 * first one that returns null. The root serves as both getRoot() and secondContainer, so no lookup
 * is made for that field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FourImageBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView firstImage;

    @androidx.annotation.NonNull
    public final ImageView secondImage;

    @androidx.annotation.NonNull
    public final ImageView thirdImage;

    @androidx.annotation.NonNull
    public final ImageView fourthImage;

    /**
     * Unlike secondContainer, this is a real child found under R.id.I6, so it is a different view
     * from the root.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout firstContainer;

    /**
     * Always the root layout itself; bind performs no lookup for it, so it can never be reported
     * as missing.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout secondContainer;

    @androidx.annotation.NonNull
    public final TextView firstText;

    @androidx.annotation.NonNull
    public final TextView secondText;

    @androidx.annotation.NonNull
    public final TextView thirdText;

    /**
     * Private; only bind creates instances, after checking every child argument against null.
     */
    private FourImageBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView firstImage,
            @androidx.annotation.NonNull ImageView secondImage,
            @androidx.annotation.NonNull ImageView thirdImage,
            @androidx.annotation.NonNull ImageView fourthImage,
            @androidx.annotation.NonNull ConstraintLayout firstContainer,
            @androidx.annotation.NonNull ConstraintLayout secondContainer,
            @androidx.annotation.NonNull TextView firstText,
            @androidx.annotation.NonNull TextView secondText,
            @androidx.annotation.NonNull TextView thirdText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FourImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FourImageBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate gets back the layout root rather than the parent;
        // the parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.m1, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FourImageBinding bind(@androidx.annotation.NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Each failed check breaks out of this block with id still set to the ID just searched, so
        // the code after the block reports that exact view.
        missingId: {
        id = R.id.i5;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImage == null) {
            break missingId;
        }

        id = R.id.m5;
        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (secondImage == null) {
            break missingId;
        }

        id = R.id.u5;
        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (thirdImage == null) {
            break missingId;
        }

        id = R.id.K5;
        ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (fourthImage == null) {
            break missingId;
        }

        id = R.id.I6;
        ConstraintLayout firstContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstContainer == null) {
            break missingId;
        }

        // The root layout itself serves as the second container.
        ConstraintLayout secondContainer = (ConstraintLayout) rootView;

        id = R.id.Vf;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
            break missingId;
        }

        id = R.id.qg;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
            break missingId;
        }

        id = R.id.ah;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thirdText == null) {
            break missingId;
        }

        // Reached only when all eight lookups found a view; the root is cast again here although
        // secondContainer already holds the same object.
        return new FourImageBinding((ConstraintLayout) rootView, firstImage, secondImage,
                thirdImage, fourthImage, firstContainer, secondContainer, firstText, secondText,
                thirdText);
        }

        // For example, if R.id.qg is absent, the first six lookups succeed, the break leaves id
        // equal to R.id.qg, and R.id.ah is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
