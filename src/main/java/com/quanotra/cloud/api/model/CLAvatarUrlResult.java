package com.quanotra.cloud.api.model;

/** 大頭貼網址 Response Result */
public class CLAvatarUrlResult extends CLSimpleResult {
    /** 大頭貼網址 */
    public String avatar_url;
}
