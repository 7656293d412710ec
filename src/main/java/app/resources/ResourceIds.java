/*
 * Gathers the integer ids the viewer code passes to resource lookups. Each id is copied from a
 * member of R's nested classes into a public static final field, grouped under a nested holder
 * class. There are no methods and no logic: every value comes straight from the R member named on
 * its right. Several holders read the same R member, so their constants are equal. Every id here
 * is a plain int except one int[], so the compiler cannot tell a layout id from a string or color
 * id. The R member in the initializer, not the holder's name, decides which lookup a constant
 * fits.
 */
package app.resources;

/**
 * The viewer's resource ids by kind, each taken from R.
 */
public final class ResourceIds {
    /**
     * Private and empty, and the class is final, so no code outside ResourceIds can create or
     * extend it. It has no instance members and works only as a namespace for the nested holders.
     * Every nested holder repeats this pattern: it is a final static class with a private empty
     * constructor. Holders and their members are listed in ASCII order of name, which puts digits
     * and upper-case letters before the underscore and the underscore before lower-case letters.
     */
    private ResourceIds() {
    }

    /**
     * Holds five ids read from R.anim. The constant names are upper-case copies of the R.anim
     * field names, so ENTER_ANIM reads R.anim.enter_anim and POP_EXIT_ANIM reads
     * R.anim.pop_exit_anim. No other holder reads R.anim. Because each value is a plain int,
     * passing one where a different resource kind is expected still compiles; nothing in this
     * holder guards against that.
     */
    public static final class Anim {
        public static final int ENTER_ANIM = R.anim.enter_anim;
        /**
         * ENTRY reads R.anim.entry and is the only name here without the _ANIM suffix. In ASCII
         * order it falls between ENTER_ANIM and EXIT_ANIM, because the R of ENTRY comes after the
         * E of ENTER.
         */
        public static final int ENTRY = R.anim.entry;
        public static final int EXIT_ANIM = R.anim.exit_anim;
        public static final int POP_ENTER_ANIM = R.anim.pop_enter_anim;
        public static final int POP_EXIT_ANIM = R.anim.pop_exit_anim;

        private Anim() {
        }
    }

    /**
     * Two R.color ids. tooltipHighlight reads the same R.color.tooltipHighlight field as
     * StringIds.tooltipHighlight, so those two constants are always equal. StringIds also has
     * tooltip_highlight, which reads a different field, R.color.tooltip_highlight, so it is not an
     * alias of either.
     */
    public static final class Color {
        public static final int modal_status_bar = R.color.modal_status_bar;
        public static final int tooltipHighlight = R.color.tooltipHighlight;

        private Color() {
        }
    }

    /**
     * Two more R.color ids, kept apart from Color and Colors; neither field read here is read by
     * any other holder. Transparent begins with a capital letter, so in ASCII order it comes
     * before defaultLink even though it would sort after it without regard to case.
     */
    public static final class ColorIds {
        public static final int Transparent = R.color.Transparent;
        public static final int defaultLink = R.color.defaultLink;

        private ColorIds() {
        }
    }

    /**
     * Four R.color ids, three of them sharing the noticeBackground prefix and differing only in
     * Primary, Secondary and Tertiary. titlePrefix reads R.color.titlePrefix. Strings.titlePrefix
     * has the same name but reads R.string.titlePrefix, and color.title_prefix_color reads yet
     * another R.color field, so an equal name in two holders does not mean an equal value or kind.
     */
    public static final class Colors {
        public static final int noticeBackgroundPrimary = R.color.noticeBackgroundPrimary;
        public static final int noticeBackgroundSecondary = R.color.noticeBackgroundSecondary;
        public static final int noticeBackgroundTertiary = R.color.noticeBackgroundTertiary;
        public static final int titlePrefix = R.color.titlePrefix;

        private Colors() {
        }
    }

    /**
     * Holds one id read from R.array, not from R.layout or R.id. DeliveryItem.likeAnimations,
     * Lottie.ANIMATIONS and LottieAnimations.DEFAULT all read R.array.like_animations. The three
     * constants are therefore always equal, and any of them gives the same id to a caller;
     * changing the field read in one leaves the other two as they were.
     */
    public static final class DeliveryItem {
        public static final int likeAnimations = R.array.like_animations;

        private DeliveryItem() {
        }
    }

    /**
     * Two R.dimen ids whose constant names match the R.dimen field names exactly, upper case
     * included. Other R.dimen ids are held in Dimens, DimensionSize and ResourceIdsB. No R.dimen
     * field is read by more than one constant in this file, so each dimension id has exactly one
     * name here.
     */
    public static final class Dimen {
        public static final int IMAGE_HEIGHT = R.dimen.IMAGE_HEIGHT;
        public static final int IMAGE_WIDTH = R.dimen.IMAGE_WIDTH;

        private Dimen() {
        }
    }

    /**
     * A single R.dimen id, chatFadingEdgeLength, held apart from Dimen and DimensionSize although
     * all three read the same R member kind. The constant is named exactly as the field.
     */
    public static final class Dimens {
        public static final int chatFadingEdgeLength = R.dimen.chatFadingEdgeLength;

        private Dimens() {
        }
    }

    /**
     * Two R.dimen ids read from separate fields of the same names, FIRST_ITEM_TOP_MARGIN and
     * ITEM_TOP_MARGIN. Nothing in this holder derives one value from the other or relates them;
     * each is only the id of its own field.
     */
    public static final class DimensionSize {
        public static final int FIRST_ITEM_TOP_MARGIN = R.dimen.FIRST_ITEM_TOP_MARGIN;
        public static final int ITEM_TOP_MARGIN = R.dimen.ITEM_TOP_MARGIN;

        private DimensionSize() {
        }
    }

    /**
     * One R.drawable id under a camel-case name: defaultBadge reads the snake-case field
     * default_badge. No other holder reads that field. DrawableIds and Drawables read other fields
     * ending in _badge, such as lounge_badge and reserved_badge, but none of them is this one.
     */
    public static final class Drawable {
        public static final int defaultBadge = R.drawable.default_badge;

        private Drawable() {
        }
    }

    /**
     * Ten R.drawable ids whose names mix the field spelling, as in bg_report_option, with camel
     * case, as in downloadCouponIcon for R.drawable.download_coupon_icon. loungeBadge and
     * reservedBadge read the same fields as the constants of the same names in Drawables, so each
     * of those pairs is equal. question_badge and the two snackbar_icon_alarm_ fields are read
     * nowhere else.
     */
    public static final class DrawableIds {
        public static final int bg_dialog_multi_option = R.drawable.bg_dialog_multi_option;
        public static final int bg_report_option = R.drawable.bg_report_option;
        /**
         * bg_report_reason_off and bg_report_reason_on are two separate fields. Nothing in this
         * holder chooses between them or ties them to a state; it only supplies both ids.
         */
        public static final int bg_report_reason_off = R.drawable.bg_report_reason_off;
        public static final int bg_report_reason_on = R.drawable.bg_report_reason_on;
        public static final int downloadCouponIcon = R.drawable.download_coupon_icon;
        public static final int loungeBadge = R.drawable.lounge_badge;
        public static final int question_badge = R.drawable.question_badge;
        public static final int reservedBadge = R.drawable.reserved_badge;
        /**
         * snackbar_icon_alarm_off and snackbar_icon_alarm_on are separate fields that sort by
         * their last word, so off comes before on.
         */
        public static final int snackbar_icon_alarm_off = R.drawable.snackbar_icon_alarm_off;
        public static final int snackbar_icon_alarm_on = R.drawable.snackbar_icon_alarm_on;

        private DrawableIds() {
        }
    }

    /**
     * Nine R.drawable ids under both upper-case names, such as ICON_NORMAL for
     * R.drawable.icon_normal, and camel-case names. liveDiscountIcon reads the same field as
     * drawable.live_discount_icon, and loungeBadge and reservedBadge repeat the DrawableIds
     * entries, so those pairs are equal. ic_snackbar_alert sits here while ic_snackbar_check and
     * ic_snackbar_error are in the lower-case drawable holder.
     */
    public static final class Drawables {
        public static final int DIVIDER_DRAWABLE = R.drawable.divider_drawable;
        /**
         * ICON_DISABLED, ICON_NORMAL and ICON_SELECTED read three separate fields. Nothing here
         * selects among them; the holder only exposes all three ids.
         */
        public static final int ICON_DISABLED = R.drawable.icon_disabled;
        public static final int ICON_NORMAL = R.drawable.icon_normal;
        public static final int ICON_SELECTED = R.drawable.icon_selected;
        public static final int ic_snackbar_alert = R.drawable.ic_snackbar_alert;
        public static final int liveDiscountIcon = R.drawable.live_discount_icon;
        public static final int loungeBadge = R.drawable.lounge_badge;
        public static final int loungeIcon = R.drawable.lounge_icon;
        public static final int reservedBadge = R.drawable.reserved_badge;

        private Drawables() {
        }
    }

