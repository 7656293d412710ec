/*
 * Lists the modal pager tabs and makes them Parcelable by hand, writing each constant as its
 * ordinal.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager

import android.os.Parcel
import android.os.Parcelable

/** The tabs of the product/coupon modal pager, in page order. */
enum class CalreDexViewerModalPagerTab : Parcelable {
    PRODUCT,
    COUPON;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(ordinal)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CalreDexViewerModalPagerTab> {
            // Reads the ordinal back, so reordering the constants changes what a stored parcel
            // yields; for example, a written 1 returns COUPON.
            override fun createFromParcel(source: Parcel): CalreDexViewerModalPagerTab = entries[source.readInt()]

            override fun newArray(size: Int): Array<CalreDexViewerModalPagerTab?> = arrayOfNulls(size)
        }
    }
}
