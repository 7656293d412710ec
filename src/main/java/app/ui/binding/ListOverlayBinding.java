/*
 * Binds the list_overlay layout, whose root is a ConstraintLayout, into five public fields: a
 * frame, a RecyclerView, a title and two plain views. inflate inflates the layout, optionally adds
 * it to a parent, then delegates to bind. bind resolves the children in a fixed order and throws,
 * naming the first missing id, if any child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class ListOverlayBinding
implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    /**
     * dividerView and shadowView are typed as plain View, so whatever view class carries
     * divider_view or shadow_view is accepted without a cast failure.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final View shadowView;

    private ListOverlayBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull View view, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.titleView = textView;
        this.dividerView = view;
        this.shadowView = view2;
    }

    @NonNull
    public static ListOverlayBinding bind(@NonNull View view) {
        // Every child is required; the first one that is missing is reported by its resource name.
        int id = R.id.frame_layout;
        // Lookups run frame_layout, recycler_view, title_view, divider_view, shadow_view. id
        // always holds the last one tried, so if recycler_view is absent the message names
        // recycler_view.
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.title_view;
                TextView titleView = ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    id = R.id.divider_view;
                    View dividerView = ViewBindings.findChildViewById(view, id);
                    if (dividerView != null) {
                        id = R.id.shadow_view;
                        View shadowView = ViewBindings.findChildViewById(view, id);
                        if (shadowView != null) {
                            // The root is cast only here, after all five children are found, so a
                            // non-ConstraintLayout root surfaces as a ClassCastException.
                            return new ListOverlayBinding((ConstraintLayout) view, frameLayout, recyclerView, titleView, dividerView, shadowView);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListOverlayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ListOverlayBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListOverlayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so viewGroup only supplies layout params; the optional attach
        // follows.
        View view = layoutInflater.inflate(R.layout.list_overlay, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(view);
        }
        return ListOverlayBinding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
