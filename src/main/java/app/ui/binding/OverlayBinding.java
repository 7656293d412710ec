/*
 * Gives typed access to the views of the LayoutIds.overlay layout under a FrameLayout root: two
 * ConstraintLayout sections, a nested bar layout wrapped in IncludedBarBinding, a loading
 * animation and four images. inflate builds the layout and passes it to bind, which finds each
 * view by id in a fixed order, wraps the bar view, and passes the results to the private
 * constructor. The first absent id ends the lookup and is named in the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;

public final class OverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    /**
     * Wraps the included bar's root; the bar's own children are reached through this nested
     * binding, not through this class.
     */
    @NonNull
    public final IncludedBarBinding includedBar;

    /**
     * Found under Id.loading_animation, the same id FragmentLiveBinding uses for its loading
     * animation.
     */
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ImageView imageA;

    @NonNull
    public final ImageView imageB;

    @NonNull
    public final ImageView imageC;

    @NonNull
    public final ImageView imageD;

    private OverlayBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout bodyLayout, @NonNull IncludedBarBinding includedBar,
            @NonNull LottieAnimationView animation, @NonNull ImageView imageA,
            @NonNull ImageView imageB, @NonNull ImageView imageC, @NonNull ImageView imageD) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.includedBar = includedBar;
        this.animation = animation;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns a FrameLayout, unlike the other bindings here whose roots are ConstraintLayouts.
        return rootView;
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent without attaching to it; addView follows only when
        // attachToParent is true, which then needs a non-null parent.
        View view = inflater.inflate(LayoutIds.overlay, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static OverlayBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is set before each lookup, so a break leaves it on the first absent view; if
        // overlay_image_c is missing, images a and b were found and id is Id.overlay_image_c.
        missingId: {
            id = Id.overlay_header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = Id.overlay_body_layout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = Id.overlay_included_bar;
            View includedBar = ViewBindings.findChildViewById(rootView, id);
            if (includedBar == null) {
                break missingId;
            }
            // Built right after the bar view is found, so any exception from
            // IncludedBarBinding.bind propagates before the animation and image ids are checked.
            IncludedBarBinding binding_includedBar = IncludedBarBinding.bind(includedBar);

            id = Id.loading_animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = Id.overlay_image_a;
            ImageView imageA = ViewBindings.findChildViewById(rootView, id);
            if (imageA == null) {
                break missingId;
            }

            id = Id.overlay_image_b;
            ImageView imageB = ViewBindings.findChildViewById(rootView, id);
            if (imageB == null) {
                break missingId;
            }

            id = Id.overlay_image_c;
            ImageView imageC = ViewBindings.findChildViewById(rootView, id);
            if (imageC == null) {
                break missingId;
            }

            id = Id.overlay_image_d;
            ImageView imageD = ViewBindings.findChildViewById(rootView, id);
            if (imageD == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws, even though all children were
            // found.
            return new OverlayBinding((FrameLayout) rootView, headerLayout, bodyLayout,
                    binding_includedBar, animation, imageA, imageB, imageC, imageD);
        }
        // The failing id becomes its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
