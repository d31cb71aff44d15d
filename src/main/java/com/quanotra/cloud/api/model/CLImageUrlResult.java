/*
 * Result carrying an image URL, an integer expire value and a long currentTime.
 */
package com.quanotra.cloud.api.model;

@SuppressWarnings("unused")
public class CLImageUrlResult extends CLSimpleResult {

    public String image_url;
    public Integer expire;
    public Long currentTime;
}
