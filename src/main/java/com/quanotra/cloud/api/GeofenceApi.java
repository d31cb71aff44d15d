/*
 * Wraps the server's geofence endpoints (list, create, detail, update and delete) as Rx Single
 * calls. Each public method gets a token header and turns its Java arguments into the request
 * shape that the private Retrofit interface declares. It then passes the resulting Single through
 * ResponseUtils.defaultCompose. Create and update send multipart forms whose part names follow a
 * bracketed overlays[0][...] and data[...] layout, with one circle overlay at index 0 and one
 * indexed part per device entry. Detail and delete send a JSON body that holds only the geofence
 * id. The nested enums supply the text or number written into the form for overlay type, radius
 * and trigger.
 */
package com.quanotra.cloud.api;

import com.quanotra.cloud.api.model.CLDataResult;
import com.quanotra.cloud.api.model.CLGeofenceDetail;
import com.quanotra.cloud.api.model.CLGeofenceId;
import com.quanotra.cloud.api.model.CLGeofences;
import com.quanotra.cloud.api.model.CLSimpleResult;
import com.quanotra.cloud.core.Header;
import com.quanotra.cloud.core.JsonBody;
import com.quanotra.cloud.core.ResponseUtils;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Geofence management APIs.
 */
public class GeofenceApi {
    /**
     * Retrofit-generated implementation of Api, built once in init and used by every request
     * method.
     */
    private final Api mApi;

    /**
     * Package-private factory. The Retrofit instance supplies the base URL, client and converters,
     * so this class only binds the interface.
     */
    static GeofenceApi init(Retrofit retrofit) {
        return new GeofenceApi(retrofit.create(Api.class));
    }

    private GeofenceApi(Api api) {
        mApi = api;
    }

    /**
     * Both paging values go out as query parameters. Retrofit leaves out a query parameter whose
     * value is null, so passing null for either one sends no such parameter.
     */
    public Single<CLDataResult<CLGeofences>> list(Integer limit, Integer offset) {
        Header header = Header.tokenHeader();
        return mApi.list(header, limit, offset)
                .compose(ResponseUtils.defaultCompose());
    }

    public Single<CLDataResult<CLGeofenceId>> create(
            OverlayType type, Double lat, Double lng, OverlayRadius radius,
            File appImage,
            String name,
            TriggerType triggerType,
            List<Integer> deviceGeofences,
            Integer triggerFrequencyTime
    ) {
        Header header = Header.tokenHeader();
        // Each scalar is sent as its text form in its own part. String.valueOf takes the Object
        // overload for boxed Double and Integer arguments, so a null lat, lng or
        // triggerFrequencyTime goes out as the text "null". A null type or radius throws
        // NullPointerException here.
        RequestBody typeBody = RequestBody.create(type.value, MediaType.parse("multipart/form-data"));
        RequestBody latBody = RequestBody.create(String.valueOf(lat), MediaType.parse("multipart/form-data"));
        RequestBody lngBody = RequestBody.create(String.valueOf(lng), MediaType.parse("multipart/form-data"));
        RequestBody radiusBody = RequestBody.create(String.valueOf(radius.value), MediaType.parse("multipart/form-data"));
        // The image is a file part named app_image that carries the file's own name. A null
        // appImage throws when getName is called.
        MultipartBody.Part appImageBody = MultipartBody.Part.createFormData(
                "app_image",
                appImage.getName(),
                RequestBody.create(appImage, MediaType.parse("multipart/form-data"))
        );
        RequestBody nameBody = RequestBody.create(name, MediaType.parse("multipart/form-data"));
        RequestBody triggerTypeBody = RequestBody.create(triggerType.value, MediaType.parse("multipart/form-data"));
        // Each device id gets its own part, keyed by its list index. For example, [7, 9] becomes
        // data[device_has_geofences][0]=7 and data[device_has_geofences][1]=9, and an empty list
        // adds no such parts. Because the map is a HashMap, these parts may be sent in any order,
        // but each name carries its index.
        Map<String, RequestBody> deviceGeofencesBody = new HashMap<>();
        for(int i=0; i<deviceGeofences.size(); i++) {
            RequestBody body = RequestBody.create(
                    String.valueOf(deviceGeofences.get(i)),
                    MediaType.parse("multipart/form-data")
            );
            deviceGeofencesBody.put("data[device_has_geofences]["+i+"]", body);
        }
        RequestBody triggerFrequencyTimeBody = RequestBody.create(String.valueOf(triggerFrequencyTime), MediaType.parse("multipart/form-data"));
        // The arguments must follow the interface's parameter order, because each RequestBody is
        // matched to its part name by position, not by variable name.
        return mApi.create(header,
                        typeBody, latBody, lngBody, radiusBody,
                        appImageBody,
                        nameBody,
                        triggerTypeBody,
                        deviceGeofencesBody,
                        triggerFrequencyTimeBody)
                .compose(ResponseUtils.defaultCompose());
    }


