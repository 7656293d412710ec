/*
 * Enumerates two link destinations: a web target and a preference target.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.startingpoint;

public enum LinkTarget {

    WEB,

    PREFERENCE;
}
