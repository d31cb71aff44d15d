package com.quanotra.cloud;

import android.app.Activity;

import com.quanotra.cdrinstalltool.TestApp;
import com.quanotra.cloud.api.MiVueCloudApi;
import com.quanotra.cloud.widget.WebRTCView;
import com.quanotra.stubs.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's live view example: starts the stand-ins, puts a WebRTCView on a screen, starts the
 * live view of a device that the stand-in cloud knows, prints each state, then stops it. Not part
 * of the test suite; run it with -Dtest=LiveViewExample.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewExample {

    @Test
    public void run() throws Exception {
        CloudServer.start();
        MiVueCloudApi.AUTH.loginWithMio("installer@example.com", "install123", "example").blockingGet();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebRTCView view = new WebRTCView(activity);
        activity.setContentView(view);
        view.setStateListener(new WebRTCView.StateListener() {
            @Override
            public void onStateChanged(WebRTCView.State state, Throwable exception) {
                System.out.println("state: " + state + (exception == null ? "" : " (" + exception + ")"));
            }

            @Override
            public void onDeviceStateCallback(com.quanotra.cloud.api.model.CLDeviceTopicResult result) {
                System.out.println("device topic: " + result.type + " " + result.data.state + ", cams " + result.data.cams);
            }
        });
        view.startLive("cid-SN0042");
        TestApp.waitUntil("LIVING", 15, () -> view.getCurrentState() == WebRTCView.State.LIVING);
        System.out.println("live request " + view.getLiveRequestId() + ", " + view.getLiveRemainingTime() + " s left");
        view.stopLive();
        TestApp.waitUntil("IDLE", 15, () -> view.getCurrentState() == WebRTCView.State.IDLE);
    }
}
