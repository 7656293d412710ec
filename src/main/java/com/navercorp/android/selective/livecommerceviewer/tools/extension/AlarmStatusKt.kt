/*
 * Two ImageView extensions. The first sizes the view from two dimension resources and then loads a
 * URL into it. The second sets the selected flag and, from the same string resource, both the
 * content description and the accessibility role.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import android.widget.ImageView
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadImage
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.setAccessibilityRole
import app.resources.ResourceIds

/**
 * 이미지 로드
 */
fun ImageView.loadImageUrl(
    url: String,
) {
    // A blank URL returns before any sizing, so the view keeps its current width, height and
    // image.
    if (url.isBlank()) {
        return
    }
    with(context) {
        // Width and height come from dimension resources converted to pixels through this view's
        // context, and both are set before the image load starts.
        setWidth(dimenToPx(context, ResourceIds.Dimen.IMAGE_WIDTH))
        setHeight(dimenToPx(context, ResourceIds.Dimen.IMAGE_HEIGHT))
        this@loadImageUrl.loadImage(url)
    }
}

fun ImageView.updateSelectedState(selected: Boolean) {
    isSelected = selected

    // Each branch passes one string resource to both the description and the accessibility role,
    // so the two always match the selected flag.
    if (isSelected) {
        val selectedRes = ResourceIds.IdsPrimary.CONTENT_DESC_SELECTED
        contentDescription = getStringOrEmpty(selectedRes)
        setAccessibilityRole(AccessibilityRole.BUTTON, selectedRes)
    } else {
        val unselectedRes = ResourceIds.IdsPrimary.CONTENT_DESC_UNSELECTED
        contentDescription = getStringOrEmpty(unselectedRes)
        setAccessibilityRole(AccessibilityRole.BUTTON, unselectedRes)
    }
}
