/*
 * Stand-in for the AWS SDK for Android (core, not served here): where credentials come from.
 */
package com.amazonaws.auth;

public interface AWSCredentialsProvider {
    AWSCredentials getCredentials();

    void refresh();
}
