/*
 * Extension helpers that fill the text views of content list items from product and label results,
 * and set an item's top margin by its position. Each bind function is an internal entry point that
 * forwards to a private builder. The builders compose spans from shared text extensions and from
 * string, dimension and colour resources. Because views are recycled, each builder that can hide
 * its view also shows it again when there is content.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import android.widget.TextView
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.ContentsProductResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.ContentsTextResult
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setSpanFromString
import com.navercorp.android.selective.livecommerceviewer.tools.extension.makeTextSizeSpan
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNullOrZero
import com.navercorp.android.selective.livecommerceviewer.tools.extension.makeBoldMatchSpannable
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendColoredSpan
import com.navercorp.android.selective.livecommerceviewer.tools.extension.makeShadowSpan
import com.navercorp.android.selective.livecommerceviewer.tools.extension.show
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexDateUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder

/**
 * Sets the top margin on every bind because view holders are recycled, so a holder that was once
 * first must get the normal margin back. Assumes the item view's layout params are margin params,
 * or the cast throws.
 */
internal fun BindingViewHolder.applyItemTopMargin() {
    // A position of NO_POSITION, as while the holder is being removed, is not 0, so it gets the
    // normal margin.
    val isFirst = bindingAdapterPosition == 0
    val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.topMargin = if (isFirst) {
        ResourceUtil.getResourceDimension(ResourceIds.DimensionSize.FIRST_ITEM_TOP_MARGIN)
    } else {
        ResourceUtil.getResourceDimension(ResourceIds.DimensionSize.ITEM_TOP_MARGIN)
    }
    // Reassigning the params triggers a relayout so the new margin takes effect.
    itemView.layoutParams = layoutParams
}

@SuppressLint("SetTextI18n")
private fun TextView.applyDiscountPercent(product: ContentsProductResult) {
    // Products without price info hide the view, so a recycled view never shows a stale rate.
    if (!product.hasPriceInfo()) {
        hide()
        return
    }

    // Example: a rate of 15 becomes 15 followed by the PERCENT string.
    val discountRate = product.getDiscountRateValue()
    val unit = ResourceUtil.getResourceString(ResourceIds.StringIds.PERCENT)
    // A null rate still renders as "null" plus the unit, since hasPriceInfo is the only check
    // here.
    text = "$discountRate$unit"
    show()
}

@SuppressLint("SetTextI18n")
private fun TextView.applyDiscountValue(discountRate: Int?) {
    // Both null and zero hide the view, so "0%" is never shown.
    if (discountRate.isNullOrZero()) {
        hide()
        return
    }

    val unit = ResourceUtil.getResourceString(ResourceIds.StringIds.PERCENT)
    // Example: 20 shows as 20 followed by the PERCENT string. show() is needed because an earlier
    // bind may have hidden the view.
    text = "$discountRate$unit"
    show()
}

/**
 * Example: a coloured "A", a label with no text and a bold "B" give "AB". A carries its colour
 * span, and B goes through setSpanFromString.
 */
private fun TextView.buildLabels(labels: List<ContentsTextResult>) {
    // Labels are concatenated in list order into one text. Items with no text are skipped, and an
    // empty list yields an empty text.
    text = labels.fold(SpannableStringBuilder("")) { acc, item ->
        item.getTextValue()?.let { content ->
            val spannable = SpannableStringBuilder(content)
            item.getRgbValue()?.let {
                // The colour spans the whole label, from 0 to its length.
                spannable.appendColoredSpan(it, 0, content.length)
            }
            if (item.getBoldFlag() == true) {
                spannable.setSpanFromString(content)
            }
            // append returns the same builder, so one builder collects every label and becomes the
            // text.
            acc.append(spannable)
        } ?: acc
    }
}

private fun TextView.buildSalePeriod(salePeriod: String?) {
    // A null period leaves the current text untouched rather than clearing it.
    salePeriod ?: return
    // Both lines are formatted from this one parsed start date, each with its own string-resource
    // pattern.
    val startDate = CalreDexDateUtil.parseDate(salePeriod)

    val textYear = CalreDexDateUtil.formatDate(
        startDate,
        pattern = ResourceUtil.getResourceString(ResourceIds.StringIds.SALE_PERIOD_TODAY)
    )
    // The first line is sized 15 and the second is sized 30, with a line break between them.
    val dateText = textYear.makeTextSizeSpan(15, 0, textYear.length)
        .setSpanFromString(textYear)

    val todayString = CalreDexDateUtil.formatDate(
        startDate,
        pattern = ResourceUtil.getResourceString(ResourceIds.StringIds.SALE_PERIOD_DATE)
    )

    val boldDateText = todayString.makeTextSizeSpan(30, 0, todayString.length)
        .setSpanFromString(todayString)

    // The shadow uses the Transparent colour resource, offset one pixel down with a radius of 1.
    val textWithShadow = boldDateText.makeShadowSpan(
        radius = 1f, dx = 0F, dy = 1f,
        color = ResourceUtil.getResourceColor(ResourceIds.ColorIds.Transparent)
    )
    // The first line, a newline and the shadowed second line are joined in that order and set as
    // the text.
    text = dateText.append("\n").append(textWithShadow)
}


private fun TextView.buildPriceText(product: ContentsProductResult) {
    // A null price text hides the view. Otherwise the formatted price is bolded inside it.
    product.getPriceText()?.let {
        // show() is needed because a recycled view may have been hidden by an earlier product that
        // had no price text.
        text = it.makeBoldMatchSpannable(product.getFormattedPrice())
        show()
    } ?: run {
        hide()
    }
}

/**
 * These internal wrappers are the only way code outside this file reaches the private builders.
 * Each one forwards its argument unchanged.
 */
internal fun TextView.bindDiscountPercent(product: ContentsProductResult) {
    applyDiscountPercent(product)
}

internal fun TextView.bindLabels(labels: List<ContentsTextResult>) {
    buildLabels(labels)
}

internal fun TextView.bindSalePeriod(salePeriod: String?) {
    buildSalePeriod(salePeriod)
}

internal fun TextView.bindPriceText(product: ContentsProductResult) {
    buildPriceText(product)
}
