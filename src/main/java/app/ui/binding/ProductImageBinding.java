/*
 * Builds a holder for the product_image layout's seven image views and two text views. inflate
 * creates the view tree and passes the root to bind, which checks each child by id in order and
 * throws naming the first one absent. Only when all nine are found does it construct the holder,
 * whose final fields then point at those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class ProductImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final AppCompatImageView thirdImage;
    @NonNull
    public final AppCompatImageView fourthImage;
    @NonNull
    public final AppCompatImageView fifthImage;
    @NonNull
    public final AppCompatImageView sixthImage;
    @NonNull
    public final AppCompatImageView seventhImage;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;

    /**
     * view1 to view7 are the images and view8 and view9 the texts, in the order bind passes them;
     * all images share one type, so a swap would still compile.
     */
    private ProductImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView view1,
            @NonNull AppCompatImageView view2, @NonNull AppCompatImageView view3,
            @NonNull AppCompatImageView view4, @NonNull AppCompatImageView view5,
            @NonNull AppCompatImageView view6, @NonNull AppCompatImageView view7,
            @NonNull AppCompatTextView view8, @NonNull AppCompatTextView view9) {
        this.rootView = rootView;
        this.firstImage = view1;
        this.secondImage = view2;
        this.thirdImage = view3;
        this.fourthImage = view4;
        this.fifthImage = view5;
        this.sixthImage = view6;
        this.seventhImage = view7;
        this.firstText = view8;
        this.secondText = view9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductImageBinding bind(@NonNull View view) {
        // id tracks the lookup in progress so the failure message can name it; the seven images
        // are checked before either text.
        int id = R.id.product_first_image;
        // Returns a descendant of the root, cast to AppCompatImageView on assignment; a view with
        // the same id but another class throws ClassCastException here.
        AppCompatImageView firstImage = ViewBindings.findChildViewById(view, id);
        if (firstImage != null) {
            id = R.id.product_second_image;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(view, id);
            if (secondImage != null) {
                id = R.id.product_third_image;
                AppCompatImageView thirdImage = ViewBindings.findChildViewById(view, id);
                if (thirdImage != null) {
                    id = R.id.product_fourth_image;
                    AppCompatImageView fourthImage = ViewBindings.findChildViewById(view, id);
                    if (fourthImage != null) {
                        id = R.id.product_fifth_image;
                        AppCompatImageView fifthImage = ViewBindings.findChildViewById(view, id);
                        if (fifthImage != null) {
                            id = R.id.product_sixth_image;
                            AppCompatImageView sixthImage = ViewBindings.findChildViewById(view, id);
                            if (sixthImage != null) {
                                id = R.id.product_seventh_image;
                                AppCompatImageView seventhImage = ViewBindings.findChildViewById(view, id);
                                if (seventhImage != null) {
                                    // firstText comes from R.id.label and secondText from
                                    // R.id.text, neither with the product_ prefix the images use.
                                    id = R.id.label;
                                    AppCompatTextView firstText = ViewBindings.findChildViewById(view, id);
                                    if (firstText != null) {
                                        id = R.id.text;
                                        AppCompatTextView secondText = ViewBindings.findChildViewById(view, id);
                                        if (secondText != null) {
                                            // The cast requires the layout's root to be a
                                            // ConstraintLayout; it only runs after all nine
                                            // lookups succeed, so a missing child is reported
                                            // ahead of a wrong root type.
                                            return new ProductImageBinding((ConstraintLayout) view, firstImage,
                                                    secondImage, thirdImage, fourthImage, fifthImage, sixthImage,
                                                    seventhImage, firstText, secondText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if product_sixth_image is absent, id still holds it here, the seventh image
        // and both texts are never looked up, and the message ends with its full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while not attaching gives the root its layout parameters; attachToParent
        // true then adds it, which requires a non-null parent, and bind runs after that.
        View root = inflater.inflate(R.layout.product_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
