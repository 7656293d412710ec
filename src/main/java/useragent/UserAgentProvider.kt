/*
 * Delegates to UserAgentFinder and appends the in-app agent to a given string after one space.
 */
package useragent

object UserAgentProvider {

    fun getNaverUserAgent(): String {
      return UserAgentFinder.getAppWebViewUserAgent()
    }

    @JvmStatic
    fun appendUserAgent(userAgent: String): String {
      return userAgent+" "+UserAgentFinder.getInappUserAgent()
    }

}
