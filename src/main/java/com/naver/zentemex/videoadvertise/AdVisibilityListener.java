/*
 * Callback that receives the ad's new visibility as a boolean.
 */
package com.naver.zentemex.videoadvertise;

public interface AdVisibilityListener {

    void onVisibilityChanged(boolean visible);

}
