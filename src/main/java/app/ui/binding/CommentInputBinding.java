/*
 * Gives typed access to the four child views of the LayoutIds.comment_input layout under its
 * ConstraintLayout root. Both inflate methods inflate the layout and hand the result to bind,
 * which looks up each child by id and passes them to the private constructor. If any of the four
 * is absent, bind throws rather than returning a partly filled binding.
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

import com.navercorp.android.selective.livecommerceviewer.ui.common.BackKeyEventEditText;

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;

public final class CommentInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BackKeyEventEditText inputText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View divider;

    private CommentInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull BackKeyEventEditText inputText, @NonNull ImageView iconView,
            @NonNull TextView hintText, @NonNull View divider) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.iconView = iconView;
        this.hintText = hintText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from it
        // without attaching the view; attaching follows only on request, and then parent must be
        // non-null.
        View view = inflater.inflate(LayoutIds.comment_input, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CommentInputBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup stores its id in id before testing, so a break leaves id naming the view
        // that failed; for example, if comment_icon is missing, the edit text passes, id becomes
        // Id.comment_icon and the exception names that entry.
        missingId: {
            id = Id.comment_input_text;
            BackKeyEventEditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = Id.comment_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = Id.comment_hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = Id.comment_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The lookups only search below rootView, but rootView itself must be a
            // ConstraintLayout or this cast throws.
            return new CommentInputBinding((ConstraintLayout) rootView, inputText, iconView, hintText,
                    divider);
        }
        // getResourceName gives the full package:type/entry name, so the message points at the
        // layout id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
