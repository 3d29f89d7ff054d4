/*
 * Carries one urge record as fifteen plain fields, eleven strings and four ints, read and written
 * through getters and setters, and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order. CREATOR is the hook
 * Android uses to rebuild instances, so these three must change together. The public no-argument
 * constructor leaves strings null and ints 0 until setters fill them.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UrgeBean implements Parcelable {

    /**
     * The time fields done_time, track_time, urge_time and deal_time are kept as raw strings, and
     * nothing in this class parses or validates them.
     */
    private String urge_type;
    /**
     * The four int fields default to 0 when never set, so a real 0 cannot be told apart from an
     * unset value after a round trip.
     */
    private int urge_status;
    private String remark;
    private int urge_id;
    private String done_time;
    private int technician_id;
    private String urger;
    private String urge_remak;
    private int workorder_id;
    private String deal_remak;
    private String tracker;
    private String track_time;
    private String urge_time;
    private String deal_time;
    private String track_name;

    public String getUrge_type() {
        return urge_type;
    }

    public void setUrge_type(String urge_type) {
        this.urge_type = urge_type;
    }

    public int getUrge_status() {
        return urge_status;
    }

    public void setUrge_status(int urge_status) {
        this.urge_status = urge_status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getUrge_id() {
        return urge_id;
    }

    public void setUrge_id(int urge_id) {
        this.urge_id = urge_id;
    }

    public String getDone_time() {
        return done_time;
    }

    public void setDone_time(String done_time) {
        this.done_time = done_time;
    }

    public int getTechnician_id() {
        return technician_id;
    }

    public void setTechnician_id(int technician_id) {
        this.technician_id = technician_id;
    }

    public String getUrger() {
        return urger;
    }

    public void setUrger(String urger) {
        this.urger = urger;
    }

    public String getUrge_remak() {
        return urge_remak;
    }

    public void setUrge_remak(String urge_remak) {
        this.urge_remak = urge_remak;
    }

    public int getWorkorder_id() {
        return workorder_id;
    }

    public void setWorkorder_id(int workorder_id) {
        this.workorder_id = workorder_id;
    }

    public String getDeal_remak() {
        return deal_remak;
    }

    public void setDeal_remak(String deal_remak) {
        this.deal_remak = deal_remak;
    }

    public String getTracker() {
        return tracker;
    }

    public void setTracker(String tracker) {
        this.tracker = tracker;
    }

    public String getTrack_time() {
        return track_time;
    }

    public void setTrack_time(String track_time) {
        this.track_time = track_time;
    }

    public String getUrge_time() {
        return urge_time;
    }

    public void setUrge_time(String urge_time) {
        this.urge_time = urge_time;
    }

    public String getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    public String getTrack_name() {
        return track_name;
    }

    public void setTrack_name(String track_name) {
        this.track_name = track_name;
    }

    /**
     * Lets callers build an empty instance and fill it through setters, alongside the Parcel
     * constructor used for unparceling.
     */
    public UrgeBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores no field names, only values in sequence, so the reading constructor must
        // consume the same types in the same order or every later field shifts.
        dest.writeString(this.urge_type);
        dest.writeInt(this.urge_status);
        dest.writeString(this.remark);
        dest.writeInt(this.urge_id);
        dest.writeString(this.done_time);
        dest.writeInt(this.technician_id);
        dest.writeString(this.urger);
        dest.writeString(this.urge_remak);
        dest.writeInt(this.workorder_id);
        dest.writeString(this.deal_remak);
        dest.writeString(this.tracker);
        dest.writeString(this.track_time);
        dest.writeString(this.urge_time);
        dest.writeString(this.deal_time);
        dest.writeString(this.track_name);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; reading a string where an
     * int was written would misalign everything after it. A null string written by writeString
     * comes back as null from readString.
     */
    protected UrgeBean(Parcel in) {
        this.urge_type = in.readString();
        this.urge_status = in.readInt();
        this.remark = in.readString();
        this.urge_id = in.readInt();
        this.done_time = in.readString();
        this.technician_id = in.readInt();
        this.urger = in.readString();
        this.urge_remak = in.readString();
        this.workorder_id = in.readInt();
        this.deal_remak = in.readString();
        this.tracker = in.readString();
        this.track_time = in.readString();
        this.urge_time = in.readString();
        this.deal_time = in.readString();
        this.track_name = in.readString();
    }

    /**
     * Android looks up this static field by name when unparceling. createFromParcel delegates to
     * the protected Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<UrgeBean> CREATOR = new Creator<UrgeBean>() {
        @Override
        public UrgeBean createFromParcel(Parcel source) {
            return new UrgeBean(source);
        }

        @Override
        public UrgeBean[] newArray(int size) {
            return new UrgeBean[size];
        }
    };
}
