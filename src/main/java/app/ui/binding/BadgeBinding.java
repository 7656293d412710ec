/*
 * Turns the badge layout into a holder of typed view references: inflate builds the view tree and
 * passes its root to bind, which looks up the image, text and badge children by id and either
 * constructs the holder or throws naming the first id it could not find.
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
import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerContentsBadge;

public final class BadgeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;
    @NonNull
    public final CalreDexViewerContentsBadge badge;

    private BadgeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView view1,
            @NonNull TextView view2, @NonNull CalreDexViewerContentsBadge badge) {
        this.rootView = rootView;
        this.image = view1;
        this.text = view2;
        this.badge = badge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so after a failed lookup it still holds the
        // missing id; for example, with image and text present but badge absent, the exception
        // message names the badge id.
        int id = R.id.badge_image;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(view, id);
            if (text != null) {
                id = R.id.badge;
                CalreDexViewerContentsBadge badge = ViewBindings.findChildViewById(view, id);
                if (badge != null) {
                    // A root that is not a ConstraintLayout makes this cast throw
                    // ClassCastException, and this is only reached after all three lookups
                    // succeed.
                    return new BadgeBinding((ConstraintLayout) view, image, text,
                            badge);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent together with false lets it supply layout parameters without attaching;
        // the root is added by hand only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
