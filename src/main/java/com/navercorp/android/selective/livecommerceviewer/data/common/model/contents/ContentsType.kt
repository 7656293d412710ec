/*
 * Maps each recommended-content type name to the class that models its data.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents

enum class ContentsType(val contentClass: Class<*>) {
    RECOMMEND_BROADCAST(BroadcastContents::class.java),
    RECOMMEND_JALVOVAN(ComponentJalvoVanResult::class.java),
    RECOMMEND_PRODUCT(ProductContents::class.java),
    EXHIBITION(ExhibitionContents::class.java);

    companion object {
        /**
         * This scans entries for an exact, case-sensitive name match. An unknown or differently
         * cased string returns null instead of throwing.
         */
        fun fromName(string: String): ContentsType? {
            for (type in entries) {
                if (string == type.name) {
                    return type
                }
            }
            return null
        }
    }
}
