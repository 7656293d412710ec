/*
 * Binding for player_overlay4: bind resolves nine required children by id, checking them one by
 * one in a fixed order and stopping at the first absent one. It then passes them to the private
 * constructor together with the root. The constructor maps its parameters onto fields with
 * different names (secondSection becomes layoutBannerMore, iconImage becomes ivBanner) and stores
 * the root twice. Every lookup must succeed before construction, so all public fields of a
 * returned instance are non-null. inflate only builds the tree and forwards to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * Holds the views of R.layout.player_overlay4. containerLayout is always the same object as the
 * root, so it needs no ID of its own.
 */
public final class ProductBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up last in bind, so it is reported missing only when every other child was found.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ConstraintLayout firstSection;

    /**
     * Holds the view found under second_section; the field name does not match that id.
     */
    @NonNull
    public final ConstraintLayout layoutBannerMore;

    /**
     * Holds the view found under overlay_icon_image, the first id bind checks.
     */
    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ConstraintLayout thirdSection;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final TextView quaternaryText;

    /**
     * Parameter order differs from both field order and lookup order. Callers must pass arguments
     * by position exactly as bind does, because swapping two of the ConstraintLayout sections or
     * two of the four TextViews would still compile.
     */
    private ProductBannerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View dividerView,
            @NonNull ConstraintLayout firstSection,
            @NonNull ConstraintLayout secondSection,
            @NonNull ImageView iconImage,
            @NonNull ConstraintLayout thirdSection,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull TextView tertiaryText,
            @NonNull TextView quaternaryText
    ) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        // The root view also serves as the container layout.
        this.containerLayout = rootView;
        this.firstSection = firstSection;
        this.layoutBannerMore = secondSection;
        this.ivBanner = iconImage;
        this.thirdSection = thirdSection;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes from the XML get no parent to build
        // layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductBannerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout params come from parent while the view is not yet added; bind then reads the
        // detached root.
        View root = inflater.inflate(R.layout.player_overlay4, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductBannerBinding bind(@NonNull View view) {
        // The icon is looked up before the root cast, so a missing icon is reported before any
        // cast of the root can fail.
        int resId = R.id.overlay_icon_image;
        // Every break leaves this block with resId set to the id just searched. The only normal
        // exit is the return, so falling out of the block always means a view was missing.
        missingId:
        {
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, resId);
            if (iconImage == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a ConstraintLayout; it is not
            // a lookup, so resId stays unchanged.
            ConstraintLayout containerLayout = (ConstraintLayout) view;

            resId = R.id.first_section;
            // A child under this id that is not a ConstraintLayout throws ClassCastException
            // rather than the missing-view error; the same holds for each typed lookup below.
            ConstraintLayout firstSection = (ConstraintLayout) ViewBindings.findChildViewById(view, resId);
            if (firstSection == null) {
                break missingId;
            }

            resId = R.id.second_section;
            // The view found here is later stored as layoutBannerMore.
            ConstraintLayout secondSection = (ConstraintLayout) ViewBindings.findChildViewById(view, resId);
            if (secondSection == null) {
                break missingId;
            }

            resId = R.id.third_section;
            ConstraintLayout thirdSection = (ConstraintLayout) ViewBindings.findChildViewById(view, resId);
            if (thirdSection == null) {
                break missingId;
            }

            resId = R.id.primary_text;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(view, resId);
            if (primaryText == null) {
                break missingId;
            }

            resId = R.id.secondary_text;
            TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, resId);
            if (secondaryText == null) {
                break missingId;
            }

            resId = R.id.tertiary_text;
            TextView tertiaryText = (TextView) ViewBindings.findChildViewById(view, resId);
            if (tertiaryText == null) {
                break missingId;
            }

            resId = R.id.quaternary_text;
            // Example: if the layout lacks quaternary_text, the earlier checks pass, resId is set
            // here and the lookup returns null. The exception then names quaternary_text, and
            // divider_view is never searched.
            TextView quaternaryText = (TextView) ViewBindings.findChildViewById(view, resId);
            if (quaternaryText == null) {
                break missingId;
            }

            resId = R.id.divider_view;
            // Kept as a plain View, so any view type with this ID is accepted.
            View dividerView = ViewBindings.findChildViewById(view, resId);
            if (dividerView == null) {
                break missingId;
            }

            // containerLayout goes in as the root view; the constructor also stores it as
            // containerLayout.
            return new ProductBannerBinding(containerLayout, dividerView, firstSection, secondSection, iconImage, thirdSection, primaryText, secondaryText, tertiaryText, quaternaryText);
        }
        // resId names the first missing view; checks after the failing one never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }
}
