/*
 * Binds an inflated layout to typed references for its views. Both inflate overloads inflate the
 * layout and pass its root to bind, which looks up each required child by resource ID in a fixed
 * order. The first lookup that returns null stops bind with a NullPointerException naming that ID,
 * so a returned instance has every field set. The two overlay views are wrapped in their own
 * ProductImageBinding objects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class CalreDexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ProductImageBinding overlayFirst;

    @NonNull
    public final ProductImageBinding overlaySecond;

    /**
     * Holds the same object as the root, because bind takes it by casting rootView instead of
     * looking it up by ID.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    private CalreDexBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull FrameLayout frame,
            @NonNull ProductImageBinding overlayFirst, @NonNull ProductImageBinding overlaySecond,
            @NonNull ConstraintLayout layout, @NonNull AppCompatImageView image,
            @NonNull View divider1, @NonNull View divider2) {
        this.rootView = rootView;
        this.container = container;
        this.frame = frame;
        this.overlayFirst = overlayFirst;
        this.overlaySecond = overlaySecond;
        this.layout = layout;
        this.image = image;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalreDexBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes get no layout params from a container, and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalreDexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs; a non-null parent still supplies layout params, and attaching happens below.
        View root = inflater.inflate(ResourceIds.LayoutIds.calreDex, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalreDexBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being looked up, so a break out of this labeled block leaves it
        // on the first missing view for the message below.
        missingId: {
            id = ResourceIds.Id.container;
            // Searches the views under rootView; the cast throws ClassCastException if the view
            // found has another type.
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.Id.frame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = ResourceIds.Id.overlayFirst;
            View overlayFirst = ViewBindings.findChildViewById(rootView, id);
            if (overlayFirst == null) {
                break missingId;
            }
            // Only the included view's presence is checked here; its inner lookups are left to
            // ProductImageBinding.bind.
            ProductImageBinding bindingOverlayFirst = ProductImageBinding.bind(overlayFirst);

            id = ResourceIds.Id.overlaySecond;
            View overlaySecond = ViewBindings.findChildViewById(rootView, id);
            if (overlaySecond == null) {
                break missingId;
            }
            ProductImageBinding bindingOverlaySecond = ProductImageBinding.bind(overlaySecond);

            // This cast runs before the image and divider lookups, so a root that is not a
            // ConstraintLayout fails here even when those views exist.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = ResourceIds.Id.shoppingImage;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.Id.shoppingDivider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = ResourceIds.Id.shoppingDivider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            return new CalreDexBinding((ConstraintLayout) rootView, container, frame,
                    bindingOverlayFirst, bindingOverlaySecond, layout, image, divider1, divider2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
