/*
 * Static helpers that build RxHttp requests for the remote-control device, DTU data, configured
 * tank, camera device list and company lookup endpoints, each returning an Observable of the
 * parsed result. Most URLs are MODULE_URL plus one of the path constants below, while the company
 * lookup uses a bare relative path. Device-targeting calls name each channel by joining its DTU id
 * and channel id, and the multi-device calls join those with commas into one "DtuID" field. The
 * tank calls serialize the whole ConfiguredTank with Gson and merge its fields into the JSON body.
 */
package com.melrivex.zgsc.rxhttp;

import com.google.gson.Gson;
import com.melrivex.zgsc.bean.CompanyInfoEntity;
import com.melrivex.zgsc.bean.ConfiguredTank;
import com.melrivex.zgsc.bean.IDtuDeviceItem;
import com.melrivex.zgsc.bean.igcontrol.DTUDataEntity;
import com.melrivex.zgsc.bean.igcontrol.PCBDevice;
import com.melrivex.zgsc.bean.igcontrol.PCBSettingsEntity;
import com.melrivex.zgsc.bean.igcontrol.RemoteControlDeviceItem;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class HttpWrapperRC {
    public static final String MODULE_URL = "https://webapi.company.example:8891/api/";
    public static final String GET_PCBDEVICE_DATA = "PCBDevice/Gets2";
    public static final String GET_PCBCONTROL_STATUS = "PCBControl/Gets2";
    public static final String SET_PCBCONTROL_STATUS = "PCBControl/Post2";
    public static final String GET_DTU_DATA = "DtuData/Get2";
    public static final String GET_DTUDATA_HISTORY = "YsyCommonWaterMonitor/AppGet";

    public static final String GET_CONFIGURE_TANKS = "ConfiguredTank/Gets";
    public static final String GET_CONFIGURE_TANK = "ConfiguredTank";
    public static final String GET_CONFIGURE_TANK_DEVICE = "ConfiguredTank/device";
    public static final String DEL_CONFIGURED_TANK = "ConfiguredTank/delete";
    public static final String ADD_CONFIGURED_TANK = "ConfiguredTank/add";
    public static final String EDIT_CONFIGURED_TANK = "ConfiguredTank/edit";
    public static final String GET_EZVIZ_DEVICE_LIST = "Ezviz/GetDevices";

    /**
     * Ends with a slash because the company code is appended directly as the last path segment.
     */
    public static final String GET_COMPANYINFO_BY_CODE = "enterprise/api/ent/getByCode/";

    public static Observable<List<PCBDevice>> getDTUs(String companyId, int pcbType) {
        return RxHttp.postJson(MODULE_URL + GET_PCBDEVICE_DATA)
                .add("CompanyID", companyId)
                .add("PCBType", pcbType)
                .asResponseYsyList(PCBDevice.class);
    }

    /**
     * Builds a comma-separated id list from every item, each id being DtuID immediately followed
     * by ChannelID with no separator; for example devices (D1, 2) and (D1, 3) give "D12,D13".
     * Every item must be a RemoteControlDeviceItem or the cast throws ClassCastException. A null
     * or empty list leaves ids empty, and the request is still sent with an empty DtuID.
     */
    public static Observable<List<PCBSettingsEntity>> getDTUStatus(ArrayList<IDtuDeviceItem> pcbDevices) {
         String ids = "";
         if(!ListUtils.isEmpty(pcbDevices)) {
             for (IDtuDeviceItem pcbDevice : pcbDevices) {
                 RemoteControlDeviceItem pcbDeviceItem = (RemoteControlDeviceItem)pcbDevice;
                 PCBSettingsEntity dev = pcbDeviceItem.getEntity();
                 ids += dev.getDevice().getDtuID() + dev.getDevice().getChannelID() + ",";
             }
         }
        // Strips the trailing comma left by the loop; it is skipped for an empty string, where
        // substring(0, -1) would throw.
        if(!StringUtils.isEmpty(ids)){
            ids = ids.substring(0, ids.length() - 1);
        }
        return RxHttp.postJson(MODULE_URL + GET_PCBCONTROL_STATUS)
                .add("DtuID", ids)
                .asResponseYsyList(PCBSettingsEntity.class);
    }

    /**
     * Uses the same id format as getDTUStatus, sent with the on/off State. The set must not be
     * empty: with no items ids stays empty and substring(0, -1) throws
     * StringIndexOutOfBoundsException. HashSet iteration order is unspecified, so the id order in
     * the request can differ between calls.
     */
    public static Observable<String> setDTUStatus(HashSet<IDtuDeviceItem> pcbDeviceItemHashSet, boolean enable) {
        String ids = "";
        for (IDtuDeviceItem pcbDeviceItem : pcbDeviceItemHashSet) {
            RemoteControlDeviceItem dev = (RemoteControlDeviceItem)pcbDeviceItem;
            PCBSettingsEntity pcbDevice = dev.getEntity();
            ids += pcbDevice.getDevice().getDtuID() + pcbDevice.getDevice().getChannelID() + ",";
        }
        ids = ids.substring(0, ids.length() - 1);
        return RxHttp.postJson(MODULE_URL + SET_PCBCONTROL_STATUS)
                .add("DtuID", ids)
                .add("State", enable)
                .asString();
    }

    /**
     * Single-device form with no comma: DtuID "D1" and ChannelID "2" give "D12".
     */
    public static Observable<String> setDTUStatus(PCBSettingsEntity dev, boolean enable) {
        String ids = dev.getDevice().getDtuID() + dev.getDevice().getChannelID();
        return RxHttp.postJson(MODULE_URL + SET_PCBCONTROL_STATUS)
                .add("DtuID", ids)
                .add("State", enable)
                .asString();
    }

    public static Observable<List<DTUDataEntity>> getDtuData(String dtuId) {
        return RxHttp.postJson(MODULE_URL + GET_DTU_DATA)
                .add("Id", dtuId)
                .asResponseYsyList(DTUDataEntity.class);
    }

    public static Observable<List<ConfiguredTank>> getConfiguredTanks(String companyId) {
        return RxHttp.get(MODULE_URL + GET_CONFIGURE_TANKS)
                .add("companyId", companyId)
                .asResponseYsyList(ConfiguredTank.class);
    }

    public static Observable<ConfiguredTank> getConfiguredTank(String tankId) {
        return RxHttp.get(MODULE_URL + GET_CONFIGURE_TANK)
                .add("tankId", tankId)
                .asResponseYsyObject(ConfiguredTank.class);
    }

    /**
     * Gson turns the tank into a JSON string and addAll merges its top-level fields into the
     * posted JSON body; the reply list is parsed into raw JSONObject items rather than a bean
     * type.
     */
    public static Observable<List<JSONObject>> getConfiguredTankDevice(ConfiguredTank tank) {
        return RxHttp.postJson(MODULE_URL + GET_CONFIGURE_TANK_DEVICE)
                .addAll(new Gson().toJson(tank))
                .asResponseYsyJsonList(JSONObject.class);
    }

    /**
     * The path has no MODULE_URL prefix, so RxHttp joins it to its default domain, Url.baseUrl.
     */
    public static Observable<CompanyInfoEntity> getCompanyInfoByCode(String code) {
        return RxHttp.get(GET_COMPANYINFO_BY_CODE + code)
                .asResponse(CompanyInfoEntity.class);
    }

    public static Observable<String> deleteConfiguredTank(ConfiguredTank tank) {
        return RxHttp.postJson(MODULE_URL + DEL_CONFIGURED_TANK)
                .addAll(new Gson().toJson(tank))
                .asResponseYsyObject(String.class);
    }

    public static Observable<ConfiguredTank> addConfiguredTank(ConfiguredTank tank) {
        return RxHttp.postJson(MODULE_URL + ADD_CONFIGURED_TANK)
                .addAll(new Gson().toJson(tank))
                .asResponseYsyObject(ConfiguredTank.class);
    }

    public static Observable<ConfiguredTank> editConfiguredTank(ConfiguredTank tank) {
        return RxHttp.postJson(MODULE_URL + EDIT_CONFIGURED_TANK)
                .addAll(new Gson().toJson(tank))
                .asResponseYsyObject(ConfiguredTank.class);
    }

    public static Observable<String> getEzvizDeviceList(String orgId) {
        return RxHttp.get(MODULE_URL + GET_EZVIZ_DEVICE_LIST)
                .add("orgId", orgId)
                .asString();
    }

    /**
     * The date strings are passed through as given with no format check, and the raw response text
     * is returned for the caller to parse.
     */
    public static Observable<String> getDTUDataHistory(String did, String startDate, String endDate) {
        return RxHttp.get(MODULE_URL + GET_DTUDATA_HISTORY)
                .add("dtuid", did)
                .add("startdate", startDate)
                .add("enddate", endDate)
                .asString();
    }
}
