/*
 * Builds a holder for the guideline layout's three guidelines, three images and three text views.
 * inflate creates the view tree from R.layout.guideline and passes the root to bind. bind checks
 * the nine children one at a time in a fixed order and stops at the first absent one, throwing
 * with its resource name. A holder therefore exists only when every child was found, and its final
 * fields keep those references.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class GuidelineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Guideline firstGuideline;
    @NonNull
    public final Guideline secondGuideline;
    @NonNull
    public final Guideline thirdGuideline;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final AppCompatImageView thirdImage;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * Parameters are positional: view1 to view3 are the guidelines, view4 to view6 the images and
     * view7 to view9 the texts, in the order bind passes them; neighbours share a type, so
     * swapping two still compiles and binds the wrong views.
     */
    private GuidelineBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline view1, @NonNull Guideline view2,
            @NonNull Guideline view3, @NonNull AppCompatImageView view4,
            @NonNull AppCompatImageView view5, @NonNull AppCompatImageView view6,
            @NonNull AppCompatTextView view7, @NonNull AppCompatTextView view8,
            @NonNull AppCompatTextView view9) {
        this.rootView = rootView;
        this.firstGuideline = view1;
        this.secondGuideline = view2;
        this.thirdGuideline = view3;
        this.firstImage = view4;
        this.secondImage = view5;
        this.thirdImage = view6;
        this.firstText = view7;
        this.secondText = view8;
        this.thirdText = view9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidelineBinding bind(@NonNull View view) {
        // Lookups run guidelines first, then images, then texts; the first null ends the chain, so
        // only one missing id is reported even when several are absent.
        int id = R.id.first_guideline;
        // findChildViewById searches the root's descendants and its generic result is cast on
        // assignment, so a view with the right id but a different class throws ClassCastException
        // here rather than yielding null.
        Guideline firstGuideline = ViewBindings.findChildViewById(view, id);
        if (firstGuideline != null) {
            id = R.id.second_guideline;
            Guideline secondGuideline = ViewBindings.findChildViewById(view, id);
            if (secondGuideline != null) {
                id = R.id.third_guideline;
                Guideline thirdGuideline = ViewBindings.findChildViewById(view, id);
                if (thirdGuideline != null) {
                    id = R.id.guideline_first_image;
                    AppCompatImageView firstImage = ViewBindings.findChildViewById(view, id);
                    if (firstImage != null) {
                        id = R.id.guideline_second_image;
                        AppCompatImageView secondImage = ViewBindings.findChildViewById(view, id);
                        if (secondImage != null) {
                            id = R.id.guideline_third_image;
                            AppCompatImageView thirdImage = ViewBindings.findChildViewById(view, id);
                            if (thirdImage != null) {
                                id = R.id.guideline_first_text;
                                AppCompatTextView firstText = ViewBindings.findChildViewById(view, id);
                                if (firstText != null) {
                                    id = R.id.guideline_second_text;
                                    AppCompatTextView secondText = ViewBindings.findChildViewById(view, id);
                                    if (secondText != null) {
                                        // The third text view is looked up under R.id.text, not a
                                        // guideline_ prefixed id, so the layout must give that
                                        // view exactly this id.
                                        id = R.id.text;
                                        AppCompatTextView thirdText = ViewBindings.findChildViewById(view, id);
                                        if (thirdText != null) {
                                            return new GuidelineBinding((ConstraintLayout) view,
                                                    firstGuideline, secondGuideline, thirdGuideline,
                                                    firstImage, secondImage, thirdImage, firstText,
                                                    secondText, thirdText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on any failed lookup with id holding the failed id; for example, if firstText is
        // missing, the message ends with the full resource name of guideline_first_text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout
        // parameters; with attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.guideline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuidelineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout_ attributes are not turned into layout parameters
        // and the root stays unattached.
        return inflate(inflater, null, false);
    }
}
