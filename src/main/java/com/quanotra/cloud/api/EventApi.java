/*
 * Exposes the event endpoints as RxJava Singles over a Retrofit-generated Api interface. Each
 * public method builds a token header, forwards its arguments to the matching Api method and
 * passes the raw Response through ResponseUtils.defaultCompose. The list call converts its Boolean
 * flags to 1 or 0 query values. detail and download both identify an event by a ticket sent as a
 * form field.
 */
package com.quanotra.cloud.api;

import com.quanotra.cloud.api.model.CLDataResult;
import com.quanotra.cloud.api.model.CLDownloadUrlResult;
import com.quanotra.cloud.api.model.CLEvent;
import com.quanotra.cloud.api.model.CLEventDetail;
import com.quanotra.cloud.api.model.CLListResult;
import com.quanotra.cloud.core.Header;
import com.quanotra.cloud.core.ResponseUtils;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

@SuppressWarnings("UnusedReturnValue")
public class EventApi {

    private final Api mApi;

    /**
     * Package-private factory; because the constructor is private, instances come only from here,
     * with retrofit.create generating the Api implementation.
     */
    static EventApi init(Retrofit retrofit) {
        Api api = retrofit.create(Api.class);
        return new EventApi(api);
    }

    // =============================================================================================
    private EventApi(Api api) {
        mApi = api;
    }

    /**
     * All arguments are boxed or references and may be null; Retrofit leaves null query values out
     * of the URL, so only the supplied filters are sent.
     */
    public Single<CLListResult<CLEvent>> list(
            String deviceCid,
            String keyword,
            Boolean withDetail,
            Boolean hasRecording,
            Integer limit,
            Integer offset,
            Long since,
            Long until,
            String carId,
            String driverId,
            String format
    ) {
        Header header = Header.tokenHeader();
        // Each Boolean maps three ways: true to 1, false to 0 and null to null; for example
        // hasRecording=false with keyword=null yields has_recording=0 and no keyword parameter.
        return mApi.list(header,
                deviceCid, keyword,
                withDetail != null ? withDetail ? 1 : 0 : null,
                hasRecording != null ? hasRecording ? 1 : 0 : null,
                limit, offset, since, until, carId, driverId, format
        ).compose(ResponseUtils.defaultCompose());
    }

    /**
     * Posts the ticket as a url-encoded form field and returns the event detail wrapped in
     * CLDataResult.
     */
    public Single<CLDataResult<CLEventDetail>> detail(String ticket) {
        Header header = Header.tokenHeader();
        return mApi.detail(header, ticket)
                .compose(ResponseUtils.defaultCompose());
    }

    /**
     * Sends the same ticket form field as detail, but posts it to event/download and parses the
     * reply as CLDownloadUrlResult.
     */
    public Single<CLDownloadUrlResult> download(String ticket) {
        Header header = Header.tokenHeader();
        return mApi.download(header, ticket)
                .compose(ResponseUtils.defaultCompose());
    }

    // =============================================================================================

    private interface Api {

        // region COMMON

        @GET("events")
        Single<Response<CLListResult<CLEvent>>> list(
                @HeaderMap Header header,
                @Query("device_cid") String deviceCid,
                @Query("keyword") String keyword,
                @Query("with_detail") Integer withDetail,
                @Query("has_recording") Integer hasRecording,

                @Query("limit") Integer limit,
                @Query("offset") Integer offset,
                @Query("since") Long since,
                @Query("until") Long until,

                @Query("car_id") String carId,
                @Query("driver_id") String driverId,
                @Query("format") String format
        );

        @FormUrlEncoded
        @POST("event/detail")
        Single<Response<CLDataResult<CLEventDetail>>> detail(
                @HeaderMap Header header,
                @Field("ticket") String ticket
        );

        @FormUrlEncoded
        @POST("event/download")
        Single<Response<CLDownloadUrlResult>> download(
                @HeaderMap Header header,
                @Field("ticket") String ticket
        );

        // endregion
    }
}
