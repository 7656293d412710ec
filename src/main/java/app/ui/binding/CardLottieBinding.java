/*
 * Binds the views of the card_lottie layout, whose root is a ConstraintLayout, into final public
 * fields so callers reach them without repeated lookups. Callers either use inflate, which
 * inflates the layout, optionally adds it to a parent and then calls bind, or call bind on a view
 * they already hold. bind looks up six descendants in a fixed order and builds the instance only
 * when all six are present. Otherwise it throws, naming the first id that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import resources.R;

public final class CardLottieBinding
implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Filled from R.id.badge_image, not from an id matching the field name. The fields below are
     * filled from image_view, card_view, animation_view, label_view and stub_view, in that order.
     */
    @NonNull
    public final AppCompatImageView ivDolby;
    @NonNull
    public final ImageView ivViewCount;
    @NonNull
    public final CardView layoutViewCountAndBadge;
    @NonNull
    public final LottieAnimationView lottieBadge;
    @NonNull
    public final TextView tvViewerCount;
    /**
     * Holds the ViewStub itself; nothing here inflates it, so the layout it stands for is absent
     * until a caller inflates the stub.
     */
    @NonNull
    public final ViewStub stubOverlayImage;

    private CardLottieBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull ImageView imageView, @NonNull CardView cardView, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView, @NonNull ViewStub viewStub) {
        this.rootView = constraintLayout;
        this.ivDolby = appCompatImageView;
        this.ivViewCount = imageView;
        this.layoutViewCountAndBadge = cardView;
        this.lottieBadge = lottieAnimationView;
        this.tvViewerCount = textView;
        this.stubOverlayImage = viewStub;
    }

    @NonNull
    public static CardLottieBinding bind(@NonNull View view) {
        // Every child is required; the first one that is missing is reported by its resource name.
        int id = R.id.badge_image;
        // id is reassigned before each lookup, so the throw below names exactly the lookup that
        // returned null. For example, if badge_image is found but image_view is not, id still
        // holds R.id.image_view at the throw.
        AppCompatImageView badgeImage = ViewBindings.findChildViewById(view, id);
        if (badgeImage != null) {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.card_view;
                CardView cardView = ViewBindings.findChildViewById(view, id);
                if (cardView != null) {
                    id = R.id.animation_view;
                    LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
                    if (animationView != null) {
                        id = R.id.label_view;
                        TextView labelView = ViewBindings.findChildViewById(view, id);
                        if (labelView != null) {
                            id = R.id.stub_view;
                            ViewStub stubView = ViewBindings.findChildViewById(view, id);
                            if (stubView != null) {
                                // The root is cast only after every child is found, so a root that
                                // is not a ConstraintLayout fails here with a ClassCastException
                                // rather than the missing-view error.
                                return new CardLottieBinding((ConstraintLayout) view, badgeImage, imageView, cardView, animationView, labelView, stubView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardLottieBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return CardLottieBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CardLottieBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so viewGroup only supplies layout params for the root;
        // attaching is done separately below.
        View view = layoutInflater.inflate(R.layout.card_lottie, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null or this call throws a
            // NullPointerException.
            viewGroup.addView(view);
        }
        return CardLottieBinding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
