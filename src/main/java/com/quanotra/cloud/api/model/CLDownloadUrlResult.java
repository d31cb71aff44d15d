/*
 * Result carrying a download URL and a status string.
 */
package com.quanotra.cloud.api.model;

@SuppressWarnings("unused")
public class CLDownloadUrlResult extends CLSimpleResult {

    public String download_url;
    public String status;
}