    /**
     * Holds the R.id view ids. Each constant is named exactly as the R.id field it reads, so a
     * search for either spelling finds the other. ASCII order puts digits and upper-case letters
     * ahead of the underscore: detailTextView10 comes before detailTextView2, and ivProductButton
     * before iv_channel_image. Adding a new id at its sorted place keeps near-duplicate names side
     * by side. One more R.id id, promotion_top_anchor, is held in the lower-case id holder instead
     * of here.
     */
    public static final class Id {
        public static final int anchor_with_banner = R.id.anchor_with_banner;
        public static final int anchor_without_banner = R.id.anchor_without_banner;
        public static final int badge_icon = R.id.badge_icon;
        public static final int badge_title = R.id.badge_title;
        public static final int banner = R.id.banner;
        public static final int bar = R.id.bar;
        public static final int barrier = R.id.barrier;
        /**
         * card and card2 read separate R.id fields, and the card_ entries that follow are ordered
         * by name alone. Their order says nothing about where the views sit in any layout.
         */
        public static final int card = R.id.card;
        public static final int card2 = R.id.card2;
        public static final int card_first_image = R.id.card_first_image;
        public static final int card_left_panel = R.id.card_left_panel;
        public static final int card_right_panel = R.id.card_right_panel;
        public static final int card_second_image = R.id.card_second_image;
        public static final int card_spacer = R.id.card_spacer;
        public static final int card_subtitle_text = R.id.card_subtitle_text;
        public static final int card_title_text = R.id.card_title_text;
        public static final int comment_divider = R.id.comment_divider;
        public static final int comment_hint_text = R.id.comment_hint_text;
        public static final int comment_icon = R.id.comment_icon;
        public static final int comment_input_text = R.id.comment_input_text;
        /**
         * container, content, content_include and content_layout are four separate fields. The
         * contents_ run that follows begins with an extra s, so in ASCII order it comes after
         * every content_ entry.
         */
        public static final int container = R.id.container;
        public static final int content = R.id.content;
        public static final int content_include = R.id.content_include;
        public static final int content_layout = R.id.content_layout;
        public static final int contents_action_layout = R.id.contents_action_layout;
        public static final int contents_badge = R.id.contents_badge;
        public static final int contents_banner = R.id.contents_banner;
        public static final int contents_count_text = R.id.contents_count_text;
        public static final int contents_discount_text = R.id.contents_discount_text;
        public static final int contents_divider = R.id.contents_divider;
        public static final int contents_icon = R.id.contents_icon;
        public static final int contents_info_layout = R.id.contents_info_layout;
        public static final int contents_poster = R.id.contents_poster;
        public static final int contents_price_text = R.id.contents_price_text;
        public static final int contents_rating_text = R.id.contents_rating_text;
        public static final int contents_review_text = R.id.contents_review_text;
        public static final int contents_subtitle_text = R.id.contents_subtitle_text;
        public static final int contents_thumbnail = R.id.contents_thumbnail;
        public static final int contents_title_text = R.id.contents_title_text;
        public static final int controls_bottom_panel = R.id.controls_bottom_panel;
        public static final int controls_frame = R.id.controls_frame;
        public static final int controls_image = R.id.controls_image;
        public static final int controls_label = R.id.controls_label;
        public static final int coordinator = R.id.coordinator;
        public static final int coordinator_frame = R.id.coordinator_frame;
        public static final int coordinator_separator = R.id.coordinator_separator;
        public static final int count_first_text = R.id.count_first_text;
        public static final int count_second_text = R.id.count_second_text;
        public static final int design_bottom_sheet = R.id.design_bottom_sheet;
        public static final int detailBarrier = R.id.detailBarrier;
        public static final int detailFirstGroup = R.id.detailFirstGroup;
        public static final int detailSecondGroup = R.id.detailSecondGroup;
        /**
         * detailTextView1 to detailTextView12 are all present. ASCII order places 10, 11 and 12
         * between 1 and 2, so the run reads 1, 10, 11, 12, 2 and on to 9. A missing number is
         * easiest to find by counting the twelve entries, not by reading down the list.
         */
        public static final int detailTextView1 = R.id.detailTextView1;
        public static final int detailTextView10 = R.id.detailTextView10;
        public static final int detailTextView11 = R.id.detailTextView11;
        public static final int detailTextView12 = R.id.detailTextView12;
        public static final int detailTextView2 = R.id.detailTextView2;
        public static final int detailTextView3 = R.id.detailTextView3;
        public static final int detailTextView4 = R.id.detailTextView4;
        public static final int detailTextView5 = R.id.detailTextView5;
        public static final int detailTextView6 = R.id.detailTextView6;
        public static final int detailTextView7 = R.id.detailTextView7;
        public static final int detailTextView8 = R.id.detailTextView8;
        public static final int detailTextView9 = R.id.detailTextView9;
        public static final int detailThirdGroup = R.id.detailThirdGroup;
        public static final int dialogCardView = R.id.dialogCardView;
        public static final int dialogScrollView = R.id.dialogScrollView;
        public static final int divider1 = R.id.divider1;
        public static final int divider2 = R.id.divider2;
        public static final int divider_line = R.id.divider_line;
        public static final int divider_title = R.id.divider_title;
        /**
         * editFirstImage, editLabel, editSecondImage and editText sort before edit-related ids
         * spelled with underscores, such as et_input, because ASCII compares letters before it
         * reaches the underscore.
         */
        public static final int editFirstImage = R.id.editFirstImage;
        public static final int editLabel = R.id.editLabel;
        public static final int editSecondImage = R.id.editSecondImage;
        public static final int editText = R.id.editText;
        public static final int end_icon = R.id.end_icon;
        public static final int et_input = R.id.et_input;
        /**
         * et_minutes and et_seconds are separate R.id fields from minutesInput and secondsInput
         * further down. The shared words do not make them aliases; each constant reads its own
         * field.
         */
        public static final int et_minutes = R.id.et_minutes;
        public static final int et_seconds = R.id.et_seconds;
        public static final int et_user_reason = R.id.et_user_reason;
        public static final int first_divider = R.id.first_divider;
        public static final int footer = R.id.footer;
        public static final int formContainer = R.id.formContainer;
        public static final int formEditText1 = R.id.formEditText1;
        public static final int formEditText2 = R.id.formEditText2;
        public static final int formText1 = R.id.formText1;
        public static final int formText2 = R.id.formText2;
        public static final int form_stub = R.id.form_stub;
        public static final int fourth_divider = R.id.fourth_divider;
        public static final int fragmentContainer = R.id.fragmentContainer;
        public static final int frame = R.id.frame;
        public static final int frameDivider = R.id.frameDivider;
        /**
         * frameImage1 to frameImage4 are all present, and the camel-case frame entries sort before
         * frame_2_container and frame_image because upper-case letters come before the underscore.
         */
        public static final int frameImage1 = R.id.frameImage1;
        public static final int frameImage2 = R.id.frameImage2;
        public static final int frameImage3 = R.id.frameImage3;
        public static final int frameImage4 = R.id.frameImage4;
        public static final int frameSpaceBottom = R.id.frameSpaceBottom;
        public static final int frameSpaceTop = R.id.frameSpaceTop;
        public static final int frameSubtitleText = R.id.frameSubtitleText;
        public static final int frameText = R.id.frameText;
        public static final int frameTitleText = R.id.frameTitleText;
        public static final int frame_2_container = R.id.frame_2_container;
        public static final int frame_image = R.id.frame_image;
        public static final int full = R.id.full;
        public static final int grid_spacer = R.id.grid_spacer;
        public static final int header = R.id.header;
        public static final int header_include = R.id.header_include;
        public static final int helper_text = R.id.helper_text;
        public static final int icon = R.id.icon;
        public static final int image = R.id.image;
        /**
         * image1 to image12 are all present and follow the same ASCII order as detailTextView:
         * image1, image10, image11, image12, then image2 to image9. Any check for gaps should
         * count all twelve.
         */
        public static final int image1 = R.id.image1;
        public static final int image10 = R.id.image10;
        public static final int image11 = R.id.image11;
        public static final int image12 = R.id.image12;
        public static final int image2 = R.id.image2;
        public static final int image3 = R.id.image3;
        public static final int image4 = R.id.image4;
        public static final int image5 = R.id.image5;
        public static final int image6 = R.id.image6;
        public static final int image7 = R.id.image7;
        public static final int image8 = R.id.image8;
        public static final int image9 = R.id.image9;
        /**
         * imageFifth, imageFirst and imageFourth sort by the spelled word, not by its number, so
         * imageSecond and imageThird appear later, after imageLabel and imageTextText. The same
         * rule splits the run of ordinal names across the list.
         */
        public static final int imageFifth = R.id.imageFifth;
        public static final int imageFirst = R.id.imageFirst;
        public static final int imageFourth = R.id.imageFourth;
        /**
         * imageGroupContainer1 to 3 and imageGroupImage1 to 3 stop at three, while imageGroupText1
         * to 5 goes to five. The holder ties no entry of one run to an entry of another; each is a
         * separate R.id field.
         */
        public static final int imageGroupContainer1 = R.id.imageGroupContainer1;
        public static final int imageGroupContainer2 = R.id.imageGroupContainer2;
        public static final int imageGroupContainer3 = R.id.imageGroupContainer3;
        public static final int imageGroupImage1 = R.id.imageGroupImage1;
        public static final int imageGroupImage2 = R.id.imageGroupImage2;
        public static final int imageGroupImage3 = R.id.imageGroupImage3;
        public static final int imageGroupPlaceholder = R.id.imageGroupPlaceholder;
        public static final int imageGroupText1 = R.id.imageGroupText1;
        public static final int imageGroupText2 = R.id.imageGroupText2;
        public static final int imageGroupText3 = R.id.imageGroupText3;
        public static final int imageGroupText4 = R.id.imageGroupText4;
        public static final int imageGroupText5 = R.id.imageGroupText5;
        public static final int imageInnerLayout = R.id.imageInnerLayout;
        public static final int imageLabel = R.id.imageLabel;
        public static final int imageSecond = R.id.imageSecond;
        public static final int imageStub = R.id.imageStub;
        public static final int imageTextImage = R.id.imageTextImage;
        public static final int imageTextText = R.id.imageTextText;
        public static final int imageThird = R.id.imageThird;
        public static final int image_2_image_view = R.id.image_2_image_view;
        public static final int image_left_view = R.id.image_left_view;
        public static final int image_right_view = R.id.image_right_view;
        public static final int image_two_text_icon = R.id.image_two_text_icon;
        public static final int image_two_text_subtitle = R.id.image_two_text_subtitle;
        public static final int image_two_text_title = R.id.image_two_text_title;
        public static final int image_view = R.id.image_view;
        public static final int image_with_text_icon = R.id.image_with_text_icon;
        public static final int image_with_text_title = R.id.image_with_text_title;
        public static final int infoLayout = R.id.infoLayout;
        public static final int input = R.id.input;
        public static final int item_desc = R.id.item_desc;
        public static final int item_icon = R.id.item_icon;
        public static final int item_subtitle_text = R.id.item_subtitle_text;
        public static final int item_text = R.id.item_text;
        public static final int item_title = R.id.item_title;
        public static final int item_title_text = R.id.item_title_text;
        public static final int item_two_text_icon = R.id.item_two_text_icon;
        public static final int item_two_text_image = R.id.item_two_text_image;
        public static final int item_two_text_subtitle = R.id.item_two_text_subtitle;
        public static final int item_two_text_title = R.id.item_two_text_title;
        /**
         * ivProductButton to ivVodImage come before the iv_ entries because upper-case letters
         * sort ahead of the underscore. ivVodImage and iv_vod_image read two different R.id
         * fields, so changing one constant leaves the other untouched.
         */
        public static final int ivProductButton = R.id.ivProductButton;
        public static final int ivStandby = R.id.ivStandby;
        public static final int ivTooltipArrow = R.id.ivTooltipArrow;
        public static final int ivVodImage = R.id.ivVodImage;
        public static final int iv_channel_image = R.id.iv_channel_image;
        public static final int iv_check = R.id.iv_check;
        public static final int iv_close_icon = R.id.iv_close_icon;
        public static final int iv_closeable_popup_close = R.id.iv_closeable_popup_close;
        /**
         * The dropbox_collect and dropbox_prepaid pair appears under iv_, layout_ and tv_ prefixes
         * at separate places in the sorted list. Each of the six is its own R.id field.
         */
        public static final int iv_delivery_fee_dropbox_collect = R.id.iv_delivery_fee_dropbox_collect;
        public static final int iv_delivery_fee_dropbox_prepaid = R.id.iv_delivery_fee_dropbox_prepaid;
        public static final int iv_divider = R.id.iv_divider;
        public static final int iv_go_backward = R.id.iv_go_backward;
        public static final int iv_go_forward = R.id.iv_go_forward;
        public static final int iv_image = R.id.iv_image;
        public static final int iv_modal_back = R.id.iv_modal_back;
        public static final int iv_overlay_pip_refresh = R.id.iv_overlay_pip_refresh;
        public static final int iv_pip_thumbnail = R.id.iv_pip_thumbnail;
        public static final int iv_right_icon = R.id.iv_right_icon;
        public static final int iv_select = R.id.iv_select;
        public static final int iv_service_logo = R.id.iv_service_logo;
        public static final int iv_vod_image = R.id.iv_vod_image;
        public static final int label = R.id.label;
        public static final int label_text_view = R.id.label_text_view;
        public static final int label_view = R.id.label_view;
        /**
         * layoutA to layoutE are five separate fields with letter suffixes. Nothing here relates
         * them or fixes an order of use.
         */
        public static final int layoutA = R.id.layoutA;
        public static final int layoutB = R.id.layoutB;
        public static final int layoutC = R.id.layoutC;
        public static final int layoutD = R.id.layoutD;
        public static final int layoutE = R.id.layoutE;
        public static final int layout_delivery_fee_dropbox_collect = R.id.layout_delivery_fee_dropbox_collect;
        public static final int layout_delivery_fee_dropbox_prepaid = R.id.layout_delivery_fee_dropbox_prepaid;
        public static final int layout_header = R.id.layout_header;
        public static final int layout_pip_dimmed = R.id.layout_pip_dimmed;
        public static final int layout_positive_btn = R.id.layout_positive_btn;
        public static final int layout_resolution = R.id.layout_resolution;
        public static final int layout_user_reason_type_list = R.id.layout_user_reason_type_list;
        public static final int layout_web_view = R.id.layout_web_view;
        public static final int left_view = R.id.left_view;
        public static final int likeAnimation = R.id.likeAnimation;
        public static final int line_view = R.id.line_view;
        public static final int listRecyclerView = R.id.listRecyclerView;
        public static final int listText = R.id.listText;
        /**
         * Camel-case liveCard to liveToolTipView sort before live_avatar to live_top_group.
         * liveSubtitleText and live_subtitle, and liveTitleText and live_title, read distinct R.id
         * fields, so the two spellings are not interchangeable.
         */
        public static final int liveCard = R.id.liveCard;
        public static final int liveContainer = R.id.liveContainer;
        public static final int liveContentLayout = R.id.liveContentLayout;
        public static final int liveFirstImage = R.id.liveFirstImage;
        public static final int liveIncludedBanner = R.id.liveIncludedBanner;
        public static final int liveIncludedControls = R.id.liveIncludedControls;
        public static final int liveIncludedFooter = R.id.liveIncludedFooter;
        public static final int liveIncludedOverlay = R.id.liveIncludedOverlay;
        public static final int liveIncludedPanel = R.id.liveIncludedPanel;
        public static final int liveIncludedStatus = R.id.liveIncludedStatus;
        public static final int liveLottieView = R.id.liveLottieView;
        public static final int liveSecondImage = R.id.liveSecondImage;
        public static final int liveSecondToolTipView = R.id.liveSecondToolTipView;
        public static final int liveSpaceCenter = R.id.liveSpaceCenter;
        public static final int liveSpaceLeft = R.id.liveSpaceLeft;
        public static final int liveSpaceRight = R.id.liveSpaceRight;
        public static final int liveStub = R.id.liveStub;
        public static final int liveSubtitleText = R.id.liveSubtitleText;
        public static final int liveSubtitleView = R.id.liveSubtitleView;
        public static final int liveThirdImage = R.id.liveThirdImage;
        public static final int liveTitleText = R.id.liveTitleText;
        public static final int liveToolTipView = R.id.liveToolTipView;
        public static final int live_avatar = R.id.live_avatar;
        public static final int live_badge = R.id.live_badge;
        public static final int live_bottom_group = R.id.live_bottom_group;
        public static final int live_count_text = R.id.live_count_text;
        public static final int live_divider = R.id.live_divider;
        public static final int live_error_group = R.id.live_error_group;
        public static final int live_error_retry = R.id.live_error_retry;
        public static final int live_included_header = R.id.live_included_header;
        public static final int live_list = R.id.live_list;
        public static final int live_scroll_view = R.id.live_scroll_view;
        public static final int live_subtitle = R.id.live_subtitle;
        public static final int live_time_text = R.id.live_time_text;
        public static final int live_title = R.id.live_title;
        public static final int live_top_group = R.id.live_top_group;
        public static final int ll_content = R.id.ll_content;
        public static final int loading_animation = R.id.loading_animation;
        public static final int loading_view = R.id.loading_view;
        /**
         * lottieAnimation1 to lottieAnimation4 are all present. lottieView and lottie_view are two
         * separate R.id fields, and LayoutIds also has a lottieView that reads
         * R.layout.lottie_view instead. The holder decides which kind a name means.
         */
        public static final int lottieAnimation1 = R.id.lottieAnimation1;
        public static final int lottieAnimation2 = R.id.lottieAnimation2;
        public static final int lottieAnimation3 = R.id.lottieAnimation3;
        public static final int lottieAnimation4 = R.id.lottieAnimation4;
        public static final int lottieView = R.id.lottieView;
        public static final int lottie_seasonal_service_logo = R.id.lottie_seasonal_service_logo;
        public static final int lottie_view = R.id.lottie_view;
        public static final int minutesInput = R.id.minutesInput;
        public static final int modal_card = R.id.modal_card;
        public static final int no_full = R.id.no_full;
        public static final int note_tags = R.id.note_tags;
        public static final int note_to_end = R.id.note_to_end;
        /**
         * The nx_ entries keep the R.id spelling unchanged. Each is a separate field; none repeats
         * an id from outside the run.
         */
        public static final int nx_animation = R.id.nx_animation;
        public static final int nx_badge_icon = R.id.nx_badge_icon;
        public static final int nx_barrier = R.id.nx_barrier;
        public static final int nx_barrier_form = R.id.nx_barrier_form;
        public static final int nx_bottom_layout = R.id.nx_bottom_layout;
        public static final int nx_button_layout = R.id.nx_button_layout;
        public static final int nx_card = R.id.nx_card;
        public static final int nx_card_image = R.id.nx_card_image;
        public static final int nx_card_lottie = R.id.nx_card_lottie;
        public static final int nx_container = R.id.nx_container;
        public static final int nx_content_input = R.id.nx_content_input;
        public static final int nx_coordinator = R.id.nx_coordinator;
        public static final int nx_custom_subtitle = R.id.nx_custom_subtitle;
        public static final int nx_divider_bottom = R.id.nx_divider_bottom;
        public static final int nx_divider_layout = R.id.nx_divider_layout;
        public static final int nx_divider_lower = R.id.nx_divider_lower;
        public static final int nx_divider_top = R.id.nx_divider_top;
        public static final int nx_divider_upper = R.id.nx_divider_upper;
        public static final int nx_form_layout = R.id.nx_form_layout;
        public static final int nx_header_stub = R.id.nx_header_stub;
        public static final int nx_icon = R.id.nx_icon;
        public static final int nx_image_text_icon = R.id.nx_image_text_icon;
        public static final int nx_image_text_label = R.id.nx_image_text_label;
        /**
         * nx_label_one to nx_label_eight are sorted by the spelled-out word, so their order here
         * is eight, five, four, one, seven, six, three, two. All eight are present.
         */
        public static final int nx_label_eight = R.id.nx_label_eight;
        public static final int nx_label_five = R.id.nx_label_five;
        public static final int nx_label_four = R.id.nx_label_four;
        public static final int nx_label_one = R.id.nx_label_one;
        public static final int nx_label_seven = R.id.nx_label_seven;
        public static final int nx_label_six = R.id.nx_label_six;
        public static final int nx_label_three = R.id.nx_label_three;
        public static final int nx_label_two = R.id.nx_label_two;
        public static final int nx_like_lottie = R.id.nx_like_lottie;
        public static final int nx_product_list_item = R.id.nx_product_list_item;
        public static final int nx_recycler_list = R.id.nx_recycler_list;
        public static final int nx_scroll_view = R.id.nx_scroll_view;
        public static final int nx_space_bottom = R.id.nx_space_bottom;
        public static final int nx_space_section = R.id.nx_space_section;
        public static final int nx_space_top = R.id.nx_space_top;
        public static final int nx_spacer = R.id.nx_spacer;
        public static final int nx_stub = R.id.nx_stub;
        public static final int nx_subtitle_text = R.id.nx_subtitle_text;
        public static final int nx_tag_input = R.id.nx_tag_input;
        public static final int nx_three_text = R.id.nx_three_text;
        public static final int nx_thumbnail = R.id.nx_thumbnail;
        public static final int nx_title_divider = R.id.nx_title_divider;
        public static final int nx_title_input = R.id.nx_title_input;
        public static final int nx_title_text = R.id.nx_title_text;
        public static final int nx_top_layout = R.id.nx_top_layout;
        public static final int nx_viewstub_layout = R.id.nx_viewstub_layout;
        /**
         * overlay, overlayFirst, overlayLottieView, overlaySecond and overlayView come before
         * overlay_body_layout and overlay_image_a to overlay_image_d. LayoutIds.overlay reads
         * R.layout.overlay, a different R member with the same name, so the two constants are
         * different kinds of id.
         */
        public static final int overlay = R.id.overlay;
        public static final int overlayFirst = R.id.overlayFirst;
        public static final int overlayLottieView = R.id.overlayLottieView;
        public static final int overlaySecond = R.id.overlaySecond;
        public static final int overlayView = R.id.overlayView;
        public static final int overlay_body_layout = R.id.overlay_body_layout;
        public static final int overlay_header_layout = R.id.overlay_header_layout;
        public static final int overlay_image_a = R.id.overlay_image_a;
        public static final int overlay_image_b = R.id.overlay_image_b;
        public static final int overlay_image_c = R.id.overlay_image_c;
        public static final int overlay_image_d = R.id.overlay_image_d;
        public static final int overlay_included_bar = R.id.overlay_included_bar;
        public static final int overlay_label = R.id.overlay_label;
        public static final int panel_content = R.id.panel_content;
        public static final int panel_divider = R.id.panel_divider;
        public static final int parentViewId = R.id.parentViewId;
        /**
         * The pip_ ids each read their own R.id field. tv_pip_live_status and iv_pip_thumbnail
         * share parts of these names but sort under tv_ and iv_, well away from this run.
         */
        public static final int pip_back_button = R.id.pip_back_button;
        public static final int pip_close_button = R.id.pip_close_button;
        public static final int pip_image = R.id.pip_image;
        public static final int pip_live_status = R.id.pip_live_status;
        public static final int pip_lottie = R.id.pip_lottie;
        public static final int pip_overlay = R.id.pip_overlay;
        public static final int pip_overlay_layout = R.id.pip_overlay_layout;
        public static final int pip_play_control = R.id.pip_play_control;
        public static final int pip_play_control_button = R.id.pip_play_control_button;
        public static final int pip_thumbnail_layout = R.id.pip_thumbnail_layout;
        public static final int pip_top_layout = R.id.pip_top_layout;
        public static final int pip_video_view = R.id.pip_video_view;
        /**
         * player_overlay_image_a to player_overlay_image_e run one letter further than
         * overlay_image_a to overlay_image_d. Each name reads its own R.id field, so the two runs
         * are not aliases of each other.
         */
        public static final int player_overlay_animation_primary = R.id.player_overlay_animation_primary;
        public static final int player_overlay_animation_secondary = R.id.player_overlay_animation_secondary;
        public static final int player_overlay_bottom_controls = R.id.player_overlay_bottom_controls;
        public static final int player_overlay_bottom_overlay = R.id.player_overlay_bottom_overlay;
        public static final int player_overlay_double_tap_view = R.id.player_overlay_double_tap_view;
        public static final int player_overlay_image_a = R.id.player_overlay_image_a;
        public static final int player_overlay_image_b = R.id.player_overlay_image_b;
        public static final int player_overlay_image_c = R.id.player_overlay_image_c;
        public static final int player_overlay_image_d = R.id.player_overlay_image_d;
        public static final int player_overlay_image_e = R.id.player_overlay_image_e;
        public static final int player_overlay_label_primary = R.id.player_overlay_label_primary;
        public static final int player_overlay_label_secondary = R.id.player_overlay_label_secondary;
        public static final int player_overlay_layout_bottom = R.id.player_overlay_layout_bottom;
        public static final int player_overlay_layout_extra = R.id.player_overlay_layout_extra;
        public static final int player_overlay_layout_middle = R.id.player_overlay_layout_middle;
        public static final int player_overlay_layout_top = R.id.player_overlay_layout_top;
        public static final int player_overlay_list = R.id.player_overlay_list;
        public static final int player_overlay_overlay_view = R.id.player_overlay_overlay_view;
        public static final int player_overlay_side_controls = R.id.player_overlay_side_controls;
        public static final int productDetailContainer = R.id.productDetailContainer;
        public static final int quantityEditText = R.id.quantityEditText;
        public static final int right_view = R.id.right_view;
        public static final int root_web_view = R.id.root_web_view;
        public static final int rv_sub_option_list = R.id.rv_sub_option_list;
        /**
         * The screen_ entries are separate fields; screen_loading_animation is distinct from
         * loading_animation and from the other loading ids earlier in the list.
         */
        public static final int screen_app_bar = R.id.screen_app_bar;
        public static final int screen_avatar = R.id.screen_avatar;
        public static final int screen_caption_text = R.id.screen_caption_text;
        public static final int screen_divider = R.id.screen_divider;
        public static final int screen_empty_state = R.id.screen_empty_state;
        public static final int screen_group = R.id.screen_group;
        public static final int screen_header_image = R.id.screen_header_image;
        public static final int screen_list = R.id.screen_list;
        public static final int screen_loading_animation = R.id.screen_loading_animation;
        public static final int screen_spacer = R.id.screen_spacer;
        public static final int screen_subtitle_text = R.id.screen_subtitle_text;
        public static final int screen_title_text = R.id.screen_title_text;
        public static final int scroll_handler = R.id.scroll_handler;
        public static final int scroll_view = R.id.scroll_view;
        /**
         * second_divider and second_tooltip come before secondsInput because the underscore sorts
         * before the letter s. They sit beside first_divider, third_divider and fourth_divider
         * only by name; those are spread through the list by ASCII order.
         */
        public static final int second_divider = R.id.second_divider;
        public static final int second_tooltip = R.id.second_tooltip;
        public static final int secondsInput = R.id.secondsInput;
        /**
         * The seek_ entries read six separate fields, including seek_thumbnail_image and
         * seek_thumbnail_layout. LayoutIds.seek_thumbnail reads R.layout.seek_thumbnail, which is
         * a layout id and not one of these.
         */
        public static final int seek_bar = R.id.seek_bar;
        public static final int seek_overlay = R.id.seek_overlay;
        public static final int seek_play_button = R.id.seek_play_button;
        public static final int seek_remained_time = R.id.seek_remained_time;
        public static final int seek_thumbnail_image = R.id.seek_thumbnail_image;
        public static final int seek_thumbnail_layout = R.id.seek_thumbnail_layout;
        public static final int shoppingDivider1 = R.id.shoppingDivider1;
        public static final int shoppingDivider2 = R.id.shoppingDivider2;
        public static final int shoppingImage = R.id.shoppingImage;
        public static final int space_button_bottom_padding = R.id.space_button_bottom_padding;
        public static final int space_button_top_padding = R.id.space_button_top_padding;
        public static final int space_left = R.id.space_left;
        /**
         * spacer and spacer1 to spacer3 are separate from card_spacer, grid_spacer, nx_spacer and
         * screen_spacer, which sit under their own prefixes elsewhere in the list.
         */
        public static final int spacer = R.id.spacer;
        public static final int spacer1 = R.id.spacer1;
        public static final int spacer2 = R.id.spacer2;
        public static final int spacer3 = R.id.spacer3;
        public static final int start_icon = R.id.start_icon;
        public static final int stub = R.id.stub;
        public static final int stub_left = R.id.stub_left;
        /**
         * subtitleText and subtitle_text differ only in spelling yet read two R.id fields. The
         * same holds for titleText and title_text further down.
         */
        public static final int subtitleText = R.id.subtitleText;
        public static final int subtitle_text = R.id.subtitle_text;
        public static final int tab_layout = R.id.tab_layout;
        public static final int tabs_first_image = R.id.tabs_first_image;
        public static final int tabs_right_panel = R.id.tabs_right_panel;
        public static final int tabs_second_image = R.id.tabs_second_image;
        /**
         * text1 to text11 are all present, in the order text1, text10, text11, then text2 to
         * text9. The bare text entry sorts first and text_title sorts last.
         */
        public static final int text = R.id.text;
        public static final int text1 = R.id.text1;
        public static final int text10 = R.id.text10;
        public static final int text11 = R.id.text11;
        public static final int text2 = R.id.text2;
        public static final int text3 = R.id.text3;
        public static final int text4 = R.id.text4;
        public static final int text5 = R.id.text5;
        public static final int text6 = R.id.text6;
        public static final int text7 = R.id.text7;
        public static final int text8 = R.id.text8;
        public static final int text9 = R.id.text9;
        public static final int text_title = R.id.text_title;
        public static final int third_divider = R.id.third_divider;
        public static final int third_tooltip = R.id.third_tooltip;
        public static final int thumbnail_container = R.id.thumbnail_container;
        public static final int thumbnail_icon = R.id.thumbnail_icon;
        public static final int thumbnail_image = R.id.thumbnail_image;
        public static final int thumbnail_title = R.id.thumbnail_title;
        public static final int titleText = R.id.titleText;
        public static final int title_text = R.id.title_text;
        public static final int title_view = R.id.title_view;
        /**
         * tool_tip_icon, tool_tip_recycler_view and tool_tip_view come before tooltip and
         * tooltipViewId because the underscore sorts before t. tool_tip_view and liveToolTipView
         * are also separate fields despite the shared words.
         */
        public static final int tool_tip_icon = R.id.tool_tip_icon;
        public static final int tool_tip_recycler_view = R.id.tool_tip_recycler_view;
        public static final int tool_tip_view = R.id.tool_tip_view;
        public static final int tooltip = R.id.tooltip;
        public static final int tooltipViewId = R.id.tooltipViewId;
        /**
         * tvNonePlayerLabel precedes the tv_ ids for the same ASCII reason. tv_negative and
         * tv_negative_btn, tv_positive and tv_positive_btn, and tv_message and tv_message_only are
         * pairs of distinct fields, not two names for one view id.
         */
        public static final int tvNonePlayerLabel = R.id.tvNonePlayerLabel;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_count = R.id.tv_count;
        public static final int tv_delivery_fee_dropbox_collect = R.id.tv_delivery_fee_dropbox_collect;
        public static final int tv_delivery_fee_dropbox_prepaid = R.id.tv_delivery_fee_dropbox_prepaid;
        public static final int tv_message = R.id.tv_message;
        public static final int tv_message_only = R.id.tv_message_only;
        public static final int tv_more = R.id.tv_more;
        public static final int tv_negative = R.id.tv_negative;
        public static final int tv_negative_btn = R.id.tv_negative_btn;
        public static final int tv_notice = R.id.tv_notice;
        public static final int tv_ok = R.id.tv_ok;
        public static final int tv_option = R.id.tv_option;
        public static final int tv_pip_live_status = R.id.tv_pip_live_status;
        public static final int tv_positive = R.id.tv_positive;
        public static final int tv_positive_btn = R.id.tv_positive_btn;
        public static final int tv_reason = R.id.tv_reason;
        public static final int tv_resolution_label = R.id.tv_resolution_label;
        public static final int tv_resolution_option = R.id.tv_resolution_option;
        public static final int tv_sub_title = R.id.tv_sub_title;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_user_reason_count = R.id.tv_user_reason_count;
        public static final int twoTextFirst = R.id.twoTextFirst;
        public static final int twoTextSecond = R.id.twoTextSecond;
        public static final int two_text_subtitle = R.id.two_text_subtitle;
        public static final int two_text_title = R.id.two_text_title;
        /**
         * viewLoading and view_loading, and viewShadow and view_shadow_first or
         * view_shadow_second, are separate fields. viewStub1 to viewStub3 and viewStubId sort
         * before every view_ entry.
         */
        public static final int viewLoading = R.id.viewLoading;
        public static final int viewNonePlayer = R.id.viewNonePlayer;
        public static final int viewShadow = R.id.viewShadow;
        public static final int viewStub1 = R.id.viewStub1;
        public static final int viewStub2 = R.id.viewStub2;
        public static final int viewStub3 = R.id.viewStub3;
        public static final int viewStubId = R.id.viewStubId;
        public static final int view_end = R.id.view_end;
        public static final int view_left = R.id.view_left;
        public static final int view_loading = R.id.view_loading;
        public static final int view_mare = R.id.view_mare;
        public static final int view_odd = R.id.view_odd;
        public static final int view_overlay = R.id.view_overlay;
        public static final int view_pager = R.id.view_pager;
        public static final int view_shadow_first = R.id.view_shadow_first;
        public static final int view_shadow_second = R.id.view_shadow_second;
        public static final int view_top_border = R.id.view_top_border;
        public static final int view_via = R.id.view_via;
        public static final int view_wait = R.id.view_wait;
        public static final int view_what = R.id.view_what;

