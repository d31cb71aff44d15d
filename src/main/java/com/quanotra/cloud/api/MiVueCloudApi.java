/*
 * Builds one shared HTTP stack in the static initializer and exposes each cloud API group as a
 * public constant. A single OkHttp client, with request logging and a success/error hook, backs
 * one Retrofit instance. Each API class uses that instance to create its own interface. init only
 * sets up TokenManager; the constants exist as soon as the class is loaded.
 */
package com.quanotra.cloud.api;

import android.content.Context;

import com.quanotra.base.util.LogUtils;
import com.quanotra.cloud.core.MiVueConverterFactory;
import com.quanotra.cloud.core.TokenManager;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * MiVue cloud server APIs collection.
 */
public class MiVueCloudApi {

    public static final String HOST = "https://api.dashcam-cloud.example/";
    private static final boolean SHOW_LOG = true;
    /**
     * Optional listener; while it is null, no notification is sent.
     */
    private static ResponseInterceptor sResponseInterceptor;

    public static final AuthApi AUTH;
    public static final EventApi EVENT;
    public static final ProfileApi PROFILE;
    public static final GeofenceApi GEOFENCE;
    public static final DeviceApi DEVICE;
    public static final TripApi TRIP;
    public static final PushApi PUSH;
    public static final GetApi GET;
    public static final ShareApi SHARE;

    public static void init(Context context) {
        TokenManager.init(context);
    }

    static {
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        if (SHOW_LOG) {
            HttpLoggingInterceptor logger = new HttpLoggingInterceptor(
                  message -> LogUtils.d("message : " + message));
            // BASIC logs the request and response lines only, without headers or bodies.
            logger.setLevel(HttpLoggingInterceptor.Level.BASIC);
            okhttpBuilder.addInterceptor(logger);
        }

        // Any response that arrives counts as success here, including HTTP error statuses. onError
        // fires only when proceed throws, and the throwable is then rethrown so the call still
        // fails.
        okhttpBuilder.addInterceptor(chain -> {
            try {
                Response response = chain.proceed(chain.request());
                // Reads the static field once into a local, so a concurrent setResponseInterceptor
                // cannot change it between the null check and the call.
                ResponseInterceptor responseInterceptor = sResponseInterceptor;
                if (responseInterceptor != null) {
                    responseInterceptor.onSuccess();
                }
                return response;
            } catch (Throwable throwable) {
                ResponseInterceptor responseInterceptor = sResponseInterceptor;
                if (responseInterceptor != null) {
                    responseInterceptor.onError(throwable);
                }

                throw throwable;
            }
        });

        // The host can be overridden with the com.quanotra.cloud.host system property, and "V2/"
        // is appended to either host. Retrofit requires the base URL to end in "/".
        Retrofit retrofit = new Retrofit.Builder()
              .baseUrl(System.getProperty("com.quanotra.cloud.host", HOST) + "V2/")
              .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
              .addConverterFactory(MiVueConverterFactory.create())
              .client(okhttpBuilder.build())
              .build();
        GET = GetApi.init(retrofit);
        AUTH = AuthApi.init(retrofit);
        PROFILE = ProfileApi.init(retrofit);
        EVENT = EventApi.init(retrofit);
        GEOFENCE = GeofenceApi.init(retrofit);
        DEVICE = DeviceApi.init(retrofit);
        TRIP = TripApi.init(retrofit);
        PUSH = PushApi.init(retrofit);
        SHARE = ShareApi.init(retrofit);
    }

    public static void setResponseInterceptor(ResponseInterceptor responseInterceptor) {
        sResponseInterceptor = responseInterceptor;
    }

    public interface ResponseInterceptor {

        void onSuccess();

        void onError(Throwable error);
    }
}
