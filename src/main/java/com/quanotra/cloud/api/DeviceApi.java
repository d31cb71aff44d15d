/*
 * Wraps the device endpoints of the cloud service as RxJava Singles over a private,
 * Retrofit-generated Api interface. Every public method takes a token header from
 * Header.tokenHeader, converts its arguments to the wire format, calls one Api method and passes
 * the raw Response through ResponseUtils.defaultCompose. The nested enums hold the exact values
 * sent for each setting, so update takes enum constants rather than raw numbers or strings.
 * Depending on the endpoint, a request goes out as a query string, a url-encoded form, a JsonBody
 * or a multipart body.
 */
package com.quanotra.cloud.api;

import com.quanotra.cloud.api.model.CLDataResult;
import com.quanotra.cloud.api.model.CLDevice;
import com.quanotra.cloud.api.model.CLDeviceLive;
import com.quanotra.cloud.api.model.CLDeviceSetting;
import com.quanotra.cloud.api.model.CLDeviceSettingResult;
import com.quanotra.cloud.api.model.CLEmailNotifierDataResult;
import com.quanotra.cloud.api.model.CLImageUrlResult;
import com.quanotra.cloud.api.model.CLListResult;
import com.quanotra.cloud.api.model.CLSimpleResult;
import com.quanotra.cloud.core.Header;
import com.quanotra.cloud.core.JsonBody;
import com.quanotra.cloud.core.ResponseUtils;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Device related api.
 */
@SuppressWarnings({"ConstantConditions", "UnusedReturnValue", "WeakerAccess"})
public class DeviceApi {

    // Set once in the constructor and used by every request method.
    private final Api mApi;

    // Package-private factory and the only way to obtain an instance, as the constructor is
    // private.
    static DeviceApi init(Retrofit retrofit) {
        Api api = retrofit.create(Api.class);
        return new DeviceApi(api);
    }

    // =============================================================================================

    private DeviceApi(Api api) {
        mApi = api;
    }

    // Full query form of the device list; every argument may be null, and Retrofit drops null
    // query values, so only the filters supplied reach the URL.
    public Single<CLListResult<CLDevice>> list(
            Integer limit,
            Integer offset,
            String format,
            Sort sort,
            Boolean withDetail,
            Boolean withSubOrganization,
            Long eventFrom,
            Long eventTo,
            Long tripFrom,
            Long tripTo,
            Boolean withShared
    ) {
        Header header = Header.tokenHeader();
        // Sort becomes its string value and each Boolean becomes 1, 0 or null; for example
        // sort=LATEST_TIMESTAMP, withDetail=true, withShared=false sends
        // sort=latest_timestamp&with_detail=1&with_shared=0 and nothing for the null filters.
        return mApi.list(header, limit, offset,
                format, sort != null ? sort.value : null,
                withDetail != null ? withDetail ? 1 : 0 : null,
                withSubOrganization != null ? withSubOrganization ? 1 : 0 : null,
                eventFrom, eventTo, tripFrom, tripTo, withShared != null ? withShared ? 1 : 0 : null
        ).compose(ResponseUtils.defaultCompose());
    }

    // Short form that sends only limit and offset through the second Api.list overload, which
    // declares no other query parameters.
    public Single<CLListResult<CLDevice>> list(
            Integer limit,
            Integer offset
    ) {
        Header header = Header.tokenHeader();
        return mApi.list(header, limit, offset)
                .compose(ResponseUtils.defaultCompose());
    }

    // Requests a live view by cid through devices/requestliveview and returns the same
    // CLDeviceLive result type as initialLiveView.
    @Deprecated
    public Single<CLDataResult<CLDeviceLive>> liveView(String cid) {
        Header header = Header.tokenHeader();
        return mApi.liveView(header, cid)
                .compose(ResponseUtils.defaultCompose());
    }

    // Sends cid and requestId unchanged as the url-encoded form fields cid and request_id.
    public Single<CLSimpleResult> liveViewDisconnect(String cid, String requestId) {
        Header header = Header.tokenHeader();
        return mApi.liveViewDisconnect(header, cid, requestId)
                .compose(ResponseUtils.defaultCompose());
    }