        private Id() {
        }
    }

    /**
     * Holds a single R.drawable id read only here. It is kept apart from Drawable, DrawableIds,
     * Drawables and drawable, which also read R.drawable.
     */
    public static final class IdsDrawable {
        public static final int notification_setting_icon = R.drawable.notification_setting_icon;

        private IdsDrawable() {
        }
    }

    /**
     * Two R.layout ids whose constant names do not follow the field names. RECOMMEND_POPUP_ITEM
     * reads R.layout.badge_row, the same field as LayoutIds.badge_row, so those two are equal.
     * RECOMMEND_POPUP_SHORT_CLIP_ITEM reads R.layout.badge. When matching a constant to its
     * layout, go by the right-hand side.
     */
    public static final class IdsLayout {
        public static final int RECOMMEND_POPUP_ITEM = R.layout.badge_row;
        public static final int RECOMMEND_POPUP_SHORT_CLIP_ITEM = R.layout.badge;

        private IdsLayout() {
        }
    }

    /**
     * Holds most of the R.string ids. Each constant has the name of the R.string field it reads,
     * so CONTENT_DESC_SELECTED keeps its upper case and sorts before every lower-case name. Pairs
     * such as alarmTooltip and alarm_tooltip, landscapeTooltip and landscape_tooltip,
     * relatedLiveTooltip and related_live_tooltip, and zeroPrice and zeroPriceText differ only in
     * spelling. Each of them reads its own R.string field.
     */
    public static final class IdsPrimary {
        public static final int CONTENT_DESC_SELECTED = R.string.CONTENT_DESC_SELECTED;
        public static final int CONTENT_DESC_UNSELECTED = R.string.CONTENT_DESC_UNSELECTED;
        /**
         * adult_error_positive_button_logged_in and adult_error_positive_button_logged_out are two
         * separate fields. Nothing in this holder picks between them; it only supplies both ids.
         */
        public static final int adult_error_positive_button_logged_in = R.string.adult_error_positive_button_logged_in;
        public static final int adult_error_positive_button_logged_out = R.string.adult_error_positive_button_logged_out;
        public static final int adult_error_subtitle = R.string.adult_error_subtitle;
        public static final int adult_error_title = R.string.adult_error_title;
        public static final int alarmTooltip = R.string.alarmTooltip;
        public static final int alarmTooltipStandby = R.string.alarmTooltipStandby;
        public static final int alarm_tooltip = R.string.alarm_tooltip;
        public static final int amountConditionSuffix = R.string.amountConditionSuffix;
        public static final int cancel = R.string.cancel;
        public static final int cancel_button_description = R.string.cancel_button_description;
        public static final int channel_header_description = R.string.channel_header_description;
        public static final int closeDescription = R.string.closeDescription;
        public static final int closeHint = R.string.closeHint;
        public static final int confirm = R.string.confirm;
        /**
         * coupon_target_product and coupon_target_product_no_dup are separate fields.
         * coupon_unit_won follows the coupon_target_ run because u sorts after t.
         */
        public static final int coupon_target_delivery = R.string.coupon_target_delivery;
        public static final int coupon_target_order = R.string.coupon_target_order;
        public static final int coupon_target_product = R.string.coupon_target_product;
        public static final int coupon_target_product_no_dup = R.string.coupon_target_product_no_dup;
        public static final int coupon_unit_won = R.string.coupon_unit_won;
        public static final int defaultButtonText = R.string.defaultButtonText;
        public static final int defaultCloseText = R.string.defaultCloseText;
        public static final int defaultErrorMessage = R.string.defaultErrorMessage;
        public static final int defaultInputText = R.string.defaultInputText;
        public static final int defaultSubtitleText = R.string.defaultSubtitleText;
        public static final int default_positive_button_text = R.string.default_positive_button_text;
        public static final int deleted_error_message = R.string.deleted_error_message;
        public static final int deleted_error_title = R.string.deleted_error_title;
        /**
         * The delivery_fee_ strings sit together here. R.color.delivery_fee_benefit and
         * R.color.delivery_fee_default are in StringIds, and the dropbox view ids are in Id. The
         * shared prefix links none of them in code.
         */
        public static final int delivery_fee_area2 = R.string.delivery_fee_area2;
        public static final int delivery_fee_area3 = R.string.delivery_fee_area3;
        public static final int delivery_fee_collect = R.string.delivery_fee_collect;
        public static final int delivery_fee_conditional_free = R.string.delivery_fee_conditional_free;
        public static final int delivery_fee_free = R.string.delivery_fee_free;
        public static final int delivery_fee_per_quantity = R.string.delivery_fee_per_quantity;
        public static final int delivery_fee_prepaid = R.string.delivery_fee_prepaid;
        public static final int delivery_fee_range_three_step = R.string.delivery_fee_range_three_step;
        public static final int delivery_fee_range_two_step = R.string.delivery_fee_range_two_step;
        public static final int discountDescription = R.string.discountDescription;
        /**
         * error_json_parse to error_unknown_host are separate fields from the network_error_,
         * service_error_ and chat_ error messages held elsewhere. Nothing here decides which one
         * applies to which failure.
         */
        public static final int error_json_parse = R.string.error_json_parse;
        public static final int error_not_connected_network = R.string.error_not_connected_network;
        public static final int error_timeout = R.string.error_timeout;
        public static final int error_unknown = R.string.error_unknown;
        public static final int error_unknown_host = R.string.error_unknown_host;
        public static final int interestDescriptionFormat = R.string.interestDescriptionFormat;
        public static final int invalidLiveUrlMessage = R.string.invalidLiveUrlMessage;
        public static final int invalidUrlMessage = R.string.invalidUrlMessage;
        public static final int landscapeTooltip = R.string.landscapeTooltip;
        public static final int landscape_tooltip = R.string.landscape_tooltip;
        public static final int latency_low_description = R.string.latency_low_description;
        public static final int latency_low_title = R.string.latency_low_title;
        public static final int latency_mode_title = R.string.latency_mode_title;
        public static final int latency_reduced_description = R.string.latency_reduced_description;
        public static final int latency_reduced_title = R.string.latency_reduced_title;
        public static final int lcsUrl = R.string.lcsUrl;
        public static final int loginDialogExternalServiceTextFormat = R.string.loginDialogExternalServiceTextFormat;
        public static final int loginDialogNaverText = R.string.loginDialogNaverText;
        public static final int login_required_message = R.string.login_required_message;
        public static final int logoDescription = R.string.logoDescription;
        public static final int logoHint = R.string.logoHint;
        /**
         * loungeBadge here reads R.string.loungeBadge, while DrawableIds.loungeBadge and
         * Drawables.loungeBadge read R.drawable.lounge_badge. The same constant name therefore
         * stands for a string id or a drawable id depending on the holder it is reached through.
         */
        public static final int loungeBadge = R.string.loungeBadge;
        public static final int maxDiscountAmountFormat = R.string.maxDiscountAmountFormat;
        public static final int maxPurchaseQuantityPerIdText = R.string.maxPurchaseQuantityPerIdText;
        public static final int maxPurchaseQuantityPerOrderText = R.string.maxPurchaseQuantityPerOrderText;
        public static final int media_text_none = R.string.media_text_none;
        public static final int minOrderAmountFormat = R.string.minOrderAmountFormat;
        public static final int minPurchaseQuantityText = R.string.minPurchaseQuantityText;
        /**
         * monthlyPriceLabel reads a different field from Strings.monthlyPricePrefix. The two are
         * not interchangeable even though both names begin with monthlyPrice.
         */
        public static final int monthlyPriceLabel = R.string.monthlyPriceLabel;
        public static final int moreButtonDescription = R.string.moreButtonDescription;
        public static final int moreCountDescription = R.string.moreCountDescription;
        public static final int moreDescription = R.string.moreDescription;
        public static final int moreHint = R.string.moreHint;
        public static final int negative_button_text = R.string.negative_button_text;
        public static final int network_error_message = R.string.network_error_message;
        public static final int network_error_title = R.string.network_error_title;
        public static final int notification_message_argument = R.string.notification_message_argument;
        public static final int notification_message_format = R.string.notification_message_format;
        public static final int notification_setting_button = R.string.notification_setting_button;
        public static final int notification_subscribe_confirm = R.string.notification_subscribe_confirm;
        public static final int notification_subscribe_description = R.string.notification_subscribe_description;
        public static final int notification_subscribe_option = R.string.notification_subscribe_option;
        public static final int notification_subscribe_title = R.string.notification_subscribe_title;
        public static final int ok = R.string.ok;
        public static final int ok_button_description = R.string.ok_button_description;
        public static final int on_air_notice_title = R.string.on_air_notice_title;
        public static final int option_unavailable_suffix = R.string.option_unavailable_suffix;
        public static final int option_with_price = R.string.option_with_price;
        public static final int pipDescription = R.string.pipDescription;
        public static final int pipHint = R.string.pipHint;
        public static final int pip_button_text = R.string.pip_button_text;
        public static final int pip_cancel_text = R.string.pip_cancel_text;
        public static final int pip_confirm_text = R.string.pip_confirm_text;
        public static final int pip_dismiss_text = R.string.pip_dismiss_text;
        public static final int pip_message = R.string.pip_message;
        public static final int pip_title = R.string.pip_title;
        public static final int playback_speed = R.string.playback_speed;
        public static final int positive_button_text = R.string.positive_button_text;
        /**
         * priceFormat reads the same R.string.priceFormat as Strings.priceFormat, so the two
         * constants are equal. string.price_format reads a different field, as does
         * supplementPriceFormat in Strings.
         */
        public static final int priceFormat = R.string.priceFormat;
        public static final int price_unit = R.string.price_unit;
        public static final int productButtonDescription = R.string.productButtonDescription;
        public static final int productCountFormat = R.string.productCountFormat;
        public static final int productTooltipText = R.string.productTooltipText;
        public static final int product_action_cart = R.string.product_action_cart;
        public static final int product_action_gift = R.string.product_action_gift;
        public static final int product_action_log_eye = R.string.product_action_log_eye;
        public static final int product_action_lookup = R.string.product_action_lookup;
        public static final int product_action_purchase = R.string.product_action_purchase;
        public static final int rebateDefaultText = R.string.rebateDefaultText;
        public static final int rebateKingPointText = R.string.rebateKingPointText;
        public static final int relatedLiveTooltip = R.string.relatedLiveTooltip;
        public static final int related_live_tooltip = R.string.related_live_tooltip;
        public static final int reload_message = R.string.reload_message;
        public static final int rentalBadge = R.string.rentalBadge;
        /**
         * rentalPrefix here, Strings.rentalPricePrefix and string.rental_price_prefix read three
         * separate R.string fields. rentalBadge above is a fourth, and StringIds.rentalBadgeColor
         * is an R.color id.
         */
        public static final int rentalPrefix = R.string.rentalPrefix;
        public static final int replayDescription = R.string.replayDescription;
        public static final int replay_preparing_error_message = R.string.replay_preparing_error_message;
        public static final int replay_preparing_error_title = R.string.replay_preparing_error_title;
        /**
         * Eight reportReason strings, one field each, sorted by suffix from Abuse to Violence.
         * LayoutIds.item_report_reason and DrawableIds.bg_report_reason_off and
         * bg_report_reason_on are other resource kinds that share only the words.
         */
        public static final int reportReasonAbuse = R.string.reportReasonAbuse;
        public static final int reportReasonAdultOnly = R.string.reportReasonAdultOnly;
        public static final int reportReasonEtc = R.string.reportReasonEtc;
        public static final int reportReasonIllegality = R.string.reportReasonIllegality;
        public static final int reportReasonPersonalInfo = R.string.reportReasonPersonalInfo;
        public static final int reportReasonProhibitedProduct = R.string.reportReasonProhibitedProduct;
        public static final int reportReasonSpam = R.string.reportReasonSpam;
        public static final int reportReasonViolence = R.string.reportReasonViolence;
        public static final int report_notice = R.string.report_notice;
        public static final int report_notice_honor_link = R.string.report_notice_honor_link;
        public static final int report_notice_owner_link = R.string.report_notice_owner_link;
        public static final int report_reason_length_suffix = R.string.report_reason_length_suffix;
        public static final int resolution_action_name = R.string.resolution_action_name;
        /**
         * resolution_auto and resolution_auto_description here and string.quality_auto are
         * distinct R.string fields. The holder does not tie the resolution and quality entries
         * together.
         */
        public static final int resolution_auto = R.string.resolution_auto;
        public static final int resolution_auto_description = R.string.resolution_auto_description;
        public static final int resolution_option_title = R.string.resolution_option_title;
        public static final int return_to_live = R.string.return_to_live;
        public static final int return_to_live_recommend = R.string.return_to_live_recommend;
        public static final int reward_names_format = R.string.reward_names_format;
        public static final int role_description_button = R.string.role_description_button;
        /**
         * The rotation entries come as a Description and Hint pair for each of Landscape and
         * Portrait, four separate fields in all.
         */
        public static final int rotationLandscapeDescription = R.string.rotationLandscapeDescription;
        public static final int rotationLandscapeHint = R.string.rotationLandscapeHint;
        public static final int rotationPortraitDescription = R.string.rotationPortraitDescription;
        public static final int rotationPortraitHint = R.string.rotationPortraitHint;
        public static final int secondary_text = R.string.secondary_text;
        public static final int service_error_message = R.string.service_error_message;
        public static final int service_error_title = R.string.service_error_title;
        public static final int share_url_error_message = R.string.share_url_error_message;
        public static final int short_clip_preparing_error_message = R.string.short_clip_preparing_error_message;
        public static final int short_clip_preparing_error_title = R.string.short_clip_preparing_error_title;
        public static final int temporary_unavailable_message = R.string.temporary_unavailable_message;
        public static final int text_input_count_suffix = R.string.text_input_count_suffix;
        public static final int titleHint = R.string.titleHint;
        public static final int todayDispatchLabel = R.string.todayDispatchLabel;
        public static final int totalPriceFormat = R.string.totalPriceFormat;
        public static final int unavailable_message = R.string.unavailable_message;
        public static final int unknownStatus = R.string.unknownStatus;
        public static final int unsupported_scheme_message = R.string.unsupported_scheme_message;
        public static final int validPeriodEndDateFormat = R.string.validPeriodEndDateFormat;
        public static final int validityDayFormat = R.string.validityDayFormat;
        /**
         * zeroPrice and zeroPriceText here, Strings.priceZeroText and Strings.zeroPriceLabel, and
         * string.zero_price are five separate R.string fields. None is an alias of another.
         */
        public static final int zeroPrice = R.string.zeroPrice;
        public static final int zeroPriceText = R.string.zeroPriceText;

