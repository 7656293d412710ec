/*
 * Exposes the views of layout R.layout.l0, whose root is a FrameLayout, as typed final fields: one
 * inner ConstraintLayout, five texts and two plain views. inflate builds the hierarchy and hands
 * its root to bind, and bind can also be called directly on an already inflated root. bind looks
 * up all eight children in a fixed order. It either returns a binding with every field non-null or
 * throws on the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding4 implements ViewBinding {

    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    /**
     * Found as a child under R.id.X6, so unlike the FrameLayout root it is a ConstraintLayout and
     * a separate view from getRoot().
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout layout;

    @androidx.annotation.NonNull
    public final TextView firstText;

    @androidx.annotation.NonNull
    public final TextView secondText;

    @androidx.annotation.NonNull
    public final TextView thirdText;

    @androidx.annotation.NonNull
    public final TextView fourthText;

    @androidx.annotation.NonNull
    public final TextView fifthText;

    /**
     * Both dividers are looked up without a cast, so they accept any View subclass the layout
     * places under R.id.Th and R.id.ei.
     */
    @androidx.annotation.NonNull
    public final View firstDivider;

    @androidx.annotation.NonNull
    public final View secondDivider;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private FrameTextBinding4(
            @androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout layout,
            @androidx.annotation.NonNull TextView firstText,
            @androidx.annotation.NonNull TextView secondText,
            @androidx.annotation.NonNull TextView thirdText,
            @androidx.annotation.NonNull TextView fourthText,
            @androidx.annotation.NonNull TextView fifthText,
            @androidx.annotation.NonNull View firstDivider,
            @androidx.annotation.NonNull View secondDivider) {
        this.rootView = rootView;
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FrameTextBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the XML root yield no layout
        // params until the caller attaches the view.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FrameTextBinding4 inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the FrameLayout root; adding it to the
        // parent happens separately below.
        View root = inflater.inflate(R.layout.l0, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FrameTextBinding4 bind(@androidx.annotation.NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // A failed lookup breaks here with id still holding the ID just searched, which the code
        // after the block turns into a resource name.
        missingId: {
        id = R.id.X6;
        ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (layout == null) {
            break missingId;
        }

        id = R.id.Re;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
            break missingId;
        }

        id = R.id.Qf;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
            break missingId;
        }

        id = R.id.Rf;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thirdText == null) {
            break missingId;
        }

        id = R.id.cg;
        TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (fourthText == null) {
            break missingId;
        }

        id = R.id.th;
        TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (fifthText == null) {
            break missingId;
        }

        id = R.id.Th;
        View firstDivider = ViewBindings.findChildViewById(rootView, id);
        if (firstDivider == null) {
            break missingId;
        }

        id = R.id.ei;
        View secondDivider = ViewBindings.findChildViewById(rootView, id);
        if (secondDivider == null) {
            break missingId;
        }

        // All eight lookups succeeded at this point, so no argument is null.
        return new FrameTextBinding4((FrameLayout) rootView, layout, firstText, secondText, thirdText,
                fourthText, fifthText, firstDivider, secondDivider);
        }

        // For example, if R.id.cg is absent, the lookups for R.id.X6 through R.id.Rf succeed, the
        // break leaves id at R.id.cg, and R.id.th and both dividers are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
