/*
 * A Robolectric test that starts CaptureCCDImageActivity while the phone is already joined to the
 * microscope's saved access point, with no camera behind it. It expects an alert dialog showing
 * ccd_connect_error. TpLib is shadowed, and instrumentedPackages lets Robolectric apply that
 * shadow inside the QualaRex package. Permissions, the saved SSID and password, and the Wi-Fi
 * connection info are all prepared before the activity is built.
 */
package com.melrivex.captureccdmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melrivex.captureccdmodule.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import QualaRex.TpLib;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CaptureCCDImageActivityTest.ShadowTpLib.class, instrumentedPackages = "QualaRex")
public class CaptureCCDImageActivityTest {

    /** The ToupTek native libraries cannot load on the host: no ToupTek camera is attached. */
    @Implements(TpLib.class)
    public static class ShadowTpLib {
        /**
         * Robolectric calls this empty method in place of TpLib's static block, so touching the
         * class loads nothing native.
         */
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Test
    public void microscopeApWithNoCameraShowsConnectError() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SharedPreferencesUtils.saveSsid(app, "MICRO-AP");
        SharedPreferencesUtils.savePassword(app, "12345678");
        // The phone is already on the microscope's access point.
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration ap = new WifiConfiguration();
        // Android keeps a text SSID wrapped in double quotes, while the saved name is stored bare.
        ap.SSID = "\"MICRO-AP\"";
        int networkId = wifiManager.addNetwork(ap);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // setNetworkId is hidden platform API, hence the reflective call. Giving the info the id
        // of the configuration just added makes the phone appear joined to MICRO-AP.
        ReflectionHelpers.callInstanceMethod(info, "setNetworkId",
                ReflectionHelpers.ClassParameter.from(int.class, networkId));
        shadowOf(wifiManager).setConnectionInfo(info);

        CaptureCCDImageActivity activity = Robolectric.buildActivity(CaptureCCDImageActivity.class).setup().get();
        // Advances the main looper's clock by three seconds, so delayed work posted during setup
        // falls due before the dialog is checked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // android.R.id.message is the standard id of an AlertDialog's message TextView.
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.ccd_connect_error), message.getText().toString());
    }
}
