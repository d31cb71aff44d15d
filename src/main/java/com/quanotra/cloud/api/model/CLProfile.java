/*
 * Profile with nickname, email and avatar strings that can be written to and rebuilt from a
 * Parcel. Parcel writes and reads null Strings directly, so no presence bytes are needed. Only the
 * order nickname, email, avatar must match on both sides.
 */
package com.quanotra.cloud.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanotra.cloud.core.JsonResult;

@SuppressWarnings("unused")
public class CLProfile extends JsonResult implements Parcelable {

    public String nickname;
    public String email;
    public String avatar;

    public CLProfile() {
    }

    /**
     * Reads the three strings back in the order writeToParcel wrote them; reordering either side
     * would swap values with no error.
     */
    protected CLProfile(Parcel in) {
        this.nickname = in.readString();
        this.email = in.readString();
        this.avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
        dest.writeString(this.email);
        dest.writeString(this.avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CLProfile> CREATOR = new Creator<CLProfile>() {
        @Override
        public CLProfile createFromParcel(Parcel in) {
            return new CLProfile(in);
        }

        @Override
        public CLProfile[] newArray(int size) {
            return new CLProfile[size];
        }
    };
}
