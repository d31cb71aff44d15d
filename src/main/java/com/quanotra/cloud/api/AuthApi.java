/*
 * Wraps a Retrofit-generated service for signing in and out and returns each call as an RxJava
 * Single. Both sign-in methods post to the same endpoint with an empty header and differ only in
 * the JSON fields they send. Their result passes through ResponseUtils.tokenIntercept with the key
 * x_id_token. Sign-out sends the token header and then clears the TokenManager token whatever the
 * outcome, and isLoggedIn reads the same TokenManager to answer.
 */
package com.quanotra.cloud.api;

import com.quanotra.base.util.LogUtils;
import com.quanotra.cloud.api.exception.CloudException;
import com.quanotra.cloud.api.model.CLSimpleResult;
import com.quanotra.cloud.core.Header;
import com.quanotra.cloud.core.JsonBody;
import com.quanotra.cloud.core.ResponseUtils;
import com.quanotra.cloud.core.TokenManager;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public class AuthApi {

    private final Api mApi;

    /**
     * Package-private factory and the only way to build an instance, since the constructor is
     * private; retrofit.create supplies the HTTP implementation of Api.
     */
    static AuthApi init(Retrofit retrofit) {
        Api api = retrofit.create(Api.class);
        return new AuthApi(api);
    }

    // =============================================================================================
    private AuthApi(Api api) {
        mApi = api;
    }

    // =============================================================================================
    public boolean isLoggedIn() {
        // A CloudException from getToken counts as not logged in; any other exception is not
        // caught and reaches the caller.
        try {
            TokenManager.getInstance().getToken();
            return true;
        } catch (CloudException exp) {
            return false;
        }
    }

    // =============================================================================================
    public Single<CLSimpleResult> loginWithMio(String login, String password, String uuid) {
        // Uses an empty header rather than tokenHeader; the type field, mio here, separates this
        // body from the firebase one sent to the same endpoint.
        Header header = Header.emptyHeader();
        JsonBody body = JsonBody.jsonBody(
                "email", login,
                "password", password,
                "udid", uuid,
                "type", "mio"
        );
        return mApi.login(header, body)
                .compose(ResponseUtils.tokenIntercept("x_id_token"));
    }

    public Single<CLSimpleResult> loginWithFirebase(String token, String uuid) {
        Header header = Header.emptyHeader();
        JsonBody body = JsonBody.jsonBody(
                "id_token", token,
                "udid", uuid,
                "type", "firebase"
        );
        return mApi.login(header, body)
                .compose(ResponseUtils.tokenIntercept("x_id_token"));
    }

    public Single<CLSimpleResult> logout() {
        Header header = Header.tokenHeader();
        LogUtils.d("AUTH.logout");
        // clearToken runs in both doOnSuccess and doOnError, so the local token is dropped even
        // when the request or defaultCompose fails; the error still reaches the subscriber.
        return mApi.logout(header)
                .compose(ResponseUtils.defaultCompose())
                .doOnSuccess((result) -> TokenManager.getInstance().clearToken())
                .doOnError((error) -> TokenManager.getInstance().clearToken());
    }

    // =============================================================================================
    private interface Api {

        // region COMMON

        @POST("installation-tool/auth")
        Single<Response<CLSimpleResult>> login(
                @HeaderMap Header header,
                @Body JsonBody body
        );

        @POST("auth/logout")
        Single<Response<CLSimpleResult>> logout(@HeaderMap Header header);

        // endregion
    }
}
