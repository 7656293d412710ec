/*
 * Each constant bundles the background and icon drawables for its message; VIEW_COUNT is the only
 * kind, so callers read both ids from it.
 */
package app.live

import androidx.annotation.DrawableRes
import resources.R

/** Kind of a real-time status message of a broadcast, with the background and icon it shows. */
enum class MessageType(@DrawableRes val backgroundResId: Int, @DrawableRes val iconResId: Int) {
    VIEW_COUNT(R.drawable.bg_real_time_status_view_count, R.drawable.ic_real_time_status_view_count)
}
