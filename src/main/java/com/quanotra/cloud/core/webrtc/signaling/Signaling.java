/*
 * Receives signaling traffic through one callback each for SDP offers, SDP answers, ICE candidates
 * and exceptions.
 */
package com.quanotra.cloud.core.webrtc.signaling;

import com.quanotra.cloud.core.webrtc.signaling.model.Event;

public interface Signaling {

    void onSdpOffer(Event event);

    void onIceCandidate(Event event);

    void onSdpAnswer(Event answer);

    void onException(Throwable e);

}
