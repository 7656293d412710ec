/*
 * Sealed set of outcomes a web plugin returns, each with a title plus two drawable-or-zero ints,
 * mode and flags. Subclasses differ mainly in their defaults; UrlResult and UrlWithTitle also
 * carry the target URL. A default title is looked up through ResourceUtil each time an instance is
 * built without one.
 */
package app.calredex.webplugin

import app.resources.R
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

internal sealed class WebPluginResult {
    abstract val title: String
    abstract val mode: Int
    abstract val flags: Int
    /**
     * Only title, flags and mode are compared, so subclass and url are ignored: UrlResult(url =
     * "a") equals UrlResult(url = "b").
     */
    override fun equals(other: Any?): Boolean {
        val result = (other as? WebPluginResult)
        return result != null && result.title == title && result.flags == flags && result.mode == mode
    }

    /**
     * Hashes the same three fields as equals, so equal results share a hash code.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + flags
        result = 31 * result + mode
        return result
    }

    class UrlResult(
        override val title: String = "",
        val url: String,
        override val mode: Int = R.drawable.com_navercorp_sls_ic_btn_new_bk,
        override val flags: Int = 0
    ) : WebPluginResult()

    /**
     * Unlike UrlResult, it defaults to the purchase_title title and cart-icon flags.
     */
    class UrlWithTitle(
        override val title: String = ResourceUtil.getResourceString(R.string.purchase_title),
        val url: String,
        override val mode: Int = R.drawable.com_navercorp_sls_ic_btn_new_bk,
        override val flags: Int = R.drawable.ic_cart
    ) : WebPluginResult()

    /**
     * Here flags comes before mode in the parameter list, so positional arguments must follow that
     * order.
     */
    class ShoppingResult(
        override val title: String = ResourceUtil.getResourceString(R.string.shopping_title),
        override val flags: Int = R.drawable.ic_cart,
        override val mode: Int = 0
    ) : WebPluginResult()

    class LoginResult(
        override val title: String = ResourceUtil.getResourceString(R.string.cart_title),
        override val mode: Int = 0,
        override val flags: Int = 0
    ) : WebPluginResult()

    class BookingResult(
        override val title: String = ResourceUtil.getResourceString(R.string.channel_home_title),
        override val mode: Int = 0,
        override val flags: Int = 0
    ) : WebPluginResult()

    class ExternalResult(
        override val title: String = ResourceUtil.getResourceString(R.string.live_bridge_title),
        override val mode: Int = 0,
        override val flags: Int = 0
    ) : WebPluginResult()

    /**
     * As in ShoppingResult, flags precedes mode, and it defaults to the cart icon with an empty
     * title.
     */
    class Unavailable(
        override val title: String = "",
        override val flags: Int = R.drawable.ic_cart,
        override val mode: Int =  0
    ) : WebPluginResult()
}
