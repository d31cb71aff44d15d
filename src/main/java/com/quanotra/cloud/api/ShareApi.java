/*
 * Wraps the device-sharing endpoints of the cloud API, and each method returns an RxJava Single.
 * init has Retrofit build an implementation of the private Api interface, and every public method
 * uses that one instance. Each call first builds a token header with Header.tokenHeader and, where
 * the endpoint takes one, a JSON body of key/value pairs. It then calls the matching Api method
 * and passes the raw Retrofit Response through ResponseUtils.defaultCompose, which yields the
 * result model the caller sees.
 */
package com.quanotra.cloud.api;

import com.quanotra.cloud.api.model.CLDataResult;
import com.quanotra.cloud.api.model.CLShareLink;
import com.quanotra.cloud.api.model.CLShareList;
import com.quanotra.cloud.api.model.CLSimpleResult;
import com.quanotra.cloud.core.Header;
import com.quanotra.cloud.core.JsonBody;
import com.quanotra.cloud.core.ResponseUtils;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** 分享 */
public class ShareApi {

    /** 初始化 */
    static ShareApi init(Retrofit retrofit) {
        // Retrofit.create returns a proxy that turns each annotated Api method into an HTTP call,
        // with relative paths resolved against the Retrofit instance's base URL.
        return new ShareApi(retrofit.create(Api.class));
    }

    /**
     * Set once in the constructor and shared by every request method.
     */
    private final Api mApi;

    /**
     * Private, so a ShareApi can only come from the package-private init.
     */
    private ShareApi(Api api) {
        this.mApi = api;
    }

    /**
     * 取得分享連結
     *
     * @param sharedFor 分享對象
     * @param cid CID
     */
    public Single<CLDataResult<CLShareLink>> createShareLink(String sharedFor, String cid) {
        // The header is built on each call rather than stored, so each request gets whatever
        // tokenHeader returns at that moment.
        Header header = Header.tokenHeader();

        // sharedFor is sent under the key "for" and cid under "device_cid", in the key, value
        // order the call lays out.
        JsonBody body = JsonBody.jsonBody(
                "for", sharedFor,
                "device_cid", cid);

        return mApi.createShareLink(header, body).compose(ResponseUtils.defaultCompose());
    }

    /**
     * 接受邀請
     *
     * @param action action
     * @param requestId request_id
     * @param expire expire
     * @param sig sig
     */
    public Single<CLSimpleResult> acceptSharing(String action, String requestId, String expire, String sig) {
        Header header = Header.tokenHeader();

        // All four values are sent as given, with no checks or conversion here, which is why
        // expire stays a String.
        JsonBody body = JsonBody.jsonBody(
                "action", action,
                "request_id", requestId,
                "expire", expire,
                "sig", sig);

        return mApi.acceptSharing(header, body).compose(ResponseUtils.defaultCompose());
    }

    /** 共享裝置列表 */
    public Single<CLDataResult<CLShareList>> mySharedList() {
        Header header = Header.tokenHeader();
        // The request carries only the header, with no body or parameters.
        return mApi.mySharedList(header).compose(ResponseUtils.defaultCompose());
    }

    /**
     * 解除分享
     *
     * @param requestId request_id
     */
    public Single<CLSimpleResult> cancelSharing(String requestId) {
        Header header = Header.tokenHeader();
        // requestId becomes a URL path segment, which Retrofit encodes. Retrofit rejects a null
        // path value, so requestId must not be null.
        return mApi.cancelSharing(header, requestId).compose(ResponseUtils.defaultCompose());
    }

    /**
     * 更新裝置名稱
     *
     * @param requestId request_id
     * @param shareName 分享名稱
     */
    public Single<CLSimpleResult> updateSharedName(String requestId, String shareName) {
        Header header = Header.tokenHeader();

        // The new name is sent under the same "for" key that createShareLink uses, while requestId
        // goes into the URL path, not the body.
        JsonBody body = JsonBody.jsonBody("for", shareName);
        return mApi.updateSharedName(header, requestId, body).compose(ResponseUtils.defaultCompose());
    }

    /**
     * 重新取得分享裝置連結
     *
     * @param requestId request_id
     */
    public Single<CLDataResult<CLShareLink>> renewShareLink(String requestId) {
        Header header = Header.tokenHeader();
        // Uses the same request_id path segment as cancelSharing and returns the same CLShareLink
        // model as createShareLink.
        return mApi.renewShareLink(header, requestId).compose(ResponseUtils.defaultCompose());
    }


    private interface Api {
        /** 取得分享連結 */
        @POST("devices/getShareDeviceLink")
        Single<Response<CLDataResult<CLShareLink>>> createShareLink(@HeaderMap Header header,
                                                                    @Body JsonBody body);

        /** 接受邀請 */
        @POST("devices/acceptShareReqeust")
        Single<Response<CLSimpleResult>> acceptSharing(@HeaderMap Header header,
                                                       @Body JsonBody body);

        /** 共享裝置列表 */
        @GET("devices/shared")
        Single<Response<CLDataResult<CLShareList>>> mySharedList(@HeaderMap Header header);

        /** 解除分享 */
        @GET("devices/revokeShare/{request_id}")
        Single<Response<CLSimpleResult>> cancelSharing(@HeaderMap Header header,
                                                       @Path("request_id") String requestId);

        /** 更新分享裝置名稱 */
        @POST("devices/updateSharedName/{request_id}")
        Single<Response<CLSimpleResult>> updateSharedName(@HeaderMap Header header,
                                                          @Path("request_id") String requestId,
                                                          @Body JsonBody body);

        /** 重新取得分享裝置連結 */
        @GET("devices/renewSharedLink/{request_id}")
        Single<Response<CLDataResult<CLShareLink>>> renewShareLink(@HeaderMap Header header,
                                                                   @Path("request_id") String requestId);
    }
}
