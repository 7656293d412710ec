/*
 * Binds the player_overlay layout into typed fields: inflate builds the tree from
 * LayoutIds.player_overlay and hands it to bind, which finds each of the thirteen children by its
 * ResourceIds.Id constant. bind either returns a complete binding or throws NullPointerException
 * naming the first missing id, so a caller never sees a partial one. The constructor stores its
 * views in lookup order, but several fields carry names other than their ids: layout_top and
 * layout_middle land in clRewardsWatching and clRewardsProduct, and image_a to image_c in the
 * three ivRewards image fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;

/**
 * Holds the views of the player_overlay layout; all thirteen children are required and non-null
 * after bind.
 */
public final class JalvoVanRewardsBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it is the very view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from Id.player_overlay_layout_top, the first lookup in bind.
     */
    @NonNull
    public final ConstraintLayout clRewardsWatching;

    /**
     * Filled from Id.player_overlay_layout_middle, the second lookup.
     */
    @NonNull
    public final ConstraintLayout clRewardsProduct;

    /**
     * Filled from Id.player_overlay_layout_bottom; here the field keeps the id's name.
     */
    @NonNull
    public final ConstraintLayout layoutBottom;

    /**
     * Filled from Id.player_overlay_image_a.
     */
    @NonNull
    public final AppCompatImageView ivRewardsNaverLogin;

    /**
     * Filled from Id.player_overlay_image_b.
     */
    @NonNull
    public final AppCompatImageView ivRewardsWatchingPointComplete;

    /**
     * Filled from Id.player_overlay_image_c.
     */
    @NonNull
    public final AppCompatImageView ivRewardsProductPointComplete;

    /**
     * imageD and imageE keep their id names, player_overlay_image_d and player_overlay_image_e.
     */
    @NonNull
    public final AppCompatImageView imageD;

    @NonNull
    public final AppCompatImageView imageE;

    /**
     * Filled from Id.player_overlay_layout_extra, looked up after all five images.
     */
    @NonNull
    public final ConstraintLayout layoutExtra;

    /**
     * A view of another class under player_overlay_label_primary throws ClassCastException in bind
     * at the assignment, not the missing-view exception.
     */
    @NonNull
    public final AppCompatTextView labelPrimary;

    /**
     * Filled from Id.player_overlay_label_secondary, the last of the text views.
     */
    @NonNull
    public final AppCompatTextView labelSecondary;

    /**
     * bind only finds this LottieAnimationView; it sets no animation on it and starts nothing.
     */
    @NonNull
    public final LottieAnimationView animationPrimary;

    /**
     * Filled from Id.player_overlay_animation_secondary, the last lookup, so every other view has
     * been found before it.
     */
    @NonNull
    public final LottieAnimationView animationSecondary;

    /**
     * Private, so only bind creates a binding, after every lookup succeeded; no argument can be
     * null here.
     */
    private JalvoVanRewardsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutTop, @NonNull ConstraintLayout layoutMiddle,
            @NonNull ConstraintLayout layoutBottom, @NonNull AppCompatImageView imageA,
            @NonNull AppCompatImageView imageB, @NonNull AppCompatImageView imageC,
            @NonNull AppCompatImageView imageD, @NonNull AppCompatImageView imageE,
            @NonNull ConstraintLayout layoutExtra, @NonNull AppCompatTextView labelPrimary,
            @NonNull AppCompatTextView labelSecondary, @NonNull LottieAnimationView animationPrimary,
            @NonNull LottieAnimationView animationSecondary) {
        this.rootView = rootView;
        this.clRewardsWatching = layoutTop;
        this.clRewardsProduct = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.ivRewardsNaverLogin = imageA;
        this.ivRewardsWatchingPointComplete = imageB;
        this.ivRewardsProductPointComplete = imageC;
        this.imageD = imageD;
        this.imageE = imageE;
        this.layoutExtra = layoutExtra;
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
        this.animationPrimary = animationPrimary;
        this.animationSecondary = animationSecondary;
    }

    /**
     * The same view inflate produced or the caller passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater applies none of the root's layout attributes; the caller's later
     * addView supplies layout params.
     */
    @NonNull
    public static JalvoVanRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JalvoVanRewardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets its layout params apply without adding the
        // view yet.
        View view = inflater.inflate(LayoutIds.player_overlay, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true; the caller must then pass a non-null parent
            // or addView throws.
            parent.addView(view);
        }
        // A tree inflated from player_overlay passes bind only if that layout defines all thirteen
        // ids.
        return bind(view);
    }

    @NonNull
    public static JalvoVanRewardsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup assigns id before searching, so a break leaves id pointing at the missing
        // view. Lookups run in field order and stop at the first miss.
        missingId: {
            // Like every lookup here, it searches rootView's descendants, not rootView itself.
            id = Id.player_overlay_layout_top;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = Id.player_overlay_layout_middle;
            ConstraintLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
            if (layoutMiddle == null) {
                break missingId;
            }

            id = Id.player_overlay_layout_bottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            // The five images are looked up a to e in a row and fill their fields in that order.
            id = Id.player_overlay_image_a;
            AppCompatImageView imageA = ViewBindings.findChildViewById(rootView, id);
            if (imageA == null) {
                break missingId;
            }

            id = Id.player_overlay_image_b;
            AppCompatImageView imageB = ViewBindings.findChildViewById(rootView, id);
            if (imageB == null) {
                break missingId;
            }

            id = Id.player_overlay_image_c;
            AppCompatImageView imageC = ViewBindings.findChildViewById(rootView, id);
            if (imageC == null) {
                break missingId;
            }

            id = Id.player_overlay_image_d;
            AppCompatImageView imageD = ViewBindings.findChildViewById(rootView, id);
            if (imageD == null) {
                break missingId;
            }

            id = Id.player_overlay_image_e;
            AppCompatImageView imageE = ViewBindings.findChildViewById(rootView, id);
            if (imageE == null) {
                break missingId;
            }

            // Placed after the images, so a missing image fails before this layout is looked for.
            id = Id.player_overlay_layout_extra;
            ConstraintLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
            if (layoutExtra == null) {
                break missingId;
            }

            id = Id.player_overlay_label_primary;
            AppCompatTextView labelPrimary = ViewBindings.findChildViewById(rootView, id);
            if (labelPrimary == null) {
                break missingId;
            }

            id = Id.player_overlay_label_secondary;
            AppCompatTextView labelSecondary = ViewBindings.findChildViewById(rootView, id);
            if (labelSecondary == null) {
                break missingId;
            }

            // Both animations come last, so a missing label is reported before them.
            id = Id.player_overlay_animation_primary;
            LottieAnimationView animationPrimary = ViewBindings.findChildViewById(rootView, id);
            if (animationPrimary == null) {
                break missingId;
            }

            id = Id.player_overlay_animation_secondary;
            LottieAnimationView animationSecondary = ViewBindings.findChildViewById(rootView, id);
            if (animationSecondary == null) {
                break missingId;
            }

            // The root cast requires the inflated or supplied view to be a ConstraintLayout; any
            // other root fails with ClassCastException.
            return new JalvoVanRewardsBinding((ConstraintLayout) rootView, layoutTop, layoutMiddle,
                    layoutBottom, imageA, imageB, imageC, imageD, imageE, layoutExtra, labelPrimary,
                    labelSecondary, animationPrimary, animationSecondary);
        }
        // getResourceName resolves the numeric id to its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is what every caller of bind sees for a missing view, whichever
        // of the thirteen it was.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