        private IdsPrimary() {
        }
    }

    /**
     * A single R.string id. IdsPrimary.totalPriceFormat reads R.string.totalPriceFormat, a
     * different field. The two constants differ in field even though their names differ only in
     * case and underscores.
     */
    public static final class IdsString {
        public static final int TOTAL_PRICE_FORMAT = R.string.TOTAL_PRICE_FORMAT;

        private IdsString() {
        }
    }

    /**
     * The only holder with an array. attrSet107 is an int[] taken from
     * R.styleable.MaxHeightNestedScrollView, and modeNone is an int read from
     * R.styleable.MaxHeightNestedScrollView_android_maxHeight. Neither constant name echoes its
     * field, so match them by the right-hand side.
     */
    public static final class IntegerValues {
        public static final int[] attrSet107 = R.styleable.MaxHeightNestedScrollView;
        public static final int modeNone = R.styleable.MaxHeightNestedScrollView_android_maxHeight;

        private IntegerValues() {
        }
    }

    /**
     * One R.layout id, common_dialog_item, under the camel-case name commonDialogItem. No other
     * holder reads it, and the dialog_ layouts in LayoutIds are separate fields.
     */
    public static final class Layout {
        public static final int commonDialogItem = R.layout.common_dialog_item;

        private Layout() {
        }
    }

