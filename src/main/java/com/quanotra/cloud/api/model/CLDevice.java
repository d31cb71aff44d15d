/*
 * Device model that can also travel through an Android Parcel. The Parcel constructor and
 * writeToParcel must handle fields in exactly the same order, because a Parcel carries no field
 * names. Boxed numbers are written as a presence byte (0 absent, 1 present) followed by the value.
 * Booleans are written as one byte: 0 for null, 1 for true and 2 for false. The nested
 * LiveViewSession and Snapshot types use the same scheme, and each CREATOR is how Android rebuilds
 * instances.
 */
package com.quanotra.cloud.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanotra.cloud.core.JsonResult;

import java.util.List;

/** 行車紀錄器裝置 */
public class CLDevice extends JsonResult implements Parcelable {
    /** 縮圖 */
    public String image;
    /** 產品代碼 */
    public String pid;
    /** CID */
    public String cid;
    /** 組織 ID */
    public Integer organization_id;
    /** 事件數量 */
    public Integer event_count;
    /** 行程數量 */
    public Integer trip_count;
    /** 緯度 */
    public Double latest_lat;
    /** 經度 */
    public Double latest_lng;
    /** 最新時間 */
    public Long latest_timestamp;
    /** 是否在線 */
    public Boolean is_online;
    /** 裝置識別碼 */
    public Integer device_id;
    /** 裝置名稱 */
    public String device_name;
    /** Serial Number */
    public String serial_number;
    /** Live view 資訊 */
    public LiveViewSession liveview_session;
    /** 是否共享裝置給其他人 */
    public Boolean is_sharing;
    /** 是否是分享對方的裝置給我 */
    public Boolean is_share_to_me;
    /** 縮圖列表 */
    public List<Snapshot> snapshot;

    /**
     * Reads back in the order writeToParcel writes, so a new field must be added at the same
     * position in both methods or every later field is misread.
     */
    protected CLDevice(Parcel in) {
        image = in.readString();
        pid = in.readString();
        cid = in.readString();
        // Each presence byte decides whether a value follows. For example, organization_id 7 is
        // stored as byte 1 then int 7, while null is stored as byte 0 alone, with no int to skip.
        if (in.readByte() == 0) {
            organization_id = null;
        } else {
            organization_id = in.readInt();
        }
        if (in.readByte() == 0) {
            event_count = null;
        } else {
            event_count = in.readInt();
        }
        if (in.readByte() == 0) {
            trip_count = null;
        } else {
            trip_count = in.readInt();
        }
        if (in.readByte() == 0) {
            latest_lat = null;
        } else {
            latest_lat = in.readDouble();
        }
        if (in.readByte() == 0) {
            latest_lng = null;
        } else {
            latest_lng = in.readDouble();
        }
        if (in.readByte() == 0) {
            latest_timestamp = null;
        } else {
            latest_timestamp = in.readLong();
        }
        byte tmpIs_online = in.readByte();
        // Byte 0 restores null, 1 restores true and 2 restores false, since any nonzero value
        // other than 1 compares as false.
        is_online = tmpIs_online == 0 ? null : tmpIs_online == 1;
        if (in.readByte() == 0) {
            device_id = null;
        } else {
            device_id = in.readInt();
        }
        device_name = in.readString();
        serial_number = in.readString();
        // Passing LiveViewSession's class loader lets the nested object be rebuilt through its own
        // CREATOR, and a null written by writeParcelable comes back as null.
        liveview_session = in.readParcelable(LiveViewSession.class.getClassLoader());
        byte tmpIs_sharing = in.readByte();
        is_sharing = tmpIs_sharing == 0 ? null : tmpIs_sharing == 1;
        byte tmpIs_share_to_me = in.readByte();
        is_share_to_me = tmpIs_share_to_me == 0 ? null : tmpIs_share_to_me == 1;
        // Pairs with writeTypedList. A null list is written as length -1 and read back as null,
        // while an empty list comes back as an empty ArrayList.
        snapshot = in.createTypedArrayList(Snapshot.CREATOR);
    }

    /**
     * Field order here is the format the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(pid);
        dest.writeString(cid);
        if (organization_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(organization_id);
        }
        if (event_count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(event_count);
        }
        if (trip_count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(trip_count);
        }
        if (latest_lat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latest_lat);
        }
        if (latest_lng == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latest_lng);
        }
        if (latest_timestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(latest_timestamp);
        }
        // Writes 0 for null, 1 for true and 2 for false, so that null survives the round trip
        // instead of collapsing to false.
        dest.writeByte((byte) (is_online == null ? 0 : is_online ? 1 : 2));
        if (device_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(device_id);
        }
        dest.writeString(device_name);
        dest.writeString(serial_number);
        // Writes the nested session's class name and contents and passes flags through.
        dest.writeParcelable(liveview_session, flags);
        dest.writeByte((byte) (is_sharing == null ? 0 : is_sharing ? 1 : 2));
        dest.writeByte((byte) (is_share_to_me == null ? 0 : is_share_to_me ? 1 : 2));
        dest.writeTypedList(snapshot);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this exact public static CREATOR field to unparcel a CLDevice, and newArray
     * is used for typed arrays.
     */
    public static final Creator<CLDevice> CREATOR = new Creator<CLDevice>() {
        @Override
        public CLDevice createFromParcel(Parcel in) {
            return new CLDevice(in);
        }

        @Override
        public CLDevice[] newArray(int size) {
            return new CLDevice[size];
        }
    };

    /** 縮圖 */
    public static class Snapshot extends JsonResult implements Parcelable {
        /** 縮圖類型 */
        public Integer type;
        /** 縮圖 URL */
        public String image;

        /**
         * A presence byte and optional int for type, then image, matching writeToParcel below.
         */
        protected Snapshot(Parcel in) {
            if (in.readByte() == 0) {
                type = null;
            } else {
                type = in.readInt();
            }
            image = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (type == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(type);
            }
            dest.writeString(image);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Snapshot> CREATOR = new Creator<Snapshot>() {
            @Override
            public Snapshot createFromParcel(Parcel in) {
                return new Snapshot(in);
            }

            @Override
            public Snapshot[] newArray(int size) {
                return new Snapshot[size];
            }
        };
    }

    /** Live view 資訊 */
    public static class LiveViewSession extends JsonResult implements Parcelable {
        /** Live view 數量 */
        public Integer count;
        /** Live view 開啟狀態 */
        public Boolean activated;

        /**
         * activated is read before count, the reverse of the declaration order, because
         * writeToParcel writes it first.
         */
        protected LiveViewSession(Parcel in) {
            byte tmpActivated = in.readByte();
            activated = tmpActivated == 0 ? null : tmpActivated == 1;
            if (in.readByte() == 0) {
                count = null;
            } else {
                count = in.readInt();
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Uses the same 0/1/2 encoding for null, true and false as CLDevice's Boolean fields.
            dest.writeByte((byte) (activated == null ? 0 : activated ? 1 : 2));
            if (count == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(count);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LiveViewSession> CREATOR = new Creator<LiveViewSession>() {
            @Override
            public LiveViewSession createFromParcel(Parcel in) {
                return new LiveViewSession(in);
            }

            @Override
            public LiveViewSession[] newArray(int size) {
                return new LiveViewSession[size];
            }
        };
    }
}