    // Each argument marked required is dereferenced with .value before any request is built, so a
    // null there throws NullPointerException at call time instead of producing an error Single.
    public Single<CLSimpleResult> update(
            String cid,                         // required
            String deviceName,                  // required
            VideoClipLength videoClipLength,    // required
            GSensorEat gSensorEat,              // required
            RecordSound recordSound,            // required
            Stamps stamps,                      // required
            GSensorSensitivity gSensorSensitivity, // required
            ParkDetection parkDetection,        // required
            Others others,                      // required
            GeoFence geoFence,                  // required
            ParkingMode parkingMode,            // required
            EventVideoSaved eventVideoSaved,    // required
            Ev outerEv,                         // optional
            Ev innerEv,                          // optional
            DistanceUnit distanceUnit,          // required
            WelcomeSound welcomeSound,          // required
            SystemSound systemSound,            // required
            Volume volume,                      // required
            SpeedcamSound speedcamSound,        // required
            CruiseSpeedAlert cruiseSpeedAlert,   // required
            CruiseSpeedThreshold cruiseSpeedThreshold    // required
    ) {
        Header header = Header.tokenHeader();
        // Only outerEv and innerEv are null-checked, and Retrofit leaves a null @Field out of the
        // form, so a missing one drops its cam entry; for example outerEv=P_0_33 with innerEv=null
        // sends cam[1][ev]=0.33 and no cam[2][ev].
        return mApi.update(header,
                cid, deviceName,
                videoClipLength.value,
                gSensorEat.value,
                recordSound.value,
                stamps.value,
                gSensorSensitivity.value,
                parkDetection.value,
                others.value,
                geoFence.value,
                parkingMode.value,
                eventVideoSaved.value,
                outerEv != null ? outerEv.value : null,
                innerEv != null ? innerEv.value : null,
                distanceUnit.value,
                welcomeSound.value,
                systemSound.value,
                volume.value,
                speedcamSound.value,
                cruiseSpeedAlert.value,
                cruiseSpeedThreshold.value
        ).compose(ResponseUtils.defaultCompose());
    }

    // Unlike most calls here, delete sends the cid in a JSON body rather than as a form field.
    public Single<CLSimpleResult> delete(String cid) {
        Header header = Header.tokenHeader();
        JsonBody body = JsonBody.jsonBody(
                "cid", cid
        );
        return mApi.delete(header, body)
                .compose(ResponseUtils.defaultCompose());
    }

    // Posts cid as a form field; the result type is CLDeviceSettingResult rather than a
    // CLDataResult wrapper.
    public Single<CLDeviceSettingResult> appGetSetting(String cid) {
        Header header = Header.tokenHeader();
        return mApi.appGetSetting(header, cid)
                .compose(ResponseUtils.defaultCompose());
    }

    // Posts only the device identity as JSON to device/getDefaultSetting and returns the setting
    // object wrapped in CLDataResult; no setting values are sent.
    public Single<CLDataResult<CLDeviceSetting>> restoreToDefault(String model, String sku, String serialNumber, String uuid) {
        Header header = Header.tokenHeader();

        // Keys and values alternate in the argument list; this endpoint names the serial number
        // serial_number, while the email notifier calls use sn.
        JsonBody body = JsonBody.jsonBody("model", model, "sku", sku, "serial_number", serialNumber, "uuid", uuid);
        return mApi.restoreToDefault(header, body)
                .compose(ResponseUtils.defaultCompose());
    }

    // status is a boxed Boolean that the ternary below unboxes, so passing null throws
    // NullPointerException before the request is built.
    public Single<CLEmailNotifierDataResult> emailNotifier(String model, String sku, String serialNumber, String uuid, Boolean status, List<String> emails) {
        Header header = Header.tokenHeader();
        // status is sent as 1 or 0, and the emails list is passed as the value of the emails key.
        JsonBody body = JsonBody.jsonBody("model", model, "sku", sku, "sn", serialNumber, "uuid", uuid
                , "status", status?1:0, "emails", emails);
        return mApi.emailNotifier(header, body)
                .compose(ResponseUtils.defaultCompose());
    }

    // Same identity keys as emailNotifier, without status or emails, posted to
    // device/GetEmailNotifier.
    public Single<CLEmailNotifierDataResult> getEmailNotifier(String model, String sku, String serialNumber, String uuid) {
        Header header = Header.tokenHeader();
        JsonBody body = JsonBody.jsonBody("model", model, "sku", sku, "sn", serialNumber, "uuid", uuid);
        return mApi.getEmailNotifier(header, body)
                .compose(ResponseUtils.defaultCompose());
    }

    // Same query shape and result type as liveView, but sent to devices/initialLiveView.
    public Single<CLDataResult<CLDeviceLive>> initialLiveView(String cid) {
        Header header = Header.tokenHeader();
        return mApi.initialLiveView(header, cid)
                .compose(ResponseUtils.defaultCompose());
    }

