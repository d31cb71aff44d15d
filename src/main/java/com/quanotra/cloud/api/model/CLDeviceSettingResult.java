/*
 * Result that adds a version number and a data payload pairing a device's info with its settings.
 */
package com.quanotra.cloud.api.model;

import com.quanotra.cloud.core.JsonResult;

@SuppressWarnings("unused")
public class CLDeviceSettingResult extends CLSimpleResult {

    public Data data;
    public Integer version;

    public static class Data extends JsonResult {
        public CLDeviceInfo device_info;
        public CLDeviceSetting setting;
    }
}
