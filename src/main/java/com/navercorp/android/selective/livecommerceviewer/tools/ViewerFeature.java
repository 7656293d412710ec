/*
 * Enumerates four viewer features, each paired with a fixed string key, such as
 * "contentLayer.right", that getKey returns.
 */
package com.navercorp.android.selective.livecommerceviewer.tools;

public enum ViewerFeature {
    FEATURE_SWIPE("swipe"),
    FEATURE_CONTENT_LAYER("contentLayer"),
    FEATURE_CONTENT_LAYER_RIGHT("contentLayer.right"),
    FEATURE_SOUND("sound");

    @org.jetbrains.annotations.NotNull
    private final String key;

    ViewerFeature(String key){
        this.key = key;
    }

    @org.jetbrains.annotations.NotNull
    public final String getKey(){
        return this.key;
    }
}
