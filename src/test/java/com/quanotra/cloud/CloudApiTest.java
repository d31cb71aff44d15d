/*
 * Exercises the cloud library group by group through the static API objects against the local
 * CloudServer: profile, devices, settings, events and trips, geofences, push, sharing and plain
 * fetches. Before each test the server is restarted, which drops earlier sessions, and the shared
 * account signs in. Error paths are checked through AuthApiTest.cloudError, either by message or
 * by CloudErrorType code. The last tests cover the response interceptor and the key-value helpers
 * JsonBody and Header.
 */
package com.quanotra.cloud;

import static com.quanotra.cloud.AuthApiTest.EMAIL;
import static com.quanotra.cloud.AuthApiTest.PASSWORD;
import static com.quanotra.cloud.AuthApiTest.cloudError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.quanotra.cloud.api.DeviceApi;
import com.quanotra.cloud.api.GeofenceApi;
import com.quanotra.cloud.api.MiVueCloudApi;
import com.quanotra.cloud.api.PushApi;
import com.quanotra.cloud.api.exception.CloudErrorType;
import com.quanotra.cloud.api.model.CLDevice;
import com.quanotra.cloud.api.model.CLDeviceSetting;
import com.quanotra.cloud.api.model.CLEmailNotifier;
import com.quanotra.cloud.api.model.CLEvent;
import com.quanotra.cloud.api.model.CLGeofenceDetail;
import com.quanotra.cloud.api.model.CLShareList;
import com.quanotra.cloud.core.Header;
import com.quanotra.cloud.core.JsonBody;
import com.quanotra.stubs.CloudServer;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.HttpException;