    // requestId is substituted into the URL path, while key and secret travel as form fields in
    // the body.
    public Single<CLSimpleResult> startLiveView(String requestId, String key, String secret) {
        Header header = Header.tokenHeader();
        return mApi.startLiveView(header, requestId, key, secret)
                .compose(ResponseUtils.defaultCompose());
    }

    // Builds a multipart request with the file in a part named image, using the file's own name as
    // the filename, plus the cid as a separate part.
    public Single<CLImageUrlResult> updateImage(File file, String cid) {
        Header header = Header.tokenHeader();

        // An OkHttp RequestBody created from a File reads the file when the request is written, so
        // the file must still exist when the Single is subscribed.
        MultipartBody.Part fileParts = MultipartBody.Part.createFormData(
                "image",
                file.getName(),
                RequestBody.create(file, MediaType.parse("multipart/form-data"))
        );
        // The cid part also declares multipart/form-data as its content type, the same as the file
        // part.
        RequestBody cidBody = RequestBody.create(cid, MediaType.parse("multipart/form-data"));
        return mApi.updateImage(header, fileParts, cidBody)
                .compose(ResponseUtils.defaultCompose());
    }

    // Even this read-only call is sent as multipart, with cid as its only part.
    public Single<CLImageUrlResult> getImage(String cid) {
        Header header = Header.tokenHeader();
        RequestBody cidBody = RequestBody.create(cid, MediaType.parse("multipart/form-data"));
        return mApi.getImage(header, cidBody)
                .compose(ResponseUtils.defaultCompose());
    }

    // camId is a boxed Integer; Retrofit leaves a null out of the form.
    public Single<CLSimpleResult> switchCamera(String deviceCid, String requestId, Integer camId) {
        Header header = Header.tokenHeader();
        return mApi.switchCamera(header, deviceCid, requestId, camId)
                .compose(ResponseUtils.defaultCompose());
    }

    // Posts model, sn and uuid as url-encoded form fields to devices/pairdevice.
    public Single<CLSimpleResult> addNewDevice(String model, String sn, String uuid) {
        Header header = Header.tokenHeader();
        return mApi.addNewDevice(header, model, sn, uuid)
                .compose(ResponseUtils.defaultCompose());
    }


    // =============================================================================================

    public enum Sort {
        /**
         * The only constant; its value is the string that list sends as the sort query parameter.
         */
        LATEST_TIMESTAMP("latest_timestamp");

        public final String value;

        Sort(String sort) {
            this.value = sort;
        }
    }

    // value is the integer sent as video_clip_length: 1, 3 or 5.
    public enum VideoClipLength {
        _1MIN(1),
        _3MIN(3),
        _5MIN(5);

        public final Integer value;

        VideoClipLength(Integer value) {
            this.value = value;
        }
    }

    // LOW, MEDIUM and HIGH map to 0, 1 and 2 in the g_sensor_eat field.
    public enum GSensorEat {
        LOW(0),
        MEDIUM(1),
        HIGH(2);

        public final Integer value;

        GSensorEat(Integer value) {
            this.value = value;
        }
    }

    // OFF and ON map to 0 and 1, the same integer encoding that list uses for its Boolean flags.
    public enum RecordSound {
        OFF(0),
        ON(1);

        public final Integer value;

        RecordSound(Integer value) {
            this.value = value;
        }
    }

    public enum Stamps {
        OFF(0),
        ON(1);

        public final Integer value;

        Stamps(Integer value) {
            this.value = value;
        }
    }

    // Same 0 to 2 encoding as GSensorEat, sent in the sensitivity field.
    public enum GSensorSensitivity {
        LOW(0),
        MEDIUM(1),
        HIGH(2);

        public final Integer value;

        GSensorSensitivity(Integer value) {
            this.value = value;
        }
    }

    public enum ParkDetection {
        OFF(0),
        ON(1);

        public final Integer value;

        ParkDetection(Integer value) {
            this.value = value;
        }
    }

    // Others, GeoFence, ParkingMode and EventVideoSaved share one set of strings, and the combined
    // choice joins the two channel names with a pipe: Email|SMS.
    public enum Others {
        EMAIL("Email"),
        SMS("SMS"),
        EMAIL_SMS("Email|SMS"),
        OFF("off");

        public final String value;

        Others(String value) {
            this.value = value;
        }
    }

    public enum GeoFence {
        EMAIL("Email"),
        SMS("SMS"),
        EMAIL_SMS("Email|SMS"),
        OFF("off");

