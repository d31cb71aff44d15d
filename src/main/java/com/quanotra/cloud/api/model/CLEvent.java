/*
 * Event record tied to a device, car and driver, with an optional position, time and recording,
 * that can be flattened into a Parcel and rebuilt from one. writeToParcel and the Parcel
 * constructor share one fixed sequence that differs from the field declaration order: name and
 * uuid come last, after ticket and recording_id. Each nullable numeric field gets its own presence
 * byte, so nulls round-trip as nulls.
 */
package com.quanotra.cloud.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanotra.cloud.core.JsonResult;

@SuppressWarnings("unused")
public class CLEvent extends JsonResult implements Parcelable {

    public String device_cid;
    public Integer car_id;
    public Integer driver_id;
    public Integer type;
    public String name;
    public Double lat;
    public Double lng;
    public Integer recordings_status;
    public Long timestamp;
    public String uuid;
    public String ticket;
    public Integer recording_id;

    /**
     * No-arg constructor for building events directly; the protected Parcel constructor is reached
     * only through CREATOR.
     */
    public CLEvent() {
    }

    /**
     * Field order must match writeToParcel exactly: device_cid, car_id, driver_id, type, lat, lng,
     * recordings_status, timestamp, ticket, recording_id, name, uuid. If either side is reordered
     * without the other, values are silently misassigned rather than raising an error.
     */
    protected CLEvent(Parcel in) {
        this.device_cid = in.readString();
        if (in.readByte() == 0) {
            this.car_id = null;
        } else {
            this.car_id = in.readInt();
        }
        if (in.readByte() == 0) {
            this.driver_id = null;
        } else {
            this.driver_id = in.readInt();
        }
        if (in.readByte() == 0) {
            this.type = null;
        } else {
            this.type = in.readInt();
        }
        // Coordinates are doubles, so the presence byte is followed by readDouble. Each coordinate
        // has its own byte, so a null lat with a present lng is representable.
        if (in.readByte() == 0) {
            this.lat = null;
        } else {
            this.lat = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.lng = null;
        } else {
            this.lng = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.recordings_status = null;
        } else {
            this.recordings_status = in.readInt();
        }
        if (in.readByte() == 0) {
            this.timestamp = null;
        } else {
            this.timestamp = in.readLong();
        }
        this.ticket = in.readString();
        if (in.readByte() == 0) {
            this.recording_id = null;
        } else {
            this.recording_id = in.readInt();
        }
        this.name = in.readString();
        this.uuid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.device_cid);
        if (this.car_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.car_id);
        }
        if (this.driver_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.driver_id);
        }
        if (this.type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.type);
        }
        if (this.lat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.lat);
        }
        if (this.lng == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.lng);
        }
        if (this.recordings_status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.recordings_status);
        }
        // timestamp takes eight bytes through writeLong. Swapping this for an int call on one side
        // only would misalign everything after it.
        if (this.timestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.timestamp);
        }
        dest.writeString(this.ticket);
        if (this.recording_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.recording_id);
        }
        // name and uuid are written last although they are declared earlier, and the constructor
        // reads them last too.
        dest.writeString(this.name);
        dest.writeString(this.uuid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CLEvent> CREATOR = new Creator<CLEvent>() {
        @Override
        public CLEvent createFromParcel(Parcel in) {
            return new CLEvent(in);
        }

        @Override
        public CLEvent[] newArray(int size) {
            return new CLEvent[size];
        }
    };
}
