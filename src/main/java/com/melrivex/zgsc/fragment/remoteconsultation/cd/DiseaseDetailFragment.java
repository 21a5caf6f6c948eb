/*
 * readArguments unpacks the disease before initView fills the title, group and web view. Without
 * arguments the disease stays null and the views keep their layout contents.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.cd;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.fragment.expands.linkage.custom.GroupedItem;
import com.xuexiang.xpage.annotation.Page;

/**
 * 疾病详情: title, group and the HTML description of the disease handed over under "Disease".
 */
@Page(name = "疾病详情")
public class DiseaseDetailFragment extends BaseFragment {
    private GroupedItem.ItemInfo disease;

    @Override
    protected void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads the same ItemInfo Parcelable that the disease list passes under this key.
            disease = bundle.getParcelable("Disease");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_disease_detail;
    }

    @Override
    protected void initView() {
        // Null when the page was opened without a bundle or without the key.
        if (disease != null) {
            ((TextView) findViewById(R.id.tv_disease_title)).setText(disease.getTitle());
            ((TextView) findViewById(R.id.tv_disease_type)).setText(disease.getGroup());
            ((WebView) findViewById(R.id.container)).loadDataWithBaseURL(null, disease.getContent(), "text/html", "utf-8", null);
        }
    }
}
