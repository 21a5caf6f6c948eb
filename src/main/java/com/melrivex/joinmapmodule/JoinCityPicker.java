/*
 * Shows a list dialog of cities for a fragment. show reads the bundled JSON city list into cities
 * and wraps the display names in an ArrayAdapter. When location is enabled, show also starts a
 * one-shot Baidu location request. The result comes back through onLocated, which stores the city
 * and state and rebuilds the adapter rows, so the first row switches from the locating text to a
 * city name or a failure text. Picks and cancels go to the JoinOnPickListener. The builder setters
 * must be called before show, because show reads their flags.
 */
package com.melrivex.joinmapmodule;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrivex.joinmapmodule.bean.JoinCityBean;
import com.melrivex.joinmapmodule.interfaces.JoinOnPickListener;
import com.melrivex.joinmapmodule.interfaces.OnLocationListener;
import com.melrivex.joinmapmodule.map.LocationService;
import com.melrivex.zgsc.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择器：列出 assets/joinmap/cities.json 中的城市；开启定位时首行为当前定位城市
 */
public class JoinCityPicker implements OnLocationListener {

    /**
     * State codes passed to onLocated; locateState starts at LOCATING, so the first row reads as
     * locating until a result arrives.
     */
    public static final int LOCATING = 123;
    public static final int LOCATE_SUCCESS = 132;
    public static final int LOCATE_FAILED = 321;

    private static final String CITY_FILE = "joinmap/cities.json";

    private final Fragment fragment;
    private boolean enableAnimation;
    private boolean enableLocation;
    private JoinOnPickListener onPickListener;

    /**
     * Filled by show from the asset file; list index i is dialog row i, or row i + 1 when location
     * is enabled.
     */
    private final List<JoinCityBean> cities = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private JoinCityBean locatedCity;
    private int locateState = LOCATING;

    private JoinCityPicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static JoinCityPicker from(Fragment fragment) {
        return new JoinCityPicker(fragment);
    }

    public JoinCityPicker enableAnimation(boolean enable) {
        enableAnimation = enable;
        return this;
    }

    public JoinCityPicker enableLocation(boolean enable) {
        enableLocation = enable;
        return this;
    }

    public JoinCityPicker setOnPickListener(JoinOnPickListener listener) {
        onPickListener = listener;
        return this;
    }

    public void show() {
        Context context = fragment.getContext();
        cities.clear();
        cities.addAll(loadCities(context));
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, itemTexts());
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.join_city_picker_title)
                .setAdapter(adapter, (d, which) -> onItemPicked(which))
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> {
                    if (onPickListener != null) {
                        onPickListener.onCancel();
                    }
                })
                .create();
        if (enableAnimation && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        dialog.show();
        if (enableLocation) {
            LocationService.startLocation(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // The listener removes itself, which also stops the client, so only the first
                    // result is used.
                    LocationService.getInstance().unregisterListener(this);
                    // A location with no city counts as failed and stores a null city.
                    boolean located = location != null && location.getCity() != null;
                    onLocated(located ? LocationService.convert(location) : null, located ? LOCATE_SUCCESS : LOCATE_FAILED);
                }
            });
        }
    }

    @Override
    public void onLocated(JoinCityBean city, int state) {
        locatedCity = city;
        locateState = state;
        // The result is kept even when the fragment is detached, but the rows are rebuilt only
        // while it is added, because getString needs an attached fragment.
        if (!fragment.isAdded()) {
            return;
        }
        adapter.clear();
        adapter.addAll(itemTexts());
    }

    private void onItemPicked(int which) {
        // With location enabled, row 0 is the located city. which 0 gives index -1 and picks
        // locatedCity, and which 3 gives cities.get(2). A null locatedCity (still locating or
        // failed) makes the tap do nothing. The listener receives the raw row, not the list index.
        int index = enableLocation ? which - 1 : which;
        JoinCityBean picked = index >= 0 ? cities.get(index) : locatedCity;
        if (picked != null && onPickListener != null) {
            onPickListener.onPick(which, picked);
        }
    }

    private List<String> itemTexts() {
        List<String> texts = new ArrayList<>();
        if (enableLocation) {
            String located;
            if (locateState == LOCATE_SUCCESS) {
                located = locatedCity.getName();
            } else {
                // Until a success, the row shows a status string in place of the city name,
                // formatted into the same join_city_located template.
                located = fragment.getString(locateState == LOCATING ? R.string.join_city_locating : R.string.join_city_locate_failed);
            }
            texts.add(fragment.getString(R.string.join_city_located, located));
        }
        for (JoinCityBean city : cities) {
            texts.add(city.getName());
        }
        return texts;
    }

    private static List<JoinCityBean> loadCities(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(CITY_FILE), "UTF-8")) {
            List<JoinCityBean> list = new Gson().fromJson(reader, new TypeToken<List<JoinCityBean>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                JoinCityBean city = list.get(i);
                // Each city is rebuilt with addr set to province followed by name; for example,
                // province "P" and name "C" give "PC".
                list.set(i, new JoinCityBean(city.getName(), city.getProvince(), city.getProvinceCode(),
                        city.getProvince() + city.getName()));
            }
            return list;
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }
}
