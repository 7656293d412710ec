/*
 * Empty marker interface, so implementing it adds no behavior.
 */
package com.naver.zentemex.ui;

public interface UiEventMarker {

}
