/*
 * Plain data holder for a result with access fields, a prefetched configuration and request,
 * region and camera-count values. The configuration holds a signaling channel with WSS and HTTP
 * endpoints, a channel ARN and a list of ICE servers. Each nested type extends JsonResult and has
 * only public fields, with no logic of its own.
 */
package com.quanotra.cloud.api.model;

import com.quanotra.cloud.core.JsonResult;

import java.util.List;

public class CLCredentialTopicResult extends JsonResult {
    public String kvs_accessId;
    public String kvs_channel;
    public String kvs_accessToken;
    public String kvs_accessSecret;
    public PrefetchedConfiguration prefetched_configuration;
    public String request_id;
    public String region;
    public Integer total_cams;

    public static class PrefetchedConfiguration extends JsonResult {
        public SignalingChannel signaling_channel;
        /**
         * Each IceServer pairs its list of urls with one username and credential.
         */
        public List<IceServer> ice_server_list;
        public String channel_arn;
        public static class SignalingChannel extends JsonResult {
            public String WSS;
            public String HTTP;
        }

        public static class IceServer extends JsonResult {
            public List<String> urls;
            public String username;
            public String credential;
        }
    }
}
