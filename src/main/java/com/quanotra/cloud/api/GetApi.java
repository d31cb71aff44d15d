/*
 * Performs GET requests against absolute URLs. getString returns a response as text, and
 * downloadFile streams a response body into a content URI. The download reads the body in 8 KB
 * chunks and counts the bytes into a shared array. When a callback is given, a 100 ms timer
 * reports that count and the content length on the Android main thread until the copy ends.
 */
package com.quanotra.cloud.api;

import android.content.Context;
import android.net.Uri;

import com.quanotra.base.util.FileUtils;
import com.quanotra.cloud.core.ResponseUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class GetApi {
    private final Api mApi;

    static GetApi init(Retrofit retrofit) {
        return new GetApi(retrofit.create(Api.class));
    }

    private GetApi(Api api) {
        this.mApi = api;
    }

    public Single<String> getString(String url) {
        return mApi.getString(url)
              .compose(ResponseUtils.defaultCompose());
    }

    public Completable downloadFile(Context context, Uri destinationUri, String url) {
        return downloadFile(context, destinationUri, url, null);
    }

    /**
     * The copy runs inside flatMapCompletable, so it runs on whichever thread the Single emits on;
     * a subscriber picks that thread with subscribeOn.
     */
    public Completable downloadFile(Context context, Uri destinationUri, String url, DownloadCallback callback) {
        return mApi.downloadFile(url).flatMapCompletable(body -> {
            // For file URIs, the path is passed to FileUtils.createNewFile before the content
            // resolver opens the URI for writing.
            if (Objects.equals(destinationUri.getScheme(), "file")) {
                FileUtils.createNewFile(new File(destinationUri.getPath()));
            }

            Disposable disposable = null;
            try (InputStream inputStream = body.byteStream();
                 OutputStream outputStream = context.getContentResolver().openOutputStream(destinationUri)) {

                // {bytes written, content length}, polled by the progress callback
                long[] total = {0L, body.contentLength()};
                // OkHttp reports a content length of -1 when the size is unknown, so the callback
                // can receive a negative total.
                if (callback != null) {
                    disposable = Flowable.interval(100, 100, TimeUnit.MILLISECONDS)
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(aLong -> callback.onDownloadUpdated(total[0], total[1]));
                }

                byte[] buf = new byte[8192];
                int cnt;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((cnt = inputStream.read(buf)) > 0) {
                    outputStream.write(buf, 0, cnt);
                    total[0] += cnt;
                }
                return Completable.complete();
            } catch (IOException error) {
                // An IOException becomes an error completion. The finally block stops the progress
                // timer on both the success and the error path.
                return Completable.error(error);
            } finally {
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        });
    }

    private interface Api {

        @Streaming
        @GET
        Single<ResponseBody> downloadFile(@Url String url);

        @GET
        Single<Response<String>> getString(@Url String url);
    }

    public interface DownloadCallback {

        void onDownloadUpdated(long progress, long total);
    }
}
