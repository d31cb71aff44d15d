/*
 * Device info model that can be passed through an Android Parcel. All top-level fields are
 * Strings, written with writeString, which carries null itself, so no presence bytes are needed.
 * The nested Version is written with writeParcelable and read back with its class loader.
 */
package com.quanotra.cloud.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanotra.cloud.core.JsonResult;

public class CLDeviceInfo extends JsonResult implements Parcelable {
    /** 產品名稱 */
    public String name;
    /** 產品型號 */
    public String model;
    /** 產品代碼 */
    public String sku;
    /** 產品代碼 */
    public String product_model;
    public String uuid;
    public String sn;
    /** 韌體版本 */
    public Version version;

    /**
     * Read order is name, model, sku, product_model, uuid, sn and then version, and it must stay
     * identical to writeToParcel.
     */
    protected CLDeviceInfo(Parcel in) {
        name = in.readString();
        model = in.readString();
        sku = in.readString();
        product_model = in.readString();
        uuid = in.readString();
        sn = in.readString();
        // A null version written by writeParcelable is read back as null.
        version = in.readParcelable(Version.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(model);
        dest.writeString(sku);
        dest.writeString(product_model);
        dest.writeString(uuid);
        dest.writeString(sn);
        dest.writeParcelable(version, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CLDeviceInfo> CREATOR = new Creator<CLDeviceInfo>() {
        @Override
        public CLDeviceInfo createFromParcel(Parcel in) {
            return new CLDeviceInfo(in);
        }

        @Override
        public CLDeviceInfo[] newArray(int size) {
            return new CLDeviceInfo[size];
        }
    };

    /** 韌體版本 */
    public static class Version extends JsonResult implements Parcelable {
        /** App 版本 */
        public String app;
        public String speedcam;

        /**
         * app then speedcam, mirroring writeToParcel. Both are Strings, so null values round-trip
         * without extra bytes.
         */
        protected Version(Parcel in) {
            app = in.readString();
            speedcam = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(app);
            dest.writeString(speedcam);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this CREATOR when CLDeviceInfo.readParcelable restores the version field.
         */
        public static final Creator<Version> CREATOR = new Creator<Version>() {
            @Override
            public Version createFromParcel(Parcel in) {
                return new Version(in);
            }

            @Override
            public Version[] newArray(int size) {
                return new Version[size];
            }
        };
    }
}
