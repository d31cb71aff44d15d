/*
 * Stand-in for the AWS SDK for Android (IoT, not served here): the subscription's outcome.
 */
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttSubscriptionStatusCallback {
    void onSuccess();

    void onFailure(Throwable exception);
}
