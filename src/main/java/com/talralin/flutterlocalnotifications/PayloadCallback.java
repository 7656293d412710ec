/*
 * Declares a package-private callback that receives a payload string and an enabled flag.
 */
package com.talralin.flutterlocalnotifications;

interface PayloadCallback {
    void setPayload(String payload);
    void setEnabled(boolean enabled);
}
