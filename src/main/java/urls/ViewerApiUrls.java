/*
 * Builds the viewer API URL by joining a base host with a path prefix. The prefix comes from the
 * SDK path family when the SDK config reports an external viewer and from the app path family
 * otherwise, and ViewerUrls.selectByPhase receives six candidates from that family and returns
 * one. The base comes from the "calredex.host" system property when it is set, otherwise also from
 * selectByPhase. INSTANCE is the sole instance, since the constructor is private.
 */
package urls;

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager;

public final class ViewerApiUrls {
    @org.jetbrains.annotations.NotNull
    private static final String APP_API_PATH = "selectiveApp/viewer_api_app/";
    @org.jetbrains.annotations.NotNull
    private static final String APP_API_PATH_ALT = "selectiveApp/viewer_api_app/";
    @org.jetbrains.annotations.NotNull
    private static final String APP_API_PATH_QA = "selectiveApp/viewer_api_app_qa/";
    @org.jetbrains.annotations.NotNull
    private static final String APP_API_PATH_QA2 = "selectiveApp/viewer_api_app_qa2/";
    @org.jetbrains.annotations.NotNull
    private static final String APP_API_PATH_STAGE = "selectiveApp/viewer_api_app_stage/";
    @org.jetbrains.annotations.NotNull
    private static final String DEV_BASE_URL = "http://dev.api-gateway.example/";

    @org.jetbrains.annotations.NotNull
    public static final ViewerApiUrls INSTANCE = new ViewerApiUrls();
    @org.jetbrains.annotations.NotNull
    private static final String PROD_BASE_URL = "https://api-gateway.example/";
    @org.jetbrains.annotations.NotNull
    private static final String SDK_API_PATH = "calredex_app_sdk/viewer_api_app/";
    @org.jetbrains.annotations.NotNull
    private static final String SDK_API_PATH_ALT = "calredex_app_sdk/viewer_api_app/";
    @org.jetbrains.annotations.NotNull
    private static final String SDK_API_PATH_QA = "calredex_app_sdk/viewer_api_app_qa/";
    @org.jetbrains.annotations.NotNull
    private static final String SDK_API_PATH_QA2 = "calredex_app_sdk/viewer_api_app_qa2/";
    @org.jetbrains.annotations.NotNull
    private static final String SDK_API_PATH_STAGE = "calredex_app_sdk/viewer_api_app_stage/";

    private ViewerApiUrls() {
    }

    private final String getApiPathPrefix() {
        boolean externalViewer = CalreDexViewerSdkConfigsManager.INSTANCE.isExternalViewer();
        // The fifth argument negates the condition and swaps the operands, so it yields the same
        // stage path as the fourth; the first and sixth candidates are also equal strings.
        return ViewerUrls.INSTANCE.selectByPhase(externalViewer ? SDK_API_PATH : APP_API_PATH,
                externalViewer ? SDK_API_PATH_QA : APP_API_PATH_QA,
                externalViewer ? SDK_API_PATH_QA2 : APP_API_PATH_QA2,
                externalViewer ? SDK_API_PATH_STAGE : APP_API_PATH_STAGE,
                !externalViewer ? APP_API_PATH_STAGE : SDK_API_PATH_STAGE,
                externalViewer ? SDK_API_PATH_ALT : APP_API_PATH_ALT);
    }

    @org.jetbrains.annotations.NotNull
    public final String getApiUrl() {
        // Plain concatenation with no separator added: the base literals end in "/" and the path
        // prefixes have no leading "/", so the joined URL has single slashes.
        return getBaseUrl() + getApiPathPrefix();
    }

    private final String getBaseUrl() {
        String host = System.getProperty("calredex.host");
        // The property wins over any phase and is read again on every call; its value is used as
        // given, so it needs a trailing "/" to join with the path prefix. Without it,
        // selectByPhase chooses from three dev and three prod candidates.
        return host != null ? host : ViewerUrls.INSTANCE.selectByPhase(DEV_BASE_URL, DEV_BASE_URL, DEV_BASE_URL, PROD_BASE_URL, PROD_BASE_URL, PROD_BASE_URL);
    }
}
