/*
 * Names where a poll comes from; SHORT_FORM_PRODUCT is the only constant.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.polling;

public enum PollingSource {
    SHORT_FORM_PRODUCT,
}
