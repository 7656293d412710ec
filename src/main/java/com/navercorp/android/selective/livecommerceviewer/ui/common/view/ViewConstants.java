/*
 * Declares a final class whose body holds no constants or members.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.view;

public final class ViewConstants {
}
