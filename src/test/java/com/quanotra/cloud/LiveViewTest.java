/*
 * Tests WebRTCView end to end through the local cloud, signaling and WebRTC servers. Each test
 * signs in and puts a fresh view on a new activity in setUp; the listener records every state and
 * device-topic result in order, so tests assert exact state sequences. The server failure switches
 * are static and outlive a test, so tearDown turns them off. The last two tests check the
 * signaling JSON and base64 format, and how SignalingListener dispatches, without a network.
 */
package com.quanotra.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import com.quanotra.cdrinstalltool.TestApp;
import com.quanotra.cloud.api.MiVueCloudApi;
import com.quanotra.cloud.api.model.CLDeviceTopicResult;
import com.quanotra.cloud.core.webrtc.signaling.SignalingListener;
import com.quanotra.cloud.core.webrtc.signaling.model.Event;
import com.quanotra.cloud.core.webrtc.signaling.model.Message;
import com.quanotra.cloud.widget.WebRTCView;
import com.quanotra.stubs.CloudServer;
import com.quanotra.stubs.SignalingServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.websocket.MessageHandler;

/** The live view: WebRTCView through the cloud, MQTT, signaling and WebRTC stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {
    /**
     * Every state the view reports, in order; cleared between the sub-cases of a test so each
     * sequence starts empty.
     */
    private final List<WebRTCView.State> mStates = new ArrayList<>();
    private final List<CLDeviceTopicResult> mDeviceStates = new ArrayList<>();
    private WebRTCView mView;

    /**
     * Runs before each test: signs in first, because startLive goes through the cloud. The view
     * has to be on screen so its renderer child exists.
     */
    @Before
    public void setUp() throws Exception {
        CloudServer.start();
        MiVueCloudApi.AUTH.loginWithMio(AuthApiTest.EMAIL, AuthApiTest.PASSWORD, "udid").blockingGet();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mView = new WebRTCView(activity);
        activity.setContentView(mView);
        mView.setStateListener(new WebRTCView.StateListener() {
            @Override
            public void onStateChanged(WebRTCView.State state, Throwable exception) {
                mStates.add(state);
            }

            @Override
            public void onDeviceStateCallback(CLDeviceTopicResult result) {
                mDeviceStates.add(result);
            }
        });
    }

    /**
     * The switches are static fields on the servers, so a test that set one would otherwise break
     * the tests after it.
     */
    @After
    public void tearDown() {
        SignalingServer.failIce = false;
        SignalingServer.refuse = false;
        CloudServer.garbleCredential = false;
    }

    /**
     * Fifteen seconds, not TestApp's usual ten, because a live start crosses several servers.
     */
    static void waitUntil(String what, BooleanSupplier condition) {
        TestApp.waitUntil(what, 15, condition);
    }

    @Test
    public void startLiveStreamsTheCameraStopLiveEndsItAndFailuresEndInError() {
        mView.startLive("cid-SN0042");
        waitUntil("LIVING", () -> mView.getCurrentState() == WebRTCView.State.LIVING);
        // A full successful start: subscription wait, live request, credentials, peer connection,
        // answer, then LIVING.
        assertEquals(List.of(WebRTCView.State.INITIAL_LIVE, WebRTCView.State.WAIT_MQTT_SUBSCRIBED, WebRTCView.State.START_LIVE,
                WebRTCView.State.KVS_INFO_RECEIVED, WebRTCView.State.PEER_CONNECTION_CONNECTED,
                WebRTCView.State.SDP_ANSWER_RECEIVED, WebRTCView.State.LIVING), mStates);
        // The device topic result may arrive after LIVING, so it gets its own wait.
        waitUntil("the device state", () -> !mDeviceStates.isEmpty());
        assertEquals("live", mDeviceStates.get(0).data.state);
        SurfaceViewRenderer renderer = (SurfaceViewRenderer) mView.getChildAt(0);
        waitUntil("the camera's frame", () -> renderer.getLastFrame() != null);
        // The renderer got a real decoded frame from the camera, 640 pixels wide after rotation.
        assertEquals(640, renderer.getLastFrame().getRotatedWidth());
        // The newest signaling connection is the one this start opened; its query must carry a
        // request signature.
        assertTrue(SignalingServer.CONNECTIONS.get(SignalingServer.CONNECTIONS.size() - 1).getQuery().contains("X-Amz-Signature="));
        String requestId = mView.getLiveRequestId();
        assertNotNull(requestId);

        mStates.clear();
        mView.stopLive();
        waitUntil("IDLE", () -> mView.getCurrentState() == WebRTCView.State.IDLE);
        // Stopping reports exactly two states and clears the request id.
        assertEquals(List.of(WebRTCView.State.STOPPING, WebRTCView.State.IDLE), mStates);
        assertNull(mView.getLiveRequestId());

        // The camera's candidate cannot be reached: ICE fails before the view lives.
        mStates.clear();
        SignalingServer.failIce = true;
        mView.startLive("cid-SN0042");
        waitUntil("ERROR", () -> mView.getCurrentState() == WebRTCView.State.ERROR);
        assertTrue(mStates.contains(WebRTCView.State.SDP_ANSWER_RECEIVED));
        assertFalse(mStates.contains(WebRTCView.State.LIVING));

        // The signaling channel turns the viewer away.
        mStates.clear();
        SignalingServer.failIce = false;
        SignalingServer.refuse = true;
        mView.startLive("cid-SN0042");
        waitUntil("ERROR", () -> mView.getCurrentState() == WebRTCView.State.ERROR);
        assertTrue(mStates.contains(WebRTCView.State.KVS_INFO_RECEIVED));
        // Refused at signaling: credentials arrived, but no answer ever did.
        assertFalse(mStates.contains(WebRTCView.State.SDP_ANSWER_RECEIVED));

        // The camera's credential message cannot be read, after the topic was subscribed.
        mStates.clear();
        SignalingServer.refuse = false;
        CloudServer.garbleCredential = true;
        mView.startLive("cid-SN0042");
        waitUntil("ERROR", () -> mView.getCurrentState() == WebRTCView.State.ERROR);
        assertTrue(mStates.contains(WebRTCView.State.START_LIVE));
        // garbleCredential stays on for the next case too; that run ends before any credential is
        // read.
        assertFalse(mStates.contains(WebRTCView.State.KVS_INFO_RECEIVED));

        // The cloud knows no such device.
        mStates.clear();
        mView.startLive("cid-unknown");
        waitUntil("ERROR", () -> mView.getCurrentState() == WebRTCView.State.ERROR);
        // An unknown device fails at the first step, with no subscription wait at all.
        assertEquals(List.of(WebRTCView.State.INITIAL_LIVE, WebRTCView.State.ERROR), mStates);
    }

    /**
     * Restarts the view from inside its own START_LIVE callback, while the first run is still
     * starting. The restarted flag stops the second run's START_LIVE from restarting again.
     */
    @Test
    public void aStartWhileTheLastRunIsStartingEndsThatRunAlone() throws Exception {
        // The list holds the ids of live views the server saw disconnect; only entries added after
        // before belong to this test.
        List<String> disconnected = CloudServer.start().mDisconnectedLiveViews;
        int before = disconnected.size();
        boolean[] restarted = {false};
        mView.setStateListener((state, exception) -> {
            mStates.add(state);
            if (state == WebRTCView.State.START_LIVE && !restarted[0]) {
                restarted[0] = true;
                mView.startLive("cid-SN0042");
            }
        });
        mView.startLive("cid-SN0042");
        waitUntil("LIVING", () -> mView.getCurrentState() == WebRTCView.State.LIVING);
        waitUntil("the first request ended", () -> disconnected.size() > before);
        // The request that ended is not the one now live, so the restart ended only the first run.
        assertNotEquals(disconnected.get(before), mView.getLiveRequestId());
        mView.stopLive();
        waitUntil("IDLE", () -> mView.getCurrentState() == WebRTCView.State.IDLE);
    }

    /**
     * NO_WRAP keeps the base64 on one line.
     */
    private static String base64(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void signalingPayloadsAreBase64Json() {
        Message offer = Message.createOfferMessage(new SessionDescription(SessionDescription.Type.OFFER, "v=0\r\na=\"x\"\r\n"), "viewer-1");
        assertEquals("SDP_OFFER", offer.action);
        assertEquals("viewer-1", offer.senderClientId);
        String json = new String(Base64.decode(offer.messagePayload, Base64.DEFAULT), StandardCharsets.UTF_8);
        // Gson escapes the SDP's line breaks and quotes, and writes type before sdp.
        assertEquals("{\"type\":\"offer\",\"sdp\":\"v=0\\r\\na=\\\"x\\\"\\r\\n\"}", json);

        assertEquals("v=0\r\n", Event.parseSdpEvent(new Event("camera", "SDP_ANSWER", base64("{\"type\":\"answer\",\"sdp\":\"v=0\\r\\n\"}"))));
        IceCandidate candidate = Event.parseIceCandidate(new Event("camera", "ICE_CANDIDATE",
                base64("{\"candidate\":\"candidate:1 1 udp 1 127.0.0.1 5000 typ host\",\"sdpMid\":\"0\",\"sdpMLineIndex\":1}")));
        assertEquals("0", candidate.sdpMid);
        assertEquals(1, candidate.sdpMLineIndex);
        assertEquals("candidate:1 1 udp 1 127.0.0.1 5000 typ host", candidate.sdp);
        // A payload missing candidate or sdpMLineIndex gives null, not an exception.
        assertNull(Event.parseIceCandidate(new Event("camera", "ICE_CANDIDATE", base64("{\"sdpMid\":\"0\"}"))));
        // Text that is not JSON is also caught and gives null.
        assertNull(Event.parseIceCandidate(new Event("camera", "ICE_CANDIDATE", base64("not json"))));
    }

    /**
     * Feeds frames straight into the handler that the websocket client would register, so no
     * server is needed.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void theSignalingListenerDispatchesByMessageType() {
        List<String> calls = new ArrayList<>();
        SignalingListener listener = new SignalingListener() {
            @Override
            public void onSdpOffer(Event event) {
                calls.add("offer");
            }

            @Override
            public void onIceCandidate(Event event) {
                calls.add("candidate " + event.senderClientId);
            }

            @Override
            public void onSdpAnswer(Event answer) {
                calls.add("answer");
            }

            @Override
            public void onException(Throwable e) {
                calls.add("exception");
            }
        };
        MessageHandler.Whole<String> handler = (MessageHandler.Whole<String>) listener.getMessageHandler();
        // Each dispatched frame has a non-null messagePayload, which the handler requires before
        // it dispatches.
        handler.onMessage("{\"messageType\":\"SDP_ANSWER\",\"messagePayload\":\"e30=\"}");
        handler.onMessage("{\"messageType\":\"ICE_CANDIDATE\",\"senderClientId\":\"camera\",\"messagePayload\":\"e30=\"}");
        handler.onMessage("{\"messageType\":\"SDP_OFFER\",\"messagePayload\":\"e30=\"}");
        // An unknown type falls to the default branch and is dropped.
        handler.onMessage("{\"messageType\":\"GO_AWAY\",\"messagePayload\":\"e30=\"}");
        // A status frame has no messageType or payload, so it is dropped.
        handler.onMessage("{\"statusResponse\":{\"errorType\":\"x\"}}");
        // An empty frame returns before parsing.
        handler.onMessage("");
        // The parse error is logged and the frame dropped; onException is not called, which is why
        // calls holds no "exception".
        handler.onMessage("not json");
        assertEquals(List.of("answer", "candidate camera", "offer"), calls);
    }
}