        public final String value;

        GeoFence(String value) {
            this.value = value;
        }
    }

    public enum ParkingMode {
        EMAIL("Email"),
        SMS("SMS"),
        EMAIL_SMS("Email|SMS"),
        OFF("off");

        public final String value;

        ParkingMode(String value) {
            this.value = value;
        }
    }

    public enum EventVideoSaved {
        EMAIL("Email"),
        SMS("SMS"),
        EMAIL_SMS("Email|SMS"),
        OFF("off");

        public final String value;

        EventVideoSaved(String value) {
            this.value = value;
        }
    }

    // Seven float steps from -1.0 to 1.0; update sends the outer value as cam[1][ev] and the inner
    // one as cam[2][ev].
    public enum Ev {
        N_1_0(-1.0f),
        N_0_67(-0.67f),
        N_0_33(-0.33f),
        _0(0f),
        P_0_33(0.33f),
        P_0_67(0.67f),
        P_1_0(1f);

        public final Float value;

        Ev(Float value) {
            this.value = value;
        }
    }

    // Sent as distance_unit, 0 for OFF and 1 for ON.
    public enum DistanceUnit {
        OFF(0),
        ON(1);

        public final Integer value;

        DistanceUnit(Integer value) {
            this.value = value;
        }
    }

    public enum WelcomeSound {
        OFF(0),
        ON(1);

        public final Integer value;

        WelcomeSound(Integer value) {
            this.value = value;
        }
    }

    public enum SystemSound {
        OFF(0),
        ON(1);

        public final Integer value;

        SystemSound(Integer value) {
            this.value = value;
        }
    }

    // MUTE is 0 and the levels 1 to 5 follow, sent as the volume integer.
    public enum Volume {
        MUTE(0),
        _1(1),
        _2(2),
        _3(3),
        _4(4),
        _5(5);

        public final Integer value;

        Volume(Integer value) {
            this.value = value;
        }
    }

    // Lowercase strings sent as speedcam_sound.
    public enum SpeedcamSound {
        VOICE("voice"),
        BEEP("beep"),
        OFF("off");

        public final String value;

        SpeedcamSound(String value) {
            this.value = value;
        }
    }

    // Each string carries its unit; for example _90KM_H sends 90km/h, and OFF sends off.
    public enum CruiseSpeedAlert {
        _70KM_H("70km/h"),
        _80KM_H("80km/h"),
        _90KM_H("90km/h"),
        _100KM_H("100km/h"),
        _110KM_H("110km/h"),
        OFF("off");

        public final String value;

        CruiseSpeedAlert(String value) {
            this.value = value;
        }
    }

    // Each string starts with a plus sign, so _10KM_H sends +10km/h; unlike CruiseSpeedAlert, this
    // enum has no off value.
    public enum CruiseSpeedThreshold {
        _0KM_H("+0km/h"),
        _10KM_H("+10km/h"),
        _20KM_H("+20km/h"),
        _30KM_H("+30km/h");

        public final String value;

        CruiseSpeedThreshold(String value) {
            this.value = value;
        }
    }

    // =============================================================================================

    private interface Api {

        // region COMMON

        @GET("devices")
        Single<Response<CLListResult<CLDevice>>> list(
                @HeaderMap Header header,
                @Query("limit") Integer limit,
                @Query("offset") Integer offset,
                @Query("format") String format,
                @Query("sort") String sort,
                @Query("with_detail") Integer withDetail,   // Boolean
                @Query("with_sub_organization") Integer withSubOrganization, // Boolean
                @Query("event_from") Long eventFrom,
                @Query("event_to") Long eventTo,
                @Query("trip_from") Long tripFrom,
                @Query("trip_to") Long tripTo,
                @Query("with_shared") Integer withShared
        );

        /**
         * Overload with only limit and offset; the two list methods are told apart by their
         * parameter lists.
         */
        @GET("devices")
        Single<Response<CLListResult<CLDevice>>> list(
                @HeaderMap Header header,
                @Query("limit") Integer limit,
                @Query("offset") Integer offset
        );

        /**
         * Marked deprecated here as well as on the public liveView.
         */
        @GET("devices/requestliveview")
        @Deprecated
        Single<Response<CLDataResult<CLDeviceLive>>> liveView(
                @HeaderMap Header header,
                @Query("cid") String cid
        );

        @FormUrlEncoded
        @POST("devices/liveviewdisconnect")
        Single<Response<CLSimpleResult>> liveViewDisconnect(
                @HeaderMap Header header,
                @Field("cid") String cid,
                @Field("request_id") String requestId
        );

