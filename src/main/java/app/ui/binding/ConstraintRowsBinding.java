/*
 * Wraps the views of R.layout.constraint_rows so callers reach them as typed final fields instead
 * of repeated lookups. Callers either call inflate, which builds the hierarchy and hands its root
 * to bind, or call bind directly on a hierarchy they have already inflated. bind looks up ten
 * descendants in a fixed order and casts each to its declared type. It builds the binding only if
 * every one is found, and otherwise throws naming the first absent ID. The instance keeps no other
 * state, and its fields never change after construction.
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

/**
 * Binding over R.layout.constraint_rows with a ConstraintLayout root; firstContainer is the root itself, so
 * rootView and firstContainer always refer to one view.
 */
public final class ConstraintRowsBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.p4 during bind; its lookup runs first, so an absent image is reported
     * before any other missing view.
     */
    @androidx.annotation.NonNull
    public final ImageView ivBanner;

    /**
     * Assigned from the constructor's firstContainer parameter, which bind fills with the root, so
     * changing this layout's padding or constraints changes getRoot() as well.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout layoutBannerMore;

    @androidx.annotation.NonNull
    public final ConstraintLayout secondContainer;

    @androidx.annotation.NonNull
    public final ConstraintLayout thirdContainer;

    @androidx.annotation.NonNull
    public final ConstraintLayout fourthContainer;

    @androidx.annotation.NonNull
    public final ConstraintLayout fifthContainer;

    @androidx.annotation.NonNull
    public final TextView firstText;

    @androidx.annotation.NonNull
    public final TextView secondText;

    @androidx.annotation.NonNull
    public final TextView thirdText;

    @androidx.annotation.NonNull
    public final TextView fourthText;

    /**
     * Typed as plain View because bind does no cast for R.id.Nh, so any view class placed at that
     * ID in the layout is accepted.
     */
    @androidx.annotation.NonNull
    public final View divider;

    /**
     * Private so every instance comes from bind, which has already checked each argument against
     * null.
     */
    private ConstraintRowsBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView imageView,
            @androidx.annotation.NonNull ConstraintLayout firstContainer,
            @androidx.annotation.NonNull ConstraintLayout secondContainer,
            @androidx.annotation.NonNull ConstraintLayout thirdContainer,
            @androidx.annotation.NonNull ConstraintLayout fourthContainer,
            @androidx.annotation.NonNull ConstraintLayout fifthContainer,
            @androidx.annotation.NonNull TextView firstText,
            @androidx.annotation.NonNull TextView secondText,
            @androidx.annotation.NonNull TextView thirdText,
            @androidx.annotation.NonNull TextView fourthText,
            @androidx.annotation.NonNull View divider) {
        this.rootView = rootView;
        this.ivBanner = imageView;
        this.layoutBannerMore = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.fifthContainer = fifthContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.divider = divider;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ConstraintRowsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the layout_ attributes of the XML root are not turned
        // into layout params, and the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ConstraintRowsBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and the view is added explicitly below; bind therefore always receives the
        // inflated root, not the parent.
        View root = inflater.inflate(R.layout.constraint_rows, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes an already inflated hierarchy, such as the view returned by inflate; rootView must be
     * a ConstraintLayout, or the cast for the first container throws ClassCastException once the
     * image lookup succeeds.
     */
    @androidx.annotation.NonNull
    public static ConstraintRowsBinding bind(@androidx.annotation.NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Every failed lookup jumps out of this labeled block to the shared error code after it;
        // id still holds the ID of the lookup that failed when the break runs, so the message
        // names exactly that view.
        missingId: {
        id = R.id.p4;
        // findChildViewById searches below the root; a view at this ID of a different class than
        // the cast expects throws ClassCastException here instead of reaching the missing-view
        // message.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            break missingId;
        }

        // The root layout itself serves as the first container.
        ConstraintLayout firstContainer = (ConstraintLayout) rootView;

        id = R.id.L6;
        ConstraintLayout secondContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondContainer == null) {
            break missingId;
        }

        id = R.id.M6;
        ConstraintLayout thirdContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (thirdContainer == null) {
            break missingId;
        }

        id = R.id.N6;
        ConstraintLayout fourthContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (fourthContainer == null) {
            break missingId;
        }

        id = R.id.k7;
        ConstraintLayout fifthContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (fifthContainer == null) {
            break missingId;
        }

        id = R.id.Ie;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
            break missingId;
        }

        id = R.id.Je;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
            break missingId;
        }

        id = R.id.Le;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thirdText == null) {
            break missingId;
        }

        id = R.id.Me;
        TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (fourthText == null) {
            break missingId;
        }

        id = R.id.Nh;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            break missingId;
        }

        // Reached only when all ten lookups succeeded; the root is passed twice, once as rootView
        // and once as the container field.
        return new ConstraintRowsBinding(firstContainer, imageView, firstContainer, secondContainer,
                thirdContainer, fourthContainer, fifthContainer, firstText, secondText, thirdText,
                fourthText, divider);
        }

        // Runs only after a break; for example, if R.id.L6 is absent, id still holds R.id.L6, the
        // message ends with its resource name, and the lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
