/*
 * Model for a live-view session response that can be passed through an Android Parcel. The nested
 * Credentials object is written first, followed by the String fields and then remaining_time as a
 * presence byte plus int. Credentials parcels its three Strings and a nullable Long expires in the
 * same style, and read and write orders in both types must match exactly.
 */
package com.quanotra.cloud.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanotra.cloud.core.JsonResult;

public class CLDeviceLive extends JsonResult implements Parcelable {
    public Credentials credentials;
    public String region;
    public String deviceGateway;
    public String cid;
    public String prefix;
    public String request_id;
    public String root;
    /** Live view 剩餘時間 */
    public Integer remaining_time;

    /**
     * Order is credentials, region, deviceGateway, cid, prefix, request_id, root and then
     * remaining_time, the same sequence writeToParcel uses.
     */
    protected CLDeviceLive(Parcel in) {
        credentials = in.readParcelable(Credentials.class.getClassLoader());
        region = in.readString();
        deviceGateway = in.readString();
        cid = in.readString();
        prefix = in.readString();
        request_id = in.readString();
        root = in.readString();
        // For example, remaining_time 300 arrives as byte 1 followed by int 300, while byte 0
        // means null and no int follows.
        if (in.readByte() == 0) {
            remaining_time = null;
        } else {
            remaining_time = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(credentials, flags);
        dest.writeString(region);
        dest.writeString(deviceGateway);
        dest.writeString(cid);
        dest.writeString(prefix);
        dest.writeString(request_id);
        dest.writeString(root);
        if (remaining_time == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(remaining_time);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CLDeviceLive> CREATOR = new Creator<CLDeviceLive>() {
        @Override
        public CLDeviceLive createFromParcel(Parcel in) {
            return new CLDeviceLive(in);
        }

        @Override
        public CLDeviceLive[] newArray(int size) {
            return new CLDeviceLive[size];
        }
    };

    /**
     * Holds key, secret and token Strings and an optional Long expires, and is nested inside
     * CLDeviceLive when parceled.
     */
    public static class Credentials extends JsonResult implements Parcelable {
        public String key;
        public String secret;
        public String token;
        public Long expires;

        protected Credentials(Parcel in) {
            key = in.readString();
            secret = in.readString();
            token = in.readString();
            // expires uses a presence byte so that null stays distinct from 0, with the long read
            // only when the byte is nonzero.
            if (in.readByte() == 0) {
                expires = null;
            } else {
                expires = in.readLong();
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(secret);
            dest.writeString(token);
            if (expires == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(expires);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by CLDeviceLive's readParcelable call, through the Credentials class loader, to
         * rebuild the nested object.
         */
        public static final Creator<Credentials> CREATOR = new Creator<Credentials>() {
            @Override
            public Credentials createFromParcel(Parcel in) {
                return new Credentials(in);
            }

            @Override
            public Credentials[] newArray(int size) {
                return new Credentials[size];
            }
        };
    }
}
