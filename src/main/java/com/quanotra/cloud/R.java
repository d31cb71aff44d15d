package com.quanotra.cloud;

/**
 * Resource IDs.
 */
@SuppressWarnings("WeakerAccess")
public final class R {

    private R() {
    }

}
