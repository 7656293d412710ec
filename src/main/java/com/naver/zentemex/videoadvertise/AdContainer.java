package com.naver.zentemex.videoadvertise;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public interface AdContainer {

    void setContainerView(@NotNull ViewGroup viewGroup);

    /**
     * Adds to the current ads rather than replacing them.
     */
    void addAds(@NotNull java.util.Collection<? extends AdDisplay> ads);

    @NotNull
    ViewGroup getContainerView();

    @NotNull
    java.util.Collection<AdDisplay> getAds();
}
