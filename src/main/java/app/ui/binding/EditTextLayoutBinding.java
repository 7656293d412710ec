/*
 * Binds an inflated edit-text layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up four children by id in a fixed order and stores them with the root. The
 * first lookup that finds nothing ends the search and raises an exception naming that id. The root
 * must be a ConstraintLayout or the final cast fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class EditTextLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatImageView ivMinus;

    @NonNull
    public final AppCompatImageView ivPlus;

    @NonNull
    public final AppCompatTextView label;

    /**
     * The image views arrive as firstImage_ and secondImage_ and are stored as ivMinus and ivPlus
     * in that order. Both have the same type, so only the argument order decides which is which.
     */
    private EditTextLayoutBinding(@NonNull ConstraintLayout rootLayout_, @NonNull AppCompatEditText editText_, @NonNull AppCompatImageView firstImage_, @NonNull AppCompatImageView secondImage_, @NonNull AppCompatTextView label_) {
        rootLayout = rootLayout_;
        editText = editText_;
        ivMinus = firstImage_;
        ivPlus = secondImage_;
        label = label_;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from the parent without adding it. Adding happens on the next line only when asked, and
        // it needs a non-null parent.
        View view = inflater.inflate(ResourceIds.LayoutIds.editTextLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EditTextLayoutBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the
        // missing view's id. For example, if editText is found but editFirstImage is not, the
        // message below names editFirstImage.
        int id = ResourceIds.Id.editText;
        AppCompatEditText editText_ = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (editText_ != null) {
            id = ResourceIds.Id.editFirstImage;
            AppCompatImageView firstImage_ = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (firstImage_ != null) {
                id = ResourceIds.Id.editSecondImage;
                AppCompatImageView secondImage_ = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (secondImage_ != null) {
                    id = ResourceIds.Id.editLabel;
                    AppCompatTextView label_ = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (label_ != null) {
                        return new EditTextLayoutBinding((ConstraintLayout) view, editText_, firstImage_, secondImage_, label_);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id back into
        // its resource name for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
