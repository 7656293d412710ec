/*
 * Binds R.layout.order_summary, whose ConstraintLayout root holds two ImageViews and four
 * TextViews, to public final fields. inflate creates the view tree and forwards its root to bind.
 * bind searches for the six children one after another and builds the binding only if all exist. A
 * missing child stops the search and raises NullPointerException carrying that child's resource
 * name.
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

public final class OrderSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    private OrderSummaryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView actionText,
            @NonNull ImageView badgeImage,
            @NonNull ImageView iconImage,
            @NonNull TextView descriptionText,
            @NonNull TextView labelText,
            @NonNull TextView valueText
    ) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, so
        // sizing from them applies only through the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderSummaryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while still returning the new root; addView then attaches it on request, and throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.order_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderSummaryBinding bind(@NonNull View view) {
        // Lookups run badge, icon, action, description, label, value, which differs from the
        // constructor's argument order; the order only decides which missing ID is reported. With
        // icon_image absent, the break leaves resId at R.id.icon_image even if later views are
        // also absent.
        int resId = R.id.badge_image;
        missingId:
        {
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, resId);
            if (badgeImage == null) {
                break missingId;
            }

            resId = R.id.icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, resId);
            if (iconImage == null) {
                break missingId;
            }

            resId = R.id.action_text;
            TextView actionText = (TextView) ViewBindings.findChildViewById(view, resId);
            if (actionText == null) {
                break missingId;
            }

            resId = R.id.description_text;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, resId);
            if (descriptionText == null) {
                break missingId;
            }

            resId = R.id.label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(view, resId);
            if (labelText == null) {
                break missingId;
            }

            resId = R.id.value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(view, resId);
            if (valueText == null) {
                break missingId;
            }

            // Arguments are reordered here to match the constructor; swapping two views of the
            // same type, such as badgeImage and iconImage, would still compile but bind each field
            // to the wrong view.
            return new OrderSummaryBinding((ConstraintLayout) view, actionText, badgeImage, iconImage, descriptionText, labelText, valueText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }
}
