/*
 * Three polling scopes, INFO, COUNT and DT, each a plain constant carrying no data.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.polling;

public enum PollingScope {
    INFO,
    COUNT,
    DT
}
