/*
 * Binds the thumbnail_item layout: two images, the root plus two inner ConstraintLayouts, four
 * text views and a divider. bind looks up the children in a fixed order and throws on the first
 * missing id. The root is cast once and stored in both root and layoutRoot. The inflate overloads
 * create the layout and delegate to bind, so each entry point enforces the same ids.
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

import app.resources.R;

public final class ThumbnailItemBinding implements ViewBinding {

    /**
     * Holds the same instance as layoutRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    /**
     * Never looked up by id; it always equals root.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    /**
     * A plain View, so any view type that carries thumbnail_divider is accepted.
     */
    @NonNull
    public final View dividerView;

    /**
     * Takes root and layoutRoot as separate parameters, though bind passes the same object for
     * both.
     */
    private ThumbnailItemBinding(
        @NonNull ConstraintLayout root,
        @NonNull ImageView imageFirst,
        @NonNull ImageView imageSecond,
        @NonNull ConstraintLayout layoutRoot,
        @NonNull ConstraintLayout layoutTop,
        @NonNull ConstraintLayout layoutBottom,
        @NonNull TextView textFirst,
        @NonNull TextView textSecond,
        @NonNull TextView textThird,
        @NonNull TextView textFourth,
        @NonNull View dividerView
    ) {
        this.root = root;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.layoutRoot = layoutRoot;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.dividerView = dividerView;
    }

    @NonNull
    public static ThumbnailItemBinding bind(@NonNull View rootView) {
        // id keeps the last id tried for the error message.
        int id;
        id = R.id.thumbnail_first_image;
        @Nullable
        ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
        // The nested lookups stop at the first null; later ids are not checked.
        if (imageFirst != null) {
            id = R.id.thumbnail_second_image;
            @Nullable
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond != null) {
                // The root view itself serves as the layout root.
                @Nullable
                ConstraintLayout layoutRoot = (ConstraintLayout) rootView;
                // The cast above runs once both images are found. A root that is not a
                // ConstraintLayout therefore throws ClassCastException here, before the inner
                // layouts and texts are looked up.
                id = R.id.thumbnail_top_layout;
                @Nullable
                ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
                if (layoutTop != null) {
                    id = R.id.thumbnail_bottom_layout;
                    @Nullable
                    ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
                    if (layoutBottom != null) {
                        id = R.id.thumbnail_first_text;
                        @Nullable
                        TextView textFirst = ViewBindings.findChildViewById(rootView, id);
                        // Text lookups begin only after both inner layouts were found.
                        if (textFirst != null) {
                            id = R.id.thumbnail_second_text;
                            @Nullable
                            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
                            if (textSecond != null) {
                                id = R.id.thumbnail_third_text;
                                @Nullable
                                TextView textThird = ViewBindings.findChildViewById(rootView, id);
                                if (textThird != null) {
                                    id = R.id.thumbnail_fourth_text;
                                    @Nullable
                                    TextView textFourth = ViewBindings.findChildViewById(rootView, id);
                                    if (textFourth != null) {
                                        // The divider is the last lookup, so it is reported
                                        // missing only when every other view exists.
                                        id = R.id.thumbnail_divider;
                                        @Nullable
                                        View dividerView = ViewBindings.findChildViewById(rootView, id);
                                        if (dividerView != null) {
                                            // Unlike the other bindings here, the already-cast
                                            // layoutRoot is reused for root instead of casting
                                            // rootView again, so both arguments are one object.
                                            return new ThumbnailItemBinding(
                                                layoutRoot,
                                                imageFirst,
                                                imageSecond,
                                                layoutRoot,
                                                layoutTop,
                                                layoutBottom,
                                                textFirst,
                                                textSecond,
                                                textThird,
                                                textFourth,
                                                dividerView
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if thumbnail_third_text is missing, id equals R.id.thumbnail_third_text and
        // the message names it. The fourth text and the divider are never checked.
        throw new NullPointerException(
            String.format(
                "Missing required view with ID: %s",
                rootView.getResources().getResourceName(id)
            )
        );
    }

    @NonNull
    public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThumbnailItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false; a non-null parent only contributes layout params.
        @Nullable
        View root = inflater.inflate(R.layout.thumbnail_item, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the inflated tree, so a layout lacking a required id throws from inflate.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root captured in bind, the same object as layoutRoot.
        return root;
    }
}
