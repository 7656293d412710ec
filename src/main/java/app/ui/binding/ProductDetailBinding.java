/*
 * Binds the product_detail layout: inflate creates the view tree and passes its root to bind,
 * which casts the root to ConstraintLayout and then checks twenty required children by id one
 * after another, five images, five nested layouts, one RecyclerView and nine text views. The first
 * missing child stops the chain and raises an exception naming its id. Otherwise all the views go
 * into a holder whose final fields keep them, with the root exposed both through getRoot and as
 * contentLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

/**
 * getRoot narrows the ViewBinding return type to ConstraintLayout, so callers get the layout type
 * without casting.
 */
public final class ProductDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Not a separate child: bind passes the cast root as both rootView and this field, so
     * contentLayout is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ConstraintLayout thirdLayout;
    @NonNull
    public final ConstraintLayout fourthLayout;
    @NonNull
    public final ConstraintLayout fifthLayout;
    /**
     * Only the reference is kept; this class sets no adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final TextView eighthText;
    @NonNull
    public final TextView ninthText;

    /**
     * Parameter order must match the call in bind: root, contentLayout, five images, five layouts,
     * the list, then the nine texts. Many neighbours share a type, so swapping two of them
     * compiles and binds views to the wrong fields.
     */
    private ProductDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout1, @NonNull ImageView view1,
            @NonNull ImageView view2, @NonNull ImageView view3,
            @NonNull ImageView view4, @NonNull ImageView view5,
            @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
            @NonNull ConstraintLayout layout4, @NonNull ConstraintLayout layout5,
            @NonNull ConstraintLayout layout6, @NonNull RecyclerView view6,
            @NonNull TextView view7, @NonNull TextView view8,
            @NonNull TextView view9, @NonNull TextView view10,
            @NonNull TextView view11, @NonNull TextView view12,
            @NonNull TextView view13, @NonNull TextView view14,
            @NonNull TextView view15) {
        this.rootView = rootView;
        this.contentLayout = layout1;
        this.firstImage = view1;
        this.secondImage = view2;
        this.thirdImage = view3;
        this.fourthImage = view4;
        this.fifthImage = view5;
        this.firstLayout = layout2;
        this.secondLayout = layout3;
        this.thirdLayout = layout4;
        this.fourthLayout = layout5;
        this.fifthLayout = layout6;
        this.list = view6;
        this.firstText = view7;
        this.secondText = view8;
        this.thirdText = view9;
        this.fourthText = view10;
        this.fifthText = view11;
        this.sixthText = view12;
        this.seventhText = view13;
        this.eighthText = view14;
        this.ninthText = view15;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException at once, ahead of any missing-child check.
        ConstraintLayout contentLayout = (ConstraintLayout) view;
        // id is updated before every lookup so it names the view that failed; lookups go images,
        // layouts, list, texts, and the first null skips all later ones.
        int id = R.id.detail_first_image;
        // findChildViewById searches below the root, not the root itself, and its generic result
        // is cast on assignment, so a child with the right id but another class throws
        // ClassCastException instead of yielding null.
        ImageView firstImage = ViewBindings.findChildViewById(view, id);
        if (firstImage != null) {
            id = R.id.detail_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(view, id);
            if (secondImage != null) {
                id = R.id.detail_third_image;
                ImageView thirdImage = ViewBindings.findChildViewById(view, id);
                if (thirdImage != null) {
                    id = R.id.detail_fourth_image;
                    ImageView fourthImage = ViewBindings.findChildViewById(view, id);
                    if (fourthImage != null) {
                        id = R.id.detail_fifth_image;
                        ImageView fifthImage = ViewBindings.findChildViewById(view, id);
                        if (fifthImage != null) {
                            id = R.id.detail_first_layout;
                            // The nested layouts are typed ConstraintLayout, so each detail_
                            // layout id must belong to a ConstraintLayout or a subclass in the
                            // XML.
                            ConstraintLayout firstLayout = ViewBindings.findChildViewById(view, id);
                            if (firstLayout != null) {
                                id = R.id.detail_second_layout;
                                ConstraintLayout secondLayout = ViewBindings.findChildViewById(view, id);
                                if (secondLayout != null) {
                                    id = R.id.detail_third_layout;
                                    ConstraintLayout thirdLayout = ViewBindings.findChildViewById(view, id);
                                    if (thirdLayout != null) {
                                        id = R.id.detail_fourth_layout;
                                        ConstraintLayout fourthLayout = ViewBindings.findChildViewById(view, id);
                                        if (fourthLayout != null) {
                                            id = R.id.detail_fifth_layout;
                                            ConstraintLayout fifthLayout = ViewBindings.findChildViewById(view, id);
                                            if (fifthLayout != null) {
                                                id = R.id.detail_list;
                                                // A missing list is reported before any text view is
                                                // checked; with detail_list and detail_first_text
                                                // both absent, only detail_list appears in the
                                                // message.
                                                RecyclerView list = ViewBindings.findChildViewById(view, id);
                                                if (list != null) {
                                                    id = R.id.detail_first_text;
                                                    TextView firstText = ViewBindings.findChildViewById(view, id);
                                                    if (firstText != null) {
                                                        id = R.id.detail_second_text;
                                                        TextView secondText = ViewBindings.findChildViewById(view, id);
                                                        if (secondText != null) {
                                                            id = R.id.detail_third_text;
                                                            TextView thirdText = ViewBindings.findChildViewById(view, id);
                                                            if (thirdText != null) {
                                                                id = R.id.detail_fourth_text;
                                                                TextView fourthText = ViewBindings.findChildViewById(view, id);
                                                                if (fourthText != null) {
                                                                    id = R.id.detail_fifth_text;
                                                                    TextView fifthText = ViewBindings.findChildViewById(view, id);
                                                                    if (fifthText != null) {
                                                                        id = R.id.detail_sixth_text;
                                                                        TextView sixthText = ViewBindings.findChildViewById(view, id);
                                                                        if (sixthText != null) {
                                                                            id = R.id.detail_seventh_text;
                                                                            TextView seventhText = ViewBindings.findChildViewById(view, id);
                                                                            if (seventhText != null) {
                                                                                // The eighth text view is found under R.id.label
                                                                                // rather than a detail_ prefixed id, so a failure
                                                                                // here makes the message name label.
                                                                                id = R.id.label;
                                                                                TextView eighthText = ViewBindings.findChildViewById(view, id);
                                                                                if (eighthText != null) {
                                                                                    id = R.id.detail_ninth_text;
                                                                                    TextView ninthText = ViewBindings.findChildViewById(view, id);
                                                                                    if (ninthText != null) {
                                                                                        // The cast root is passed twice, as rootView and as
                                                                                        // contentLayout; the other arguments follow the
                                                                                        // lookup order.
                                                                                        return new ProductDetailBinding(contentLayout,
                                                                                                contentLayout,
                                                                                                firstImage, secondImage, thirdImage, fourthImage,
                                                                                                fifthImage, firstLayout, secondLayout, thirdLayout,
                                                                                                fourthLayout, fifthLayout, list, firstText,
                                                                                                secondText, thirdText, fourthText, fifthText,
                                                                                                sixthText, seventhText, eighthText, ninthText);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch of the nested checks falls through to here with id naming the
        // failing lookup; for example, if the first four images exist and detail_fifth_image does
        // not, the message ends with that id's full resource name and none of the layouts or texts
        // are looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching applies the parent's layout parameters to the
        // root; attachment, when requested, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.product_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws while the root is already attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout_ attributes are not turned into layout parameters
        // and the root is left unattached.
        return inflate(inflater, null, false);
    }
}
