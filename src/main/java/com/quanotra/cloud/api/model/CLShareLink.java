/*
 * Carries a single link string and moves it through an Android Parcel. The CREATOR calls the
 * protected constructor, which reads back exactly the one string that writeToParcel writes, so a
 * null link stays null.
 */
package com.quanotra.cloud.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanotra.cloud.core.JsonResult;

public class CLShareLink extends JsonResult implements Parcelable {

    public String link;

    protected CLShareLink(Parcel in) {
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CLShareLink> CREATOR = new Creator<CLShareLink>() {
        @Override
        public CLShareLink createFromParcel(Parcel in) {
            return new CLShareLink(in);
        }

        @Override
        public CLShareLink[] newArray(int size) {
            return new CLShareLink[size];
        }
    };
}
