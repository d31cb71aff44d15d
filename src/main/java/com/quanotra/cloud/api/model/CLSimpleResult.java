/*
 * Plain result holder of a Boolean and three strings, with no parcel support.
 */
package com.quanotra.cloud.api.model;

import com.quanotra.cloud.core.JsonResult;

public class CLSimpleResult extends JsonResult {

    public Boolean result;
    public String code, message, doc_version;
}
