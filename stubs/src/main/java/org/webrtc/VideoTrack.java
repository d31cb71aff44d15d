/*
 * Stand-in for the WebRTC engine (org.webrtc), served only as an Android AAR whose native library
 * cannot load on this JVM: a plain video track; each sink added gets the remote camera's frame.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack {
    private final List<VideoSink> sinks = new ArrayList<>();

    public void addSink(VideoSink sink) {
        sinks.add(sink);
        sink.onFrame(new VideoFrame(640, 360));
    }

    public List<VideoSink> getSinks() {
        return sinks;
    }
}
