/*
 * Empty marker type for entries in audio option sets.
 */
package com.naver.zentemex.player.audio;

public interface AudioOption {
}
