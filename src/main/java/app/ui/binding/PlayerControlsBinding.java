/*
 * Binds the player_controls layout, whose ConstraintLayout root is exposed twice: as the binding
 * root and as topPanel. bind finds the frame, image, bottom panel and label in that order and
 * throws for the first one absent, reporting its ID through i. The root cast happens between the
 * second and third lookups. So a root that is not a ConstraintLayout fails with ClassCastException
 * only after frame and image were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;
    @NonNull
    public final ConstraintLayout bottomPanel;
    @NonNull
    public final ConstraintLayout topPanel;
    /**
     * Refers to the same object as topPanel; both are filled from the single topPanel argument in
     * bind.
     */
    @NonNull
    private final ConstraintLayout root;

    private PlayerControlsBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frame, @NonNull ImageView image, @NonNull ConstraintLayout topPanel, @NonNull ConstraintLayout bottomPanel, @NonNull TextView label) {
        this.root = root;
        this.frame = frame;
        this.image = image;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.label = label;
    }

    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        int i;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, ResourceIds.Id.controls_frame);
        if (frame != null) {
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, ResourceIds.Id.controls_image);
            if (image != null) {
                // the root view doubles as the top panel
                ConstraintLayout topPanel = (ConstraintLayout) rootView;
                ConstraintLayout bottomPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ResourceIds.Id.controls_bottom_panel);
                if (bottomPanel != null) {
                    TextView label = (TextView) ViewBindings.findChildViewById(rootView, ResourceIds.Id.controls_label);
                    if (label != null) {
                        // topPanel is passed twice, once as root and once as the topPanel field,
                        // so getRoot() returns the same object as topPanel for every binding.
                        return new PlayerControlsBinding(topPanel, frame, image, topPanel, bottomPanel, label);
                    }
                    i = ResourceIds.Id.controls_label;
                } else {
                    i = ResourceIds.Id.controls_bottom_panel;
                }
            } else {
                i = ResourceIds.Id.controls_image;
            }
        } else {
            i = ResourceIds.Id.controls_frame;
        }
        // For example, when controls_frame and controls_image exist but controls_bottom_panel does
        // not, i holds that panel's ID and controls_label is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView adds the root only after inflation
        // completes. A null parent is fine unless attachToParent is true.
        View root = inflater.inflate(ResourceIds.LayoutIds.player_controls, parent, false);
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
