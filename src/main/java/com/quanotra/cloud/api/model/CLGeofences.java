package com.quanotra.cloud.api.model;

import com.quanotra.cloud.core.JsonResult;

import java.util.List;

/**
 * One page of GeofenceApi.list: count is the total on the server, not the size of this page.
 */
@SuppressWarnings("unused")
public class CLGeofences extends JsonResult {

    public Integer count;
    public List<CLGeofenceDetail> geofences;
}
