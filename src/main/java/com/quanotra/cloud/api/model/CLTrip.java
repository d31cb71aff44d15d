/*
 * Holds one trip record, with ids, a device name and cid, mileage, start and end timestamps, an
 * int array named event_type_lsit, and start and end coordinates, types and event ids, and moves
 * it through an Android Parcel. Every boxed numeric field is written as a marker byte followed by
 * its value, or just a 0 byte for null, so nulls survive the round trip. The constructor reads
 * fields in exactly the order writeToParcel writes them. Adding or reordering a field means
 * changing both methods at the same position.
 */
package com.quanotra.cloud.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanotra.cloud.core.JsonResult;

@SuppressWarnings("unused")
public class CLTrip extends JsonResult implements Parcelable {

    public Integer id;
    public String device_name;
    public String cid;
    public Integer mileage;
    public Long start_timestamp;
    public Long end_timestamp;
    /**
     * A primitive int array, so it needs no per-element marker; the whole array may still be null.
     */
    public int[] event_type_lsit;
    public Double start_lng;
    public Double start_lat;
    public Integer start_type;
    public Integer start_event_id;
    public Double end_lng;
    public Double end_lat;
    public Integer end_type;
    public Integer end_event_id;

    /**
     * Each boxed field costs one marker byte, plus 4 bytes of data for Integer or 8 for Long and
     * Double, only when it is non-null.
     */
    protected CLTrip(Parcel in) {
        // A 0 marker leaves id null and reads nothing more; for example id 42 is written as marker
        // 1 followed by 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        device_name = in.readString();
        cid = in.readString();
        if (in.readByte() == 0) {
            mileage = null;
        } else {
            mileage = in.readInt();
        }
        if (in.readByte() == 0) {
            start_timestamp = null;
        } else {
            start_timestamp = in.readLong();
        }
        if (in.readByte() == 0) {
            end_timestamp = null;
        } else {
            end_timestamp = in.readLong();
        }
        // Read between end_timestamp and start_lng to match the write side; a null array written
        // by writeIntArray comes back as null.
        event_type_lsit = in.createIntArray();
        // The coordinates are Double, so a missing longitude stays null instead of turning into
        // 0.0.
        if (in.readByte() == 0) {
            start_lng = null;
        } else {
            start_lng = in.readDouble();
        }
        if (in.readByte() == 0) {
            start_lat = null;
        } else {
            start_lat = in.readDouble();
        }
        if (in.readByte() == 0) {
            start_type = null;
        } else {
            start_type = in.readInt();
        }
        if (in.readByte() == 0) {
            start_event_id = null;
        } else {
            start_event_id = in.readInt();
        }
        if (in.readByte() == 0) {
            end_lng = null;
        } else {
            end_lng = in.readDouble();
        }
        if (in.readByte() == 0) {
            end_lat = null;
        } else {
            end_lat = in.readDouble();
        }
        if (in.readByte() == 0) {
            end_type = null;
        } else {
            end_type = in.readInt();
        }
        if (in.readByte() == 0) {
            end_event_id = null;
        } else {
            end_event_id = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker must be written before the value, because the constructor reads the marker to
        // decide whether a value follows.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(device_name);
        dest.writeString(cid);
        if (mileage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mileage);
        }
        if (start_timestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(start_timestamp);
        }
        if (end_timestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(end_timestamp);
        }
        // The array is written with its own length, so arrays of any size, including empty, read
        // back with the same length.
        dest.writeIntArray(event_type_lsit);
        if (start_lng == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(start_lng);
        }
        if (start_lat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(start_lat);
        }
        if (start_type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(start_type);
        }
        if (start_event_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(start_event_id);
        }
        if (end_lng == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(end_lng);
        }
        if (end_lat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(end_lat);
        }
        if (end_type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(end_type);
        }
        // Last field written, so it must also be the last one read in the constructor.
        if (end_event_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(end_event_id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel to rebuild trips, and arrays of trips, from parcel data.
     */
    public static final Creator<CLTrip> CREATOR = new Creator<CLTrip>() {
        @Override
        public CLTrip createFromParcel(Parcel in) {
            return new CLTrip(in);
        }

        @Override
        public CLTrip[] newArray(int size) {
            return new CLTrip[size];
        }
    };
}
