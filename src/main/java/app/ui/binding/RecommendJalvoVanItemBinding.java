/*
 * Binding for layout q4: bind looks up five required children under ids l6, m6, ch, fh and Xh, in
 * that order, and stores them in fields named by position rather than by id. The labelled block is
 * left early on the first null, so the exception names exactly one missing id and later ids are
 * never searched. inflate builds the tree detached, attaches it to parent only on request, then
 * relies on bind. The root must be a ConstraintLayout for the final cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerContentsBadge;

import resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding over R.layout.q4 with a ConstraintLayout root, holding two images, two text views and a
 * CalreDexViewerContentsBadge.
 */
public final class RecommendJalvoVanItemBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Set from the view under id l6.
     */
    @androidx.annotation.NonNull
    public final ImageView firstImage;

    /**
     * Set from the view under id m6.
     */
    @androidx.annotation.NonNull
    public final ImageView secondImage;

    /**
     * Set from the view under id ch.
     */
    @androidx.annotation.NonNull
    public final TextView firstText;

    /**
     * Set from the view under id fh.
     */
    @androidx.annotation.NonNull
    public final TextView secondText;

    /**
     * Set from the view under id Xh.
     */
    @androidx.annotation.NonNull
    public final CalreDexViewerContentsBadge badge;

    /**
     * Only bind calls this, passing the five views in lookup order; the two ImageViews or the two
     * TextViews could be swapped without a compile error.
     */
    private RecommendJalvoVanItemBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView firstImage,
            @androidx.annotation.NonNull ImageView secondImage,
            @androidx.annotation.NonNull TextView firstText,
            @androidx.annotation.NonNull TextView secondText,
            @androidx.annotation.NonNull CalreDexViewerContentsBadge badge) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.badge = badge;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RecommendJalvoVanItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes from the XML have no parent to build
        // layout params from.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RecommendJalvoVanItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps root as the inflated layout; the parent is joined below only if
        // asked.
        View root = inflater.inflate(R.layout.q4, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RecommendJalvoVanItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Lookups stop at the first null, with id left naming that view for the message.
        missingId: {
        id = R.id.l6;
        // Explicit casts like this one make a view of the wrong type under l6 throw
        // ClassCastException instead of being reported missing.
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImage == null) {
            break missingId;
        }

        id = R.id.m6;
        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (secondImage == null) {
            break missingId;
        }

        id = R.id.ch;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
            break missingId;
        }

        id = R.id.fh;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
            break missingId;
        }

        id = R.id.Xh;
        // A view with this id that is not a CalreDexViewerContentsBadge throws
        // ClassCastException rather than the missing-view error.
        CalreDexViewerContentsBadge badge =
                (CalreDexViewerContentsBadge) ViewBindings.findChildViewById(rootView, id);
        if (badge == null) {
            break missingId;
        }

        // Root cast to ConstraintLayout; any other root type throws ClassCastException.
        return new RecommendJalvoVanItemBinding((ConstraintLayout) rootView, firstImage, secondImage, firstText,
                secondText, badge);
        }

        // Reports which child id was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if l6 and m6 exist but ch does not, id was last set to ch, so the message names
        // ch even if fh and Xh are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
