/*
 * Describes one camera and moves it between Android components as a Parcelable. Its identity is
 * the serial plus the camera number. The Parcel constructor and writeToParcel must handle the
 * fields in the same order, and the platform rebuilds instances through CREATOR. Only selected can
 * change after construction. That flag travels with the parcel but plays no part in equals or
 * hashCode.
 */
package com.melrivex.zgsc.bean.igcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A camera of the company's video account; one device is its serial and camera number
 * (status "1" = online, selected = picked on the page).
 */
public class DeviceInfo implements Parcelable {
    private String deviceSerial;
    private String cameraNo;
    private String deviceName;
    private String status;
    private boolean selected;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value into the wrong field.
     */
    protected DeviceInfo(Parcel in) {
        deviceSerial = in.readString();
        cameraNo = in.readString();
        deviceName = in.readString();
        status = in.readString();
        // The flag travels as one byte, and any nonzero byte reads back as true, matching the 1 or
        // 0 written in writeToParcel.
        selected = in.readByte() != 0;
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSerial);
        dest.writeString(cameraNo);
        dest.writeString(deviceName);
        dest.writeString(status);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getCameraNo() {
        return cameraNo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Equality uses only serial and camera number, null-safely, so two nulls match. A copy that
     * differs in name, status or selected still equals the original, and null or another type
     * gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) o;
        return Objects.equals(deviceSerial, other.deviceSerial) && Objects.equals(cameraNo, other.cameraNo);
    }

    /**
     * Hashes the same two fields that equals compares, which keeps hash-based sets and maps
     * consistent with equality.
     */
    @Override
    public int hashCode() {
        return Objects.hash(deviceSerial, cameraNo);
    }
}