    public Single<CLDataResult<CLGeofenceDetail>> detail(Integer geofenceId) {
        Header header = Header.tokenHeader();
        // Sends the id as a JSON object with the single key geofence_id.
        JsonBody body = JsonBody.jsonBody(
                "geofence_id", geofenceId
        );

        return mApi.detail(header, body)
                .compose(ResponseUtils.defaultCompose());
    }

    /**
     * Builds the same multipart form as create, plus a data[geofence_id] part that names the
     * geofence to change. The parameter order here differs from create, so a create call's
     * argument list cannot be reused.
     */
    public Single<CLDataResult<CLGeofenceId>> update(
            File appImage,
            OverlayType type, Double lat, Double lng, OverlayRadius radius,
            List<Integer> deviceGeofences,
            Integer geofenceId,
            TriggerType triggerType,
            Integer triggerFrequencyTime,
            String name
    ) {
        Header header = Header.tokenHeader();

        MultipartBody.Part appImageBody = MultipartBody.Part.createFormData(
                "app_image",
                appImage.getName(),
                RequestBody.create(appImage, MediaType.parse("multipart/form-data"))
        );
        RequestBody typeBody = RequestBody.create(type.value, MediaType.parse("multipart/form-data"));
        RequestBody latBody = RequestBody.create(String.valueOf(lat), MediaType.parse("multipart/form-data"));
        RequestBody lngBody = RequestBody.create(String.valueOf(lng), MediaType.parse("multipart/form-data"));
        RequestBody radiusBody = RequestBody.create(String.valueOf(radius.value), MediaType.parse("multipart/form-data"));
        // Uses the same index-keyed device parts as create; for example, a one-element list gives
        // only data[device_has_geofences][0].
        Map<String, RequestBody> deviceGeofencesBody = new HashMap<>();
        for(int i=0; i<deviceGeofences.size(); i++) {
            RequestBody body = RequestBody.create(
                    String.valueOf(deviceGeofences.get(i)),
                    MediaType.parse("multipart/form-data")
            );
            deviceGeofencesBody.put("data[device_has_geofences]["+i+"]", body);
        }
        // The id is sent as text, so a null id becomes "null".
        RequestBody geofenceIdBody = RequestBody.create(String.valueOf(geofenceId), MediaType.parse("multipart/form-data"));
        RequestBody triggerTypeBody = RequestBody.create(triggerType.value, MediaType.parse("multipart/form-data"));
        RequestBody triggerFrequencyTimeBody = RequestBody.create(String.valueOf(triggerFrequencyTime), MediaType.parse("multipart/form-data"));
        RequestBody nameBody = RequestBody.create(name, MediaType.parse("multipart/form-data"));

        // The positional order matches the interface's update method, which differs from create's.
        return mApi.update(header,
                        appImageBody,
                        typeBody, latBody, lngBody, radiusBody,
                        deviceGeofencesBody,
                        triggerFrequencyTimeBody,
                        triggerTypeBody,
                        geofenceIdBody,
                        nameBody)
                .compose(ResponseUtils.defaultCompose());
    }

