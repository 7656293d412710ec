/*
 * Describes a component by id, type, service and version, with visibility and its events.
 */
package com.naver.zentemex.metadata

data class MetaComponent(
    val componentId: String,
    val componentType: String,
    val serviceId: String,
    val version: String,
    val visible: Boolean,
    val customData: String? = null,
    val events: List<MetaEvent>
)
