/*
 * Holds the control settings for one device: the device record plus separate hand, auto and timer
 * mode objects, each with running and state flags, where auto adds setting strings and timer adds
 * a list of settings. The mode classes are non-static inner classes, so they are created from an
 * existing entity, as in entity.new Auto(). clone produces a copy whose device and mode objects
 * are copies too, so editing the copy's fields leaves the original's unchanged.
 */
package com.melrivex.zgsc.bean.igcontrol;

import com.melrivex.zgsc.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 养殖设备的实体
 */

public class PCBSettingsEntity implements Cloneable {

    /**
     * Auto, Hand, Timer and Device must all be set before cloning, since each is cloned without a
     * null check; the constructor sets only Device.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        PCBSettingsEntity tmp = (PCBSettingsEntity) super.clone();
        tmp.Auto = (Auto) tmp.Auto.clone();
        tmp.Hand = (Hand) tmp.Hand.clone();
        // Timer's own clone copies its Setting list, so the copy does not share it with the original.
        tmp.Timer = (Timer) tmp.Timer.clone();
        tmp.Device = (PCBDevice) tmp.Device.clone();
        return tmp;
    }

    public PCBSettingsEntity(PCBDevice device) {
        Device = device;
    }


    /**
     * Timer mode with a list of setting strings; its clone copies the list itself, and a null list
     * stays null.
     */
    public class Timer extends State implements Cloneable {
        private List<String> Setting;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            Timer copy = (Timer) super.clone();
            if (copy.Setting != null)
                copy.Setting = new ArrayList<>(copy.Setting);
            return copy;
        }

        public List<String> getSetting() {
            return Setting;
        }

        public void setSetting(List<String> setting) {
            Setting = setting;
        }
    }

    public class Auto extends State implements Cloneable {
        // 设备自动设置
        private String Setting;
        // PH自动设置
        private String phSetting;
        // 温度自动设置
        private String tpSetting;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public String getSetting() {
            return Setting;
        }

        public void setSetting(String setting) {
            Setting = setting;
        }

        public String getPhSetting() {
            return phSetting;
        }

        public void setPhSetting(String phSetting) {
            this.phSetting = phSetting;
        }

        public String getTpSetting() {
            return tpSetting;
        }

        public void setTpSetting(String tpSetting) {
            this.tpSetting = tpSetting;
        }
    }

    public class Hand extends State implements Cloneable {
        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Flags shared by all three modes; both start as false.
     */
    public class State {
        private boolean running;
        private boolean state;

        public boolean isRunning() {
            return running;
        }

        public void setRunning(boolean running) {
            this.running = running;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }

    private PCBDevice Device;
    private String ChannelID;
    private String DtuID;
    private String Desc;
    private Hand Hand;
    private Auto Auto;
    private Timer Timer;

    public PCBDevice getDevice() {
        return Device;
    }

    public void setDevice(PCBDevice device) {
        Device = device;
    }

    /**
     * Falls back to the device's DTU id followed by its channel id when no id is set here, so
     * "D07" and "3" give "D073"; a non-empty value set on this entity always wins.
     */
    public String getDtuID() {
        if (StringUtils.isEmpty(DtuID) && Device != null)
            return Device.getDtuID() + Device.getChannelID();
        return DtuID;
    }

    public void setDtuID(String dtuID) {
        DtuID = dtuID;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public Hand getHand() {
        return Hand;
    }

    public void setHand(Hand hand) {
        Hand = hand;
    }

    public Auto getAuto() {
        return Auto;
    }

    public void setAuto(Auto auto) {
        Auto = auto;
    }

    public Timer getTimer() {
        return Timer;
    }

    public void setTimer(Timer timer) {
        Timer = timer;
    }

    public String getChannelID() {
        return ChannelID;
    }

    public void setChannelID(String channelID) {
        ChannelID = channelID;
    }
}
