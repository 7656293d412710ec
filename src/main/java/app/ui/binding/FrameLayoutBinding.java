/*
 * Gives typed access to a FrameLayout-rooted layout with two spacers, a title, a subtitle and a
 * divider. inflate produces the tree and passes it to bind. bind fetches the five children by id
 * in order, stops at the first one that is absent and throws with that id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class FrameLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    private FrameLayoutBinding(@NonNull FrameLayout rootLayout_, @NonNull Space spaceTop_, @NonNull Space spaceBottom_, @NonNull TextView titleText_, @NonNull TextView subtitleText_, @NonNull View divider_) {
        rootLayout = rootLayout_;
        spaceTop = spaceTop_;
        spaceBottom = spaceBottom_;
        titleText = titleText_;
        subtitleText = subtitleText_;
        divider = divider_;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only for layout params here. Attaching is done separately
        // below, and a true attachToParent with a null parent fails on addView.
        View view = inflater.inflate(ResourceIds.LayoutIds.frameLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FrameLayoutBinding bind(@NonNull View view) {
        // Each step first stores the id it is about to look up, so the id left in place after a
        // failed lookup is the one reported. With frameSpaceTop and frameSpaceBottom present but
        // frameTitleText absent, the exception names frameTitleText.
        int id = ResourceIds.Id.frameSpaceTop;
        Space spaceTop_ = (Space) ViewBindings.findChildViewById(view, id);
        if (spaceTop_ != null) {
            id = ResourceIds.Id.frameSpaceBottom;
            Space spaceBottom_ = (Space) ViewBindings.findChildViewById(view, id);
            if (spaceBottom_ != null) {
                id = ResourceIds.Id.frameTitleText;
                TextView titleText_ = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText_ != null) {
                    id = ResourceIds.Id.frameSubtitleText;
                    TextView subtitleText_ = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText_ != null) {
                        id = ResourceIds.Id.frameDivider;
                        // divider is kept as a plain View, so there is no cast and a view of any
                        // type with this id is accepted.
                        View divider_ = ViewBindings.findChildViewById(view, id);
                        if (divider_ != null) {
                            // The root cast to FrameLayout runs only after all five children are
                            // found, and it throws ClassCastException if the root is another type.
                            return new FrameLayoutBinding((FrameLayout) view, spaceTop_, spaceBottom_, titleText_, subtitleText_, divider_);
                        }
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
