/*
 * Wraps the user account endpoints: fetching and editing the profile, changing and resetting the
 * password, registering, and uploading or fetching the avatar. Each method picks a header and maps
 * its arguments to form fields, a multipart file or no body at all. It then transforms the
 * Retrofit Single into a bare result. forgotPassword and register use Header.emptyHeader, while
 * the other methods use tokenHeader. register alone goes through ResponseUtils.tokenIntercept with
 * the name x_id_token instead of defaultCompose.
 */
package com.quanotra.cloud.api;

import com.quanotra.cloud.api.model.CLAvatarUrlResult;
import com.quanotra.cloud.api.model.CLDataResult;
import com.quanotra.cloud.api.model.CLProfile;
import com.quanotra.cloud.api.model.CLSimpleResult;
import com.quanotra.cloud.core.Header;
import com.quanotra.cloud.core.ResponseUtils;

import io.reactivex.rxjava3.core.Single;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 *  Defines user profile APIs.
 */
public class ProfileApi {
    private final Api mApi;

    static ProfileApi init(Retrofit retrofit) {
        return new ProfileApi(retrofit.create(Api.class));
    }

    private ProfileApi(Api api) {
        mApi = api;
    }

    public Single<CLDataResult<CLProfile>> profile() {
        Header header = Header.tokenHeader();
        return mApi.profile(header)
                .compose(ResponseUtils.defaultCompose());
    }

    /**
     * The name is sent as the nickname form field.
     */
    public Single<CLSimpleResult> updateProfile(String name) {
        Header header = Header.tokenHeader();
        return mApi.updateProfile(header, name)
                .compose(ResponseUtils.defaultCompose());
    }

    /**
     * This method does not check that newPassword matches confirmPassword; all three values go to
     * the server as given, each in its own form field.
     */
    public Single<CLSimpleResult> changePassword(
            String oldPassword,
            String newPassword,
            String confirmPassword
    ) {
        Header header = Header.tokenHeader();
        return mApi.changePassword(header, oldPassword, newPassword, confirmPassword)
                .compose(ResponseUtils.defaultCompose());
    }

    public Single<CLSimpleResult> forgotPassword(String email) {
        Header header = Header.emptyHeader();
        return mApi.forgotPassword(header, email)
                .compose(ResponseUtils.defaultCompose());
    }

    public Single<CLSimpleResult> register(
            String email,
            String password,
            String confirmPassword,
            Boolean isAgree
    ) {
        Header header = Header.emptyHeader();
        // isAgree is unboxed into the is_agree field, as 1 for true and 0 for false. A null
        // Boolean throws NullPointerException here.
        return mApi.register(header, email, password, confirmPassword, isAgree ? 1 : 0)
                .compose(ResponseUtils.tokenIntercept("x_id_token"));
    }

    public Single<CLAvatarUrlResult> updateAvatar(File image) {
        Header header = Header.tokenHeader();

        // The file goes into a multipart part named avatar, under its own file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData(
                "avatar",
                image.getName(),
                RequestBody.create(image, MediaType.parse("multipart/form-data"))
        );
        return mApi.updateAvatar(header, part)
                .compose(ResponseUtils.defaultCompose());
    }

    /**
     * Like profile, this is a POST that carries only the header and no body.
     */
    public Single<CLAvatarUrlResult> getAvatar() {
        Header header = Header.tokenHeader();

        return mApi.getAvatar(header)
                .compose(ResponseUtils.defaultCompose());
    }

    private interface Api {

        @POST("user/Profile")
        Single<Response<CLDataResult<CLProfile>>> profile(
                @HeaderMap Header header
        );

        @FormUrlEncoded
        @POST("user/UpdateProfile")
        Single<Response<CLSimpleResult>> updateProfile(
                @HeaderMap Header header,
                @Field("nickname") String name
        );

        @FormUrlEncoded
        @POST("user/ChangePassword")
        Single<Response<CLSimpleResult>> changePassword(
                @HeaderMap Header header,
                @Field("old_password") String oldPassword,
                @Field("new_password") String newPassword,
                @Field("confirm_password") String confirmPassword
        );

        @FormUrlEncoded
        @POST("user/ForgotPassword")
        Single<Response<CLSimpleResult>> forgotPassword(
                @HeaderMap Header header,
                @Field("email") String email
        );

        @FormUrlEncoded
        @POST("user/Register")
        Single<Response<CLSimpleResult>> register(
                @HeaderMap Header header,
                @Field("email") String email,
                @Field("password") String password,
                @Field("confirm_password") String confirmPassword,
                @Field("is_agree") Integer isAgree
        );

        @Multipart
        @POST("user/Avatar")
        Single<Response<CLAvatarUrlResult>> updateAvatar(
                @HeaderMap Header header,
                @Part MultipartBody.Part image
        );

        @POST("user/GetAvatar")
        Single<Response<CLAvatarUrlResult>> getAvatar(
                @HeaderMap Header header
        );
    }
}
