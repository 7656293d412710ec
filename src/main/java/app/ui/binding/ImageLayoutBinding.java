/*
 * Binds a ConstraintLayout-rooted layout holding five image views, an inner ConstraintLayout, a
 * title text view and a ViewStub. inflate creates the tree and calls bind, which looks up the
 * eight children by id in a fixed order. The binding is built only when all eight are present;
 * otherwise bind throws a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ImageLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivBackJalvoVan;

    @NonNull
    public final ImageView ivPip;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivRotation;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Holds the ViewStub object itself. Once inflated, a ViewStub removes itself from its parent,
     * so after that this field refers to a view outside the hierarchy.
     */
    @NonNull
    public final ViewStub stub;

    /**
     * Arguments map to fields by position: firstImage_ to ivBackJalvoVan, secondImage_ to ivPip,
     * thirdImage_ to ivClose, fourthImage_ to ivMore and fifthImage_ to ivRotation. All five are
     * ImageView, so reordering the lookups in bind without matching this call would swap views
     * with no cast error.
     */
    private ImageLayoutBinding(@NonNull ConstraintLayout rootLayout_, @NonNull ImageView firstImage_, @NonNull ImageView secondImage_, @NonNull ImageView thirdImage_, @NonNull ImageView fourthImage_, @NonNull ImageView fifthImage_, @NonNull ConstraintLayout innerLayout_, @NonNull AppCompatTextView label_, @NonNull ViewStub stub_) {
        rootLayout = rootLayout_;
        ivBackJalvoVan = firstImage_;
        ivPip = secondImage_;
        ivClose = thirdImage_;
        ivMore = fourthImage_;
        ivRotation = fifthImage_;
        innerLayout = innerLayout_;
        tvTitle = label_;
        stub = stub_;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the optional parent only provides layout params.
        // Attaching on request is done by addView, which needs a non-null parent.
        View view = inflater.inflate(ResourceIds.LayoutIds.imageLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImageLayoutBinding bind(@NonNull View view) {
        // The ids are tried one by one, each assigned to id before its lookup, so when the chain
        // breaks id names the missing view. If imageFirst through imageFifth are found but
        // imageInnerLayout is not, the message reports imageInnerLayout and the later ids are
        // never checked.
        int id = ResourceIds.Id.imageFirst;
        ImageView firstImage_ = (ImageView) ViewBindings.findChildViewById(view, id);
        if (firstImage_ != null) {
            id = ResourceIds.Id.imageSecond;
            ImageView secondImage_ = (ImageView) ViewBindings.findChildViewById(view, id);
            if (secondImage_ != null) {
                id = ResourceIds.Id.imageThird;
                ImageView thirdImage_ = (ImageView) ViewBindings.findChildViewById(view, id);
                if (thirdImage_ != null) {
                    id = ResourceIds.Id.imageFourth;
                    ImageView fourthImage_ = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (fourthImage_ != null) {
                        id = ResourceIds.Id.imageFifth;
                        ImageView fifthImage_ = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (fifthImage_ != null) {
                            id = ResourceIds.Id.imageInnerLayout;
                            ConstraintLayout innerLayout_ = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (innerLayout_ != null) {
                                id = ResourceIds.Id.imageLabel;
                                AppCompatTextView label_ = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (label_ != null) {
                                    id = ResourceIds.Id.imageStub;
                                    ViewStub stub_ = (ViewStub) ViewBindings.findChildViewById(view, id);
                                    if (stub_ != null) {
                                        return new ImageLayoutBinding((ConstraintLayout) view, firstImage_, secondImage_, thirdImage_, fourthImage_, fifthImage_, innerLayout_, label_, stub_);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric id left over from the failed lookup into a readable
        // name for the exception text.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
