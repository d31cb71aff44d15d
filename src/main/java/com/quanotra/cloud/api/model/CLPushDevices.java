/*
 * Holds a list of devices, each with its own list of notification entries, plus a nullable flag
 * for the whole set, and lets that tree travel through an Android Parcel. Each level writes its
 * fields in a fixed order, and its protected constructor reads them back in exactly that order, so
 * the two must be changed together. Nested lists are rebuilt through the child type's CREATOR.
 * Nullable Boolean and Integer values get a leading byte so that null survives the round trip.
 */
package com.quanotra.cloud.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanotra.cloud.core.JsonResult;

import java.util.List;

@SuppressWarnings("unused")
public class CLPushDevices extends JsonResult implements Parcelable {

    public List<Device> devices;
    public Boolean notification_enabled;

    protected CLPushDevices(Parcel in) {
        // The device list is read first because writeToParcel writes it first; a list written as
        // null comes back as null rather than empty.
        devices = in.createTypedArrayList(Device.CREATOR);
        byte tmpNotification_enabled = in.readByte();
        // Tri-state byte: 0 means null, 1 means true and any other value means false, so a stored
        // false (written as 2) reads back as 2 == 1, which is false.
        notification_enabled = tmpNotification_enabled == 0 ? null : tmpNotification_enabled == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(devices);
        // Writes the list and then the flag byte; null gives 0, true gives 1 and false gives 2,
        // matching the decoding in the constructor.
        dest.writeByte((byte) (notification_enabled == null ? 0 : notification_enabled ? 1 : 2));
    }

    @Override
    public int describeContents() {
        // Zero states that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Used by Parcel to rebuild instances and arrays of this type when it is read back.
     */
    public static final Creator<CLPushDevices> CREATOR = new Creator<CLPushDevices>() {
        @Override
        public CLPushDevices createFromParcel(Parcel in) {
            return new CLPushDevices(in);
        }

        @Override
        public CLPushDevices[] newArray(int size) {
            return new CLPushDevices[size];
        }
    };

    public static class Device extends JsonResult implements Parcelable {

        public String cid;
        public String name;
        public List<Notification> notification;

        /**
         * Reads cid, then name, then the notification list, which is the same order writeToParcel
         * uses; swapping any two reads would shift every later value.
         */
        protected Device(Parcel in) {
            cid = in.readString();
            name = in.readString();
            // Each notification is rebuilt through Notification.CREATOR, after both strings have
            // been read.
            notification = in.createTypedArrayList(Notification.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cid);
            dest.writeString(name);
            dest.writeTypedList(notification);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Device> CREATOR = new Creator<Device>() {
            @Override
            public Device createFromParcel(Parcel in) {
                return new Device(in);
            }

            @Override
            public Device[] newArray(int size) {
                return new Device[size];
            }
        };

        public static class Notification extends JsonResult implements Parcelable {

            public Integer event_push_type;
            public String name;
            public Boolean is_mute;

            protected Notification(Parcel in) {
                // A 0 marker means no value follows; any other marker means an int follows, so
                // event_push_type 3 is written as marker 1 followed by 3.
                if (in.readByte() == 0) {
                    event_push_type = null;
                } else {
                    event_push_type = in.readInt();
                }
                name = in.readString();
                byte tmpIs_mute = in.readByte();
                // Uses the same 0/1/2 scheme as notification_enabled, so null, true and false all
                // survive the round trip.
                is_mute = tmpIs_mute == 0 ? null : tmpIs_mute == 1;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The marker byte must come before the int, because the constructor checks the
                // marker to decide whether to read an int at all.
                if (event_push_type == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(event_push_type);
                }
                dest.writeString(name);
                dest.writeByte((byte) (is_mute == null ? 0 : is_mute ? 1 : 2));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<Notification> CREATOR = new Creator<Notification>() {
                @Override
                public Notification createFromParcel(Parcel in) {
                    return new Notification(in);
                }

                @Override
                public Notification[] newArray(int size) {
                    return new Notification[size];
                }
            };
        }
    }
}
