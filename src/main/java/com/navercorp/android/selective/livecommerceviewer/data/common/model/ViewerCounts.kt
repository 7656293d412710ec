/*
 * Holds nullable viewer totals and a label, which default to zero or empty.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

class ViewerCounts(
	val total: Long? = 0L,
	val count: Int? = 0,
	val label: String? = "",
	val extraCount: Int? = 0
)