    /**
     * Holds most of the R.layout ids, sorted in ASCII order by constant name rather than by the
     * field read. That is why couponItem, which reads R.layout.frame_text, sits between count_text
     * and detail. Several constants share one field and are therefore equal: contents and
     * item_recommend_live; count_text and item_exhibition_label; layout_image_text and
     * external_product_banner_item; and twoText, two_text and item_recommend_live_label.
     */
    public static final class LayoutIds {
        /**
         * INFO_PANEL and ORDER_SUMMARY are the only upper-case names here. They read the
         * lower-case fields info_panel and order_summary and sort ahead of every lower-case
         * constant.
         */
        public static final int INFO_PANEL = R.layout.info_panel;
        public static final int ORDER_SUMMARY = R.layout.order_summary;
        public static final int activityCommonWebView = R.layout.activity_common_web_view;
        public static final int async_layout2 = R.layout.async_layout2;
        public static final int badge_row = R.layout.badge_row;
        public static final int barrier_form = R.layout.barrier_form;
        /**
         * calreDex and calreDexTooltip read calre_dex and calre_dex_tooltip, the snake-case
         * spelling of the same names.
         */
        public static final int calreDex = R.layout.calre_dex;
        public static final int calreDexTooltip = R.layout.calre_dex_tooltip;
        public static final int caption = R.layout.caption;
        /**
         * card_item reads R.layout.card_item_2, and icon_text_item further down reads
         * R.layout.icon_text_item_2. Each constant drops the _2 that its field keeps.
         */
        public static final int card_item = R.layout.card_item_2;
        public static final int card_scroll = R.layout.card_scroll;
        public static final int comment_input = R.layout.comment_input;
        public static final int constraint_root = R.layout.constraint_root;
        public static final int content_panel = R.layout.content_panel;
        public static final int contents = R.layout.contents;
        public static final int coordinator = R.layout.coordinator;
        public static final int count_text = R.layout.count_text;
        /**
         * R.layout.frame_text is read only through couponItem. No layout constant named frameText
         * or frame_text exists, though Id has an R.id.frameText.
         */
        public static final int couponItem = R.layout.frame_text;
        public static final int detail = R.layout.detail;
        public static final int dialog_button = R.layout.dialog_button;
        public static final int dialog_button_group = R.layout.dialog_button_group;
        public static final int dialog_channel_header = R.layout.dialog_channel_header;
        public static final int dialog_content_checkbox_option = R.layout.dialog_content_checkbox_option;
        public static final int dialog_content_multi_choice = R.layout.dialog_content_multi_choice;
        public static final int dialog_content_radio_option = R.layout.dialog_content_radio_option;
        public static final int dialog_content_single_choice = R.layout.dialog_content_single_choice;
        public static final int dialog_content_text_input = R.layout.dialog_content_text_input;
        public static final int dialog_content_title = R.layout.dialog_content_title;
        public static final int dialog_icon_button = R.layout.dialog_icon_button;
        public static final int dialog_one_button = R.layout.dialog_one_button;
        public static final int dialog_report = R.layout.dialog_report;
        public static final int dialog_title = R.layout.dialog_title;
        public static final int dialog_two_buttons = R.layout.dialog_two_buttons;
        public static final int divider_grid = R.layout.divider_grid;
        public static final int editTextLayout = R.layout.edit_text_layout;
        public static final int edit_text_frame = R.layout.edit_text_frame;
        /**
         * external_product_banner_item reads R.layout.layout_image_text and so equals
         * layout_image_text. external_product_item reads R.layout.three_card, which no other
         * constant reads.
         */
        public static final int external_product_banner_item = R.layout.layout_image_text;
        public static final int external_product_item = R.layout.three_card;
        public static final int form = R.layout.form;
        public static final int fragment_dialog_common = R.layout.fragment_dialog_common;
        public static final int fragment_live = R.layout.fragment_live;
        public static final int frameImage = R.layout.frame_image;
        public static final int frameLayout = R.layout.frame_layout;
        public static final int frame_2 = R.layout.frame_2;
        public static final int frame_layout2 = R.layout.frame_layout2;
        public static final int header_footer = R.layout.header_footer;
        public static final int header_stub = R.layout.header_stub;
        public static final int icon_label = R.layout.icon_label;
        public static final int icon_text_item = R.layout.icon_text_item_2;
        public static final int imageGroup = R.layout.image_group;
        public static final int imageLayout = R.layout.image_layout;
        public static final int imageText = R.layout.image_text;
        public static final int image_2 = R.layout.image_2;
        public static final int image_frame = R.layout.image_frame;
        public static final int image_text6 = R.layout.image_text6;
        public static final int image_two_text = R.layout.image_two_text;
        public static final int image_with_text = R.layout.image_with_text;
        public static final int include_stub = R.layout.include_stub;
        /**
         * These three alias other layouts: item_exhibition_label equals count_text,
         * item_recommend_live equals contents, and item_recommend_live_label equals twoText and
         * two_text.
         */
        public static final int item_exhibition_label = R.layout.count_text;
        public static final int item_recommend_live = R.layout.contents;
        public static final int item_recommend_live_label = R.layout.two_text;
        public static final int item_report_reason = R.layout.item_report_reason;
        public static final int item_text = R.layout.item_text;
        public static final int item_two_text = R.layout.item_two_text;
        public static final int label_overlay = R.layout.label_overlay;
        public static final int layout_closeable_popup = R.layout.layout_closeable_popup;
        public static final int layout_delivery_fee_dropbox = R.layout.layout_delivery_fee_dropbox;
        public static final int layout_divider_spacer = R.layout.layout_divider_spacer;
        public static final int layout_form_scroll = R.layout.layout_form_scroll;
        public static final int layout_image_text = R.layout.layout_image_text;
        public static final int list = R.layout.list;
        public static final int list_item = R.layout.list_item;
        public static final int liveOverlay = R.layout.live_overlay;
        public static final int liveViewer = R.layout.live_viewer;
        /**
         * live_more_bottom_sheet reads R.layout.product_detail, the only constant to do so.
         * Id.productDetailContainer is an R.id field and is not linked to it in code.
         */
        public static final int live_more_bottom_sheet = R.layout.product_detail;
        public static final int live_viewer_overlay = R.layout.live_viewer_overlay;
        public static final int lottieOverlay = R.layout.lottie_overlay;
        /**
         * lottieView here reads R.layout.lottie_view. Id.lottieView reads R.id.lottieView and
         * Id.lottie_view reads R.id.lottie_view, so the holder chosen decides which id a caller
         * gets.
         */
        public static final int lottieView = R.layout.lottie_view;
        public static final int lottie_frame = R.layout.lottie_frame;
        public static final int lottie_layout = R.layout.lottie_layout;
        public static final int main_tabs = R.layout.main_tabs;
        public static final int overlay = R.layout.overlay;
        public static final int pipTopLayout = R.layout.pip_top_layout;
        public static final int pip_player = R.layout.pip_player;
        public static final int player_controls = R.layout.player_controls;
        public static final int player_overlay = R.layout.player_overlay;
        public static final int player_overlay_3 = R.layout.player_overlay_3;
        public static final int radio_group = R.layout.radio_group;
        /**
         * replay_more reads R.layout.content_grid, which no other constant reads.
         */
        public static final int replay_more = R.layout.content_grid;
        public static final int screen = R.layout.screen;
        public static final int seek_bar_overlay = R.layout.seek_bar_overlay;
        public static final int seek_thumbnail = R.layout.seek_thumbnail;
        public static final int singleImage = R.layout.single_image;
        public static final int thumbnail_text = R.layout.thumbnail_text;
        public static final int title_divider = R.layout.title_divider;
        public static final int title_text2 = R.layout.title_text2;
        public static final int tool_tip_2 = R.layout.tool_tip_2;
        /**
         * twoText and two_text both read R.layout.two_text and are equal. Either can stand in for
         * the other in a call without changing the id passed.
         */
        public static final int twoText = R.layout.two_text;
        public static final int two_text = R.layout.two_text;

