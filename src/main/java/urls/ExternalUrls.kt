/*
 * Builds the viewer entry URLs for lives, replays and shortclips content, each on a web host and
 * an app host, plus a fixed SDK path prefix, and offers substring checks for login-flow URLs.
 * Every URL getter fills six phase templates with
 * CalreDexViewerSdkConfigsManager.getExternalServiceId() and returns what ViewerUrls.selectByPhase
 * yields for them, passed as dev, qa, qa2, beta, stage, prod. The getters keep no cache, so each
 * read calls the config manager again and picks up whatever id it reports at that moment.
 */
package urls

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager

/**
 * A singleton whose own fields are all compile-time constants, so the object itself holds no
 * mutable state.
 */
object ExternalUrls {

    /**
     * Each template has one %s slot. The getters below fill it with
     * CalreDexViewerSdkConfigsManager.getExternalServiceId(), so the id becomes a path segment
     * between "externals/" and the content type.
     */
    private const val SHORTCLIPS_DEV_URL = "https://dev.viewer.example/externals/%s/shortclips/"
    private const val SHORTCLIPS_QA2_URL = "https://qa2.viewer.example/externals/%s/shortclips/"
    private const val SHORTCLIPS_QA_URL = "https://qa.viewer.example/externals/%s/shortclips/"
    private const val SHORTCLIPS_BETA_URL = "https://beta.viewer.example/externals/%s/shortclips/"
    private const val SHORTCLIPS_STAGE_URL = "https://stage.viewer.example/externals/%s/shortclips/"
    private const val SHORTCLIPS_PROD_URL = "https://viewer.example/externals/%s/shortclips/"

    /**
     * These are the app-host twins of the templates above. Only the host differs (dev-app, qa2-app
     * and so on, and plain app for production), and the path after the host is the same.
     */
    private const val SHORTCLIPS_DEV_APP_URL = "https://dev-app.viewer.example/externals/%s/shortclips/"
    private const val SHORTCLIPS_QA2_APP_URL = "https://qa2-app.viewer.example/externals/%s/shortclips/"
    private const val SHORTCLIPS_QA_APP_URL = "https://qa-app.viewer.example/externals/%s/shortclips/"
    private const val SHORTCLIPS_BETA_APP_URL = "https://beta-app.viewer.example/externals/%s/shortclips/"
    private const val SHORTCLIPS_STAGE_APP_URL = "https://stage-app.viewer.example/externals/%s/shortclips/"
    private const val SHORTCLIPS_APP_URL = "https://app.viewer.example/externals/%s/shortclips/"

    /**
     * The path is stored without a scheme, so the checks below match http and https alike. They
     * also match any host ending in this domain, because sub.login.example/signin/v3/finalize
     * contains this text.
     */
    private const val FINALIZE_PATH = "login.example/signin/v3/finalize"
    private const val LOGOUT_PATH = "login.example/nidlogin.logout"
    /**
     * The return target in the url parameter is percent-encoded, so its colon and slashes stay
     * inside one query value instead of breaking the query.
     */
    const val LOGIN_URL = "https://login.example/nidlogin.login?svctype=262144&mode=form&url=https%3A%2F%2Fm.portal.example"

    @JvmStatic
    fun isFinalizeUrl(url: String): Boolean {
        return url.contains(FINALIZE_PATH)
    }

    fun isLogoutUrl(url: String): Boolean {
        // Uses the same substring rule as isFinalizeUrl, so a URL that only carries this path
        // inside a parameter also counts as a logout URL.
        return url.contains(LOGOUT_PATH)
    }

    /**
     * A relative path with no scheme or host and a trailing slash. sdkPrefix returns it as is, and
     * it is never formatted with the service id.
     */
    private const val SDK_PATH_PREFIX = "calredex_app_sdk/live_commerce/"

    private const val LIVES_DEV_URL = "https://dev.viewer.example/externals/%s/lives/"
    private const val LIVES_QA2_URL = "https://qa2.viewer.example/externals/%s/lives/"
    private const val LIVES_QA_URL = "https://qa.viewer.example/externals/%s/lives/"
    private const val LIVES_BETA_URL = "https://beta.viewer.example/externals/%s/lives/"
    private const val LIVES_STAGE_URL = "https://stage.viewer.example/externals/%s/lives/"
    private const val LIVES_PROD_URL = "https://viewer.example/externals/%s/lives/"

    private const val LIVES_DEV_APP_URL = "https://dev-app.viewer.example/externals/%s/lives/"
    private const val LIVES_QA2_APP_URL = "https://qa2-app.viewer.example/externals/%s/lives/"
    private const val LIVES_QA_APP_URL = "https://qa-app.viewer.example/externals/%s/lives/"
    private const val LIVES_BETA_APP_URL = "https://beta-app.viewer.example/externals/%s/lives/"
    private const val LIVES_STAGE_APP_URL = "https://stage-app.viewer.example/externals/%s/lives/"
    private const val LIVES_APP_URL = "https://app.viewer.example/externals/%s/lives/"

    /**
     * The replay templates use the same host for each phase as the lives set, and only the last
     * path segment changes.
     */
    private const val REPLAYS_DEV_URL = "https://dev.viewer.example/externals/%s/replays/"
    private const val REPLAYS_QA2_URL = "https://qa2.viewer.example/externals/%s/replays/"
    private const val REPLAYS_QA_URL = "https://qa.viewer.example/externals/%s/replays/"
    private const val REPLAYS_BETA_URL = "https://beta.viewer.example/externals/%s/replays/"
    private const val REPLAYS_STAGE_URL = "https://stage.viewer.example/externals/%s/replays/"
    private const val REPLAYS_PROD_URL = "https://viewer.example/externals/%s/replays/"

