/*
 * Detail of one event with its duration, an NMEA track URL and the videos recorded for it, all
 * parcelable. The outer writeToParcel writes the event's own fields, then hands the videos list to
 * writeTypedList, which calls each Video's writeToParcel. The Parcel constructor reads in the same
 * order and rebuilds the list with Video.CREATOR. Both levels write nullable numbers as a presence
 * byte plus value and Strings directly, so the reader and writer at each level must stay in
 * lockstep.
 */
package com.quanotra.cloud.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanotra.cloud.core.JsonResult;

import java.util.List;

@SuppressWarnings("unused")
public class CLEventDetail extends JsonResult implements Parcelable {

    public Integer id;
    public Integer type;
    public String device_name;
    public Long trigger_timestamp;
    public Float duration;
    public String nmea_url;
    public List<Video> videos;

    /**
     * Empty constructor for direct construction; the Parcel constructor is protected and reached
     * through CREATOR.
     */
    public CLEventDetail() {
    }

    /**
     * One video file belonging to the event, with general, video-stream and audio-stream
     * properties. It is parcelled on its own so the outer list can be written as a typed list.
     */
    public static class Video extends JsonResult implements Parcelable {

        //---------  General
        public Integer video_id;
        public String video_url;
        public String screenshot_url;
        public String origin_file_name;
        public String general_format;
        public Long general_filesize;
        public Float general_duration;
        //-------- Video
        public String video_streamorder;
        public String video_codecid;
        public Float video_duration;
        /**
         * Bitrates are Strings while width and height are Integers. The first take writeString and
         * the others the presence-byte path, so changing a field's type means changing its parcel
         * calls on both sides.
         */
        public String video_bitrate;
        public Integer video_width;
        public Integer video_height;
        public Float video_framerate;
        public String video_colorspace;
        //--------- Audio
        public String audio_streamorder;
        public String audio_format;
        public String audio_codecid;
        public Float audio_duration;
        public String audio_bitrate;
        public String audio_bitrate_nominal;

        public Video() {
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them. Videos sit one after
         * another in the outer event's Parcel, so a misread here also corrupts every following
         * Video in the list.
         */
        protected Video(Parcel in) {
            if (in.readByte() == 0) {
                this.video_id = null;
            } else {
                this.video_id = in.readInt();
            }
            this.video_url = in.readString();
            this.screenshot_url = in.readString();
            this.origin_file_name = in.readString();
            this.general_format = in.readString();
            // general_filesize is a long, so its present case reads eight bytes; general_duration
            // right after it is a float.
            if (in.readByte() == 0) {
                this.general_filesize = null;
            } else {
                this.general_filesize = in.readLong();
            }
            if (in.readByte() == 0) {
                this.general_duration = null;
            } else {
                this.general_duration = in.readFloat();
            }
            this.video_streamorder = in.readString();
            this.video_codecid = in.readString();
            if (in.readByte() == 0) {
                this.video_duration = null;
            } else {
                this.video_duration = in.readFloat();
            }
            this.video_bitrate = in.readString();
            if (in.readByte() == 0) {
                this.video_width = null;
            } else {
                this.video_width = in.readInt();
            }
            if (in.readByte() == 0) {
                this.video_height = null;
            } else {
                this.video_height = in.readInt();
            }
            if (in.readByte() == 0) {
                this.video_framerate = null;
            } else {
                this.video_framerate = in.readFloat();
            }
            this.video_colorspace = in.readString();
            this.audio_streamorder = in.readString();
            this.audio_format = in.readString();
            this.audio_codecid = in.readString();
            if (in.readByte() == 0) {
                this.audio_duration = null;
            } else {
                this.audio_duration = in.readFloat();
            }
            this.audio_bitrate = in.readString();
            this.audio_bitrate_nominal = in.readString();
        }

        /**
         * Write order: video_id, video_url, screenshot_url, origin_file_name, general_format,
         * general_filesize, general_duration, video_streamorder, video_codecid, video_duration,
         * video_bitrate, video_width, video_height, video_framerate, video_colorspace,
         * audio_streamorder, audio_format, audio_codecid, audio_duration, audio_bitrate,
         * audio_bitrate_nominal. The Parcel constructor relies on this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (this.video_id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.video_id);
            }
            dest.writeString(this.video_url);
            dest.writeString(this.screenshot_url);
            dest.writeString(this.origin_file_name);
            dest.writeString(this.general_format);
            if (this.general_filesize == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(this.general_filesize);
            }
            if (this.general_duration == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(this.general_duration);
            }
            dest.writeString(this.video_streamorder);
            dest.writeString(this.video_codecid);
            if (this.video_duration == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(this.video_duration);
            }
            dest.writeString(this.video_bitrate);
            // Example: a 1920x1080 clip writes byte 1, int 1920, byte 1, int 1080. If width is
            // null, only byte 0 comes before height's byte 1 and int.
            if (this.video_width == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.video_width);
            }
            if (this.video_height == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.video_height);
            }
            if (this.video_framerate == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(this.video_framerate);
            }
            dest.writeString(this.video_colorspace);
            dest.writeString(this.audio_streamorder);
            dest.writeString(this.audio_format);
            dest.writeString(this.audio_codecid);
            if (this.audio_duration == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(this.audio_duration);
            }
            dest.writeString(this.audio_bitrate);
            dest.writeString(this.audio_bitrate_nominal);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Video> CREATOR = new Creator<Video>() {
            @Override
            public Video createFromParcel(Parcel in) {
                return new Video(in);
            }

            @Override
            public Video[] newArray(int size) {
                return new Video[size];
            }
        };
    }

    /**
     * Writes id, type, device_name, trigger_timestamp, duration and nmea_url, then the videos
     * list. The list comes last, so its length prefix and the nested Video records sit at the end
     * of the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        if (this.type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.type);
        }
        dest.writeString(this.device_name);
        if (this.trigger_timestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.trigger_timestamp);
        }
        if (this.duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(this.duration);
        }
        dest.writeString(this.nmea_url);
        // A null list is written as a -1 count and comes back as null rather than as an empty
        // list.
        dest.writeTypedList(this.videos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sits after writeToParcel here, but the position of the two methods does not matter; only the
     * order of reads against the order of writes does.
     */
    protected CLEventDetail(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        if (in.readByte() == 0) {
            this.type = null;
        } else {
            this.type = in.readInt();
        }
        this.device_name = in.readString();
        if (in.readByte() == 0) {
            this.trigger_timestamp = null;
        } else {
            this.trigger_timestamp = in.readLong();
        }
        if (in.readByte() == 0) {
            this.duration = null;
        } else {
            this.duration = in.readFloat();
        }
        this.nmea_url = in.readString();
        // Video.CREATOR is the right creator because each element was written by
        // Video.writeToParcel; a different creator would misread the nested records.
        this.videos = in.createTypedArrayList(Video.CREATOR);
    }

    /**
     * Android finds this field by the exact name CREATOR when rebuilding a CLEventDetail from a
     * Parcel.
     */
    public static final Creator<CLEventDetail> CREATOR = new Creator<CLEventDetail>() {
        @Override
        public CLEventDetail createFromParcel(Parcel in) {
            return new CLEventDetail(in);
        }

        @Override
        public CLEventDetail[] newArray(int size) {
            return new CLEventDetail[size];
        }
    };
}