        private LayoutIds() {
        }
    }

    /**
     * Holds ANIMATIONS, one of three constants reading R.array.like_animations;
     * DeliveryItem.likeAnimations and LottieAnimations.DEFAULT are the other two. It is an R.array
     * id, not an R.id or R.layout id.
     */
    public static final class Lottie {
        public static final int ANIMATIONS = R.array.like_animations;

        private Lottie() {
        }
    }

    /**
     * DEFAULT equals Lottie.ANIMATIONS and DeliveryItem.likeAnimations because all three read
     * R.array.like_animations. Pointing one at a different field leaves the other two on the old
     * one, so the three stay equal only while their initializers match.
     */
    public static final class LottieAnimations {
        public static final int DEFAULT = R.array.like_animations;

        private LottieAnimations() {
        }
    }

    /**
     * Mixes two R member kinds. defaultBackground, productModuleBackground and
     * productModuleForeground read R.drawable, while h1 and w4 read R.dimen. A constant's kind
     * here follows its initializer, not the holder, so check the right-hand side before passing
     * one to a drawable or dimension lookup.
     */
    public static final class ResourceIdsB {
        public static final int defaultBackground = R.drawable.default_background;
        public static final int h1 = R.dimen.h1;
        public static final int productModuleBackground = R.drawable.product_module_background;
        public static final int productModuleForeground = R.drawable.product_module_foreground;
        public static final int w4 = R.dimen.w4;

