/*
 * Holds two lists of share entries, accepted and pending, and moves them through an Android
 * Parcel. The outer constructor reads the accepted list before the pending one, which mirrors
 * writeToParcel, and each list is rebuilt with its element type's CREATOR. Accepted and Pending
 * each carry the same four strings, written and read in the same order, so each entry costs four
 * string slots in the parcel.
 */
package com.quanotra.cloud.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanotra.cloud.core.JsonResult;

import java.util.List;

public class CLShareList extends JsonResult implements Parcelable {

    public List<Accepted> accepted;
    public List<Pending> pending;

    protected CLShareList(Parcel in) {
        // The order matters: reading pending first would build Pending objects from accepted data.
        accepted = in.createTypedArrayList(Accepted.CREATOR);
        pending = in.createTypedArrayList(Pending.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(accepted);
        // A null list is written so that it reads back as null, not as an empty list.
        dest.writeTypedList(pending);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CLShareList> CREATOR = new Creator<CLShareList>() {
        @Override
        public CLShareList createFromParcel(Parcel in) {
            return new CLShareList(in);
        }

        @Override
        public CLShareList[] newArray(int size) {
            return new CLShareList[size];
        }
    };

    /**
     * Its four fields are written and read in declaration order: request_id, name, accepted_at,
     * then created_at.
     */
    public static class Accepted extends JsonResult implements Parcelable {

        public String request_id, name, accepted_at, created_at;

        protected Accepted(Parcel in) {
            // Each readString must pair with the writeString at the same position in
            // writeToParcel, because strings carry no field names.
            request_id = in.readString();
            name = in.readString();
            accepted_at = in.readString();
            created_at = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(request_id);
            dest.writeString(name);
            dest.writeString(accepted_at);
            dest.writeString(created_at);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Accepted> CREATOR = new Creator<Accepted>() {
            @Override
            public Accepted createFromParcel(Parcel in) {
                return new Accepted(in);
            }

            @Override
            public Accepted[] newArray(int size) {
                return new Accepted[size];
            }
        };
    }

    /**
     * Same layout as Accepted, but a separate type with its own CREATOR, so the two lists stay
     * distinct after unparcelling.
     */
    public static class Pending extends JsonResult implements Parcelable {

        public String request_id, name, accepted_at, created_at;

        /**
         * Reads the four strings in the order writeToParcel writes them, including accepted_at.
         */
        protected Pending(Parcel in) {
            request_id = in.readString();
            name = in.readString();
            accepted_at = in.readString();
            created_at = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(request_id);
            dest.writeString(name);
            dest.writeString(accepted_at);
            dest.writeString(created_at);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Pending> CREATOR = new Creator<Pending>() {
            @Override
            public Pending createFromParcel(Parcel in) {
                return new Pending(in);
            }

            @Override
            public Pending[] newArray(int size) {
                return new Pending[size];
            }
        };
    }
}
