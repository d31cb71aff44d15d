/*
 * Stand-in for the AWS SDK for Android (IoT, not served here): an MQTT client whose broker is in
 * this process. Clients of one endpoint share its topics: a message published there reaches every
 * client subscribed to the topic (exact names or '+' and '#' filters), on the client's own
 * delivery thread. Connecting needs session credentials with a key and takes a moment, as a
 * connection to a broker does; status and messages come from that thread too, as the SDK's do.
 */
package com.amazonaws.mobileconnectors.iot;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AWSSessionCredentials;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each client runs connects, subscription acks and deliveries on its own single-thread executor,
 * and every qos argument is ignored.
 */
public class AWSIotMqttManager {
    /** endpoint -> connected clients */
    private static final Map<String, CopyOnWriteArrayList<AWSIotMqttManager>> BROKER = new ConcurrentHashMap<>();

    private static final long CONNECT_MILLIS = 100;

    private final String clientId;
    private final String endpoint;
    private final Map<String, AWSIotMqttNewMessageCallback> subscriptions = new ConcurrentHashMap<>();
    private final ExecutorService deliveryThread = Executors.newSingleThreadExecutor();
    private boolean autoReconnect = true;

    public AWSIotMqttManager(String clientId, String endpoint) {
        this.clientId = clientId;
        this.endpoint = endpoint;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * autoReconnect is stored but never read, so no Reconnecting status ever follows a lost
     * connection, as it would in the SDK.
     */
    public void setAutoReconnect(boolean enabled) {
        autoReconnect = enabled;
    }

    public void connect(AWSCredentialsProvider credentialsProvider, AWSIotMqttClientStatusCallback callback) {
        deliveryThread.execute(() -> {
            callback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting, null);
            if (!(credentialsProvider.getCredentials() instanceof AWSSessionCredentials)
                    || credentialsProvider.getCredentials().getAWSAccessKeyId() == null) {
                callback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost,
                        new SecurityException("no session credentials"));
                return;
            }
            try {
                Thread.sleep(CONNECT_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
            BROKER.computeIfAbsent(endpoint, e -> new CopyOnWriteArrayList<>()).add(this);
            callback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected, null);
        });
    }

    public void subscribeToTopic(String topic, AWSIotMqttQos qos, AWSIotMqttNewMessageCallback callback) {
        subscriptions.put(topic, callback);
    }

    public void subscribeToTopic(String topic, AWSIotMqttQos qos, AWSIotMqttSubscriptionStatusCallback statusCallback,
            AWSIotMqttNewMessageCallback callback) {
        subscriptions.put(topic, callback);
        deliveryThread.execute(statusCallback::onSuccess);
    }

    public void unsubscribeTopic(String topic) {
        subscriptions.remove(topic);
    }

    public void publishString(String message, String topic, AWSIotMqttQos qos) {
        byte[] data = message.getBytes(StandardCharsets.UTF_8);
        // Publishing needs no connection here: any client delivers to every connected subscriber
        // of the endpoint, while the SDK rejects or queues a publish from a client that is not
        // connected.
        for (AWSIotMqttManager client : BROKER.getOrDefault(endpoint, new CopyOnWriteArrayList<>())) {
            client.deliver(topic, data);
        }
    }

    public boolean disconnect() {
        CopyOnWriteArrayList<AWSIotMqttManager> clients = BROKER.get(endpoint);
        if (clients != null) {
            clients.remove(this);
        }
        subscriptions.clear();
        deliveryThread.shutdown();
        return true;
    }

    private void deliver(String topic, byte[] data) {
        deliveryThread.execute(() -> subscriptions.forEach((filter, callback) -> {
            if (matches(filter, topic)) {
                callback.onMessageArrived(topic, data);
            }
        }));
    }

    static boolean matches(String filter, String topic) {
        String[] f = filter.split("/");
        String[] t = topic.split("/");
        for (int i = 0; i < f.length; i++) {
            if (f[i].equals("#")) {
                return true;
            }
            if (i >= t.length || !(f[i].equals("+") || f[i].equals(t[i]))) {
                return false;
            }
        }
        return f.length == t.length;
    }
}
