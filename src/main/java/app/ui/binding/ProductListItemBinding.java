/*
 * Binds the product_list_item layout: one image view, five ConstraintLayout sections and seven
 * text views, all found under a ConstraintLayout root. bind looks them up in a fixed chain and
 * throws on the first missing id. The constructor then stores them under field names that differ
 * from the ordinal parameter names. The inflate overloads create the layout and delegate to bind,
 * so every path enforces all thirteen ids.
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

public final class ProductListItemBinding implements ViewBinding {

    /**
     * The root ConstraintLayout that bind received, exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    /**
     * Holds the view found under product_first_layout.
     */
    @NonNull
    public final ConstraintLayout layoutStandby;

    /**
     * Holds the view found under product_second_layout.
     */
    @NonNull
    public final ConstraintLayout layoutTemporary;

    /**
     * Holds the view found under product_third_layout.
     */
    @NonNull
    public final ConstraintLayout layoutRefresh;

    /**
     * Holds the view found under product_fourth_layout.
     */
    @NonNull
    public final ConstraintLayout layoutFinish;

    /**
     * Holds the view found under product_fifth_layout.
     */
    @NonNull
    public final ConstraintLayout layoutBlind;

    /**
     * Holds the view found under product_first_text.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Holds the view found under product_second_text.
     */
    @NonNull
    public final TextView tvMessage;

    /**
     * Holds the view found under product_third_text.
     */
    @NonNull
    public final TextView tvShowReplay;

    /**
     * Holds the view found under product_fourth_text.
     */
    @NonNull
    public final TextView tvShowOtherLiveOnFinish;

    /**
     * This field and the next two keep ordinal names and hold product_fifth_text,
     * product_sixth_text and product_seventh_text.
     */
    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textSixth;

    @NonNull
    public final TextView textSeventh;

    /**
     * Parameters are ordinal and positional. layoutFirst through layoutFifth and textFirst through
     * textFourth are renamed into the fields, so swapping arguments of the same type in bind would
     * swap the views silently, with no compile error.
     */
    private ProductListItemBinding(
        @NonNull ConstraintLayout root,
        @NonNull ImageView imageView,
        @NonNull ConstraintLayout layoutFirst,
        @NonNull ConstraintLayout layoutSecond,
        @NonNull ConstraintLayout layoutThird,
        @NonNull ConstraintLayout layoutFourth,
        @NonNull ConstraintLayout layoutFifth,
        @NonNull TextView textFirst,
        @NonNull TextView textSecond,
        @NonNull TextView textThird,
        @NonNull TextView textFourth,
        @NonNull TextView textFifth,
        @NonNull TextView textSixth,
        @NonNull TextView textSeventh
    ) {
        this.root = root;
        this.imageView = imageView;
        this.layoutStandby = layoutFirst;
        this.layoutTemporary = layoutSecond;
        this.layoutRefresh = layoutThird;
        this.layoutFinish = layoutFourth;
        this.layoutBlind = layoutFifth;
        this.tvTitle = textFirst;
        this.tvMessage = textSecond;
        this.tvShowReplay = textThird;
        this.tvShowOtherLiveOnFinish = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
    }

    @NonNull
    public static ProductListItemBinding bind(@NonNull View rootView) {
        // id tracks the last id tried. With thirteen nested lookups, it is the only record of
        // which one failed.
        int id;
        id = R.id.product_image;
        @Nullable
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        // Each later lookup runs only when every earlier one succeeded, so the order here is the
        // order in which errors are reported.
        if (imageView != null) {
            id = R.id.product_first_layout;
            @Nullable
            ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirst != null) {
                id = R.id.product_second_layout;
                @Nullable
                ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
                if (layoutSecond != null) {
                    id = R.id.product_third_layout;
                    @Nullable
                    ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
                    if (layoutThird != null) {
                        id = R.id.product_fourth_layout;
                        @Nullable
                        ConstraintLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
                        if (layoutFourth != null) {
                            id = R.id.product_fifth_layout;
                            @Nullable
                            ConstraintLayout layoutFifth = ViewBindings.findChildViewById(rootView, id);
                            if (layoutFifth != null) {
                                // Text lookups start only once all five layouts have been found.
                                id = R.id.product_first_text;
                                @Nullable
                                TextView textFirst = ViewBindings.findChildViewById(rootView, id);
                                if (textFirst != null) {
                                    id = R.id.product_second_text;
                                    @Nullable
                                    TextView textSecond = ViewBindings.findChildViewById(rootView, id);
                                    if (textSecond != null) {
                                        id = R.id.product_third_text;
                                        @Nullable
                                        TextView textThird = ViewBindings.findChildViewById(rootView, id);
                                        if (textThird != null) {
                                            id = R.id.product_fourth_text;
                                            @Nullable
                                            TextView textFourth = ViewBindings.findChildViewById(rootView, id);
                                            if (textFourth != null) {
                                                id = R.id.product_fifth_text;
                                                @Nullable
                                                TextView textFifth = ViewBindings.findChildViewById(rootView, id);
                                                if (textFifth != null) {
                                                    id = R.id.product_sixth_text;
                                                    @Nullable
                                                    TextView textSixth = ViewBindings.findChildViewById(rootView, id);
                                                    if (textSixth != null) {
                                                        id = R.id.product_seventh_text;
                                                        @Nullable
                                                        TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
                                                        if (textSeventh != null) {
                                                            // Arguments must stay in the constructor's
                                                            // positional order. The root cast here throws
                                                            // ClassCastException if the root is not a
                                                            // ConstraintLayout, even after all thirteen children
                                                            // were found.
                                                            return new ProductListItemBinding(
                                                                (ConstraintLayout) rootView,
                                                                imageView,
                                                                layoutFirst,
                                                                layoutSecond,
                                                                layoutThird,
                                                                layoutFourth,
                                                                layoutFifth,
                                                                textFirst,
                                                                textSecond,
                                                                textThird,
                                                                textFourth,
                                                                textFifth,
                                                                textSixth,
                                                                textSeventh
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
                    }
                }
            }
        }
        // For example, if only product_sixth_text is missing, the first eleven lookups succeed and
        // id equals R.id.product_sixth_text, so the message names it. product_seventh_text is
        // never checked.
        throw new NullPointerException(
            String.format(
                "Missing required view with ID: %s",
                rootView.getResources().getResourceName(id)
            )
        );
    }

    @NonNull
    public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the view gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductListItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false; the parent only informs the layout params.
        @Nullable
        View root = inflater.inflate(R.layout.product_list_item, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks all thirteen ids, so inflating a layout that lacks any of them throws here.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