        private ResourceIdsB() {
        }
    }

    /**
     * Most of this holder reads R.color. PERCENT, SALE_PERIOD_DATE and SALE_PERIOD_TODAY read
     * R.string, b7 reads R.drawable, and dialog_accent reads R.style.viewer_dialog_accent. Every
     * value is still an int, so a color constant from here passed where a string id is expected
     * compiles; nothing in this file tells the kinds apart.
     */
    public static final class StringIds {
        public static final int PERCENT = R.string.PERCENT;
        public static final int SALE_PERIOD_DATE = R.string.SALE_PERIOD_DATE;
        public static final int SALE_PERIOD_TODAY = R.string.SALE_PERIOD_TODAY;
        public static final int b7 = R.drawable.b7;
        /**
         * defaultDiscount to defaultTitle and productModuleDiscount to productModuleTitle are two
         * parallel sets of R.color fields. Both sets have the suffixes Discount, Divider,
         * MoreCount, Price, SubTitle and Title. defaultHeaderColor has no productModule
         * counterpart.
         */
        public static final int defaultDiscount = R.color.defaultDiscount;
        public static final int defaultDivider = R.color.defaultDivider;
        public static final int defaultHeaderColor = R.color.defaultHeaderColor;
        public static final int defaultMoreCount = R.color.defaultMoreCount;
        public static final int defaultPrice = R.color.defaultPrice;
        public static final int defaultSubTitle = R.color.defaultSubTitle;
        public static final int defaultTitle = R.color.defaultTitle;
        /**
         * delivery_fee_benefit and delivery_fee_default are R.color fields. The delivery_fee_
         * strings with the same prefix are in IdsPrimary.
         */
        public static final int delivery_fee_benefit = R.color.delivery_fee_benefit;
        public static final int delivery_fee_default = R.color.delivery_fee_default;
        public static final int dialog_accent = R.style.viewer_dialog_accent;
        /**
         * loungeBadgeColor and rentalBadgeColor read R.color, while IdsPrimary.loungeBadge and
         * IdsPrimary.rentalBadge read R.string. The names share words across kinds only.
         */
        public static final int loungeBadgeColor = R.color.loungeBadgeColor;
        public static final int nickname_color = R.color.nickname_color;
        public static final int productModuleDiscount = R.color.productModuleDiscount;
        public static final int productModuleDivider = R.color.productModuleDivider;
        public static final int productModuleMoreCount = R.color.productModuleMoreCount;
        public static final int productModulePrice = R.color.productModulePrice;
        public static final int productModuleSubTitle = R.color.productModuleSubTitle;
        public static final int productModuleTitle = R.color.productModuleTitle;
        public static final int rebateHighlightColor = R.color.rebateHighlightColor;
        public static final int rentalBadgeColor = R.color.rentalBadgeColor;
        /**
         * report_ok_disabled and report_ok_enabled are two separate color fields. Nothing here
         * selects between them; report_link is a third, unrelated field.
         */
        public static final int report_link = R.color.report_link;
        public static final int report_ok_disabled = R.color.report_ok_disabled;
        public static final int report_ok_enabled = R.color.report_ok_enabled;
        public static final int todayDispatchLabelColor = R.color.todayDispatchLabelColor;
        /**
         * tooltipHighlight equals Color.tooltipHighlight because both read
         * R.color.tooltipHighlight. tooltip_highlight on the next line reads a different field,
         * R.color.tooltip_highlight.
         */
        public static final int tooltipHighlight = R.color.tooltipHighlight;
        public static final int tooltip_highlight = R.color.tooltip_highlight;

