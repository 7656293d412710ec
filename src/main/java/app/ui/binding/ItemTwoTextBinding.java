/*
 * Gives typed access to the views of the LayoutIds.item_two_text layout: an image, an icon, two
 * text views and the container. inflate builds the layout and passes it to bind, which looks up
 * four children by id and fails with the first missing one. The container is not looked up at all;
 * it is the root view itself, so container and getRoot() return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;

public final class ItemTwoTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Same object as rootView, filled from a cast of the root in bind rather than from a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    private ItemTwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull AppCompatImageView icon, @NonNull ConstraintLayout container,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.image = image;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent while attachment is left to the check below; with
        // attachToParent true, parent must be non-null.
        View view = inflater.inflate(LayoutIds.item_two_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTwoTextBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is assigned before each lookup, so after a break it names the absent view; if only
        // item_two_text_title is missing, id is Id.item_two_text_title and the message names it.
        missingId: {
            id = Id.item_two_text_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = Id.item_two_text_icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root is cast here, before the title lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException even if every child exists, and before a
            // missing title or subtitle can be reported.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = Id.item_two_text_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = Id.item_two_text_subtitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ItemTwoTextBinding((ConstraintLayout) rootView, image, icon, container, titleText,
                    subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
