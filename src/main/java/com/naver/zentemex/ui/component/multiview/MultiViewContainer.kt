/*
 * Names the two layout modes a multiview container can be in.
 */
package com.naver.zentemex.ui.component.multiview

/**
 * A layout showing the cameras of a multiview broadcast, in the main layout or as a list.
 */
interface MultiViewContainer {
    enum class LayoutType {
        MAIN,
        LIST
    }
}
