/*
 * Wraps a single nullable geofence id so it can be passed as a Parcel. The writer emits a presence
 * byte and, only when the id is set, the int. The Parcel constructor reads them back in that
 * order.
 */
package com.quanotra.cloud.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanotra.cloud.core.JsonResult;

@SuppressWarnings("unused")
public class CLGeofenceId extends JsonResult implements Parcelable {

    public Integer geofence_id;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null produces one byte; an id of 7 produces byte 1 then int 7.
        if (this.geofence_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.geofence_id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Protected, so instances come from a Parcel only through CREATOR; byte 0 leaves the id null.
     */
    protected CLGeofenceId(Parcel in) {
        if (in.readByte() == 0) {
            this.geofence_id = null;
        } else {
            this.geofence_id = in.readInt();
        }
    }

    public static final Creator<CLGeofenceId> CREATOR = new Creator<CLGeofenceId>() {
        @Override
        public CLGeofenceId createFromParcel(Parcel in) {
            return new CLGeofenceId(in);
        }

        @Override
        public CLGeofenceId[] newArray(int size) {
            return new CLGeofenceId[size];
        }
    };
}
