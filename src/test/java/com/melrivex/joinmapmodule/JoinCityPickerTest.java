/*
 * Shows a JoinCityPicker with location enabled from a fragment, then removes the fragment. It then
 * drains the main looper, so the location answer arrives after the page has gone. The test has no
 * assertion: it passes when nothing throws.
 */
package com.melrivex.joinmapmodule;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JoinCityPickerTest {

    @Test
    public void locationResultAfterThePageIsLeftDoesNotCrash() {
        XUtil.init(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The picker's theme is applied to the host activity before the picker is shown.
        activity.setTheme(R.style.DefaultCityPickerTheme);
        Fragment page = new Fragment();
        // commitNow attaches the page at once, so the picker is built from an added fragment.
        activity.getSupportFragmentManager().beginTransaction().add(page, "home").commitNow();
        JoinCityPicker.from(page).enableLocation(true).show();

        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // The location client answers (without a fix) only now, after the page has gone.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
