/*
 * Registers push tokens with the server and manages notification settings. Token registration
 * posts a JSON body holding the token and app name to a separate endpoint for GCM and for APNs.
 * Enable and disable are GETs with no body. Notification settings are sent as a cid together with
 * a list of Setting objects. Every call attaches the token header and goes through
 * ResponseUtils.defaultCompose.
 */
package com.quanotra.cloud.api;

import com.quanotra.cloud.api.model.CLDataResult;
import com.quanotra.cloud.api.model.CLPushDevices;
import com.quanotra.cloud.api.model.CLSimpleResult;
import com.quanotra.cloud.core.Header;
import com.quanotra.cloud.core.JsonBody;
import com.quanotra.cloud.core.JsonResult;
import com.quanotra.cloud.core.ResponseUtils;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Push related APIs.
 */
public class PushApi {
    private final Api mApi;

    static PushApi init(Retrofit retrofit) {
        return new PushApi(retrofit.create(Api.class));
    }

    private PushApi(Api api) {
        mApi = api;
    }

    /**
     * The body is the same as in enableApnsPush; only the endpoint path differs.
     */
    public Single<CLSimpleResult> enableGcmPush(String token, String appName) {
        Header header = Header.tokenHeader();
        JsonBody body = JsonBody.jsonBody(
                "token", token,
                "app_name", appName
        );
        return mApi.enableGcmPush(header, body)
                .compose(ResponseUtils.defaultCompose());
    }

    public Single<CLSimpleResult> enableApnsPush(String token, String appName) {
        Header header = Header.tokenHeader();
        JsonBody body = JsonBody.jsonBody(
                "token", token,
                "app_name", appName
        );
        return mApi.enableApnsPush(header, body)
                .compose(ResponseUtils.defaultCompose());
    }

    public Single<CLSimpleResult> disablePush() {
        Header header = Header.tokenHeader();
        return mApi.disablePush(header)
                .compose(ResponseUtils.defaultCompose());
    }

    /**
     * Counterpart to disablePush; neither takes any argument besides the header.
     */
    public Single<CLSimpleResult> enablePush() {
        Header header = Header.tokenHeader();
        return mApi.enablePush(header)
                .compose(ResponseUtils.defaultCompose());
    }

    /**
     * The list is placed under the key setting, and each element carries one event type and its
     * mute flag.
     */
    public Single<CLSimpleResult> updateNotificationSetting(
            String cid,
            List<Setting> settings
    ) {
        Header header = Header.tokenHeader();
        JsonBody body = JsonBody.jsonBody(
                "cid", cid,
                "setting", settings
        );
        return mApi.updateNotificationSetting(header, body)
                .compose(ResponseUtils.defaultCompose());
    }

    public Single<CLDataResult<CLPushDevices>> getPushSetting() {
        Header header = Header.tokenHeader();
        return mApi.getPushSetting(header)
                .compose(ResponseUtils.defaultCompose());
    }

    private interface Api {

        @POST("push/gcm/token")
        Single<Response<CLSimpleResult>> enableGcmPush(
                @HeaderMap Header header,
                @Body JsonBody jsonBody
        );

        @POST("push/apns/token")
        Single<Response<CLSimpleResult>> enableApnsPush(
                @HeaderMap Header header,
                @Body JsonBody jsonBody
        );

        @GET("push/disable")
        Single<Response<CLSimpleResult>> disablePush(
                @HeaderMap Header header
        );

        @GET("push/enable")
        Single<Response<CLSimpleResult>> enablePush(
                @HeaderMap Header header
        );

        @POST("push/updateDeviceSetting")
        Single<Response<CLSimpleResult>> updateNotificationSetting(
                @HeaderMap Header header,
                @Body JsonBody jsonBody
        );

        /**
         * Reading the settings is a GET on the push path itself, with the result wrapped in
         * CLDataResult.
         */
        @GET("push")
        Single<Response<CLDataResult<CLPushDevices>>> getPushSetting(
                @HeaderMap Header header
        );
    }

    //{"event_push_type": 2, "is_mute": false}
    public static class Setting extends JsonResult {
        /**
         * The field names are spelled exactly like the JSON keys in the example above.
         */
        final Integer event_push_type;
        final Boolean is_mute;

        /**
         * Stores the enum's number, so EVENT_VIDEO_SAVED becomes event_push_type 2. A null
         * eventPushType throws NullPointerException.
         */
        public Setting(EventPushType eventPushType, Boolean isMute) {
            this.event_push_type = eventPushType.value;
            this.is_mute = isMute;
        }

        /**
         * value is the number sent as event_push_type for each kind of event, from 1 to 4.
         */
        public enum EventPushType {
            GEOFENCE(1),
            EVENT_VIDEO_SAVED(2),
            DRIVING_EVENT_TRIGGERED(3),
            PARKING_MODE(4);

            public final Integer value;
            EventPushType(Integer value) {
                this.value = value;
            }
        }
    }

}
