package com.quanotra.cloud.api.model;

import com.quanotra.cloud.core.JsonResult;

import java.util.List;

/**
 * One geofence as GeofenceApi.create and update send it: its name, trigger, image, the one circle
 * overlay and the devices it applies to.
 */
@SuppressWarnings("unused")
public class CLGeofenceDetail extends JsonResult {

    public Integer geofence_id;
    public String name;
    public String trigger_type;
    public Integer trigger_frequency_time;
    public String app_image;
    public List<Overlay> overlays;
    public List<Integer> device_has_geofences;

    public static class Overlay {
        public String type;
        public Data data;
    }

    public static class Data {
        public Double lat;
        public Double lng;
        public Integer radius;
    }
}
