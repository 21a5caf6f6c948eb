/*
 * Loads the typical symptoms of the breed given by FishId and KindId and shows them as a
 * multiple-choice list. The 确定 action returns the checked texts to the calling page. Arguments
 * must be read before initView, since loadSymptoms sends fishId and kindId to the server.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.sd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.SelfDiagnosisEntity;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 典型症状: the symptoms of the breed given as FishId/KindId to tick; 确定 hands the ticked ones
 * back under "typical_symptom".
 */
@Page(name = "典型症状")
public class TypicalSptFragment extends BaseFragment {
    private int fishId;
    private int kindId;
    private MultipleStatusView multipleStatusView;
    private ListView listView;
    private ArrayAdapter<String> adapter;

    @Override
    protected void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives 0.
            fishId = bundle.getInt("FishId");
            kindId = bundle.getInt("KindId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_typical_spt;
    }

    @Override
    protected void initView() {
        multipleStatusView = findViewById(R.id.multipleStatusView);
        listView = findViewById(R.id.content_lv);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The adapter gets a growable ArrayList; an ArrayAdapter built from an array would throw
        // UnsupportedOperationException on add.
        listView.setAdapter(adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, new ArrayList<>()));
        titleBar.addAction(new TitleBar.TextAction("确定") {
            @Override
            public void performAction(View view) {
                returnSymptoms();
            }
        });
        loadSymptoms();
    }

    private void loadSymptoms() {
        multipleStatusView.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("fishId", fishId);
        map.put("kindId", kindId);
        YchzHttpWrapper.getPortraya(map)
                .as(RxLife.asOnMain(this))
                .subscribe(this::showSymptoms, (OnError) this::showError);
    }

    private void showSymptoms(List<SelfDiagnosisEntity> symptoms) {
        if (ListUtils.isEmpty(symptoms)) {
            multipleStatusView.showEmpty();
            return;
        }
        multipleStatusView.showContent();
        for (SelfDiagnosisEntity symptom : symptoms) {
            // getPosition finds an equal string, so duplicate symptom texts are dropped: "a", "a",
            // "b" give two rows.
            if (adapter.getPosition(symptom.getPortrayal()) < 0) {
                adapter.add(symptom.getPortrayal());
            }
        }
    }

    private void showError(ErrorInfo errorInfo) {
        multipleStatusView.showError();
        XToastUtils.error(errorInfo.getMsg());
    }

    private void returnSymptoms() {
        ArrayList<String> chosen = new ArrayList<>();
        // Positions are adapter indexes; a position that was never checked reads false.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (checked.get(i)) {
                chosen.add(adapter.getItem(i));
            }
        }
        // With nothing ticked the page warns and stays open.
        if (chosen.isEmpty()) {
            XToastUtils.warning("请选择症状！");
            return;
        }
        // The result is set before popping back, so the caller receives RESULT_OK with the list
        // under "typical_symptom".
        setFragmentResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("typical_symptom", chosen));
        popToBack();
    }
}
