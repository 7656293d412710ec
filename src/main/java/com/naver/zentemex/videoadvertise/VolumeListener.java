/*
 * Callback that receives a new volume level as a float value.
 */
package com.naver.zentemex.videoadvertise;

public interface VolumeListener {

    void onVolumeChanged(float value);

}
