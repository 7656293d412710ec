// Stand-in for the legacy log SDK's HTTPS transport (com.navercorp.nelo2.android.HTTPSFactory),
// which is not served: a server given without a scheme is reached over https.
package com.navercorp.nelo2.android

class HTTPSFactory : ProtocolFactory {
    override fun reportUrl(reportServer: String): String =
        if (reportServer.contains("://")) reportServer else "https://$reportServer"
}
