/*
 * Callback that receives the new mute state as a boolean.
 */
package com.naver.zentemex.videoadvertise;

public interface AdMuteListener {

    void onMuteChanged(boolean isMute);

}
