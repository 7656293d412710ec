/*
 * Binds a ConstraintLayout-rooted layout that holds a single Lottie animation view; inflate
 * creates the tree and bind looks up that one child.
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

public final class LottieViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView lottieView;

    private LottieViewBinding(@NonNull ConstraintLayout rootLayout_, @NonNull LottieAnimationView lottieView_) {
        rootLayout = rootLayout_;
        lottieView = lottieView_;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LottieViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's own layout_ attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only provides layout params; addView below needs a
        // non-null parent when attachToParent is true.
        View view = inflater.inflate(ResourceIds.LayoutIds.lottieView, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LottieViewBinding bind(@NonNull View view) {
        int id = ResourceIds.Id.lottieView;
        LottieAnimationView lottieView_ = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        // With one required child, the check is a single early throw instead of a nested chain,
        // and the message uses the resource name of lottieView.
        if (lottieView_ == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return new LottieViewBinding((ConstraintLayout) view, lottieView_);
    }
}
