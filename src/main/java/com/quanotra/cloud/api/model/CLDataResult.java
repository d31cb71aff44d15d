package com.quanotra.cloud.api.model;

/** 一般資料 Response Result */
public class CLDataResult<T> extends CLSimpleResult {
    /** 資料 */
    public T data;
}
