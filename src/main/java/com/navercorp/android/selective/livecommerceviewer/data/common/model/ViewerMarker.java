/*
 * Empty marker interface; implementing it adds no methods, only a type.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model;

public interface ViewerMarker {
}
