/*
 * An ad's display surface, offering completion listeners, sizing, position and duration queries, a
 * readiness check and attachment into a host ViewGroup.
 */
package com.naver.zentemex.videoadvertise;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public interface AdDisplay {

    interface AdCompletionListener {
        void onCompleted();
    }

    void addCompletionListener(@NotNull AdCompletionListener listener);

    void removeCompletionListener(@NotNull AdCompletionListener listener);

    void setSize(int w, int h);

    int getPosition();

    int getDuration();

    @NotNull
    ViewGroup getView();

    boolean isReady();

    void attachView(@NotNull ViewGroup viewGroup);
}
