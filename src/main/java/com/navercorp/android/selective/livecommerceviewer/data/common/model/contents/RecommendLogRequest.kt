/*
 * Holds the fields of a recommendation log entry. Section and actionType are non-null; the
 * recommend reason, source type and id, component type and product key may be null. Each getter
 * returns its field unchanged.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents

data class RecommendLogRequest(
    private val section: String,
    private val actionType: String,
    private val recommendReason: String?,
    private val sourceType: String?,
    private val sourceId: String?,
    private val productComponentType: String?,
    private val productKey: String?
) {
    fun getSectionValue(): String {
        return section
    }

    fun getActionTypeValue(): String {
        return actionType
    }

    fun getRecommendReasonValue(): String? {
        return recommendReason
    }

    fun getSourceTypeValue(): String? {
        return sourceType
    }

    fun getSourceIdValue(): String? {
        return sourceId
    }

    fun getComponentTypeValue(): String? {
        return productComponentType
    }

    fun getProductKeyValue(): String? {
        return productKey
    }

    /**
     * This replaces the generated toString so the output carries a prefixed class name. Fields
     * print in constructor order, and productComponentType keeps its full name even though its
     * getter is shorter.
     */
    override fun toString(): String {
        return "CalreDexViewerContentsRecommendLogRequest(" +
                "section=$section, actionType=$actionType, recommendReason=$recommendReason, " +
                "sourceType=$sourceType, sourceId=$sourceId, " +
                "productComponentType=$productComponentType, productKey=$productKey)"

    }
}
