/*
 * Holds the base URL constant for the cloud service's HTTP API.
 */
package com.quanotra.cloud.core;

public class PublicCore {

    public static final String HOST = "https://api.cloud-service.example/";

}
