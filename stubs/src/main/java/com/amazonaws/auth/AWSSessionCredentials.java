/*
 * Stand-in for the AWS SDK for Android (core, not served here): a key pair with its session token.
 */
package com.amazonaws.auth;

public interface AWSSessionCredentials extends AWSCredentials {
    String getSessionToken();
}
