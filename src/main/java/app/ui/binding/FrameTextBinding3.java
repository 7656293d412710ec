/*
 * Binds the views of the frame_text layout. bind looks up four text views and a divider under a
 * FrameLayout root and stops at the first one that is absent. Both inflate overloads create the
 * layout and pass it to bind. The result is an immutable holder whose public fields callers read
 * directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class FrameTextBinding3 implements ViewBinding {

    /**
     * Holds the same object as the view passed to bind; callers reach it only through getRoot.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final View dividerView;

    /**
     * Private, so every instance comes from bind, which has already confirmed that each argument
     * was found.
     */
    private FrameTextBinding3(
        @NonNull FrameLayout root,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView detailText,
        @NonNull TextView actionText,
        @NonNull View dividerView
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static FrameTextBinding3 bind(@NonNull View rootView) {
        // id always holds the most recent id looked up, so when a lookup fails the exception below
        // can name the missing view.
        int id;
        // ViewBindings.findChildViewById searches under rootView and returns null when the id is
        // absent, which drives the null checks below.
        id = R.id.title_text;
        @Nullable
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        // Each lookup runs only if the previous one succeeded. The first missing view ends the
        // chain, so later views go unchecked.
        if (titleText != null) {
            id = R.id.subtitle_text;
            @Nullable
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.detail_text;
                @Nullable
                TextView detailText = ViewBindings.findChildViewById(rootView, id);
                if (detailText != null) {
                    id = R.id.action_text;
                    @Nullable
                    TextView actionText = ViewBindings.findChildViewById(rootView, id);
                    if (actionText != null) {
                        id = R.id.divider_view;
                        @Nullable
                        View dividerView = ViewBindings.findChildViewById(rootView, id);
                        if (dividerView != null) {
                            // The cast throws ClassCastException if rootView is not a FrameLayout,
                            // even when every child was found.
                            return new FrameTextBinding3(
                                (FrameLayout) rootView,
                                titleText,
                                subtitleText,
                                detailText,
                                actionText,
                                dividerView
                            );
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if subtitle_text is missing, id
        // equals R.id.subtitle_text, and getResourceName gives its full "package:id/subtitle_text"
        // name for the message.
        throw new NullPointerException(
            String.format(
                "Missing required view with ID: %s",
                rootView.getResources().getResourceName(id)
            )
        );
    }

    @NonNull
    public static FrameTextBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameTextBinding3 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build matching layout params; attaching
        // happens separately below.
        @Nullable
        View root = inflater.inflate(R.layout.frame_text, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs bind on the inflated root, so a layout that lacks a required id fails here.
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
