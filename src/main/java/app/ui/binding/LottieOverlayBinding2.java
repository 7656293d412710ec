/*
 * Binds a ConstraintLayout-rooted layout with a Lottie animation view and a second plain view.
 * inflate builds the tree and calls bind, which finds overlayLottieView and then overlayView and
 * throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.ResourceIds;

public final class LottieOverlayBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Held as a plain View, so a view of any class with the overlayView id satisfies bind.
     */
    @NonNull
    public final View overlayView;

    private LottieOverlayBinding2(@NonNull ConstraintLayout rootLayout_, @NonNull LottieAnimationView lottieView_, @NonNull View overlayView_) {
        rootLayout = rootLayout_;
        lottieView = lottieView_;
        overlayView = overlayView_;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LottieOverlayBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieOverlayBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is a separate addView call that
        // requires a non-null parent.
        View view = inflater.inflate(ResourceIds.LayoutIds.lottieOverlay, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LottieOverlayBinding2 bind(@NonNull View view) {
        // If the Lottie view is missing, id still equals overlayLottieView when control reaches
        // the throw, so that name is reported. If only overlayView is missing, id was updated
        // first and overlayView is reported.
        int id = ResourceIds.Id.overlayLottieView;
        LottieAnimationView lottieView_ = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (lottieView_ != null) {
            id = ResourceIds.Id.overlayView;
            View overlayView_ = ViewBindings.findChildViewById(view, id);
            if (overlayView_ != null) {
                // The root cast runs only after both children are found, and it throws
                // ClassCastException if the root is not a ConstraintLayout.
                return new LottieOverlayBinding2((ConstraintLayout) view, lottieView_, overlayView_);
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
