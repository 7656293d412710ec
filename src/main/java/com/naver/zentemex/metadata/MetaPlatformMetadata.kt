/*
 * Exposes a parsed MetaComponent as Metadata: type is the package prefix plus the component type,
 * data is null, and the other properties read through to the component.
 */
package com.naver.zentemex.metadata

data class MetaPlatformMetadata(val component: MetaComponent) : Metadata {
    override val data: Any? = null
    override val type = "com.naver.zentemex.metadata.${component.componentType}"

    val componentType: String
        get() = component.componentType

    val events: List<MetaEvent>
        get() = component.events

    val hasNoEvents: Boolean
        get() = component.events.isEmpty()
}
