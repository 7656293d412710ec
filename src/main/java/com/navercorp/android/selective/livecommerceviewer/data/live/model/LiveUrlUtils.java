/*
 * Chooses which stream URL to display and checks that a usable one exists. Both depend on the
 * viewer mode read from the shared SDK configs singleton. Both methods treat a null or
 * whitespace-only URL as absent.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model;

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager;

import kotlin.text.StringsKt;
import org.jetbrains.annotations.Nullable;

public final class LiveUrlUtils {

    /**
     * Returns the default URL unless the viewer is external and its service type is not ad
     * network. In that case the external URL is used if it is non-blank, otherwise the default. A
     * null input gives null.
     */
    @Nullable
    public static final String selectDisplayUrl(@Nullable LiveStreamUrls streamUrls) {
        if (streamUrls == null) {
            return null;
        }
        CalreDexViewerSdkConfigsManager manager = CalreDexViewerSdkConfigsManager.INSTANCE;
        if (!manager.isExternalViewer()) {
            return streamUrls.getDefaultUrl();
        }
        if (manager.isExternalServiceTypeAdNetwork()) {
            return streamUrls.getDefaultUrl();
        }
        String externalUrl = streamUrls.getExternalUrl();
        return (externalUrl == null || StringsKt.isBlank(externalUrl) ? true : false) ? streamUrls.getDefaultUrl() : streamUrls.getExternalUrl();
    }

    public static final boolean hasAnyUrl(@Nullable LiveStreamUrls streamUrls) {
        if (streamUrls == null) {
            return false;
        }
        // At least one of the four raw URL fields must be non-null before the chosen URLs are
        // checked at all.
        if (streamUrls.getMobileUrl() == null && streamUrls.getWebUrl() == null && streamUrls.getHlsUrl() == null && streamUrls.getDashUrl() == null) {
            return false;
        }
        if (CalreDexViewerSdkConfigsManager.INSTANCE.isExternalViewer()) {
            String externalUrl = streamUrls.getExternalUrl();
            if (externalUrl == null || StringsKt.isBlank(externalUrl) ? true : false) {
                String defaultUrl = streamUrls.getDefaultUrl();
                if (defaultUrl == null || StringsKt.isBlank(defaultUrl) ? true : false) {
                    return false;
                }
            }
            return true;
        }
        String defaultUrl = streamUrls.getDefaultUrl();
        return !(defaultUrl == null || StringsKt.isBlank(defaultUrl) ? true : false);
    }
}