    private const val REPLAYS_DEV_APP_URL = "https://dev-app.viewer.example/externals/%s/replays/"
    private const val REPLAYS_QA2_APP_URL = "https://qa2-app.viewer.example/externals/%s/replays/"
    private const val REPLAYS_QA_APP_URL = "https://qa-app.viewer.example/externals/%s/replays/"
    private const val REPLAYS_BETA_APP_URL = "https://beta-app.viewer.example/externals/%s/replays/"
    private const val REPLAYS_STAGE_APP_URL = "https://stage-app.viewer.example/externals/%s/replays/"
    private const val REPLAYS_APP_URL = "https://app.viewer.example/externals/%s/replays/"

    val liveUrls: String
        get() {
            // Each template calls getExternalServiceId() separately, six times per read, so the
            // six candidates share an id only if the manager returns the same value each time.
            var devUrl = String.format(LIVES_DEV_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var qaUrl = String.format(LIVES_QA_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var qa2Url = String.format(LIVES_QA2_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var stageUrl = String.format(LIVES_STAGE_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var betaUrl = String.format(LIVES_BETA_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var productUrl = String.format(LIVES_PROD_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())

            // The locals are built in a different order (stage before beta) than they are passed.
            // ViewerUrls.selectByPhase receives the call's order dev, qa, qa2, beta, stage, prod,
            // which is the same in every getter.
            return ViewerUrls.selectByPhase<String>(
                devUrl,
                qaUrl,
                qa2Url,
                betaUrl,
                stageUrl,
                productUrl,
            )
        }

    /**
     * App-host version of liveUrls, with the same service id and argument order but templates
     * taken from the -app hosts.
     */
    val liveAppUrls: String
        get() {
            var devUrl = String.format(LIVES_DEV_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var qaUrl = String.format(LIVES_QA_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var qa2Url = String.format(LIVES_QA2_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var betaUrl = String.format(LIVES_BETA_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var stageUrl = String.format(LIVES_STAGE_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var productUrl = String.format(LIVES_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())

            return ViewerUrls.selectByPhase<String>(
                devUrl,
                qaUrl,
                qa2Url,
                betaUrl,
                stageUrl,
                productUrl,
            )
        }

    /**
     * Replay URLs on the web hosts, built the same way as liveUrls from the REPLAYS templates.
     */
    val replayUrls: String
        get() {
            var devUrl = String.format(REPLAYS_DEV_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var qaUrl = String.format(REPLAYS_QA_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var qa2Url = String.format(REPLAYS_QA2_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var betaUrl = String.format(REPLAYS_BETA_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var stageUrl = String.format(REPLAYS_STAGE_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var productUrl = String.format(REPLAYS_PROD_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())

            return ViewerUrls.selectByPhase<String>(
                devUrl,
                qaUrl,
                qa2Url,
                betaUrl,
                stageUrl,
                productUrl,
            )
        }

    /**
     * App-host replay URLs. The production slot gets REPLAYS_APP_URL, which has no _PROD_ in its
     * name.
     */
    val replayAppUrls: String
        get() {
            var devUrl = String.format(REPLAYS_DEV_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var qaUrl = String.format(REPLAYS_QA_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var qa2Url = String.format(REPLAYS_QA2_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var betaUrl = String.format(REPLAYS_BETA_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var stageUrl = String.format(REPLAYS_STAGE_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var productUrl = String.format(REPLAYS_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())

            return ViewerUrls.selectByPhase<String>(
                devUrl,
                qaUrl,
                qa2Url,
                betaUrl,
                stageUrl,
                productUrl,
            )
        }

    /**
     * Formats the SHORTCLIPS web-host templates, so every candidate ends in /shortclips/.
     */
    val jalvoVanUrls: String
        get() {
            var devUrl = String.format(SHORTCLIPS_DEV_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var qaUrl = String.format(SHORTCLIPS_QA_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var qa2Url = String.format(SHORTCLIPS_QA2_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var betaUrl = String.format(SHORTCLIPS_BETA_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var stageUrl = String.format(SHORTCLIPS_STAGE_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var productUrl = String.format(SHORTCLIPS_PROD_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())

            return ViewerUrls.selectByPhase<String>(
                devUrl,
                qaUrl,
                qa2Url,
                betaUrl,
                stageUrl,
                productUrl,
            )
        }

    /**
     * This is the app-host counterpart of jalvoVanUrls.
     */
    val jalvoVanAppUrls: String
        get() {
            var devUrl = String.format(SHORTCLIPS_DEV_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var qaUrl = String.format(SHORTCLIPS_QA_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var qa2Url = String.format(SHORTCLIPS_QA2_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var betaUrl = String.format(SHORTCLIPS_BETA_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            var stageUrl = String.format(SHORTCLIPS_STAGE_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())
            // The production slot uses SHORTCLIPS_APP_URL, the app host without a phase prefix.
            var productUrl = String.format(SHORTCLIPS_APP_URL, CalreDexViewerSdkConfigsManager.getExternalServiceId())

            return ViewerUrls.selectByPhase<String>(
                devUrl,
                qaUrl,
                qa2Url,
                betaUrl,
                stageUrl,
                productUrl,
            )
        }

    val sdkPrefix: String
        get() {
            // All six slots receive SDK_PATH_PREFIX, so no phase gets a value of its own.
            return ViewerUrls.selectByPhase<String>(
                SDK_PATH_PREFIX,
                SDK_PATH_PREFIX,
                SDK_PATH_PREFIX,
                SDK_PATH_PREFIX,
                SDK_PATH_PREFIX,
                SDK_PATH_PREFIX,
            )
        }
}
