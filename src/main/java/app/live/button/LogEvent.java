/*
 * Links each loggable live-screen action to up to three LiveButton constants, held in stb, live
 * and end slots. The constructor stores its three arguments as given, and each getter returns one
 * slot unchanged, so callers pick a slot and must handle null. Seventeen of the forty-four entries
 * fill all three slots. The other twenty-seven pass null for the stb and end slots and set only
 * the live one.
 */
package app.live.button;

import org.jetbrains.annotations.Nullable;

public enum LogEvent {
    /**
     * The first fourteen entries, through LIVE_INFO, fill every slot with the LIVE_LIVE_STB_,
     * LIVE_LIVE_ and LIVE_LIVE_END_ constants that share their suffix.
     */
    LIVE_LOGO (LiveButton.LIVE_LIVE_STB_LOGO, LiveButton.LIVE_LIVE_LOGO, LiveButton.LIVE_LIVE_END_LOGO),
    LIVE_ALARM_ON (LiveButton.LIVE_LIVE_STB_ALARM_ON, LiveButton.LIVE_LIVE_ALARM_ON, LiveButton.LIVE_LIVE_END_ALARM_ON),
    LIVE_ALARM_OFF (LiveButton.LIVE_LIVE_STB_ALARM_OFF, LiveButton.LIVE_LIVE_ALARM_OFF, LiveButton.LIVE_LIVE_END_ALARM_OFF),
    LIVE_SHARE (LiveButton.LIVE_LIVE_STB_SHARE, LiveButton.LIVE_LIVE_SHARE, LiveButton.LIVE_LIVE_END_SHARE),
    LIVE_CLOSE (LiveButton.LIVE_LIVE_STB_CLOSE, LiveButton.LIVE_LIVE_CLOSE, LiveButton.LIVE_LIVE_END_CLOSE),
    LIVE_PROFILE (LiveButton.LIVE_LIVE_STB_PROFILE, LiveButton.LIVE_LIVE_PROFILE, LiveButton.LIVE_LIVE_END_PROFILE),
    LIVE_CHAT_LIST (LiveButton.LIVE_LIVE_STB_CHAT_LIST, LiveButton.LIVE_LIVE_CHAT_LIST, LiveButton.LIVE_LIVE_END_CHAT_LIST),
    LIVE_MAIN_ITEM (LiveButton.LIVE_LIVE_STB_MAIN_ITEM, LiveButton.LIVE_LIVE_MAIN_ITEM, LiveButton.LIVE_LIVE_END_MAIN_ITEM),
    LIVE_ITEM_LIST (LiveButton.LIVE_LIVE_STB_ITEM_LIST, LiveButton.LIVE_LIVE_ITEM_LIST, LiveButton.LIVE_LIVE_END_ITEM_LIST),
    LIVE_CHAT (LiveButton.LIVE_LIVE_STB_CHAT, LiveButton.LIVE_LIVE_CHAT, LiveButton.LIVE_LIVE_END_CHAT),
    LIVE_LIKE (LiveButton.LIVE_LIVE_STB_LIKE, LiveButton.LIVE_LIVE_LIKE, LiveButton.LIVE_LIVE_END_LIKE),
    LIVE_OPTION (LiveButton.LIVE_LIVE_STB_OPTION, LiveButton.LIVE_LIVE_OPTION, LiveButton.LIVE_LIVE_END_OPTION),
    LIVE_PIP_BT (LiveButton.LIVE_LIVE_STB_PIP_BT, LiveButton.LIVE_LIVE_PIP_BT, LiveButton.LIVE_LIVE_END_PIP_BT),
    LIVE_INFO (LiveButton.LIVE_LIVE_STB_INFO, LiveButton.LIVE_LIVE_INFO, LiveButton.LIVE_LIVE_END_INFO),
    /**
     * From here on, entries leave the stb and end slots null, so getStbIcon and getEndIcon return
     * null for them. The exceptions are LIVE_EVENT_BT, LIVE_LANDSCAPE and LIVE_PORTRAIT.
     */
    LIVE_ITEM_IMG (null, LiveButton.LIVE_LIVE_ITEM_IMG, null),
    LIVE_ITEM_TXT (null, LiveButton.LIVE_LIVE_ITEM_TXT, null),
    LIVE_PROPAGE (null, LiveButton.LIVE_LIVE_PROPAGE, null),
    LIVE_PMAIN_ITEM (null, LiveButton.LIVE_LIVE_PMAIN_ITEM, null),
    LIVE_PITEM_LIST (null, LiveButton.LIVE_LIVE_PITEM_LIST, null),
    LIVE_PITEM_IMG (null, LiveButton.LIVE_LIVE_PITEM_IMG, null),
    LIVE_PITEM_TXT (null, LiveButton.LIVE_LIVE_PITEM_TXT, null),
    LIVE_ROLL_DOWN_CHAT (null, LiveButton.LIVE_LIVE_ROLL_DOWN_CHAT, null),
    LIVE_ALL_QUERY_BT (null, LiveButton.LIVE_LIVE_ALL_QUERY_BT, null),
    LIVE_RESOLUTION (null, LiveButton.LIVE_LIVE_RESOLUTION, null),
    LIVE_RESOLUTION_AUTO (null, LiveButton.LIVE_LIVE_RESOLUTION_AUTO, null),
    LIVE_RESOLUTION_AUTO_DOLBY (null, LiveButton.LIVE_LIVE_RESOLUTION_AUTO_DOLBY, null),
    LIVE_RESOLUTION_1080P (null, LiveButton.LIVE_LIVE_RESOLUTION_1080P, null),
    LIVE_RESOLUTION_1080P_DOLBY (null, LiveButton.LIVE_LIVE_RESOLUTION_1080P_DOLBY, null),
    LIVE_RESOLUTION_720P (null, LiveButton.LIVE_LIVE_RESOLUTION_720P, null),
    LIVE_RESOLUTION_480P (null, LiveButton.LIVE_LIVE_RESOLUTION_480P, null),
    LIVE_RESOLUTION_360P (null, LiveButton.LIVE_LIVE_RESOLUTION_360P, null),
    /**
     * One of three later entries that again fill all three slots.
     */
    LIVE_EVENT_BT (LiveButton.LIVE_LIVE_STB_EVENT_BT, LiveButton.LIVE_LIVE_EVENT_BT, LiveButton.LIVE_LIVE_END_EVENT_BT),
    LIVE_CART (null, LiveButton.LIVE_LIVE_CART, null),
    /**
     * LIVE_LANDSCAPE and LIVE_PORTRAIT follow the full three-slot pattern, unlike the neighboring
     * LIVE_CART.
     */
    LIVE_LANDSCAPE (LiveButton.LIVE_LIVE_STB_LANDSCAPE, LiveButton.LIVE_LIVE_LANDSCAPE, LiveButton.LIVE_LIVE_END_LANDSCAPE),
    LIVE_PORTRAIT (LiveButton.LIVE_LIVE_STB_PORTRAIT, LiveButton.LIVE_LIVE_PORTRAIT, LiveButton.LIVE_LIVE_END_PORTRAIT),
    LIVE_OPTION_ADD (null, LiveButton.LIVE_LIVE_OPTION_ADD, null),
    LIVE_OPTION_BACK (null, LiveButton.LIVE_LIVE_OPTION_BACK, null),
    LIVE_OPTION_HANDLER_EXPAND (null, LiveButton.LIVE_LIVE_OPTION_HANDLER_EXPAND, null),
    LIVE_OPTION_HANDLER_CLOSE (null, LiveButton.LIVE_LIVE_OPTION_HANDLER_CLOSE, null),
    LIVE_OPTION_PRICE_MORE (null, LiveButton.LIVE_LIVE_OPTION_PRICE_MORE, null),
    LIVE_OPTION_CART (null, LiveButton.LIVE_LIVE_OPTION_CART, null),
    LIVE_OPTION_GIFT (null, LiveButton.LIVE_LIVE_OPTION_GIFT, null),
    LIVE_OPTION_BUY (null, LiveButton.LIVE_LIVE_OPTION_BUY, null),
    LIVE_OPTION_CART_WEBVIEW (null, LiveButton.LIVE_LIVE_OPTION_CART_WEBVIEW, null)
    ;

    /**
     * Null for the twenty-seven entries that have no stb button.
     */
    @Nullable
    private final LiveButton stbIcon;
    /**
     * Every entry passes a LiveButton constant in this middle slot.
     */
    @Nullable
    private final LiveButton liveIcon;
    /**
     * Null for exactly the same entries as stbIcon.
     */
    @Nullable
    private final LiveButton endIcon;

    /**
     * Arguments are taken in stb, live, end order, matching each entry's argument list, and are
     * stored without null checks.
     */
    LogEvent(LiveButton stbIcon, LiveButton liveIcon, LiveButton endIcon) {
        this.stbIcon = stbIcon;
        this.liveIcon = liveIcon;
        this.endIcon = endIcon;
    }


    /**
     * Returns null for entries that set only the live slot.
     */
    @Nullable
    public final LiveButton getEndIcon() {
        return this.endIcon;
    }

    /**
     * The one slot that every entry fills with a LiveButton constant.
     */
    @Nullable
    public final LiveButton getLiveIcon() {
        return this.liveIcon;
    }

    /**
     * Returns null for the same entries as getEndIcon.
     */
    @Nullable
    public final LiveButton getStbIcon() {
        return this.stbIcon;
    }
}
