/*
 * Holds typed references to the views of R.layout.info_panel so callers reach them without
 * repeated lookups. Both inflate overloads create the layout and hand its root to bind. bind looks
 * up each required child by ID and builds an instance only when every one is found; otherwise it
 * throws, naming the first missing ID. The root must be a ConstraintLayout, and each field is set
 * once in the private constructor.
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

import res.R;

public final class InfoPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private InfoPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView captionText,
            @NonNull ConstraintLayout footerLayout,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.captionText = captionText;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater builds no layout params from the root's layout_
        // attributes, and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false makes inflate return the new root instead of parent,
        // which is what bind needs, while parent still supplies layout params; if attachToParent
        // is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.info_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoPanelBinding bind(@NonNull View view) {
        // resId is reassigned before each lookup, so a break leaves it on the failing ID; for
        // example, a missing subtitle leaves it at R.id.info_subtitle_text, and the message names
        // that ID.
        int resId = R.id.caption_text;
        missingId:
        {
            TextView captionText = (TextView) ViewBindings.findChildViewById(view, resId);
            if (captionText == null) {
                break missingId;
            }

            resId = R.id.info_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, resId);
            if (subtitleText == null) {
                break missingId;
            }

            resId = R.id.info_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, resId);
            if (titleText == null) {
                break missingId;
            }

            resId = R.id.info_footer_layout;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, resId);
            if (footerLayout == null) {
                break missingId;
            }

            // The root cast runs only after all four children are found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new InfoPanelBinding((ConstraintLayout) view, captionText, footerLayout, subtitleText, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }
}
