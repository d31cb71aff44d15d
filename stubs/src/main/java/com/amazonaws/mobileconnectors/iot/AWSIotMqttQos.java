/*
 * Stand-in for the AWS SDK for Android (IoT, not served here): MQTT quality of service.
 */
package com.amazonaws.mobileconnectors.iot;

public enum AWSIotMqttQos {
    QOS0, QOS1
}