        private StringIds() {
        }
    }

    /**
     * Reads R.style and R.string. DialogTheme and dialogTheme both read
     * R.style.viewer_dialog_theme and are equal, differing only in the case of the first letter.
     * modalDialogTheme reads R.style.viewer_modal_dialog_theme. defaultHeaderText and
     * expandedHeaderText are R.string ids.
     */
    public static final class StringIds2 {
        public static final int DialogTheme = R.style.viewer_dialog_theme;
        public static final int defaultHeaderText = R.string.defaultHeaderText;
        public static final int dialogTheme = R.style.viewer_dialog_theme;
        public static final int expandedHeaderText = R.string.expandedHeaderText;
        public static final int modalDialogTheme = R.style.viewer_modal_dialog_theme;

        private StringIds2() {
        }
    }

    /**
     * Twelve R.string ids, each named as its field. priceFormat equals IdsPrimary.priceFormat.
     * titlePrefix here is a string id, while Colors.titlePrefix is a color id and
     * string.title_prefix is another string field.
     */
    public static final class Strings {
        public static final int jalvoVanNoViewer = R.string.jalvoVanNoViewer;
        public static final int monthlyPricePrefix = R.string.monthlyPricePrefix;
        public static final int notOnSaleSuffix = R.string.notOnSaleSuffix;
        public static final int priceFormat = R.string.priceFormat;
        public static final int priceZeroText = R.string.priceZeroText;
        public static final int recentChatActionDescription = R.string.recentChatActionDescription;
        public static final int recentChatDescription = R.string.recentChatDescription;
        public static final int rentalPricePrefix = R.string.rentalPricePrefix;
        public static final int supplementPriceFormat = R.string.supplementPriceFormat;
        public static final int titlePrefix = R.string.titlePrefix;
        public static final int viewerCountFormat = R.string.viewerCountFormat;
        public static final int zeroPriceLabel = R.string.zeroPriceLabel;

        private Strings() {
        }
    }

    /**
     * One R.style id under a shorter name: modal_title reads R.style.viewer_modal_title. Other
     * R.style ids are in StringIds, StringIds2 and TextStyle.
     */
    public static final class Style {
        public static final int modal_title = R.style.viewer_modal_title;

        private Style() {
        }
    }

    /**
     * One R.string id, externalProductGuide, read only here and named exactly as its field.
     */
    public static final class Text {
        public static final int externalProductGuide = R.string.externalProductGuide;

        private Text() {
        }
    }

    /**
     * One R.style id. dialog_header reads R.style.viewer_dialog_header, dropping the viewer_
     * prefix of the field, as Style.modal_title and StringIds.dialog_accent also do.
     */
    public static final class TextStyle {
        public static final int dialog_header = R.style.viewer_dialog_header;

        private TextStyle() {
        }
    }

    /**
     * The lower-case holders color, drawable, id and string sort after every capitalised holder.
     * They are distinct Java types from Color, Drawable and Id because Java names are
     * case-sensitive, so code must name them with the exact case. This one holds
     * R.color.title_prefix_color.
     */
    public static final class color {
        public static final int title_prefix_color = R.color.title_prefix_color;

        private color() {
        }
    }

    /**
     * Four R.drawable ids named as their fields. live_discount_icon equals
     * Drawables.liveDiscountIcon. ic_check, ic_snackbar_check and ic_snackbar_error are read only
     * here, next to Drawables.ic_snackbar_alert.
     */
    public static final class drawable {
        public static final int ic_check = R.drawable.ic_check;
        public static final int ic_snackbar_check = R.drawable.ic_snackbar_check;
        public static final int ic_snackbar_error = R.drawable.ic_snackbar_error;
        public static final int live_discount_icon = R.drawable.live_discount_icon;

        private drawable() {
        }
    }

    /**
     * Holds one R.id id, promotion_top_anchor, outside the main Id holder. Id has no promotion
     * entry, so this is the only place it is exposed.
     */
    public static final class id {
        public static final int promotion_top_anchor = R.id.promotion_top_anchor;

        private id() {
        }
    }

    /**
     * R.string ids named as their fields, mostly in groups sharing a prefix: chat_ messages,
     * close_button_, menu_button_, promotion_, media_text_ and reward_duration_. Other R.string
     * ids with similar words, such as IdsPrimary.media_text_none or Strings.rentalPricePrefix, are
     * separate fields.
     */
    public static final class string {
        public static final int chat_auth_error_message = R.string.chat_auth_error_message;
        public static final int chat_network_error_message = R.string.chat_network_error_message;
        public static final int chat_report_complete_message = R.string.chat_report_complete_message;
        public static final int chat_restricted_message = R.string.chat_restricted_message;
        public static final int chat_server_error_message = R.string.chat_server_error_message;
        /**
         * close_button_action, close_button_description and close_button_with_text_action are
         * three separate fields. menu_button_ repeats all three suffixes, while promotion_button_
         * has only action and description.
         */
        public static final int close_button_action = R.string.close_button_action;
        public static final int close_button_description = R.string.close_button_description;
        public static final int close_button_with_text_action = R.string.close_button_with_text_action;
        public static final int invalid_broadcast_url = R.string.invalid_broadcast_url;
        /**
         * live_paused_chat_message and live_resumed_chat_message are two fields. Nothing here
         * decides when either applies.
         */
        public static final int live_paused_chat_message = R.string.live_paused_chat_message;
        public static final int live_resumed_chat_message = R.string.live_resumed_chat_message;
        /**
         * media_text_off, media_text_on and media_text_title are here, while media_text_none is in
         * IdsPrimary. All four read R.string.
         */
        public static final int media_text_off = R.string.media_text_off;
        public static final int media_text_on = R.string.media_text_on;
        public static final int media_text_title = R.string.media_text_title;
        public static final int menu_button_action = R.string.menu_button_action;
        public static final int menu_button_description = R.string.menu_button_description;
        public static final int menu_button_with_text_action = R.string.menu_button_with_text_action;
        public static final int price_format = R.string.price_format;
        public static final int promotion_button_action = R.string.promotion_button_action;
        public static final int promotion_button_description = R.string.promotion_button_description;
        public static final int promotion_chat_sent_message = R.string.promotion_chat_sent_message;
        public static final int promotion_login_button = R.string.promotion_login_button;
        public static final int promotion_login_message = R.string.promotion_login_message;
        public static final int promotion_login_title = R.string.promotion_login_title;
        /**
         * quality_auto and quality_title read their own fields, separate from
         * IdsPrimary.resolution_auto and resolution_option_title.
         */
        public static final int quality_auto = R.string.quality_auto;
        public static final int quality_title = R.string.quality_title;
        public static final int question_toggle_guide_message = R.string.question_toggle_guide_message;
        public static final int rental_price_prefix = R.string.rental_price_prefix;
        /**
         * reward_duration_minutes_text sorts before reward_duration_text because m comes before t.
         * IdsPrimary.reward_names_format is a further, separate field.
         */
        public static final int reward_duration_minutes_text = R.string.reward_duration_minutes_text;
        public static final int reward_duration_text = R.string.reward_duration_text;
        public static final int title_prefix = R.string.title_prefix;
        public static final int zero_price = R.string.zero_price;

        private string() {
        }
    }
}
