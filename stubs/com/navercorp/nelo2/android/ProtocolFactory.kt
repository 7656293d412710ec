// Stand-in for the legacy log SDK's transport choice (com.navercorp.nelo2.android.ProtocolFactory),
// which is not served; it only turns the report server into the address the project's log SDK
// (com.naver.nelo) sends to.
package com.navercorp.nelo2.android

interface ProtocolFactory {
    fun reportUrl(reportServer: String): String
}
