/*
 * Stand-in for the AWS SDK for Android (core, not served here): a key pair.
 */
package com.amazonaws.auth;

public interface AWSCredentials {
    String getAWSAccessKeyId();

    String getAWSSecretKey();
}
