/*
 * Joins TogglePlayback and RenderTarget into one interface and adds no members of its own.
 */
package com.naver.zentemex;

public interface PlayerControl extends TogglePlayback, RenderTarget {

}
