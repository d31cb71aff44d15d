/*
 * Runs the README's cloud example against the local CloudServer, in the order a session needs:
 * sign-in first, then one call per API group, and logout last. Each call waits for its result on
 * the test thread, so a failing call throws out of run and stops the sequence. The host is read
 * from the system property only after CloudServer.start(), and the two file calls append
 * "files/hello.txt" to it.
 */
package com.quanotra.cloud;

import android.net.Uri;

import com.quanotra.cloud.api.MiVueCloudApi;
import com.quanotra.cloud.api.PushApi;
import com.quanotra.stubs.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/**
 * The README's cloud example: signs in to the stand-in cloud and calls one method of each API
 * group, printing what comes back. Not part of the test suite; run it with -Dtest=CloudExample.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudExample {

    /**
     * Prints a header line with the call's name, then the result's toString; for JsonResult models
     * that is pretty-printed JSON.
     */
    private static void print(String call, Object result) {
        System.out.println("== " + call + "\n" + result);
    }

    @Test
    public void run() throws Exception {
        CloudServer.start();
        String host = System.getProperty(CloudServer.HOST_PROPERTY);
        // blockingGet waits for the single result, or throws its error.
        print("AUTH.loginWithMio", MiVueCloudApi.AUTH.loginWithMio("installer@example.com", "install123", "example").blockingGet());
        print("PROFILE.profile", MiVueCloudApi.PROFILE.profile().blockingGet());
        print("DEVICE.list", MiVueCloudApi.DEVICE.list(10, 0).blockingGet());
        print("DEVICE.appGetSetting", MiVueCloudApi.DEVICE.appGetSetting("cid-SN0042").blockingGet());
        print("EVENT.detail", MiVueCloudApi.EVENT.detail("ev-1").blockingGet());
        print("TRIP.detail", MiVueCloudApi.TRIP.detail(7).blockingGet());
        print("GEOFENCE.list", MiVueCloudApi.GEOFENCE.list(10, 0).blockingGet());
        print("PUSH.updateNotificationSetting", MiVueCloudApi.PUSH.updateNotificationSetting("cid-SN0042",
                List.of(new PushApi.Setting(PushApi.Setting.EventPushType.GEOFENCE, true))).blockingGet());
        print("SHARE.createShareLink", MiVueCloudApi.SHARE.createShareLink("Night driver", "cid-SN0042").blockingGet());
        print("GET.getString", MiVueCloudApi.GET.getString(host + "files/hello.txt").blockingGet());
        // The download goes to the app's cache directory. blockingAwait returns once the download
        // completes, so the file length printed next is the written size.
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hello.txt");
        MiVueCloudApi.GET.downloadFile(RuntimeEnvironment.getApplication(), Uri.fromFile(target), host + "files/hello.txt").blockingAwait();
        print("GET.downloadFile", target + " (" + target.length() + " bytes)");
        print("AUTH.logout", MiVueCloudApi.AUTH.logout().blockingGet());
    }
}
