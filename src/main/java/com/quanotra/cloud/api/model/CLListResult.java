/*
 * Generic result holding a list of T items and an integer count.
 */
package com.quanotra.cloud.api.model;

import java.util.List;

@SuppressWarnings("unused")
public class CLListResult<T> extends CLSimpleResult {

    public List<T> data;
    public Integer count;
}
