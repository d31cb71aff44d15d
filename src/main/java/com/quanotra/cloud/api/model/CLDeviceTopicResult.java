/*
 * Message with a type string and a data payload carrying a camera count plus state and flag
 * strings.
 */
package com.quanotra.cloud.api.model;

import com.quanotra.cloud.core.JsonResult;

@SuppressWarnings("unused")
public class CLDeviceTopicResult extends JsonResult {

    public String type;
    public Data data;

    public static class Data extends JsonResult {
        public Integer cams;
        public String state;
        public String flag;
    }
}
