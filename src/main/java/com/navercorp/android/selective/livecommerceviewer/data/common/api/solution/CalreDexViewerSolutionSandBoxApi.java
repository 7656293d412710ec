/*
 * Declares a Retrofit service whose token methods return RxJava Singles for creating and renewing
 * an external token, plus a coroutine-style agreement update that takes a Kotlin Continuation and
 * returns Object. DefaultArguments lets Java callers use Kotlin-style default parameters for token
 * creation: a bit mask picks which optional query values become null, and the call is then
 * forwarded to the interface method.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.api.solution;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import token.ExternalTokenResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CalreDexViewerSolutionSandBoxApi {

    final class DefaultArguments {
        // Each set bit in mask replaces the matching optional argument with null.
        public static Single<ExternalTokenResponse> requestExternalCreateToken$default(CalreDexViewerSolutionSandBoxApi api, String externalServiceId, String userId, String nickname, String gender, String age, int mask, Object handler) {
            // Any non-null handler throws UnsupportedOperationException before a request is built,
            // so callers must pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestExternalCreateToken");
            }
            // Bit 1 is never tested, so externalServiceId always passes through; for example, mask
            // 6 nulls userId and nickname but keeps gender and age.
            if ((mask & 2) != 0) {
                userId = null;
            }
            if ((mask & 4) != 0) {
                nickname = null;
            }
            if ((mask & 8) != 0) {
                gender = null;
            }
            if ((mask & 16) != 0) {
                age = null;
            }
            return api.requestExternalCreateToken(externalServiceId, userId, nickname, gender, age);
        }
    }

    @GET("token/live-solution/externals/create-token")
    @NonNull
    Single<ExternalTokenResponse> requestExternalCreateToken(@Query("externalServiceId") @NonNull String externalServiceId, @Query("userId") @Nullable String userId, @Query("nickname") @Nullable String nickname, @Query("gender") @Nullable String gender, @Query("age") @Nullable String age);

    @GET("token/live-solution/externals/renew-access-token")
    @NonNull
    Single<ExternalTokenResponse> requestExternalRenewAccessToken(@Query("refreshToken") @NonNull String refreshToken);

    @POST("v2/user/agreement")
    Object requestNoneNaverAuthTypeAgreementUpdate(@Query("types") @NonNull String[] types, @NonNull Continuation<? super Unit> continuation);
}
