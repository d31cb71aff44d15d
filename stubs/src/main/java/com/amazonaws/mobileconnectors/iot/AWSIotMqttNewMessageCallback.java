/*
 * Stand-in for the AWS SDK for Android (IoT, not served here): a message on a subscribed topic.
 */
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttNewMessageCallback {
    void onMessageArrived(String topic, byte[] data);
}
