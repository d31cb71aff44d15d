/*
 * Stand-in for the WebRTC engine (org.webrtc), served only as an Android AAR whose native library
 * cannot load on this JVM: a plain video view, drawn as a plain View, that keeps the last frame
 * the remote track gave it.
 */
package org.webrtc;

import android.content.Context;
import android.view.View;

public class SurfaceViewRenderer extends View implements VideoSink {
    public interface RendererEvents {
    }

    private EglBase.Context eglContext;
    private VideoFrame lastFrame;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void init(EglBase.Context sharedContext, RendererEvents rendererEvents) {
        eglContext = sharedContext;
    }

    public void release() {
        eglContext = null;
    }

    public boolean isInitialized() {
        return eglContext != null;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        lastFrame = frame;
    }

    public VideoFrame getLastFrame() {
        return lastFrame;
    }
}
