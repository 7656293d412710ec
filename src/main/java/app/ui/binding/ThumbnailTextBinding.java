/*
 * Binds the thumbnail_text layout: a ConstraintLayout root containing a thumbnail image, an icon,
 * a title and an inner ConstraintLayout container. bind resolves them in that order and throws for
 * the first one it cannot find, holding its ID in i. PipPlayerBinding calls bind on its
 * pip_thumbnail_layout child, so the same checks apply when this layout is nested.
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

import app.resources.ResourceIds;

public final class ThumbnailTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView title;
    @NonNull
    private final ConstraintLayout root;

    /**
     * Argument order is root, thumbnail, icon, title, container, matching the lookup order in bind
     * rather than the field declaration order.
     */
    private ThumbnailTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView thumbnail, @NonNull ImageView icon, @NonNull TextView title, @NonNull ConstraintLayout container) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.title = title;
        this.container = container;
    }

    @NonNull
    public static ThumbnailTextBinding bind(@NonNull View rootView) {
        int i;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, ResourceIds.Id.thumbnail_image);
        if (thumbnail != null) {
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, ResourceIds.Id.thumbnail_icon);
            if (icon != null) {
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, ResourceIds.Id.thumbnail_title);
                if (title != null) {
                    ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ResourceIds.Id.thumbnail_container);
                    if (container != null) {
                        return new ThumbnailTextBinding((ConstraintLayout) rootView, thumbnail, icon, title, container);
                    }
                    i = ResourceIds.Id.thumbnail_container;
                } else {
                    i = ResourceIds.Id.thumbnail_title;
                }
            } else {
                i = ResourceIds.Id.thumbnail_icon;
            }
        } else {
            // If thumbnail_image is absent nothing else is looked up; i takes its ID and the throw
            // reports thumbnail_image alone.
            i = ResourceIds.Id.thumbnail_image;
        }
        // The exception carries the full resource name. When called from PipPlayerBinding, it
        // propagates out of that bind too.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ThumbnailTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ThumbnailTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(ResourceIds.LayoutIds.thumbnail_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
