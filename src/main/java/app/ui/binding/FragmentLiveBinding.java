/*
 * Gives typed access to the views of the LayoutIds.fragment_live layout: groups, images, a scroll
 * view, a list, text views, a loading animation, a divider, an error group with its retry text,
 * and a nested header wrapped in its own IncludedHeaderBinding. inflate builds the layout and
 * passes its root to bind, which checks fifteen ids in a fixed order, wraps the header view, and
 * hands everything to the private constructor. The first missing id stops the lookup and is
 * reported in the exception, so views later in the order are not checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;

public final class FragmentLiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group topGroup;

    /**
     * Holds the Group found under Id.live_bottom_group; the constructor parameter for it is named
     * bottomGroup.
     */
    @NonNull
    public final Group groupPurchase;

    /**
     * Holds the image found under Id.live_avatar, passed in as the avatar parameter.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView badge;

    /**
     * Wraps the included header's root rather than being a view itself; the header's own child
     * views are reached through this nested binding.
     */
    @NonNull
    public final IncludedHeaderBinding includedHeader;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * Found under Id.loading_animation, an id without the live_ prefix that OverlayBinding also
     * looks up within its own tree.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final View divider;

    /**
     * As a ConstraintLayout Group, its visibility setting is applied to the views it references in
     * the layout.
     */
    @NonNull
    public final Group errorGroup;

    @NonNull
    public final TextView tvErrorRetry;

    private FragmentLiveBinding(@NonNull ConstraintLayout rootView, @NonNull Group topGroup,
            @NonNull Group bottomGroup, @NonNull AppCompatImageView avatar,
            @NonNull AppCompatImageView badge, @NonNull IncludedHeaderBinding includedHeader,
            @NonNull NestedScrollView scrollView, @NonNull RecyclerView list,
            @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView countText,
            @NonNull LottieAnimationView loadingAnimation, @NonNull View divider,
            @NonNull Group errorGroup, @NonNull TextView tvErrorRetry) {
        this.rootView = rootView;
        this.topGroup = topGroup;
        this.groupPurchase = bottomGroup;
        this.ivBack = avatar;
        this.badge = badge;
        this.includedHeader = includedHeader;
        this.scrollView = scrollView;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
        this.timeText = timeText;
        this.countText = countText;
        this.loadingAnimation = loadingAnimation;
        this.divider = divider;
        this.errorGroup = errorGroup;
        this.tvErrorRetry = tvErrorRetry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent;
        // addView then runs only when asked, and needs a non-null parent.
        View view = inflater.inflate(LayoutIds.fragment_live, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentLiveBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run in the order below and id is set before each, so a break leaves it naming
        // the first absent view; for instance, with every view present except live_list, id is
        // Id.live_list and the scroll view and earlier views were found.
        missingId: {
            id = Id.live_top_group;
            Group topGroup = ViewBindings.findChildViewById(rootView, id);
            if (topGroup == null) {
                break missingId;
            }

            id = Id.live_bottom_group;
            Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
            if (bottomGroup == null) {
                break missingId;
            }

            id = Id.live_avatar;
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = Id.live_badge;
            AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = Id.live_included_header;
            View includedHeader = ViewBindings.findChildViewById(rootView, id);
            if (includedHeader == null) {
                break missingId;
            }
            // The header is wrapped as soon as its view is found, so any exception from
            // IncludedHeaderBinding.bind propagates before the later ids are checked.
            IncludedHeaderBinding binding_includedHeader = IncludedHeaderBinding.bind(includedHeader);

            id = Id.live_scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = Id.live_list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = Id.live_title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = Id.live_subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = Id.live_time_text;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = Id.live_count_text;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = Id.loading_animation;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = Id.live_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = Id.live_error_group;
            Group errorGroup = ViewBindings.findChildViewById(rootView, id);
            if (errorGroup == null) {
                break missingId;
            }

            id = Id.live_error_retry;
            TextView tvErrorRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorRetry == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout or this cast throws; the avatar and
            // bottomGroup locals land in ivBack and groupPurchase.
            return new FragmentLiveBinding((ConstraintLayout) rootView, topGroup, bottomGroup,
                    avatar, badge, binding_includedHeader, scrollView, list, title, subtitle,
                    timeText, countText, loadingAnimation, divider, errorGroup, tvErrorRetry);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
