/*
 * Binds R.layout.product_item to fields for its card container, header and footer LinearLayouts,
 * thumbnail and three text views. inflate creates the tree and passes the root to bind. bind looks
 * up each child by ID and throws NullPointerException naming the first one it cannot find.
 * rootView and contentLayout refer to the same ConstraintLayout object, so a change made through
 * either shows on the other; only the other seven views need a lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class ProductItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final CardView cardContainer;

    private ProductItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull ImageView thumbnailView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView priceText,
            @NonNull LinearLayout headerLayout,
            @NonNull CardView cardContainer
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.thumbnailView = thumbnailView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.headerLayout = headerLayout;
        this.cardContainer = cardContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater ignores the root's layout_ attributes, and the view is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false makes inflate return the item root for bind; when
        // attachToParent is true the root is added to parent afterwards, and a null parent then
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductItemBinding bind(@NonNull View view) {
        // resId is reassigned before every lookup, so a break names the ID not found; with
        // footer_layout and card_container present but thumbnail_view absent, the message names
        // thumbnail_view.
        int resId = R.id.footer_layout;
        missingId:
        {
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, resId);
            if (footerLayout == null) {
                break missingId;
            }

            resId = R.id.card_container;
            CardView cardContainer = (CardView) ViewBindings.findChildViewById(view, resId);
            if (cardContainer == null) {
                break missingId;
            }

            // The root view also serves as the content layout.
            ConstraintLayout contentLayout;
            // This assignment has no null check because it cannot return null; if the root is not
            // a ConstraintLayout, the cast throws ClassCastException here, before the remaining
            // lookups run, so no missing-view error for a later ID is reported.
            contentLayout = (ConstraintLayout) view;

            resId = R.id.thumbnail_view;
            ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(view, resId);
            if (thumbnailView == null) {
                break missingId;
            }

            resId = R.id.header_layout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, resId);
            if (headerLayout == null) {
                break missingId;
            }

            resId = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, resId);
            if (titleText == null) {
                break missingId;
            }

            resId = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, resId);
            if (subtitleText == null) {
                break missingId;
            }

            resId = R.id.price_text;
            TextView priceText = (TextView) ViewBindings.findChildViewById(view, resId);
            if (priceText == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as contentLayout, both the same
            // object.
            return new ProductItemBinding((ConstraintLayout) view, contentLayout, footerLayout, thumbnailView, titleText, subtitleText, priceText, headerLayout, cardContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }
}
