/*
 * Binds the live viewer overlay layout into one holder of typed references. inflate produces the
 * view tree and passes its root to bind, which finds each plain widget by id beneath the root. For
 * each included sub-layout, bind finds that sub-layout's root and hands it to the matching nested
 * binding's own bind. The result exposes plain views and nested bindings side by side, all final.
 * Lookups run in a fixed order and the first failure throws, so no partly bound object is
 * returned; an exception from a nested bind passes out of this bind uncaught.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomSubtitleTextview;
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.CalreDexViewerToolTipView;

import app.resources.ResourceIds;

/**
 * Holds thirty views and nested bindings besides the root. Several public field names differ from
 * the ids and constructor parameters that feed them, so the constructor's assignments, not the
 * names, show which id lands in which field.
 */
public final class LiveViewerOverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * A constraint Barrier is itself a View in the hierarchy, so it is found by id like any
     * widget.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final CardImageBinding cardImage;

    /**
     * Holds the ThreeTextBinding built from the nx_three_text include.
     */
    @NonNull
    public final ThreeTextBinding price;

    /**
     * Holds the ViewStubBinding built from the nx_viewstub_layout include; this is a binding
     * object, separate from the ViewStub kept in stub.
     */
    @NonNull
    public final ViewStubBinding layoutHeader;

    @NonNull
    public final RecyclerListBinding recyclerList;

    @NonNull
    public final SpaceSectionBinding spaceSection;

    @NonNull
    public final LikeLottieBinding layoutLiveLikeLottie;

    /**
     * Holds the ProductListItemBinding built from the nx_product_list_item include.
     */
    @NonNull
    public final ProductListItemBinding counter;

    /**
     * The CardView found under nx_card.
     */
    @NonNull
    public final CardView layoutLiveViewerLayerNotice;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Holds the CardLottieBinding built from the nx_card_lottie include.
     */
    @NonNull
    public final CardLottieBinding layoutTopBadge;

    /**
     * Holds the BarrierFormBinding built from the nx_barrier_form include.
     */
    @NonNull
    public final BarrierFormBinding banner;

    /**
     * Holds the HeaderStubBinding built from the nx_header_stub include.
     */
    @NonNull
    public final HeaderStubBinding layoutUserAction;

    /**
     * Holds the TitleDividerBinding built from the nx_title_divider include.
     */
    @NonNull
    public final TitleDividerBinding footer;

    @NonNull
    public final CalreDexViewerToolTipView tooltip;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final Space spaceBottom;

    /**
     * Receives the TextView found under nx_title_text.
     */
    @NonNull
    public final TextView tvIncreaseLike;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CalreDexCustomSubtitleTextview customSubtitle;

    @NonNull
    public final CalreDexViewerToolTipView secondTooltip;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final CalreDexViewerToolTipView thirdTooltip;

    /**
     * Refers to the ViewStub as found at bind time; ViewStub.inflate replaces the stub in its
     * parent, and this field keeps pointing at the stub itself.
     */
    @NonNull
    public final ViewStub stub;

    /**
     * Arguments are matched by position. Four ConstraintLayout, three AppCompatImageView, three
     * CalreDexViewerToolTipView, two Space and two TextView parameters share types, so swapping
     * two of them in a call still compiles but binds views to the wrong fields.
     */
    private LiveViewerOverlayBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull Barrier barrier,
        @NonNull ConstraintLayout topLayout,
        @NonNull ConstraintLayout bottomLayout,
        @NonNull AppCompatImageView icon,
        @NonNull AppCompatImageView thumbnail,
        @NonNull AppCompatImageView badgeIcon,
        @NonNull CardImageBinding cardImage,
        @NonNull ThreeTextBinding threeText,
        @NonNull ViewStubBinding viewStubLayout,
        @NonNull RecyclerListBinding recyclerList,
        @NonNull SpaceSectionBinding spaceSection,
        @NonNull LikeLottieBinding likeLottie,
        @NonNull ProductListItemBinding productListItem,
        @NonNull CardView card,
        @NonNull ConstraintLayout container,
        @NonNull CoordinatorLayout coordinator,
        @NonNull CardLottieBinding cardLottie,
        @NonNull BarrierFormBinding barrierForm,
        @NonNull HeaderStubBinding headerStub,
        @NonNull TitleDividerBinding titleDivider,
        @NonNull CalreDexViewerToolTipView tooltip,
        @NonNull Space spaceTop,
        @NonNull Space spaceBottom,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull CalreDexCustomSubtitleTextview customSubtitle,
        @NonNull CalreDexViewerToolTipView secondTooltip,
        @NonNull LottieAnimationView animation,
        @NonNull CalreDexViewerToolTipView thirdTooltip,
        @NonNull ViewStub stub
    ) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.badgeIcon = badgeIcon;
        this.cardImage = cardImage;
        // The ThreeTextBinding parameter is stored as price; several nested bindings and the card
        // below are likewise stored under names unrelated to their parameters.
        this.price = threeText;
        this.layoutHeader = viewStubLayout;
        this.recyclerList = recyclerList;
        this.spaceSection = spaceSection;
        this.layoutLiveLikeLottie = likeLottie;
        this.counter = productListItem;
        this.layoutLiveViewerLayerNotice = card;
        this.container = container;
        this.coordinator = coordinator;
        this.layoutTopBadge = cardLottie;
        this.banner = barrierForm;
        this.layoutUserAction = headerStub;
        this.footer = titleDivider;
        this.tooltip = tooltip;
        this.spaceTop = spaceTop;
        this.spaceBottom = spaceBottom;
        // The titleText parameter, looked up under nx_title_text, is stored as tvIncreaseLike.
        this.tvIncreaseLike = titleText;
        this.subtitleText = subtitleText;
        this.customSubtitle = customSubtitle;
        this.secondTooltip = secondTooltip;
        this.animation = animation;
        this.thirdTooltip = thirdTooltip;
        this.stub = stub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LiveViewerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and without layout parameters derived from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveViewerOverlayBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is always false, so the returned view is the layout root itself, which bind
        // expects; parent, if given, only supplies layout parameters here.
        View root = inflater.inflate(ResourceIds.LayoutIds.live_viewer_overlay, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step looks up one id and throws on null before moving on, so the exception reports the
     * first missing id in this order. For example, with nx_barrier present but nx_top_layout
     * absent, the message names nx_top_layout and nothing after it is checked.
     */
    @NonNull
    public static LiveViewerOverlayBinding bind(@NonNull View rootView) {
        // 1: barrier id
        int idBarrier = ResourceIds.Id.nx_barrier;

        // 2: layout ids
        int idTopLayout = ResourceIds.Id.nx_top_layout;
        int idBottomLayout = ResourceIds.Id.nx_bottom_layout;

        // 3: top icon ids
        int idImageView = ResourceIds.Id.nx_icon;
        int idImageView2 = ResourceIds.Id.nx_thumbnail;
        int idImageView3 = ResourceIds.Id.nx_badge_icon;

        // As with every lookup here, findChildViewById searches below the root only and casts to
        // the declared type, so a view of another class under this id throws ClassCastException
        // rather than returning null.
        Barrier barrier = ViewBindings.findChildViewById(rootView, idBarrier); if (barrier == null) throw missingId(rootView, idBarrier);

        ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, idTopLayout); if (topLayout == null) throw missingId(rootView, idTopLayout);
        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, idBottomLayout); if (bottomLayout == null) throw missingId(rootView, idBottomLayout);

        // Three ids fill three fields of the same type; matching is by id, so the order of these
        // views in the layout does not matter.
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, idImageView); if (icon == null) throw missingId(rootView, idImageView);
        AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, idImageView2); if (thumbnail == null) throw missingId(rootView, idImageView2);
        AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, idImageView3); if (badgeIcon == null) throw missingId(rootView, idImageView3);

        // 4: included card_image
        int idCardImage = ResourceIds.Id.nx_card_image;
        // For an include, the id names the included layout's root. Only that root is checked here;
        // its inner views are left to the nested bind that follows.
        View viewCardImage = ViewBindings.findChildViewById(rootView, idCardImage);
        if (viewCardImage == null) {
            throw missingId(rootView, idCardImage);
        }
        // Delegates to the nested binding's bind with the included root; anything that call throws
        // passes straight out of this method, since nothing here catches it.
        CardImageBinding cardImageRootView = CardImageBinding.bind(viewCardImage);
        // Both locals refer to the same binding object; each include below follows the same
        // pattern.
        CardImageBinding cardImage = cardImageRootView;

        // 5: included three_text
        int idThreeText = ResourceIds.Id.nx_three_text;
        View viewThreeText = ViewBindings.findChildViewById(rootView, idThreeText);
        if (viewThreeText == null) {
            throw missingId(rootView, idThreeText);
        }
        ThreeTextBinding threeTextRootView = ThreeTextBinding.bind(viewThreeText);
        ThreeTextBinding threeText = threeTextRootView;

        // 6: included viewstub_layout
        int idViewstubLayout = ResourceIds.Id.nx_viewstub_layout;
        View viewViewstubLayout = ViewBindings.findChildViewById(rootView, idViewstubLayout);
        if (viewViewstubLayout == null) {
            throw missingId(rootView, idViewstubLayout);
        }
        ViewStubBinding viewstubLayoutRootView = ViewStubBinding.bind(viewViewstubLayout);
        ViewStubBinding viewStubLayout = viewstubLayoutRootView;

        // 7: included recycler_list
        int idRecyclerList = ResourceIds.Id.nx_recycler_list;
        View viewRecyclerList = ViewBindings.findChildViewById(rootView, idRecyclerList);
        if (viewRecyclerList == null) {
            throw missingId(rootView, idRecyclerList);
        }
        RecyclerListBinding recyclerListRootView = RecyclerListBinding.bind(viewRecyclerList);
        RecyclerListBinding recyclerList = recyclerListRootView;

        // 8: included space_section
        int idSpaceSection = ResourceIds.Id.nx_space_section;
        View viewSpaceSection = ViewBindings.findChildViewById(rootView, idSpaceSection);
        if (viewSpaceSection == null) {
            throw missingId(rootView, idSpaceSection);
        }
        SpaceSectionBinding spaceSectionRootView = SpaceSectionBinding.bind(viewSpaceSection);
        SpaceSectionBinding spaceSection = spaceSectionRootView;

        // 9: included like_lottie
        int idLikeLottie = ResourceIds.Id.nx_like_lottie;
        View viewLikeLottie = ViewBindings.findChildViewById(rootView, idLikeLottie);
        if (viewLikeLottie == null) {
            throw missingId(rootView, idLikeLottie);
        }
        LikeLottieBinding likeLottieRootView = LikeLottieBinding.bind(viewLikeLottie);
        LikeLottieBinding likeLottie = likeLottieRootView;

        // 10: included product_list_item
        int idProductListItem = ResourceIds.Id.nx_product_list_item;
        View viewProductListItem = ViewBindings.findChildViewById(rootView, idProductListItem);
        if (viewProductListItem == null) {
            throw missingId(rootView, idProductListItem);
        }
        ProductListItemBinding productListItemRootView = ProductListItemBinding.bind(viewProductListItem);
        ProductListItemBinding productListItem = productListItemRootView;

        // 11: card
        int idCard = ResourceIds.Id.nx_card;
        // Stored in the field layoutLiveViewerLayerNotice.
        CardView card = ViewBindings.findChildViewById(rootView, idCard); if (card == null) throw missingId(rootView, idCard);

        // 12: container
        int idConstraintLayout = ResourceIds.Id.nx_container;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, idConstraintLayout); if (container == null) throw missingId(rootView, idConstraintLayout);

        // 13: coordinator
        int idCoordinatorLayout = ResourceIds.Id.nx_coordinator;
        CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, idCoordinatorLayout); if (coordinator == null) throw missingId(rootView, idCoordinatorLayout);

        // 14: included card_lottie
        int idCardLottie = ResourceIds.Id.nx_card_lottie;
        View viewCardLottie = ViewBindings.findChildViewById(rootView, idCardLottie);
        if (viewCardLottie == null) {
            throw missingId(rootView, idCardLottie);
        }
        CardLottieBinding cardLottieRootView = CardLottieBinding.bind(viewCardLottie);
        CardLottieBinding cardLottie = cardLottieRootView;

        // 15: included barrier_form
        int idBarrierForm = ResourceIds.Id.nx_barrier_form;
        View viewBarrierForm = ViewBindings.findChildViewById(rootView, idBarrierForm);
        if (viewBarrierForm == null) {
            throw missingId(rootView, idBarrierForm);
        }
        BarrierFormBinding barrierFormRootView = BarrierFormBinding.bind(viewBarrierForm);
        BarrierFormBinding barrierForm = barrierFormRootView;

        // 16: included header_stub
        int idHeaderStub = ResourceIds.Id.nx_header_stub;
        View viewHeaderStub = ViewBindings.findChildViewById(rootView, idHeaderStub);
        if (viewHeaderStub == null) {
            throw missingId(rootView, idHeaderStub);
        }
        HeaderStubBinding headerStubRootView = HeaderStubBinding.bind(viewHeaderStub);
        HeaderStubBinding headerStub = headerStubRootView;

        // 17: included title_divider
        int idTitleDivider = ResourceIds.Id.nx_title_divider;
        View viewTitleDivider = ViewBindings.findChildViewById(rootView, idTitleDivider);
        if (viewTitleDivider == null) {
            throw missingId(rootView, idTitleDivider);
        }
        TitleDividerBinding titleDividerRootView = TitleDividerBinding.bind(viewTitleDivider);
        TitleDividerBinding titleDivider = titleDividerRootView;

        // 18: tooltip
        int idTooltip = ResourceIds.Id.tooltip;
        // The three tooltip ids, tooltip, second_tooltip and third_tooltip, are looked up
        // separately, each into a field of the same type.
        CalreDexViewerToolTipView tooltip = ViewBindings.findChildViewById(rootView, idTooltip); if (tooltip == null) throw missingId(rootView, idTooltip);

        // 19: spaces
        int idSpace = ResourceIds.Id.nx_space_top;
        int idSpace2 = ResourceIds.Id.nx_space_bottom;
        // nx_space_top fills spaceTop and nx_space_bottom fills spaceBottom; both are Space, so a
        // swap of the two ids would still compile.
        Space spaceTop = ViewBindings.findChildViewById(rootView, idSpace); if (spaceTop == null) throw missingId(rootView, idSpace);
        Space spaceBottom = ViewBindings.findChildViewById(rootView, idSpace2); if (spaceBottom == null) throw missingId(rootView, idSpace2);

        // 20: text ids
        int idTextView = ResourceIds.Id.nx_title_text;
        int idTextView2 = ResourceIds.Id.nx_subtitle_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, idTextView); if (titleText == null) throw missingId(rootView, idTextView);
        TextView subtitleText = ViewBindings.findChildViewById(rootView, idTextView2); if (subtitleText == null) throw missingId(rootView, idTextView2);

        // 21: custom widgets
        int idCalreDexCustomSubtitleTextview = ResourceIds.Id.nx_custom_subtitle;
        // Cast to CalreDexCustomSubtitleTextview on assignment, so any view under this id that is
        // not of that class throws ClassCastException.
        CalreDexCustomSubtitleTextview customSubtitle = ViewBindings.findChildViewById(rootView, idCalreDexCustomSubtitleTextview); if (customSubtitle == null) throw missingId(rootView, idCalreDexCustomSubtitleTextview);

        // 22: second_tooltip
        int idSecondTooltip = ResourceIds.Id.second_tooltip;
        CalreDexViewerToolTipView secondTooltip = ViewBindings.findChildViewById(rootView, idSecondTooltip); if (secondTooltip == null) throw missingId(rootView, idSecondTooltip);

        // 23: animation id
        int idLottieAnimationView = ResourceIds.Id.nx_animation;
        // Only found by id; bind does not load or start any animation on this LottieAnimationView.
        LottieAnimationView animation = ViewBindings.findChildViewById(rootView, idLottieAnimationView); if (animation == null) throw missingId(rootView, idLottieAnimationView);

        // 24: third_tooltip
        int idThirdTooltip = ResourceIds.Id.third_tooltip;
        CalreDexViewerToolTipView thirdTooltip = ViewBindings.findChildViewById(rootView, idThirdTooltip); if (thirdTooltip == null) throw missingId(rootView, idThirdTooltip);

        // 25: viewstub
        int idViewStub = ResourceIds.Id.nx_stub;
        // Succeeds only while the stub is still in the tree. Once the stub has been inflated it
        // has left its parent, so binding the same tree again throws here.
        ViewStub stub = ViewBindings.findChildViewById(rootView, idViewStub); if (stub == null) throw missingId(rootView, idViewStub);

        // The root is cast to ConstraintLayout only here, after all thirty lookups and nested
        // binds; the argument order must follow the constructor's parameter list exactly.
        return new LiveViewerOverlayBinding(
            (ConstraintLayout) rootView,
            barrier,
            topLayout,
            bottomLayout,
            icon,
            thumbnail,
            badgeIcon,
            cardImage,
            threeText,
            viewStubLayout,
            recyclerList,
            spaceSection,
            likeLottie,
            productListItem,
            card,
            container,
            coordinator,
            cardLottie,
            barrierForm,
            headerStub,
            titleDivider,
            tooltip,
            spaceTop,
            spaceBottom,
            titleText,
            subtitleText,
            customSubtitle,
            secondTooltip,
            animation,
            thirdTooltip,
            stub
        );
    }

    /**
     * Returns rather than throws; each caller throws the result. getResourceName turns the numeric
     * id into its resource name for the message and throws Resources.NotFoundException if the id
     * is unknown to the root's resources.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
