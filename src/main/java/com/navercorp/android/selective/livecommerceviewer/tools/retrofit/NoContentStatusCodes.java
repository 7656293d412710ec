package com.navercorp.android.selective.livecommerceviewer.tools.retrofit;

import androidx.annotation.NonNull;

/**
 * 서버에서 body를 없이 오는 HTTP 코드<br>
 * 이 외의 HTTP 특수 코드는 추가한다
 */
public final class NoContentStatusCodes {
    /**
     * Status codes 204 No Content and 205 Reset Content carry no response body.
     */
    @NonNull
    private static final Integer[] NO_CONTENT_STATUS_CODES = new Integer[]{
            204, 205
    };

    /**
     * The shared array itself is returned, so callers must not modify it.
     */
    public static final Integer[] getNoContentStatusCodes() {
        return NO_CONTENT_STATUS_CODES;
    }
}
