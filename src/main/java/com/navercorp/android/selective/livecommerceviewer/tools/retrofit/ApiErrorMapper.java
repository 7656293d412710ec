/*
 * Turns any Throwable from an API call into an ApiError carrying a status code, an error code, a
 * message and the throwable itself. The static map and toApiError both delegate to toErrorInfo on
 * the singleton. toErrorInfo checks network connectivity first, then known client exception types,
 * then HTTP errors. An HTTP error body is parsed through toApiErrorBody with the shared Retrofit
 * instance's converter. Every non-null throwable is logged through logError before the result is
 * returned. Messages come from string resources, except when the server body supplies one.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.retrofit;

import android.util.Log;

import app.error2.ApiError;
import app.error2.ErrorResponse;
import app.error2.ErrorCode;
import app.error2.NetworkErrorType;
import app.resources.ResourceIds;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.navercorp.android.selective.livecommerceviewer.tools.utils.NetworkUtils;
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil;

import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Optional;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;
import retrofit2.Response;

import viewer.api.CalreDexViewerApiHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * API 공통 에러 매퍼
 *
 * OkHttpClient 를 사용하는 API 의 에러를 매핑하는데 사용한다.
 */
public final class ApiErrorMapper {
    private ApiErrorMapper() {}

    @NonNull
    public static final ApiErrorMapper INSTANCE = new ApiErrorMapper();
    @NonNull
    private static final String TAG = "API_ERROR";

    /**
     * Http Body > Message 를 파싱
     */
    @NonNull
    public static ApiError map(@Nullable Throwable throwable) {
        // Gives the same result as toApiError, since both names reach toErrorInfo.
        return INSTANCE.toErrorInfo(throwable);
    }

    @NonNull
    public static ApiError toApiError(@Nullable Throwable throwable) {
        return INSTANCE.toErrorInfo(throwable);
    }

    /**
     * A null response or a null error body gets a default ErrorResponse without any conversion
     * attempt.
     */
    private ErrorResponse toApiErrorBody(Response<? extends Object> response) {
        // 모든 인자를 기본값으로 생성
        var apiErrorBody = new ErrorResponse();

        if (response == null || response.errorBody() == null)
            return apiErrorBody;

        // Asks the shared Retrofit instance for its ErrorResponse body converter with no
        // annotations, so the converter comes from whatever factories that instance has
        // registered.
        var apiErrorBodyConverter = CalreDexViewerApiHolder.Instance
                .getRetrofit()
                .responseBodyConverter(ErrorResponse.class, new Annotation[0]);

        try {
            apiErrorBody = (ErrorResponse) apiErrorBodyConverter.convert(response.errorBody());
        } catch (MalformedJsonException e) {
            apiErrorBody = new ErrorResponse(
                    NetworkErrorType.JSON_PARSE.getCode(),
                    ResourceUtil.getResourceString(ResourceIds.IdsPrimary.error_json_parse)
            );
        } catch (Exception e) {
            // Any other conversion failure, I/O included, becomes the unknown error code and
            // message instead of propagating.
            apiErrorBody = new ErrorResponse(
                    NetworkErrorType.UNKNOWN.getCode(),
                    ResourceUtil.getResourceString(ResourceIds.IdsPrimary.error_unknown)
            );
        }

        return apiErrorBody;
    }


    /**
     * ApiError 정보를 로깅
     */
    private void logError(Throwable throwable, ApiError apiError) {
        // Logs the status, error code and message on one line, then the full stack trace as a
        // second entry.
        Log.e(
                TAG,
                "stateCode: " + apiError.getStatusCodeValue() + ", "
                        + "errorCode: " + apiError.getErrorCodeValue() + ", "
                        + "message: " + apiError.getMessageValue()
        );
        Log.e(TAG, Log.getStackTraceString(throwable));
    }

    /**
     * 모든 에러를 매핑
     *
     * @param throwable 에러
     * @return 에러 정보
     */
    @NonNull
    public ApiError toErrorInfo(@Nullable Throwable throwable) {
        // 모든 인자를 기본값으로 생성
        var apiError = new ApiError();

        // A null throwable returns the default ApiError without logging.
        if (throwable == null)
            return apiError;

        apiError.setThrowable(throwable);

        // 네트워크 연결상태 에러
        if (NetworkUtils.isNotConnected()) {
            // Connectivity is checked before the exception type, so any throwable, even an
            // HttpException, is reported as not connected while there is no connection.
            apiError.setStatusCode(ErrorCode.NETWORK_ERROR.getCode());
            apiError.setErrorCode(NetworkErrorType.NOT_CONNECTED_NETWORK.getCode());
            apiError.setMessage(ResourceUtil.getResourceString(ResourceIds.IdsPrimary.error_not_connected_network));
        }

        // 클라 에러
        else if (throwable instanceof UnknownHostException) {
            // UnknownHostException gets its own status code, error code and message, separate from
            // the timeout branch below.
            apiError.setStatusCode(ErrorCode.UNKNOWN_HOST.getCode());
            apiError.setErrorCode(NetworkErrorType.UNKNOWN_HOST.getCode());
            apiError.setMessage(ResourceUtil.getResourceString(ResourceIds.IdsPrimary.error_unknown_host));
        }

        else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
            apiError.setStatusCode(ErrorCode.TIMEOUT.getCode());
            apiError.setErrorCode(NetworkErrorType.TIMEOUT.getCode());
            apiError.setMessage(ResourceUtil.getResourceString(ResourceIds.IdsPrimary.error_timeout));
        }

        // 서버 에러
        else if (throwable instanceof HttpException) {
            var httpException = (HttpException) throwable;
            // response() may be null, so the body is looked up only when a response exists.
            var errorBody = httpException.response() != null ? httpException.response().errorBody() : null;

            if (
                    errorBody == null
                            || errorBody.contentLength() == 0
            ) {
                // A null or zero-length body sets only the status code, so the message and error
                // code keep their defaults. A length of -1, meaning unknown, does not count as
                // empty and goes on to parsing.
                apiError.setStatusCode(httpException.response() != null
                        ? httpException.response().code() : ErrorCode.UNKNOWN.getCode());
            } else {
                // Example: a 400 response whose JSON body carries a message and an error code
                // yields status 400 with those values. A null message falls back to the
                // unknown-error string, and a null code falls back to the unknown code.
                var errorData = toApiErrorBody(httpException.response());
                apiError.setMessage(Optional.ofNullable(errorData).map(ErrorResponse::getMessage).orElseGet(() -> ResourceUtil.getResourceString(ResourceIds.IdsPrimary.error_unknown)));
                apiError.setErrorCode(Optional.ofNullable(errorData).map(ErrorResponse::getErrorCode).orElse(NetworkErrorType.UNKNOWN.getCode()));
                apiError.setStatusCode(httpException.response() != null
                        ? httpException.response().code() : ErrorCode.UNKNOWN.getCode());
            }
        }

        // 클라 에러
        else if (throwable instanceof JsonParseException) {
            // JsonParseException also matches its Gson subclasses, so each of them maps to the
            // JSON parse codes here.
            apiError.setStatusCode(ErrorCode.JSON_PARSE.getCode());
            apiError.setErrorCode(NetworkErrorType.JSON_PARSE.getCode());
            apiError.setMessage(ResourceUtil.getResourceString(ResourceIds.IdsPrimary.error_json_parse));
        }

        // A throwable that matches none of the branches keeps the default codes and message, with
        // only the throwable set, and is still logged.
        logError(throwable, apiError);

        return apiError;
    }

}
