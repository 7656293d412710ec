/*
 * Exposes the views of layout R.layout.k3, rooted in a FrameLayout, as typed final fields: four
 * images and one text. inflate builds the hierarchy, optionally adds it to a parent and calls
 * bind. bind performs five child lookups in the same order as the constructor parameters. It
 * returns only when all five were found and otherwise throws with the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding4 implements ViewBinding {

    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView firstImage;

    /**
     * Looked up second, under R.id.o2, between the first and second images.
     */
    @androidx.annotation.NonNull
    public final TextView textView;

    @androidx.annotation.NonNull
    public final ImageView secondImage;

    @androidx.annotation.NonNull
    public final ImageView thirdImage;

    @androidx.annotation.NonNull
    public final ImageView fourthImage;

    /**
     * Private so that instances come only from bind, which has already rejected null children.
     */
    private ImageTextBinding4(
            @androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull ImageView firstImage,
            @androidx.annotation.NonNull TextView textView,
            @androidx.annotation.NonNull ImageView secondImage,
            @androidx.annotation.NonNull ImageView thirdImage,
            @androidx.annotation.NonNull ImageView fourthImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.textView = textView;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ImageTextBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes a null parent, so the XML root's layout_ attributes produce no layout params and
        // the caller must attach the returned root.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ImageTextBinding4 inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the result is the FrameLayout root; attaching is done
        // explicitly afterwards.
        View root = inflater.inflate(R.layout.k3, parent, false);
        // A non-null parent is required when attachToParent is true, because addView is invoked on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ImageTextBinding4 bind(@androidx.annotation.NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // A failed lookup breaks out with id set to the searched ID, and the statement after the
        // block uses it for the message.
        missingId: {
        id = R.id.S0;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImage == null) {
            break missingId;
        }

        id = R.id.o2;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            break missingId;
        }

        id = R.id.i3;
        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (secondImage == null) {
            break missingId;
        }

        id = R.id.kc;
        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (thirdImage == null) {
            break missingId;
        }

        id = R.id.re;
        ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (fourthImage == null) {
            break missingId;
        }

        return new ImageTextBinding4((FrameLayout) rootView, firstImage, textView, secondImage,
                thirdImage, fourthImage);
        }

        // For example, if R.id.kc is absent, the lookups for R.id.S0, R.id.o2 and R.id.i3 succeed,
        // id stays R.id.kc, and R.id.re is skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
