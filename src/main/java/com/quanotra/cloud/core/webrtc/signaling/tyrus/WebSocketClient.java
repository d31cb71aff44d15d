/*
 * Opens a WebSocket connection with the Tyrus client and makes the constructor block until the
 * session is open, throwing a RuntimeException after ten seconds. The connect call runs on the
 * supplied executor, while the constructor's thread polls isOpen. Once the session is open,
 * incoming messages go to the listener's message handler, and connect, transport and send failures
 * go to its onException. send and disconnect use the session that the connect task stored, so they
 * expect a constructor that returned normally.
 */
package com.quanotra.cloud.core.webrtc.signaling.tyrus;

import com.quanotra.cloud.core.webrtc.signaling.SignalingListener;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.websocket.ClientEndpointConfig;
import javax.websocket.CloseReason;
import javax.websocket.DeploymentException;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.Session;

import org.glassfish.tyrus.client.ClientManager;

class WebSocketClient {

    private final ExecutorService executorService;
    private final SignalingListener signalingListener;
    /**
     * Assigned by the connect task on the executor thread; stays null until connectToServer
     * returns.
     */
    private Session session;

    WebSocketClient(String endpoint, ClientManager client, SignalingListener signalingListener,
                    ExecutorService executorService) {
        this.executorService = executorService;
        this.signalingListener = signalingListener;

        ClientEndpointConfig cec = ClientEndpointConfig.Builder.create().build();
        // Asks Tyrus to log the HTTP upgrade handshake.
        client.getProperties().put("org.glassfish.tyrus.client.http.logUpgrade", true);
        Endpoint endpointListener =
                new Endpoint() {
                    @Override
                    public void onOpen(Session session, EndpointConfig config) {
                        // Inbound signaling reaches the listener only from the moment the session
                        // opens.
                        session.addMessageHandler(signalingListener.getMessageHandler());
                    }

                    @Override
                    public void onError(Session session, Throwable thr) {
                        signalingListener.onException(thr);
                    }

                    @Override
                    public void onClose(Session session, CloseReason closeReason) {
                    }
                };

        // If the connect fails, the failure goes to the listener and session stays null, so the
        // wait below times out.
        executorService.submit(
                () -> {
                    try {
                        session = client.connectToServer(endpointListener, cec, new URI(endpoint));
                    } catch (DeploymentException | IOException | URISyntaxException e) {
                        signalingListener.onException(e);
                    }
                });

        awaitUntil(10, TimeUnit.SECONDS, this::isOpen);
    }

    /**
     * True only once connectToServer has returned a session and that session is still open.
     */
    boolean isOpen() {
        return session != null && session.isOpen();
    }

    /**
     * An IOException from sending goes to the listener, as a connect failure does.
     */
    void send(String message) {
        try {
            session.getBasicRemote().sendText(message);
        } catch (IOException e) {
            signalingListener.onException(e);
        }
    }

    /**
     * The executor is shut down whether or not the session was still open and closed cleanly.
     */
    void disconnect() {
        if (session.isOpen()) {
            try {
                session.close();
            } catch (IOException ignore) {
            }
        }
        // shutdownNow also tries to interrupt a connect task still running on this executor.
        executorService.shutdownNow();
    }

    /**
     * Each try calls the callable on a new thread. A false result becomes an error, and retryWhen
     * resubscribes 100 ms after each error, so the check repeats until it returns true. An
     * exception thrown by the callable is retried the same way. blockingAwait returns false if the
     * timeout passes first; with 10 seconds that is roughly 100 checks.
     */
    private void awaitUntil(long timeout, TimeUnit timeUnit, Callable<Boolean> callable) {
        var completed = Completable.create(emitter -> {
                    if (callable.call()) {
                        emitter.onComplete();
                    } else {
                        // The Throwable only means the check is not yet true, and retryWhen
                        // absorbs it.
                        emitter.tryOnError(new Throwable());
                    }
                }).subscribeOn(Schedulers.newThread())
                .retryWhen(throwableFlowable ->
                        throwableFlowable.delay(100, TimeUnit.MILLISECONDS))
                .blockingAwait(timeout, timeUnit);
        if (!completed) {
            throw new RuntimeException("timeout " + timeout + " " + timeUnit);
        }
    }
}
