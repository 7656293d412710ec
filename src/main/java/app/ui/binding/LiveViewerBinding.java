/*
 * Binds the top-level live viewer screen: a ConstraintLayout root with image views, spacers, text
 * views, two tooltips, a Lottie animation, a card, a ViewStub and six included sub-layouts.
 * inflate creates the tree and calls bind, which walks twenty-one child ids in a fixed order.
 * Plain children are cast and stored directly. Each included sub-layout's root is found by id and
 * handed to that layout's own binding class, whose result becomes a field here. The first id that
 * yields nothing stops the walk and is named in the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomSubtitleTextview;
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.CalreDexViewerToolTipView;

import app.resources.ResourceIds;

public final class LiveViewerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Three image views of one type, found under liveFirstImage, liveSecondImage and
     * liveThirdImage in that order.
     */
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatImageView thirdImage;

    /**
     * Nested binding produced by ViewStubBinding.bind from the child with id liveIncludedPanel.
     * The five other binding-typed fields below are built the same way from their own ids.
     */
    @NonNull
    public final ViewStubBinding layoutHeader;

    @NonNull
    public final RecyclerListBinding includedStatus;

    @NonNull
    public final LikeLottieBinding includedFooter;

    /**
     * The CardView found under liveCard; unlike the included layouts it is stored as a view, not
     * wrapped in a binding.
     */
    @NonNull
    public final CardView layoutLiveViewerLayerNotice;

    /**
     * An inner ConstraintLayout found under liveContentLayout, separate from the root returned by
     * getRoot().
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardLottieBinding includedBanner;

    @NonNull
    public final IncludeStubBinding includedControls;

    @NonNull
    public final ViewStubContainerBinding includedOverlay;

    /**
     * The three spacers share the Space type and are told apart only by their ids: liveSpaceLeft,
     * liveSpaceCenter and liveSpaceRight.
     */
    @NonNull
    public final Space spaceLeft;

    @NonNull
    public final Space spaceCenter;

    @NonNull
    public final Space spaceRight;

    /**
     * titleText and subtitleText are plain TextViews, found under liveTitleText and
     * liveSubtitleText.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CalreDexCustomSubtitleTextview subtitleView;

    /**
     * Two separate tooltip views of the same type, found under liveToolTipView and
     * liveSecondToolTipView. The casts cannot tell them apart, so the lookup order in bind alone
     * decides which view lands in which field.
     */
    @NonNull
    public final CalreDexViewerToolTipView toolTipView;

    /**
     * Lottie animation view found under liveLottieView.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final CalreDexViewerToolTipView secondToolTipView;

    /**
     * Holds the ViewStub object. Once inflated, a ViewStub removes itself from its parent, so this
     * field then refers to a view outside the hierarchy.
     */
    @NonNull
    public final ViewStub stub;

    /**
     * Takes twenty-two arguments in field order. Several share a type (three AppCompatImageView,
     * three Space, two TextView, two tooltip views), so a swapped argument compiles and runs but
     * puts views in the wrong fields.
     */
    private LiveViewerBinding(@NonNull ConstraintLayout rootLayout_, @NonNull AppCompatImageView firstImage_, @NonNull AppCompatImageView secondImage_, @NonNull AppCompatImageView thirdImage_, @NonNull ViewStubBinding includedPanel_, @NonNull RecyclerListBinding includedStatus_, @NonNull LikeLottieBinding includedFooter_, @NonNull CardView card_, @NonNull ConstraintLayout contentLayout_, @NonNull CardLottieBinding includedBanner_, @NonNull IncludeStubBinding includedControls_, @NonNull ViewStubContainerBinding includedOverlay_, @NonNull Space spaceLeft_, @NonNull Space spaceCenter_, @NonNull Space spaceRight_, @NonNull TextView titleText_, @NonNull TextView subtitleText_, @NonNull CalreDexCustomSubtitleTextview subtitleView_, @NonNull CalreDexViewerToolTipView toolTipView_, @NonNull LottieAnimationView lottieView_, @NonNull CalreDexViewerToolTipView secondToolTipView_, @NonNull ViewStub stub_) {
        rootLayout = rootLayout_;
        firstImage = firstImage_;
        secondImage = secondImage_;
        thirdImage = thirdImage_;
        layoutHeader = includedPanel_;
        includedStatus = includedStatus_;
        includedFooter = includedFooter_;
        layoutLiveViewerLayerNotice = card_;
        contentLayout = contentLayout_;
        includedBanner = includedBanner_;
        includedControls = includedControls_;
        includedOverlay = includedOverlay_;
        spaceLeft = spaceLeft_;
        spaceCenter = spaceCenter_;
        spaceRight = spaceRight_;
        titleText = titleText_;
        subtitleText = subtitleText_;
        subtitleView = subtitleView_;
        toolTipView = toolTipView_;
        lottieView = lottieView_;
        secondToolTipView = secondToolTipView_;
        stub = stub_;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that bind was given, cast to ConstraintLayout.
        return rootLayout;
    }

    @NonNull
    public static LiveViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: there is no parent and no attaching, so the root's own layout_
        // attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only supplies layout params. Attaching happens
        // below on request and then requires a non-null parent.
        View view = inflater.inflate(ResourceIds.LayoutIds.liveViewer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LiveViewerBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so on a failed lookup it names the missing
        // child. For example, if all three images and the panel are found but liveIncludedStatus
        // is missing, the exception names liveIncludedStatus and no later id is tried.
        int id = ResourceIds.Id.liveFirstImage;
        AppCompatImageView firstImage_ = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (firstImage_ != null) {
            id = ResourceIds.Id.liveSecondImage;
            AppCompatImageView secondImage_ = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (secondImage_ != null) {
                id = ResourceIds.Id.liveThirdImage;
                AppCompatImageView thirdImage_ = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (thirdImage_ != null) {
                    id = ResourceIds.Id.liveIncludedPanel;
                    // Included layouts are fetched as plain Views and then wrapped before the next
                    // id is set. An exception thrown inside ViewStubBinding.bind therefore
                    // propagates unchanged, and the NullPointerException at the end is not
                    // reached.
                    View supportVolumeAttachView = ViewBindings.findChildViewById(view, id);
                    if (supportVolumeAttachView != null) {
                        ViewStubBinding includedPanel_ = ViewStubBinding.bind(supportVolumeAttachView);
                        id = ResourceIds.Id.liveIncludedStatus;
                        View statusInfoView = ViewBindings.findChildViewById(view, id);
                        if (statusInfoView != null) {
                            RecyclerListBinding includedStatus_ = RecyclerListBinding.bind(statusInfoView);
                            id = ResourceIds.Id.liveIncludedFooter;
                            View heartLottieView = ViewBindings.findChildViewById(view, id);
                            if (heartLottieView != null) {
                                LikeLottieBinding includedFooter_ = LikeLottieBinding.bind(heartLottieView);
                                id = ResourceIds.Id.liveCard;
                                // Each cast runs right at its lookup, so a child with the right id
                                // but the wrong type throws ClassCastException here rather than
                                // being reported as missing.
                                CardView card_ = (CardView) ViewBindings.findChildViewById(view, id);
                                if (card_ != null) {
                                    id = ResourceIds.Id.liveContentLayout;
                                    ConstraintLayout contentLayout_ = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (contentLayout_ != null) {
                                        id = ResourceIds.Id.liveIncludedBanner;
                                        View lottieBannerView = ViewBindings.findChildViewById(view, id);
                                        if (lottieBannerView != null) {
                                            // Same pattern for the banner, controls and overlay
                                            // includes: find the included root by id, then let
                                            // that layout's own binding class resolve its
                                            // children.
                                            CardLottieBinding includedBanner_ = CardLottieBinding.bind(lottieBannerView);
                                            id = ResourceIds.Id.liveIncludedControls;
                                            View deviceSettingView = ViewBindings.findChildViewById(view, id);
                                            if (deviceSettingView != null) {
                                                IncludeStubBinding includedControls_ = IncludeStubBinding.bind(deviceSettingView);
                                                id = ResourceIds.Id.liveIncludedOverlay;
                                                View guideBannerView = ViewBindings.findChildViewById(view, id);
                                                if (guideBannerView != null) {
                                                    ViewStubContainerBinding includedOverlay_ = ViewStubContainerBinding.bind(guideBannerView);
                                                    id = ResourceIds.Id.liveSpaceLeft;
                                                    Space spaceLeft_ = (Space) ViewBindings.findChildViewById(view, id);
                                                    if (spaceLeft_ != null) {
                                                        id = ResourceIds.Id.liveSpaceCenter;
                                                        Space spaceCenter_ = (Space) ViewBindings.findChildViewById(view, id);
                                                        if (spaceCenter_ != null) {
                                                            id = ResourceIds.Id.liveSpaceRight;
                                                            Space spaceRight_ = (Space) ViewBindings.findChildViewById(view, id);
                                                            if (spaceRight_ != null) {
                                                                id = ResourceIds.Id.liveTitleText;
                                                                TextView titleText_ = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (titleText_ != null) {
                                                                    id = ResourceIds.Id.liveSubtitleText;
                                                                    TextView subTitleText_ = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (subTitleText_ != null) {
                                                                        id = ResourceIds.Id.liveSubtitleView;
                                                                        // subtitleView has a custom text view type, separate
                                                                        // from the plain subtitleText TextView; both are
                                                                        // required.
                                                                        CalreDexCustomSubtitleTextview subtitleView_ = (CalreDexCustomSubtitleTextview) ViewBindings.findChildViewById(view, id);
                                                                        if (subtitleView_ != null) {
                                                                            id = ResourceIds.Id.liveToolTipView;
                                                                            CalreDexViewerToolTipView toolTipView_ = (CalreDexViewerToolTipView) ViewBindings.findChildViewById(view, id);
                                                                            if (toolTipView_ != null) {
                                                                                id = ResourceIds.Id.liveLottieView;
                                                                                LottieAnimationView lottieView_ = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                                                                                if (lottieView_ != null) {
                                                                                    id = ResourceIds.Id.liveSecondToolTipView;
                                                                                    CalreDexViewerToolTipView secondToolTipView_ = (CalreDexViewerToolTipView) ViewBindings.findChildViewById(view, id);
                                                                                    if (secondToolTipView_ != null) {
                                                                                        id = ResourceIds.Id.liveStub;
                                                                                        ViewStub stub_ = (ViewStub) ViewBindings.findChildViewById(view, id);
                                                                                        if (stub_ != null) {
                                                                                            // Reached only after all twenty-one lookups succeed.
                                                                                            // The root is cast last, so a root that is not a
                                                                                            // ConstraintLayout fails only once every child has
                                                                                            // been found.
                                                                                            return new LiveViewerBinding((ConstraintLayout) view, firstImage_, secondImage_, thirdImage_, includedPanel_, includedStatus_, includedFooter_, card_, contentLayout_, includedBanner_, includedControls_, includedOverlay_, spaceLeft_, spaceCenter_, spaceRight_, titleText_, subTitleText_, subtitleView_, toolTipView_, lottieView_, secondToolTipView_, stub_);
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
        }
        // Reached when any lookup returns null; getResourceName converts the numeric id left in id
        // into its resource name for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
