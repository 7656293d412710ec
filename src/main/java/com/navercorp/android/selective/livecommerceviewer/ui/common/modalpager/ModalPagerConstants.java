/*
 * Declares a final class whose body holds no fields or methods.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager;

public final class ModalPagerConstants {
}
