/*
 * Holds typed references to the recycler layout: a ConstraintLayout root, a nested
 * ConstraintLayout, a RecyclerView and three text views. inflate builds the layout and passes the
 * root to bind, which looks up each child by id, stops at the first one missing and reports its
 * resource name in a NullPointerException. When all are found, bind calls the private constructor
 * with the cast root and every found view. The binding sets no adapter or layout manager on the
 * RecyclerView; it only stores the reference.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Unlike the other two texts, thirdText uses the unprefixed id third_text, the same id
     * BarrierImageBinding binds; the lookups do not clash because each searches only below its own
     * root.
     */
    @NonNull
    public final TextView thirdText;

    private RecyclerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the returned view is the layout root that bind casts; the
        // parent, when given, only shapes layout params until addView attaches the root.
        View root = inflater.inflate(R.layout.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId:
        {
            // contentLayout is looked up first, so a layout lacking several children reports
            // recycler_content_layout whenever that one is among them.
            id = R.id.recycler_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) { break missingId; }

            id = R.id.recycler_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) { break missingId; }

            id = R.id.recycler_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) { break missingId; }

            id = R.id.recycler_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) { break missingId; }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) { break missingId; }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new RecyclerBinding(
                    (ConstraintLayout) rootView,
                    contentLayout,
                    recyclerView,
                    firstText,
                    secondText,
                    thirdText
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
