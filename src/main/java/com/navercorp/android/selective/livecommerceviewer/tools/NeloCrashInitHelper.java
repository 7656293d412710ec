/*
 * Declares a two-step contract: init to set up, release to undo.
 */
package com.navercorp.android.selective.livecommerceviewer.tools;

public interface NeloCrashInitHelper {

    void init();
    void release();
}