/** Each API group of the cloud library, through its static API object, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloudApiTest {
    /**
     * This is the base address of the local server, and file URLs are built by appending to it, so
     * it must end with a slash.
     */
    private static final String HOST = System.getProperty(CloudServer.HOST_PROPERTY);

    @Before
    public void signIn() throws Exception {
        // The server is stopped, then started, so each test talks to a freshly started server
        // before signing in with the shared account.
        CloudServer.stop();
        CloudServer.start();
        MiVueCloudApi.AUTH.loginWithMio(EMAIL, PASSWORD, "udid").blockingGet();
    }

    private static File file(String name, String content) throws Exception {
        // Files go in the app cache folder and are overwritten on each call, so a name can be
        // reused across tests.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void profile() throws Exception {
        assertEquals(EMAIL, MiVueCloudApi.PROFILE.profile().blockingGet().data.email);
        MiVueCloudApi.PROFILE.updateProfile("Crew lead").blockingGet();
        assertEquals("Crew lead", MiVueCloudApi.PROFILE.profile().blockingGet().data.nickname);

        // A wrong current password fails with the same message as a failed login, and the next
        // call shows the old password still works.
        assertEquals("authorize failed ", cloudError(() -> MiVueCloudApi.PROFILE.changePassword("wrong", "n3w-pass", "n3w-pass").blockingGet()).getMessage());
        MiVueCloudApi.PROFILE.changePassword(PASSWORD, "n3w-pass", "n3w-pass").blockingGet();
        // Logging out and back in with the new password shows the change reached the server.
        MiVueCloudApi.AUTH.logout().blockingGet();
        MiVueCloudApi.AUTH.loginWithMio(EMAIL, "n3w-pass", "udid").blockingGet();

        assertTrue(MiVueCloudApi.PROFILE.forgotPassword(EMAIL).blockingGet().result);
        assertEquals("account not found", cloudError(() -> MiVueCloudApi.PROFILE.forgotPassword("nobody@example.com").blockingGet()).getMessage());

        // The returned avatar URL is fetched as text, so the uploaded content must come back
        // unchanged.
        String avatar = MiVueCloudApi.PROFILE.updateAvatar(file("me.jpg", "jpeg bytes")).blockingGet().avatar_url;
        assertEquals(avatar, MiVueCloudApi.PROFILE.getAvatar().blockingGet().avatar_url);
        assertEquals("jpeg bytes", MiVueCloudApi.GET.getString(avatar).blockingGet());

        MiVueCloudApi.AUTH.logout().blockingGet();
        // Registering signs the client in without a separate login call, as isLoggedIn shows.
        MiVueCloudApi.PROFILE.register("new@example.com", "pass-1234", "pass-1234", true).blockingGet();
        assertTrue(MiVueCloudApi.AUTH.isLoggedIn());
        assertEquals("new@example.com", MiVueCloudApi.PROFILE.profile().blockingGet().data.email);
        assertEquals("terms not agreed", cloudError(() -> MiVueCloudApi.PROFILE.register("other@example.com", "p", "p", false).blockingGet()).getMessage());
    }

    @Test
    public void devices() throws Exception {
        // The long form takes paging, sort and filter arguments, with null for those not used; the
        // account starts with two devices, as the count of 3 after one add shows.
        List<CLDevice> devices = MiVueCloudApi.DEVICE.list(10, 0, null, DeviceApi.Sort.LATEST_TIMESTAMP, true, null, null, null, null, null, null).blockingGet().data;
        assertEquals("cid-SN0042", devices.get(0).cid);
        // The two-argument form pages too; (1, 1) returns a single device.
        assertEquals(1, MiVueCloudApi.DEVICE.list(1, 1).blockingGet().data.size());

        MiVueCloudApi.DEVICE.addNewDevice("T300", "SN0300", "udid").blockingGet();
        // Two devices plus the added one give a count of 3; adding the same serial again fails
        // with DEVICE_HAS_PAIRED.
        assertEquals(Integer.valueOf(3), MiVueCloudApi.DEVICE.list(null, null).blockingGet().count);
        assertEquals(CloudErrorType.DEVICE_HAS_PAIRED.getCode(),
                cloudError(() -> MiVueCloudApi.DEVICE.addNewDevice("T300", "SN0300", "udid").blockingGet()).getErrorCode());

        String image = MiVueCloudApi.DEVICE.updateImage(file("van.jpg", "van"), "cid-SN0300").blockingGet().image_url;
        assertEquals(image, MiVueCloudApi.DEVICE.getImage("cid-SN0300").blockingGet().image_url);
        assertEquals("van", MiVueCloudApi.GET.getString(image).blockingGet());

        // The delete brings the count back to 2, and a second delete of the same cid reports
        // DEVICE_EMPTY.
        MiVueCloudApi.DEVICE.delete("cid-SN0300").blockingGet();
        assertEquals(Integer.valueOf(2), MiVueCloudApi.DEVICE.list(null, null).blockingGet().count);
        assertEquals(CloudErrorType.DEVICE_EMPTY.getCode(),
                cloudError(() -> MiVueCloudApi.DEVICE.delete("cid-SN0300").blockingGet()).getErrorCode());
    }

    @Test
    public void deviceSettings() {
        assertEquals(Integer.valueOf(1), MiVueCloudApi.DEVICE.appGetSetting("cid-SN0042").blockingGet().data.setting.video_clip_length);
        // The settings are passed by position, with one null among them, and the enums are turned
        // into server values: EMAIL_SMS reads back as "Email|SMS" and _10KM_H as "+10km/h", while
        // _3MIN and _5 read back as the numbers 3 and 5.
        MiVueCloudApi.DEVICE.update("cid-SN0042", "Van 12b", DeviceApi.VideoClipLength._3MIN, DeviceApi.GSensorEat.HIGH,
                DeviceApi.RecordSound.OFF, DeviceApi.Stamps.ON, DeviceApi.GSensorSensitivity.LOW, DeviceApi.ParkDetection.ON,
                DeviceApi.Others.EMAIL_SMS, DeviceApi.GeoFence.SMS, DeviceApi.ParkingMode.EMAIL, DeviceApi.EventVideoSaved.OFF,
                DeviceApi.Ev.P_0_33, null, DeviceApi.DistanceUnit.ON, DeviceApi.WelcomeSound.OFF, DeviceApi.SystemSound.ON,
                DeviceApi.Volume._5, DeviceApi.SpeedcamSound.BEEP, DeviceApi.CruiseSpeedAlert._90KM_H,
                DeviceApi.CruiseSpeedThreshold._10KM_H).blockingGet();
        CLDeviceSetting setting = MiVueCloudApi.DEVICE.appGetSetting("cid-SN0042").blockingGet().data.setting;
        assertEquals("Van 12b", setting.device_name);
        assertEquals(Integer.valueOf(3), setting.video_clip_length);
        assertEquals("Email|SMS", setting.others);
        assertEquals("+10km/h", setting.cruise_speed_threshold);
        assertEquals(Integer.valueOf(5), setting.volume);
        assertEquals(1, setting.cam.size());
        // The EV enum P_0_33 comes back as the float 0.33 in the first cam entry, compared within
        // 0.001.
        assertEquals(0.33f, setting.cam.get(0).ev, 0.001f);

        // Restoring defaults returns a clip length of 1, and reading the settings again also gives
        // 1.
        assertEquals(Integer.valueOf(1), MiVueCloudApi.DEVICE.restoreToDefault("T100", "T100-145", "SN0042", "udid").blockingGet().data.video_clip_length);
        assertEquals(Integer.valueOf(1), MiVueCloudApi.DEVICE.appGetSetting("cid-SN0042").blockingGet().data.setting.video_clip_length);

        // Sending two notifier addresses stores both in the order given, as the second entry read
        // back shows.
        List<CLEmailNotifier> notifiers = MiVueCloudApi.DEVICE.emailNotifier("T100", "T100-145", "SN0042", "udid", true,
                List.of("a@example.com", "b@example.com")).blockingGet().data;
        assertEquals(2, notifiers.size());
        assertEquals("b@example.com", MiVueCloudApi.DEVICE.getEmailNotifier("T100", "T100-145", "SN0042", "udid").blockingGet().data.get(1).email);
    }

    @Test
    public void eventsAndTrips() {
        List<CLEvent> events = MiVueCloudApi.EVENT.list("cid-SN0042", null, true, null, 10, 0, null, null, null, null, null).blockingGet().data;
        assertEquals(2, events.size());
        // Of the two events, the collision filter matches one and the timestamp range matches one.
        assertEquals(1, MiVueCloudApi.EVENT.list(null, "collision", null, null, null, null, null, null, null, null, null).blockingGet().data.size());
        assertEquals(1, MiVueCloudApi.EVENT.list(null, null, null, null, null, null, 1765800000L, 1765892000L, null, null, null).blockingGet().data.size());
        assertEquals("Van 12", MiVueCloudApi.EVENT.detail("ev-2").blockingGet().data.device_name);
        // The download URL serves the clip content, which the plain GET group fetches as text.
        String url = MiVueCloudApi.EVENT.download("ev-2").blockingGet().download_url;
        assertEquals("video of ev-2", MiVueCloudApi.GET.getString(url).blockingGet());

        assertEquals(1, MiVueCloudApi.TRIP.list(10, 0, "cid-SN0042", null, null, null).blockingGet().data.size());
        // A cid with no trips gives an empty list rather than an error.
        assertEquals(0, MiVueCloudApi.TRIP.list(10, 0, "cid-SN0100", null, null, null).blockingGet().data.size());
        assertEquals(3, MiVueCloudApi.TRIP.detail(7).blockingGet().data.route.size());
    }

    @Test
    public void geofences() throws Exception {
        File map = file("map.png", "png");
        // Creates a circle of radius _500M around the given coordinates, with a map file, the name
        // Depot, trigger BOTH and devices 7 and 9.
        Integer id = MiVueCloudApi.GEOFENCE.create(GeofenceApi.OverlayType.CIRCLE, 25.03, 121.56, GeofenceApi.OverlayRadius._500M,
                map, "Depot", GeofenceApi.TriggerType.BOTH, List.of(7, 9), 10).blockingGet().data.geofence_id;
        CLGeofenceDetail detail = MiVueCloudApi.GEOFENCE.detail(id).blockingGet().data;
        // The multipart field names carry the nesting the server reads.
        assertEquals("Depot", detail.name);
        assertEquals("BOTH", detail.trigger_type);
        assertEquals("circle", detail.overlays.get(0).type);
        // _500M reads back as 500 here and _10KM as 10000 after the update.
        assertEquals(Integer.valueOf(500), detail.overlays.get(0).data.radius);
        assertEquals(List.of(7, 9), detail.device_has_geofences);
        assertEquals(Integer.valueOf(1), MiVueCloudApi.GEOFENCE.list(10, 0).blockingGet().data.count);

        // The update takes its arguments in a different order from create: the map file comes
        // first and the id sits in the middle.
        MiVueCloudApi.GEOFENCE.update(map, GeofenceApi.OverlayType.CIRCLE, 25.0, 121.0, GeofenceApi.OverlayRadius._10KM,
                List.of(7), id, GeofenceApi.TriggerType.OUT, 5, "Yard").blockingGet();
        detail = MiVueCloudApi.GEOFENCE.detail(id).blockingGet().data;
        assertEquals("Yard", detail.name);
        assertEquals(Integer.valueOf(10000), detail.overlays.get(0).data.radius);

        MiVueCloudApi.GEOFENCE.delete(id).blockingGet();
        // After the delete, the geofence count drops to 0.
        assertEquals(Integer.valueOf(0), MiVueCloudApi.GEOFENCE.list(null, null).blockingGet().data.count);
    }

    @Test
    public void push() {
        // Both kinds of push token are registered, then notifications are switched off and on, and
        // each change shows in notification_enabled.
        MiVueCloudApi.PUSH.enableGcmPush("gcm-token", "installer").blockingGet();
        MiVueCloudApi.PUSH.enableApnsPush("apns-token", "installer").blockingGet();
        MiVueCloudApi.PUSH.disablePush().blockingGet();
        assertFalse(MiVueCloudApi.PUSH.getPushSetting().blockingGet().data.notification_enabled);
        MiVueCloudApi.PUSH.enablePush().blockingGet();
        assertTrue(MiVueCloudApi.PUSH.getPushSetting().blockingGet().data.notification_enabled);

        MiVueCloudApi.PUSH.updateNotificationSetting("cid-SN0042", List.of(
                new PushApi.Setting(PushApi.Setting.EventPushType.GEOFENCE, true),
                new PushApi.Setting(PushApi.Setting.EventPushType.PARKING_MODE, false))).blockingGet();
        // The first setting is sent with true, and the first stored entry reads back with type
        // code 1 and is_mute true.
        var device = MiVueCloudApi.PUSH.getPushSetting().blockingGet().data.devices.get(0);
        assertEquals("cid-SN0042", device.cid);
        assertEquals(Integer.valueOf(1), device.notification.get(0).event_push_type);
        assertTrue(device.notification.get(0).is_mute);
    }

    @Test
    public void sharing() {
        String link = MiVueCloudApi.SHARE.createShareLink("Night driver", "cid-SN0042").blockingGet().data.link;
        Uri uri = Uri.parse(link);
        // The request id, expire and sig values all come from the query string of the link the
        // server returned.
        String requestId = uri.getQueryParameter("request_id");
        assertEquals(1, MiVueCloudApi.SHARE.mySharedList().blockingGet().data.pending.size());

        String renewed = MiVueCloudApi.SHARE.renewShareLink(requestId).blockingGet().data.link;
        assertNotEquals(link, renewed);
        // After a renewal, accepting with the old link's expire and sig is refused, and only the
        // renewed link's values are accepted.
        cloudError(() -> MiVueCloudApi.SHARE.acceptSharing("accept", requestId, uri.getQueryParameter("expire"), uri.getQueryParameter("sig")).blockingGet());
        Uri current = Uri.parse(renewed);
        MiVueCloudApi.SHARE.acceptSharing("accept", requestId, current.getQueryParameter("expire"), current.getQueryParameter("sig")).blockingGet();
        MiVueCloudApi.SHARE.updateSharedName(requestId, "Day driver").blockingGet();
        CLShareList list = MiVueCloudApi.SHARE.mySharedList().blockingGet().data;
        assertEquals("Day driver", list.accepted.get(0).name);
        // Accepting moves the share from pending to accepted, where the new name shows.
        assertEquals(0, list.pending.size());

        MiVueCloudApi.SHARE.cancelSharing(requestId).blockingGet();
        // Cancelling removes the accepted share, so the accepted list is empty again.
        assertEquals(0, MiVueCloudApi.SHARE.mySharedList().blockingGet().data.accepted.size());
    }

    @Test
    public void plainFetchAndDownloadWithProgress() throws Exception {
        // GET takes a full URL, here built from HOST.
        assertEquals("Hello from the cloud.\n", MiVueCloudApi.GET.getString(HOST + "files/hello.txt").blockingGet());

        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads/hello.txt");
        List<long[]> progress = new ArrayList<>();
        // Each progress callback is stored as a pair of done and total.
        MiVueCloudApi.GET.downloadFile(RuntimeEnvironment.getApplication(), Uri.fromFile(target), HOST + "files/hello.txt",
                (done, total) -> progress.add(new long[]{done, total})).blockingAwait();
        // Runs any main-looper work left over from the download before the file is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The test never creates the downloads folder, so the download call itself must create it.
        assertEquals("Hello from the cloud.\n", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void responsesWithoutABodyOrWithAnHttpErrorFail() {
        // An empty file yields a CloudException with this message, while a missing one surfaces as
        // Retrofit's HttpException with code 404.
        assertEquals("response body is null", cloudError(() -> MiVueCloudApi.GET.getString(HOST + "files/empty.txt").blockingGet()).getMessage());
        try {
            MiVueCloudApi.GET.getString(HOST + "files/missing.txt").blockingGet();
            fail("a 404 is no answer");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }

    @Test
    public void theInterceptorHearsEachResponseAndEachTransportFailure() throws Exception {
        AtomicInteger successes = new AtomicInteger();
        List<Throwable> errors = new ArrayList<>();
        // The interceptor is static state on the API object, so the finally block resets it;
        // otherwise later tests would keep reporting to it.
        MiVueCloudApi.setResponseInterceptor(new MiVueCloudApi.ResponseInterceptor() {
            @Override
            public void onSuccess() {
                successes.incrementAndGet();
            }

            @Override
            public void onError(Throwable error) {
                errors.add(error);
            }
        });
        try {
            MiVueCloudApi.PROFILE.profile().blockingGet();
            MiVueCloudApi.DEVICE.list(null, null).blockingGet();
            // Two successful calls give two onSuccess calls.
            assertEquals(2, successes.get());
            CloudServer.stop();
            // With the server down the call fails in transport: the interceptor hears exactly one
            // error, and the exception still reaches the caller.
            try {
                MiVueCloudApi.PROFILE.profile().blockingGet();
                fail("no server, no profile");
            } catch (RuntimeException expected) {
                assertEquals(1, errors.size());
            }
        } finally {
            MiVueCloudApi.setResponseInterceptor(null);
            // Restarts the server so later tests find it running.
            CloudServer.start();
        }
    }

    @Test
    public void bodiesAndHeadersNeedKeyValuePairs() throws Exception {
        // Arguments alternate key and value, so ("a", 1) gives {"a":1}, and an odd count fails
        // with JSONException.
        assertEquals("{\"a\":1}", JsonBody.jsonBody("a", 1).toJson());
        try {
            JsonBody.jsonBody("a", 1, "b").toJson();
            fail("odd count");
        } catch (JSONException expected) {
        }
        // Header takes the same alternating pairs; a pair with a null value gives no value for
        // that key, and an odd count throws a RuntimeException.
        Header header = Header.defaultHeader("X-One", "1", "X-Null", null);
        assertEquals("1", header.entrySet().stream().filter(e -> e.getKey().equals("X-One")).findFirst().get().getValue());
        assertNull(header.get("X-Null"));
        try {
            Header.defaultHeader("X-One").entrySet();
            fail("odd count");
        } catch (RuntimeException expected) {
        }
    }
}
