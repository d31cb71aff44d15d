/*
 * Email address entry with an optional creation time, parcelable so it can be passed between
 * Android components. The writer and the Parcel constructor handle email then create_at in the
 * same order. create_at is guarded by a presence byte, so null stays distinct from 0.
 */
package com.quanotra.cloud.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanotra.cloud.core.JsonResult;

public class CLEmailNotifier extends JsonResult implements Parcelable {

    public String email;
    public Long create_at;

    protected CLEmailNotifier(Parcel in) {
        this.email = in.readString();
        // Byte 0 means no timestamp follows; reading a long at this point anyway would consume
        // bytes that were never written.
        if (in.readByte() == 0) {
            this.create_at = null;
        } else {
            this.create_at = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
        if (this.create_at == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.create_at);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CLEmailNotifier> CREATOR = new Creator<CLEmailNotifier>() {
        @Override
        public CLEmailNotifier createFromParcel(Parcel in) {
            return new CLEmailNotifier(in);
        }

        @Override
        public CLEmailNotifier[] newArray(int size) {
            return new CLEmailNotifier[size];
        }
    };
}
