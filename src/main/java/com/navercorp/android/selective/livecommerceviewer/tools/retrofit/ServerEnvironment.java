/*
 * Maps each server environment to a routing key read from ViewerUrls: DEFAULT to the live API key,
 * SANDBOX to the view API key, and INTERNAL to the internal API key.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.retrofit;

import kotlin.NoWhenBranchMatchedException;

import urls.ViewerUrls;

import androidx.annotation.NonNull;

public enum ServerEnvironment {
    DEFAULT,
    SANDBOX,
    INTERNAL;

    public final @NonNull String getRoutingKey() {
        final String baseUrl;

        switch (this) {
            case DEFAULT: {
                baseUrl = ViewerUrls.INSTANCE.getLiveApiKey();
                break;
            }
            case SANDBOX: {
                baseUrl = ViewerUrls.INSTANCE.getViewApiKey();
                break;
            }
            case INTERNAL: {
                baseUrl = ViewerUrls.INSTANCE.getInternalApiKey();
                break;
            }
            default: {
                // Unreachable for the three constants, so a new constant needs its own case or
                // this throws.
                throw new NoWhenBranchMatchedException();
            }
        }

        return baseUrl;
    }
}
