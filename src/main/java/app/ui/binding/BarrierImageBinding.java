/*
 * Holds typed references to the views of the barrier_image layout so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind, which
 * looks up each required child by id in a fixed order and only then calls the private constructor,
 * so an instance exists only when every field is non-null. The root itself is cast to
 * ConstraintLayout and kept for getRoot. A missing child stops the lookup at the first absent id
 * and raises a NullPointerException naming that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class BarrierImageBinding implements ViewBinding {
    /**
     * Root of the inflated layout; it is private and reached through getRoot, whose return type is
     * narrowed to ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from start_barrier and end_barrier, ids without the barrier_ prefix that most other
     * children here use.
     */
    @NonNull
    public final Barrier startBarrier;

    @NonNull
    public final Barrier endBarrier;

    /**
     * Nine image views are bound in order from barrier_first_image through barrier_ninth_image;
     * the position word in each field name matches the one in its id.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final ImageView sixthImage;

    @NonNull
    public final ImageView seventhImage;

    @NonNull
    public final ImageView eighthImage;

    @NonNull
    public final ImageView ninthImage;

    /**
     * Nested ConstraintLayouts are found by searching below the root, so they may sit at any depth
     * rather than only as direct children.
     */
    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    /**
     * firstText comes from barrier_first_text, while secondText and thirdText come from the
     * unprefixed ids second_text and third_text; third_text is also looked up by RecyclerBinding,
     * which does not clash because each lookup searches only below its own root.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after checking
     * every argument against null.
     */
    private BarrierImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Barrier startBarrier,
            @NonNull Barrier endBarrier,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull ImageView fourthImage,
            @NonNull ImageView fifthImage,
            @NonNull ImageView sixthImage,
            @NonNull ImageView seventhImage,
            @NonNull ImageView eighthImage,
            @NonNull ImageView ninthImage,
            @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText
    ) {
        this.rootView = rootView;
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.ninthImage = ninthImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params derived from a container and is
     * not attached anywhere.
     */
    @NonNull
    public static BarrierImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets LayoutInflater build layout params that match that container even
     * though the root is not attached during inflation. When attachToParent is true, parent must
     * be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static BarrierImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflated root as the return value; with true LayoutInflater
        // would return parent instead, which bind could not cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.barrier_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarrierImageBinding bind(@NonNull View rootView) {
        // id always holds the id of the view being looked up, so after a break it names the first
        // missing one; for example, if barrier_third_image is absent, the two barriers and first
        // two images are found, id is left at barrier_third_image and the later ids are never
        // checked.
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId:
        {
            id = R.id.start_barrier;
            Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
            if (startBarrier == null) { break missingId; }

            id = R.id.end_barrier;
            Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
            if (endBarrier == null) { break missingId; }

            id = R.id.barrier_first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) { break missingId; }

            id = R.id.barrier_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) { break missingId; }

            id = R.id.barrier_third_image;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) { break missingId; }

            id = R.id.barrier_fourth_image;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) { break missingId; }

            id = R.id.barrier_fifth_image;
            ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
            if (fifthImage == null) { break missingId; }

            id = R.id.barrier_sixth_image;
            ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
            if (sixthImage == null) { break missingId; }

            id = R.id.barrier_seventh_image;
            ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
            if (seventhImage == null) { break missingId; }

            id = R.id.barrier_eighth_image;
            ImageView eighthImage = ViewBindings.findChildViewById(rootView, id);
            if (eighthImage == null) { break missingId; }

            id = R.id.barrier_ninth_image;
            ImageView ninthImage = ViewBindings.findChildViewById(rootView, id);
            if (ninthImage == null) { break missingId; }

            id = R.id.barrier_first_layout;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) { break missingId; }

            id = R.id.barrier_second_layout;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) { break missingId; }

            id = R.id.barrier_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) { break missingId; }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) { break missingId; }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) { break missingId; }

            // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException
            // if the given root is not a ConstraintLayout.
            return new BarrierImageBinding(
                    (ConstraintLayout) rootView,
                    startBarrier,
                    endBarrier,
                    firstImage,
                    secondImage,
                    thirdImage,
                    fourthImage,
                    fifthImage,
                    sixthImage,
                    seventhImage,
                    eighthImage,
                    ninthImage,
                    firstLayout,
                    secondLayout,
                    firstText,
                    secondText,
                    thirdText
            );
        }
        // Turns the numeric id into its resource name for the message; this is reached only by a
        // break, so only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
