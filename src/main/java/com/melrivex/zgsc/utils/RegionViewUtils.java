/*
 * Shows a three-level province, city and county picker. The region tree is read from an asset JSON
 * file on the first showRegionPicker call and flattened into three label lists whose indexes match
 * the tree. This lets the chosen indexes be looked up in the tree the listener receives. All state
 * lives in one lazily created shared instance.
 */
package com.melrivex.zgsc.utils;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.melrivex.joinxutil.util.resource.ResourceUtils;
import com.melrivex.zgsc.bean.user.RegionBean;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The province / city / county picker over the region file of the assets.
 */
public class RegionViewUtils {
    private static RegionViewUtils instance;
    private List<RegionBean.DataBean> regionList;
    private final List<String> options1Items = new ArrayList<>();
    /**
     * For each province, its city labels; options3Items goes one level deeper, holding county
     * labels per city of each province.
     */
    private final List<List<String>> options2Items = new ArrayList<>();
    private final List<List<List<String>>> options3Items = new ArrayList<>();

    public interface OnRegionOptionsSelectListener {
        void onRegionOptionsSelected(View v, int options1, int options2, int options3, List<RegionBean.DataBean> optionsTree);
    }

    public static synchronized RegionViewUtils getInstance() {
        if (instance == null) {
            instance = new RegionViewUtils();
        }
        return instance;
    }

    private void loadRegionData() {
        regionList = JSON.parseObject(ResourceUtils.readStringFromAssets("region/select_region.json"), RegionBean.class).getData();
        for (RegionBean.DataBean province : regionList) {
            List<String> cities = new ArrayList<>();
            List<List<String>> counties = new ArrayList<>();
            for (RegionBean.DataBean.ChildrenBeanX city : province.getChildren()) {
                cities.add(city.getLabel());
                List<String> cityCounties = new ArrayList<>();
                for (RegionBean.DataBean.ChildrenBeanX.ChildrenBean county : city.getChildren()) {
                    cityCounties.add(county.getLabel());
                }
                // A city with no counties gets one empty label, so the picker still has an entry
                // at that index.
                if (cityCounties.isEmpty()) {
                    cityCounties.add("");
                }
                counties.add(cityCounties);
            }
            // A province with no cities gets one empty city. Through the same list object, it also
            // gets one county column holding that empty label, so all three levels stay the same
            // length.
            if (cities.isEmpty()) {
                cities.add("");
                counties.add(cities);
            }
            options1Items.add(province.getLabel());
            options2Items.add(cities);
            options3Items.add(counties);
        }
    }

    public void showRegionPicker(Context context, OnRegionOptionsSelectListener listener) {
        // regionList serves as the loaded flag. The label lists are only ever appended to, so they
        // must be built exactly once.
        if (regionList == null) {
            loadRegionData();
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, (v, options1, options2, options3) -> {
            // The listener receives the raw indexes together with the whole tree and resolves the
            // picked region from them.
            listener.onRegionOptionsSelected(v, options1, options2, options3, regionList);
            return false;
        }).setTitleText("城市选择").build();
        picker.setPicker(options1Items, options2Items, options3Items);
        picker.show();
    }
}
