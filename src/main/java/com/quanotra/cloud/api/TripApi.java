/*
 * Exposes trip list and trip detail requests as RxJava Singles through a Retrofit-generated Api.
 * init and the private constructor follow the same pattern as the other API classes. list turns
 * its optional Boolean into a 1, 0 or absent query value before calling the endpoint, and both
 * methods send a token header and pass the Response through ResponseUtils.defaultCompose.
 */
package com.quanotra.cloud.api;

import com.quanotra.cloud.api.model.CLDataResult;
import com.quanotra.cloud.api.model.CLListResult;
import com.quanotra.cloud.api.model.CLTrip;
import com.quanotra.cloud.api.model.CLTripDetail;
import com.quanotra.cloud.core.Header;
import com.quanotra.cloud.core.ResponseUtils;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** 行程 */
public class TripApi {

    /** 初始化 */
    static TripApi init(Retrofit retrofit) {
        // Retrofit builds the Api proxy that the private constructor stores.
        return new TripApi(retrofit.create(Api.class));
    }

    private final Api mApi;

    private TripApi(Api api) {
        this.mApi = api;
    }

    /**
     * 取得行程列表
     *
     * @param limit 取得數量
     * @param offset 位移量
     * @param cid CID
     * @param startDate Timestamp
     * @param endDate Timestamp
     * @param hasEvent with_event 參數，null 時不送出
     */
    public Single<CLListResult<CLTrip>> list(Integer limit, Integer offset, String cid, Long startDate, Long endDate,
                                             Boolean hasEvent) {

        // Maps true to 1, false to 0 and null to null. Retrofit leaves out a @Query whose value is
        // null, so a null hasEvent drops with_event from the URL entirely.
        Integer withEvent = hasEvent != null ? (hasEvent ? 1 : 0) : null;

        Header header = Header.tokenHeader();
        // The arguments map to query names as follows: cid to device_cid, startDate to since and
        // endDate to until. Any null boxed argument, such as limit or offset, is left out of the
        // query.
        return mApi
                .list(header, limit, offset, cid, startDate, endDate, withEvent)
                .compose(ResponseUtils.defaultCompose());
    }

    /**
     * 取得行程詳細資料
     *
     * @param tripId 行程 ID
     */
    public Single<CLDataResult<CLTripDetail>> detail(int tripId) {
        Header header = Header.tokenHeader();
        // tripId is a primitive int, so a path value is always present; for example, 42 requests
        // trip/42.
        return mApi.detail(header, tripId).compose(ResponseUtils.defaultCompose());
    }


    private interface Api {
        /** 取得行程列表 */
        @GET("trips")
        Single<Response<CLListResult<CLTrip>>> list(@HeaderMap Header header,
                                                    @Query("limit") Integer limit,
                                                    @Query("offset") Integer offset,
                                                    @Query("device_cid") String cid,
                                                    @Query("since") Long startTimestamp,
                                                    @Query("until") Long endTimestamp,
                                                    @Query("with_event") Integer withEvent);

        /** 取得行程詳細資料 */
        @GET("trip/{id}")
        Single<Response<CLDataResult<CLTripDetail>>> detail(@HeaderMap Header header,
                                                            @Path("id") int tripId);
    }
}
