package com.quanotra.cloud.api.model;

import com.quanotra.cloud.core.JsonResult;

import java.util.List;

/**
 * One trip with the route its device recorded, point by point.
 */
@SuppressWarnings("unused")
public class CLTripDetail extends JsonResult {

    public Integer id;
    public String device_name;
    public String cid;
    public Integer mileage;
    public Long start_timestamp;
    public Long end_timestamp;
    public List<Point> route;

    public static class Point {
        public Double lat;
        public Double lng;
        public Long timestamp;
        public Integer speed;
    }
}