    public Single<CLSimpleResult> delete(Integer geofenceId) {
        Header header = Header.tokenHeader();
        // Same JSON shape as detail. The result is a plain CLSimpleResult with no data payload.
        JsonBody body = JsonBody.jsonBody(
                "geofence_id", geofenceId
        );

        return mApi.delete(header, body)
                .compose(ResponseUtils.defaultCompose());
    }

    /**
     * value is the literal text written into overlays[0][type]. CIRCLE is the only constant.
     */
    public enum OverlayType {
        CIRCLE("circle");

        public final String value;

        OverlayType(String value) {
            this.value = value;
        }
    }

    /**
     * value is the number sent in overlays[0][data][radius]; for example, _10KM sends 10000. Only
     * these ten sizes can be chosen.
     */
    public enum OverlayRadius {
        _100M(100),
        _200M(200),
        _300M(300),
        _500M(500),

        _10KM(10000),
        _20KM(20000),
        _30KM(30000),
        _40KM(40000),
        _50KM(50000),
        _60KM(60000);

        public final Integer value;

        OverlayRadius(Integer value) {
            this.value = value;
        }
    }

    /**
     * value is the exact text sent as data[trigger_type].
     */
    public enum TriggerType {
        IN("IN"),
        OUT("OUT"),
        BOTH("BOTH");

        public final String value;

        TriggerType(String value) {
            this.value = value;
        }

    }

    /**
     * Each method returns Single<Response<...>>, and the public methods pass it to defaultCompose,
     * which yields the bare result type.
     */
    private interface Api {

        @GET("geofence/list")
        Single<Response<CLDataResult<CLGeofences>>> list(
                @HeaderMap Header header,
                @Query("limit") Integer limit,
                @Query("offset") Integer offset
        );

        /**
         * These part names fix the wire format: overlays[0][...] holds the circle's geometry,
         * data[...] holds the geofence's own fields, and the PartMap adds the indexed device
         * parts.
         */
        @Multipart
        @POST("geofence/create")
        Single<Response<CLDataResult<CLGeofenceId>>> create(
                @HeaderMap Header header,
                @Part("overlays[0][type]") RequestBody type,
                @Part("overlays[0][data][lat]") RequestBody lat,
                @Part("overlays[0][data][lng]") RequestBody lng,
                @Part("overlays[0][data][radius]") RequestBody radius,
                @Part MultipartBody.Part appImage,
                @Part("data[name]") RequestBody name,
                @Part("data[trigger_type]") RequestBody triggerType,
                @PartMap Map<String, RequestBody> deviceGeofences,
                @Part("data[trigger_frequency_time]") RequestBody triggerFrequencyTime
        );

        @POST("geofence/detail")
        Single<Response<CLDataResult<CLGeofenceDetail>>> detail(
                @HeaderMap Header header,
                @Body JsonBody body
        );

        /**
         * Uses the same part names as create, plus data[geofence_id].
         */
        @Multipart
        @POST("geofence/update")
        Single<Response<CLDataResult<CLGeofenceId>>> update(
                @HeaderMap Header header,
                @Part MultipartBody.Part appImage,
                @Part("overlays[0][type]") RequestBody type,
                @Part("overlays[0][data][lat]") RequestBody lat,
                @Part("overlays[0][data][lng]") RequestBody lng,
                @Part("overlays[0][data][radius]") RequestBody radius,
                @PartMap Map<String, RequestBody> deviceGeofences,
                @Part("data[trigger_frequency_time]") RequestBody triggerFrequencyTime,
                @Part("data[trigger_type]") RequestBody triggerType,
                @Part("data[geofence_id]") RequestBody geofenceId,
                @Part("data[name]") RequestBody name
        );

        @POST("geofence/delete")
        Single<Response<CLSimpleResult>> delete(
                @HeaderMap Header header,
                @Body JsonBody body
        );
    }
}
