/*
 * Enumerates three accessibility roles: button, radio button and checkbox.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.utils;

public enum AccessibilityRole {

    BUTTON,

    RADIO_BUTTON,

    CHECKBOX;
}