        /**
         * The field names are the ones sent to the server; the device id goes out as
         * certificate_id, while other endpoints name it cid.
         */
        @FormUrlEncoded
        @POST("device/Update")
        Single<Response<CLSimpleResult>> update(
                @HeaderMap Header header,
                @Field("certificate_id") String cid,
                @Field("device_name") String name,
                @Field("video_clip_length") Integer videoClipLength,
                @Field("g_sensor_eat") Integer gSensorEat,
                @Field("record_sound") Integer recordSound, // Boolean
                @Field("stamps") Integer stamps,    // Boolean
                @Field("g_sensor_sensitivitly") Integer sensitivity,
                @Field("park_detection") Integer parkDetection,
                @Field("others") String others,
                @Field("geo_fence") String geoFence,
                @Field("parking_mode") String parkingMode,
                @Field("event_video_saved") String videoSaved,
                @Field("cam[1][ev]") Float outerEv,   // optional
                @Field("cam[2][ev]") Float innerEv,    // optional
                @Field("distance_unit") Integer distanceUnit,
                @Field("welcome_sound") Integer welcomeSound,
                @Field("system_sound") Integer systemSound,
                @Field("volume") Integer volume,
                @Field("speedcam_sound") String speedcamSound,
                @Field("cruise_speed_alert") String cruiseSpeedAlert,
                @Field("cruise_speed_threshold") String cruiseSpeedThreshold
        );

        @POST("device/Delete")
        Single<Response<CLSimpleResult>> delete(
                @HeaderMap Header header,
                @Body JsonBody body
        );

        /**
         * A single form field, cid, identifies the device.
         */
        @FormUrlEncoded
        @POST("device/AppGetSetting")
        Single<Response<CLDeviceSettingResult>> appGetSetting(
                @HeaderMap Header header,
                @Field("cid") String cid
        );

        /**
         * Although the public method is named restoreToDefault, the request goes to
         * device/getDefaultSetting.
         */
        @POST("device/getDefaultSetting")
        Single<Response<CLDataResult<CLDeviceSetting>>> restoreToDefault(
                @HeaderMap Header header,
                @Body JsonBody body
        );

        /**
         * Posts the JSON body with status and emails to device/EmailNotifier.
         */
        @POST("device/EmailNotifier")
        Single<Response<CLEmailNotifierDataResult>> emailNotifier(
                @HeaderMap Header header,
                @Body JsonBody body
        );

        /**
         * Uses the same result type as emailNotifier, so both the write and the read return
         * CLEmailNotifierDataResult.
         */
        @POST("device/GetEmailNotifier")
        Single<Response<CLEmailNotifierDataResult>> getEmailNotifier(
                @HeaderMap Header header,
                @Body JsonBody body
        );

        /**
         * GET with cid in the query string, like the deprecated liveView.
         */
        @GET("devices/initialLiveView")
        Single<Response<CLDataResult<CLDeviceLive>>> initialLiveView(
                @HeaderMap Header header,
                @Query("cid") String cid
        );

        @FormUrlEncoded
        @POST("devices/startLiveView/{request_id}")
        Single<Response<CLSimpleResult>> startLiveView(
                @HeaderMap Header header,
                @Path("request_id") String requestId,
                @Field("key") String key,
                @Field("secret") String secret
        );

        @Multipart
        @POST("device/SetImage")
        Single<Response<CLImageUrlResult>> updateImage(
                @HeaderMap Header header,
                @Part MultipartBody.Part image,
                @Part("cid") RequestBody cid
        );

        @Multipart
        @POST("device/GetImage")
        Single<Response<CLImageUrlResult>> getImage(
                @HeaderMap Header header,
                @Part("cid") RequestBody cid
        );

        /**
         * Here the device id is sent as device_cid, next to request_id and cam_id.
         */
        @FormUrlEncoded
        @POST("devices/liveviewswitchcam")
        Single<Response<CLSimpleResult>> switchCamera(
                @HeaderMap Header header,
                @Field("device_cid") String cid,
                @Field("request_id") String requestId,
                @Field("cam_id") Integer camId
        );

        /**
         * Form fields model, sn and uuid, matching the addNewDevice arguments in order.
         */
        @FormUrlEncoded
        @POST("devices/pairdevice")
        Single<Response<CLSimpleResult>> addNewDevice(
                @HeaderMap Header header,
                @Field("model") String model,
                @Field("sn") String sn,
                @Field("uuid") String uuid
        );

        // endregion
    }
}
