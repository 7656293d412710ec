/*
 * Binds the three_text layout, a ConstraintLayout root with three AppCompatTextView children, into
 * typed fields. bind finds the children by id in order, then hands them to the private
 * constructor, which stores them by position under field names that differ from the ids. A missing
 * child ends the lookup with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fields are filled by position in the constructor: three_text_first goes to tvTitle,
     * three_text_second to tvViewerCount and three_text_third to tvFollowerCount. Reordering the
     * constructor parameters or the ids changes which view each field refers to.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvViewerCount;

    @NonNull
    public final AppCompatTextView tvFollowerCount;

    private ThreeTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText
    ) {
        this.rootView = rootView;
        this.tvTitle = firstText;
        this.tvViewerCount = secondText;
        this.tvFollowerCount = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.three_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeTextBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId:
        {
            id = R.id.three_text_first;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) { break missingId; }

            id = R.id.three_text_second;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) { break missingId; }

            id = R.id.three_text_third;
            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) { break missingId; }

            // Arguments must stay in first, second, third order to match the constructor's
            // mapping; the root cast throws ClassCastException for a root that is not a
            // ConstraintLayout.
            return new ThreeTextBinding((ConstraintLayout) rootView, firstText, secondText, thirdText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
