/*
 * Data result whose payload is a list of email notifiers, plus an integer status.
 */
package com.quanotra.cloud.api.model;

import java.util.List;

@SuppressWarnings("unused")
public class CLEmailNotifierDataResult extends CLDataResult<List<CLEmailNotifier>> {
    public Integer status;
}
