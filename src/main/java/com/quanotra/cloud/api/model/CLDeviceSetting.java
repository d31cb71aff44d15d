/*
 * Holds one device's settings record and its list of cameras, and lets both travel between Android
 * components as Parcels. The outer writeToParcel and the Parcel constructor walk the same fields
 * in the same order. The cam list is handed to the nested Cam type's own writer and CREATOR. Each
 * nullable number is written as a presence byte followed by the value only when there is one, so a
 * null survives the round trip instead of turning into 0.
 */
package com.quanotra.cloud.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanotra.cloud.core.JsonResult;

import java.util.List;

/**
 * Every field is public and nullable. Boxed Integer rather than int is what lets each setting be
 * absent, and the parcel code keeps that absence.
 */
@SuppressWarnings("unused")
public class CLDeviceSetting extends JsonResult implements Parcelable {

    public String device_name;
    public Integer video_clip_length;
    public Integer g_sensor_eat;
    public Integer record_sound;
    public Integer stamps;
    public Integer g_sensor_sensitivitly;
    public Integer park_detection;
    public String others;
    public String geo_fence;
    public String parking_mode;
    public Integer distance_unit;
    public Integer welcome_sound;
    public Integer system_sound;
    public Integer volume;
    /**
     * May be null: writeTypedList then writes a -1 count, and createTypedArrayList returns null on
     * the way back instead of an empty list.
     */
    public List<Cam> cam;
    public String speedcam_sound;
    public String cruise_speed_alert;
    public String cruise_speed_threshold;
    public String event_video_saved;
    /**
     * Kept apart from the version field on CLDeviceSettingResult; the two are carried
     * independently.
     */
    public Integer version;

    /**
     * Returning 0 declares that no file descriptors are among the flattened contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format. The Parcel constructor must read the same fields,
     * with the same types and presence bytes, in exactly this sequence, or every later field is
     * read from the wrong offset. A new field has to go in at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back as null, so String fields need no
        // presence byte.
        dest.writeString(this.device_name);
        // Example: 30 is written as byte 1 then int 30, while null is written as byte 0 alone, so
        // the reader must skip the int whenever it sees 0.
        if (this.video_clip_length == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.video_clip_length);
        }
        if (this.g_sensor_eat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.g_sensor_eat);
        }
        if (this.record_sound == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.record_sound);
        }
        if (this.stamps == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.stamps);
        }
        if (this.g_sensor_sensitivitly == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.g_sensor_sensitivitly);
        }
        if (this.park_detection == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.park_detection);
        }
        dest.writeString(this.others);
        dest.writeString(this.geo_fence);
        dest.writeString(this.parking_mode);
        if (this.distance_unit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.distance_unit);
        }
        if (this.welcome_sound == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.welcome_sound);
        }
        if (this.system_sound == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.system_sound);
        }
        if (this.volume == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.volume);
        }
        // The list length is written first, then each Cam is flattened by its own writeToParcel
        // into this same Parcel.
        dest.writeTypedList(this.cam);
        dest.writeString(this.speedcam_sound);
        dest.writeString(this.cruise_speed_alert);
        dest.writeString(this.cruise_speed_threshold);
        dest.writeString(this.event_video_saved);
        if (this.version == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.version);
        }
    }

    /**
     * Mirrors writeToParcel field for field. Any nonzero presence byte counts as present, though
     * the writer only emits 0 or 1. It is protected, so unparceling goes through CREATOR.
     */
    protected CLDeviceSetting(Parcel in) {
        this.device_name = in.readString();
        if (in.readByte() == 0) {
            this.video_clip_length = null;
        } else {
            this.video_clip_length = in.readInt();
        }
        if (in.readByte() == 0) {
            this.g_sensor_eat = null;
        } else {
            this.g_sensor_eat = in.readInt();
        }
        if (in.readByte() == 0) {
            this.record_sound = null;
        } else {
            this.record_sound = in.readInt();
        }
        if (in.readByte() == 0) {
            this.stamps = null;
        } else {
            this.stamps = in.readInt();
        }
        if (in.readByte() == 0) {
            this.g_sensor_sensitivitly = null;
        } else {
            this.g_sensor_sensitivitly = in.readInt();
        }
        if (in.readByte() == 0) {
            this.park_detection = null;
        } else {
            this.park_detection = in.readInt();
        }
        this.others = in.readString();
        this.geo_fence = in.readString();
        this.parking_mode = in.readString();
        if (in.readByte() == 0) {
            this.distance_unit = null;
        } else {
            this.distance_unit = in.readInt();
        }
        if (in.readByte() == 0) {
            this.welcome_sound = null;
        } else {
            this.welcome_sound = in.readInt();
        }
        if (in.readByte() == 0) {
            this.system_sound = null;
        } else {
            this.system_sound = in.readInt();
        }
        if (in.readByte() == 0) {
            this.volume = null;
        } else {
            this.volume = in.readInt();
        }
        // Needs Cam.CREATOR to rebuild each element, because the elements were written by
        // Cam.writeToParcel.
        this.cam = in.createTypedArrayList(Cam.CREATOR);
        this.speedcam_sound = in.readString();
        this.cruise_speed_alert = in.readString();
        this.cruise_speed_threshold = in.readString();
        this.event_video_saved = in.readString();
        if (in.readByte() == 0) {
            this.version = null;
        } else {
            this.version = in.readInt();
        }
    }

    /**
     * Android looks up this static field by the exact name CREATOR when unparceling, so it must
     * keep that name and stay public static final.
     */
    public static final Parcelable.Creator<CLDeviceSetting> CREATOR = new Parcelable.Creator<CLDeviceSetting>() {
        @Override
        public CLDeviceSetting createFromParcel(Parcel source) {
            return new CLDeviceSetting(source);
        }

        @Override
        public CLDeviceSetting[] newArray(int size) {
            return new CLDeviceSetting[size];
        }
    };

    /**
     * One camera entry inside a settings record. It is parcelled on its own so the outer list can
     * be written with writeTypedList.
     */
    public static class Cam extends JsonResult implements Parcelable {

        public Integer cam_id;
        public String name;
        public Float ev;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order is cam_id, name, ev, matched by the Parcel constructor. ev goes through
         * writeFloat, so the reader must use readFloat for it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (this.cam_id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.cam_id);
            }
            dest.writeString(this.name);
            if (this.ev == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(this.ev);
            }
        }

        /**
         * Reads back in the order writeToParcel wrote. A mismatch would also shift every later Cam
         * and the settings fields after the list, since they all share one Parcel.
         */
        protected Cam(Parcel in) {
            if (in.readByte() == 0) {
                this.cam_id = null;
            } else {
                this.cam_id = in.readInt();
            }
            this.name = in.readString();
            if (in.readByte() == 0) {
                this.ev = null;
            } else {
                this.ev = in.readFloat();
            }
        }

        public static final Parcelable.Creator<Cam> CREATOR = new Parcelable.Creator<Cam>() {
            @Override
            public Cam createFromParcel(Parcel source) {
                return new Cam(source);
            }

            @Override
            public Cam[] newArray(int size) {
                return new Cam[size];
            }
        };
    }
}
