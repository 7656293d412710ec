/*
 * Gives typed access to the two children of R.layout.lottie_badge, a LottieAnimationView and a
 * title TextView, under a ConstraintLayout root. inflate creates the layout and defers to bind.
 * bind finds the title first, then the animation view, and throws NullPointerException naming
 * whichever ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import res.R;

public final class LottieBadgeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleText;

    private LottieBadgeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieBadgeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating unattached returns the layout's own root for bind; attaching afterwards with
        // addView still keeps layout params built from parent, and parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.lottie_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieBadgeBinding bind(@NonNull View view) {
        // If badge_title_text is absent, the block exits with resId still set to it, so the
        // message names the title and not the animation view.
        int resId = R.id.badge_title_text;
        missingId:
        {
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, resId);
            if (titleText == null) {
                break missingId;
            }

            resId = R.id.animation_view;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, resId);
            if (animationView == null) {
                break missingId;
            }

            return new LottieBadgeBinding((ConstraintLayout) view, animationView, titleText);
        }
        // getResourceName turns the integer ID into its full package:type/entry name, which
        // follows the fixed prefix in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }
}
