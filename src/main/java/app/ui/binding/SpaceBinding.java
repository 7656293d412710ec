/*
 * Binds the space layout into typed fields: a ConstraintLayout root with a FrameLayout, four Space
 * views and two text views. Both inflate overloads route through the three-argument one, which
 * inflates unattached, optionally adds the root to parent and calls bind. bind looks up the seven
 * children in declaration order and constructs the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class SpaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The Space views are required even though Space draws nothing, so a layout that drops any of
     * first_space through fourth_space makes bind throw rather than leaving a null field.
     */
    @NonNull
    public final Space firstSpace;

    @NonNull
    public final Space secondSpace;

    @NonNull
    public final Space thirdSpace;

    @NonNull
    public final Space fourthSpace;

    /**
     * Texts come from space_first_text and space_second_text, ids that carry the layout's prefix
     * unlike the Space ids.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private SpaceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull Space firstSpace,
            @NonNull Space secondSpace,
            @NonNull Space thirdSpace,
            @NonNull Space fourthSpace,
            @NonNull TextView firstText,
            @NonNull TextView secondText
    ) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.firstSpace = firstSpace;
        this.secondSpace = secondSpace;
        this.thirdSpace = thirdSpace;
        this.fourthSpace = fourthSpace;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, so there are no layout params from a
        // container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpaceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false returns the ConstraintLayout root itself, which bind
        // needs; with true the parent would come back and fail the cast.
        View root = inflater.inflate(R.layout.space, parent, false);
        // Attaching here requires a non-null parent; calling addView on null throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpaceBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId:
        {
            id = R.id.space_frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) { break missingId; }

            id = R.id.first_space;
            Space firstSpace = ViewBindings.findChildViewById(rootView, id);
            if (firstSpace == null) { break missingId; }

            id = R.id.second_space;
            Space secondSpace = ViewBindings.findChildViewById(rootView, id);
            if (secondSpace == null) { break missingId; }

            id = R.id.third_space;
            Space thirdSpace = ViewBindings.findChildViewById(rootView, id);
            if (thirdSpace == null) { break missingId; }

            id = R.id.fourth_space;
            Space fourthSpace = ViewBindings.findChildViewById(rootView, id);
            if (fourthSpace == null) { break missingId; }

            id = R.id.space_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) { break missingId; }

            id = R.id.space_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) { break missingId; }

            return new SpaceBinding(
                    (ConstraintLayout) rootView,
                    frameLayout,
                    firstSpace,
                    secondSpace,
                    thirdSpace,
                    fourthSpace,
                    firstText,
                    secondText
            );
        }
        // getResourceName converts the int id left by the break into a readable name in
        // package:type/entry form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
