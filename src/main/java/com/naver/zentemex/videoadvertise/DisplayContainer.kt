/*
 * Always calls prepare first, even for a null container, then attaches any non-null container.
 */
package com.naver.zentemex.videoadvertise

fun AdProvider.onDisplayContainerChanged(container: AdContainer?) {
    prepare()
    container?.let { this.attachContainer(it) }
}
