/*
 * RxJava transformers that unwrap Retrofit Response objects into their bodies. defaultCompose maps
 * success to the body and failure to an error; responseIntercept runs a caller function on each
 * response before that step, and tokenIntercept uses it to store a token from a response header.
 */
package com.quanotra.cloud.core;

import com.quanotra.cloud.api.exception.CloudException;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.functions.Function;

import retrofit2.HttpException;
import retrofit2.Response;

public class ResponseUtils {

    @SuppressWarnings("Convert2MethodRef")
    public static <T> SingleTransformer<Response<T>, T> defaultCompose() {
        return single -> single.flatMap(response -> {
            if (response.isSuccessful()) {
                T body = response.body();
                // A successful response with no body, such as a 204, becomes a CloudException
                // instead of a null emission, which Single does not allow.
                return body != null
                        ? Single.just(body)
                        : Single.error(new CloudException("response body is null", ""));
            } else {
                // HttpException keeps the full response, so callers can read its status code.
                return Single.error(new HttpException(response));
            }
        });
    }

    @SuppressWarnings("unused")
    public static <T> SingleTransformer<Response<T>, T> tokenIntercept(final String headerName) {
        return responseIntercept(response -> {
            if (response.isSuccessful()) {
                // The token is saved only from successful responses; a missing header leaves the
                // stored token unchanged.
                String token = response.headers().get(headerName);
                if (token != null) {
                    TokenManager.getInstance().setToken(token);
                }
            }
            return response;
        });
    }

    public static <T> SingleTransformer<Response<T>, T> responseIntercept(
            final Function<Response<T>, Response<T>> intercept
    ) {
        // The intercept runs before defaultCompose, so it also sees failed responses and may
        // replace the response being checked.
        return single -> single.flatMap(response -> Single.just(intercept.apply(response)))
                .compose(defaultCompose());
    }
}
