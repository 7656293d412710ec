/*
 * Binds the content_grid layout into twenty-one typed public fields: five images, six layouts
 * counting the root, one list and nine texts. The root view serves both as the binding's root and
 * as containerLayout. inflate inflates the layout, optionally adds it to a parent and hands the
 * view to bind. bind casts the root first, then walks twenty descendant lookups in a fixed order.
 * It builds the instance only when every lookup succeeds, and otherwise throws with the resource
 * name of the first id that was missing.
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

import resources.R;

public final class ContentGridBinding
implements ViewBinding {
    /**
     * Same object as containerLayout, because bind passes the root view for both, so getRoot and
     * containerLayout can be used interchangeably.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * The five ImageView fields are filled from thumbnail_view, icon_view, badge_view, close_view
     * and share_view, in declaration order.
     */
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final ImageView shareView;
    /**
     * The five layout fields from here to footerLayout come from top_layout through footer_layout.
     * They are descendants of the root, unlike containerLayout.
     */
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout middleLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout overlayLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * Only looked up here; the binding attaches no adapter or layout manager, so the caller must
     * set both before the list shows anything.
     */
    @NonNull
    public final RecyclerView listView;
    /**
     * The nine TextView fields are filled from title_text through label_text, in the order they
     * are declared.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView labelText;

    /**
     * Arguments are positional, with five ImageViews and nine TextViews in a row. Swapping two of
     * the same type still compiles and silently binds the wrong view, so the call in bind must
     * keep this parameter order.
     */
    private ContentGridBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9) {
        this.rootView = constraintLayout;
        this.containerLayout = constraintLayout2;
        this.thumbnailView = imageView;
        this.iconView = imageView2;
        this.badgeView = imageView3;
        this.closeView = imageView4;
        this.shareView = imageView5;
        this.topLayout = constraintLayout3;
        this.middleLayout = constraintLayout4;
        this.bottomLayout = constraintLayout5;
        this.overlayLayout = constraintLayout6;
        this.footerLayout = constraintLayout7;
        this.listView = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.countText = textView4;
        this.nameText = textView5;
        this.timeText = textView6;
        this.statusText = textView7;
        this.descriptionText = textView8;
        this.labelText = textView9;
    }

    @NonNull
    public static ContentGridBinding bind(@NonNull View view) {
        // The root layout doubles as the container; every child is required and the first missing one is reported.
        ConstraintLayout containerLayout = (ConstraintLayout) view;
        // The root was cast before this first lookup. A root of the wrong type therefore fails
        // with a ClassCastException before any child is checked, unlike the sibling bindings,
        // which cast last.
        int id = R.id.thumbnail_view;
        // Each lookup searches below the root. A view with the right id but a different class
        // fails this assignment with a ClassCastException instead of producing null.
        ImageView thumbnailView = ViewBindings.findChildViewById(view, id);
        if (thumbnailView != null) {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView != null) {
                id = R.id.badge_view;
                ImageView badgeView = ViewBindings.findChildViewById(view, id);
                if (badgeView != null) {
                    id = R.id.close_view;
                    ImageView closeView = ViewBindings.findChildViewById(view, id);
                    if (closeView != null) {
                        id = R.id.share_view;
                        ImageView shareView = ViewBindings.findChildViewById(view, id);
                        if (shareView != null) {
                            id = R.id.top_layout;
                            ConstraintLayout topLayout = ViewBindings.findChildViewById(view, id);
                            if (topLayout != null) {
                                id = R.id.middle_layout;
                                ConstraintLayout middleLayout = ViewBindings.findChildViewById(view, id);
                                if (middleLayout != null) {
                                    id = R.id.bottom_layout;
                                    ConstraintLayout bottomLayout = ViewBindings.findChildViewById(view, id);
                                    if (bottomLayout != null) {
                                        id = R.id.overlay_layout;
                                        ConstraintLayout overlayLayout = ViewBindings.findChildViewById(view, id);
                                        if (overlayLayout != null) {
                                            id = R.id.footer_layout;
                                            ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
                                            if (footerLayout != null) {
                                                id = R.id.list_view;
                                                RecyclerView listView = ViewBindings.findChildViewById(view, id);
                                                if (listView != null) {
                                                    // Example of the failure path: with all eleven views
                                                    // above present and title_text absent, the chain
                                                    // stops here. id still equals R.id.title_text, and
                                                    // the exception text ends with that resource's name.
                                                    id = R.id.title_text;
                                                    TextView titleText = ViewBindings.findChildViewById(view, id);
                                                    if (titleText != null) {
                                                        id = R.id.subtitle_text;
                                                        TextView subtitleText = ViewBindings.findChildViewById(view, id);
                                                        if (subtitleText != null) {
                                                            id = R.id.price_text;
                                                            TextView priceText = ViewBindings.findChildViewById(view, id);
                                                            if (priceText != null) {
                                                                id = R.id.count_text;
                                                                TextView countText = ViewBindings.findChildViewById(view, id);
                                                                if (countText != null) {
                                                                    id = R.id.name_text;
                                                                    TextView nameText = ViewBindings.findChildViewById(view, id);
                                                                    if (nameText != null) {
                                                                        id = R.id.time_text;
                                                                        TextView timeText = ViewBindings.findChildViewById(view, id);
                                                                        if (timeText != null) {
                                                                            id = R.id.status_text;
                                                                            TextView statusText = ViewBindings.findChildViewById(view, id);
                                                                            if (statusText != null) {
                                                                                id = R.id.description_text;
                                                                                TextView descriptionText = ViewBindings.findChildViewById(view, id);
                                                                                if (descriptionText != null) {
                                                                                    id = R.id.label_text;
                                                                                    TextView labelText = ViewBindings.findChildViewById(view, id);
                                                                                    if (labelText != null) {
                                                                                        // containerLayout is passed twice, as rootView and
                                                                                        // as containerLayout; the other twenty arguments
                                                                                        // follow the constructor's parameter order.
                                                                                        return new ContentGridBinding(containerLayout, containerLayout, thumbnailView, iconView,
                                                                                                badgeView, closeView, shareView, topLayout, middleLayout,
                                                                                                bottomLayout, overlayLayout, footerLayout, listView, titleText,
                                                                                                subtitleText, priceText, countText, nameText, timeText,
                                                                                                statusText, descriptionText, labelText);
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
        // Reached only when some lookup returned null. getResourceName gives the package-qualified
        // name, so the message identifies the exact id that was not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ContentGridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root's layout_ attributes are not turned into layout params;
        // whoever adds the view later must supply them.
        return ContentGridBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ContentGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here, so the parent only shapes the root's layout params;
        // attaching happens below.
        View view = layoutInflater.inflate(R.layout.content_grid, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null or this call throws a
            // NullPointerException.
            viewGroup.addView(view);
        }
        return ContentGridBinding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance as containerLayout.
        return this.rootView;
    }
}
