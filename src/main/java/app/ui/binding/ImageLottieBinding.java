/*
 * Exposes the views of R.layout.image_lottie as typed final fields, including a
 * LottieAnimationView from the Lottie library. inflate creates the hierarchy, optionally attaches
 * it, and passes the root to bind. bind performs four lookups in a fixed order and throws a
 * NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding over R.layout.image_lottie with a ConstraintLayout root; bind only returns when all four child
 * views exist.
 */
public final class ImageLottieBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView imageView;

    @androidx.annotation.NonNull
    public final TextView textView;

    @androidx.annotation.NonNull
    public final LottieAnimationView animationView;

    /**
     * A child found under R.id.zi, not the root, so it is a different view from getRoot().
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Private; bind is the only caller.
     */
    private ImageLottieBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView imageView,
            @androidx.annotation.NonNull TextView textView,
            @androidx.annotation.NonNull LottieAnimationView animationView,
            @androidx.annotation.NonNull ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.animationView = animationView;
        this.containerLayout = containerLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ImageLottieBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ImageLottieBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the method keeps the inflated root; a non-null parent only
        // supplies layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.image_lottie, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ImageLottieBinding bind(@androidx.annotation.NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
        id = R.id.n6;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            break missingId;
        }

        id = R.id.mg;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            break missingId;
        }

        id = R.id.mi;
        // A view at this ID of another class throws ClassCastException here rather than reaching
        // the missing-view message.
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (animationView == null) {
            break missingId;
        }

        id = R.id.zi;
        ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerLayout == null) {
            break missingId;
        }

        return new ImageLottieBinding((ConstraintLayout) rootView, imageView, textView, animationView,
                containerLayout);
        }

        // For example, if R.id.mi is absent, id is left at R.id.mi, the message carries its
        // resource name, and R.id.zi is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
