/*
 * Holds what is bound to one fish pond: the tank id returned after binding, camera DeviceInfo
 * entries, and ID string lists for water-quality, flow-speed, power-consumption and remote-control
 * devices, plus an access token. Every list starts empty, so its getter returns non-null until a
 * setter stores null.
 */
package com.melrivex.zgsc.bean.igcontrol;

import java.util.ArrayList;
import java.util.List;

/**
 * 鱼塘关联设备配置文件
 */
public class TankConfiguration {
    //绑定后返回的塘的id
    private String tankId;
    //绑定的陆地摄像头列表
    private List<DeviceInfo> cameraList = new ArrayList<DeviceInfo>();
    //绑定的水质传感器列表
    private List<String> waterQualityDtuList = new ArrayList<String>();
    //绑定的流速传感器列表
    private List<String> waterSpeedDtuList = new ArrayList<String>();
    //绑定的电耗传感器列表
    private List<String> powerConsumptionDtuList = new ArrayList<String>();
    //绑定的遥控设备列表
    private List<String> remoteControlDeviceList = new ArrayList<String>();
    private String accessToken;

    public String getTankId() {
        return tankId;
    }

    public void setTankId(String tankId) {
        this.tankId = tankId;
    }

    /**
     * Returns the stored list itself, so a caller adding to it changes this configuration
     * directly; the other list getters behave the same.
     */
    public List<DeviceInfo> getCameraList() {
        return cameraList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show up
     * here.
     */
    public void setCameraList(List<DeviceInfo> cameraList) {
        this.cameraList = cameraList;
    }

    public List<String> getWaterQualityDtuList() {
        return waterQualityDtuList;
    }

    public void setWaterQualityDtuList(List<String> waterQualityDtuList) {
        this.waterQualityDtuList = waterQualityDtuList;
    }

    public List<String> getWaterSpeedDtuList() {
        return waterSpeedDtuList;
    }

    public void setWaterSpeedDtuList(List<String> waterSpeedDtuList) {
        this.waterSpeedDtuList = waterSpeedDtuList;
    }

    public List<String> getPowerConsumptionDtuList() {
        return powerConsumptionDtuList;
    }

    public void setPowerConsumptionDtuList(List<String> powerConsumptionDtuList) {
        this.powerConsumptionDtuList = powerConsumptionDtuList;
    }

    public List<String> getRemoteControlDeviceList() {
        return remoteControlDeviceList;
    }

    public void setRemoteControlDeviceList(List<String> remoteControlDeviceList) {
        this.remoteControlDeviceList = remoteControlDeviceList;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
