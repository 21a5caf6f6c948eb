/*
 * Names a tank, ties it to a company and carries its device configuration.
 */
package com.melrivex.zgsc.bean;

import com.melrivex.zgsc.bean.igcontrol.TankConfiguration;

/**
 * A pond (tank) of a company with the devices configured on it.
 */
public class ConfiguredTank {
    private String tankId;
    private String tankName;
    private String companyId;
    private int flag;
    /**
     * Starts as an empty TankConfiguration, so a new ConfiguredTank returns a non-null
     * configuration.
     */
    private TankConfiguration configuration = new TankConfiguration();

    public String getTankId() {
        return tankId;
    }

    public void setTankId(String tankId) {
        this.tankId = tankId;
    }

    public String getTankName() {
        return tankName;
    }

    public void setTankName(String tankName) {
        this.tankName = tankName;
    }

    /**
     * companyId can be set but has no getter in this class.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getFlag() {
        return flag;
    }

    public TankConfiguration getConfiguration() {
        return configuration;
    }
}
