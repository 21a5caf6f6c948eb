/*
 * Wraps the platform WifiManager as a lazily created singleton. init must be called with a Context
 * first, because most methods use the wifiManager it sets. scan and connect turn Wi-Fi on first.
 * connect starts a background thread that waits while Wi-Fi is enabling, builds a configuration
 * for the requested cipher type, reuses, replaces or adds the saved network with the same quoted
 * SSID, enables it and reconnects. getCurrentSsid maps the active connection's network id back to
 * a saved configuration to read its SSID.
 */
package com.melrivex.captureccdmodule.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.util.List;

public class WifiUtil {

    /**
     * createConfiguration handles only WEP, WPA and NOPASS. WIFICIPHER_INVALID or a null type
     * yields a configuration with just the quoted SSID and cleared masks.
     */
    public static enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }

    private static WifiUtil instance;
    private WifiManager wifiManager;
    private static Context appContext;

    private WifiUtil() {
    }

    /**
     * Synchronized, so concurrent first calls still create one instance.
     */
    public synchronized static WifiUtil getInstance() {
        if (null == instance) {
            instance = new WifiUtil();
        }
        return instance;
    }

    public void init(Context context) {
        // Stored exactly as given. Calling init again replaces both the context and the manager.
        appContext = context;
        wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
    }

    public List<ScanResult> getScanResults() {
        // Returns the results of the most recent scan. The list is only as fresh as the last scan.
        return wifiManager.getScanResults();
    }

    public void scan() {
        // Wi-Fi is switched on if it is off. The startScan result is not checked.
        if (!isEnabled()) {
            enableWifi();
        }
        wifiManager.startScan();
    }

    public void connect(String SSID, String Password, WifiCipherType Type) {
        // Each call runs on its own new thread, so overlapping calls have no defined order.
        new Thread(new ConnectRunnable(SSID, Password, Type)).start();
    }

    public void connect(String SSID) {
        // Leaves password and cipherType null. With a saved entry for the SSID, the empty-password
        // branch just enables it; otherwise an SSID-only configuration is added.
        new Thread(new ConnectRunnable(SSID)).start();
    }

    public String getCurrentSsid() {
        return findCurrentSsid();
    }

    private String findCurrentSsid() {
        String ssid = "";
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                // When there is no active network the id is -1, which matches no saved entry, so
                // "" is returned.
                int netIds = wifiInfo.getNetworkId();
                List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                // A null list of saved networks yields the empty string.
                if (configuredNetworks == null) {
                    return ssid;
                }
                for (WifiConfiguration configuredNetwork : configuredNetworks) {
                    if (configuredNetwork.networkId == netIds) {
                        ssid = configuredNetwork.SSID;
                        break;
                    }
                }
            }
        }
        // Saved SSIDs are stored with quotes, so "\"Cam01\"" comes back as "Cam01".
        if (ssid != null && ssid.contains("\"")) {
            ssid = ssid.replace("\"", "");
        }
        return ssid;
    }

    private WifiConfiguration findConfiguration(String SSID) {
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        if (!Utils.isEmptyList(existingConfigs)) {
            for (WifiConfiguration eConfig : existingConfigs) {
                // Matches against the quoted form, so SSID Cam01 matches the stored "\"Cam01\"".
                if (eConfig.SSID.equals("\"" + SSID + "\"")) {
                    return eConfig;
                }
            }
        }
        return null;
    }

    private WifiConfiguration createConfiguration(String SSID, String Password, WifiCipherType Type) {
        // 创建wifi配置
        WifiConfiguration wifiConfig = new WifiConfiguration();
        // The BitSets are cleared so that only the masks set below for the chosen type apply.
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();

        // The SSID is quoted because WifiConfiguration expects a quoted string for a plain-text
        // name.
        wifiConfig.SSID = "\"" + SSID + "\"";
        if (Type == WifiCipherType.WIFICIPHER_NOPASS) {
            // Open network: no key management, and an empty key in slot 0.
            wifiConfig.wepKeys[0] = "";
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.wepTxKeyIndex = 0;
        }

        if (Type == WifiCipherType.WIFICIPHER_WEP) {
            if (!Utils.isBlank(Password)) {
                // A key of 10, 26 or 58 hex digits is passed raw as a hex key. Anything else, such
                // as "abcde", is quoted as an ASCII key. A blank password leaves slot 0 unset.
                if (isWepKey(Password)) {
                    wifiConfig.wepKeys[0] = Password;
                } else { //双引号
                    wifiConfig.wepKeys[0] = "\"" + Password + "\"";
                }
            }
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.wepTxKeyIndex = 0;
        }

        if (Type == WifiCipherType.WIFICIPHER_WPA) {
            // The passphrase is quoted as WPA-PSK expects. hiddenSSID makes the system probe for
            // the network by name. TKIP and CCMP are both allowed as group and pairwise ciphers.
            wifiConfig.preSharedKey = "\"" + Password + "\"";
            wifiConfig.hiddenSSID = true;
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.status = WifiConfiguration.Status.ENABLED;
        }
        return wifiConfig;
    }

    /**
     * Non-static inner class, so run can use the outer wifiManager and helper methods.
     */
    class ConnectRunnable implements Runnable {

        private String SSID;
        private String password;
        private WifiCipherType cipherType;

        public ConnectRunnable(String SSID, String password, WifiCipherType type) {
            super();
            this.SSID = SSID;
            this.password = password;
            this.cipherType = type;
        }

        public ConnectRunnable(String SSID) {
            super();
            this.SSID = SSID;
        }

        @Override
        public void run() {
            // 打开wifi
            enableWifi();
            // 开启wifi功能需要一段时间
            while (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                // Polls every 200 ms until the state leaves ENABLING. Interrupts are ignored, and
                // the loop also ends if enabling fails.
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ie) {
                }
            }
            //创建wifi配置
            final WifiConfiguration wifiConfig = createConfiguration(SSID,password,cipherType);

            if (wifiConfig == null) {
                Log.d("WifiUtil", "wifiConfig is null!");
                return;
            }

            // Looks up a saved entry whose quoted SSID matches.
            WifiConfiguration tempConfig = findConfiguration(SSID);

            if (tempConfig != null) {
                // An existing entry is reused when no password is given;
                // a given password replaces it.
                if (Utils.isEmpty(password)) {
                    // The true argument disables other saved networks so the system joins this
                    // one.
                    boolean connected = wifiManager.enableNetwork(tempConfig.networkId, true);
                    Log.d("WifiUtil", "enableNetwork status enable2=" + connected);
                } else {
                    // The old entry is removed before adding, so the SSID is not saved twice. If
                    // addNetwork fails it returns -1, enableNetwork then returns false, and that
                    // result is only logged.
                    wifiManager.removeNetwork(tempConfig.networkId);
                    int netId = wifiManager.addNetwork(wifiConfig);
                    boolean b = wifiManager.enableNetwork(netId, true);
                    Log.d("WifiUtil", "enableNetwork status enable1=" + b);
                }
            } else {
                int netId = wifiManager.addNetwork(wifiConfig);
                boolean b = wifiManager.enableNetwork(netId, true);
                Log.d("WifiUtil", "enableNetwork status enable3=" + b);
            }

            // Only logged. The thread ends without waiting for the connection to be established.
            boolean connected = wifiManager.reconnect();
            Log.d("WifiUtil", "enableNetwork connected=" + connected);
        }

    }

    public boolean isEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public boolean enableWifi(){
        // Short-circuits: if Wi-Fi is already on, setWifiEnabled is never called and true is
        // returned.
        return wifiManager.isWifiEnabled() || wifiManager.setWifiEnabled(true);
    }

    public void removeSavedNetwork(String SSID) {
        // When Wi-Fi is off, nothing is removed.
        if (wifiManager.isWifiEnabled()) { // 已打开
            WifiConfiguration config = findConfiguration(SSID);
            if (config != null) { // 删除wifi网络
                wifiManager.removeNetwork(config.networkId);
            }
        }
    }


    private static boolean isWepKey(String key) {
        int len = key.length();
        // Accepts only 10, 26 or 58 characters, matching 40-, 104- and 232-bit WEP keys written in
        // hex.
        if (len != 10 && len != 26 && len != 58)
            return false;
        return isHexString(key);
    }

    private static boolean isHexString(String s) {
        // Accepts 0-9, A-F and a-f. The empty string returns true, but isWepKey rejects it on
        // length first.
        for (int i = s.length() - 1; i >= 0; i--) {
            char c = s.charAt(i);
            if (!((c >= '0' && c <= '9') || (c >= 'A' && c <= 'F') || (c >= 'a' && c <= 'f')))
                return false;
        }
        return true;
    }
}
