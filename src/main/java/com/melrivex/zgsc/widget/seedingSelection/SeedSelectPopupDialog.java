/*
 * A two-pane dialog built in code. The left ListView shows the kinds given to the Builder. Tapping
 * a kind marks it selected, redraws the left list, and loads that kind's children into the right
 * list. Tapping a variety records its position and passes the bean and its name to the listener.
 * Both selections live in static fields of the adapter classes, so every dialog shares them.
 */
package com.melrivex.zgsc.widget.seedingSelection;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.melrivex.zgsc.adapter.seedlingSelection.SeedSelectAdapter;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedSelectRightAdapter2;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzpzBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a seedling variety: the kinds on the left, the varieties of the kind picked on the right.
 */
public class SeedSelectPopupDialog extends Dialog {

    public interface SeedSelectOnClick {
        void onSeedSelect(SeedMzpzBean.ChildrenBean bean, String name);
    }

    /**
     * Private, so dialogs come only from Builder.build, which resets the left selection first.
     */
    private SeedSelectPopupDialog(Activity activity, List<SeedMzpzBean> kinds, SeedSelectOnClick listener) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        ListView left = new ListView(activity);
        ListView right = new ListView(activity);
        // Equal weights split the width in half between kinds and varieties.
        root.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        SeedSelectAdapter<SeedMzpzBean> kindAdapter = new SeedSelectAdapter<>(activity, kinds);
        // The right list starts empty until a kind is tapped.
        SeedSelectRightAdapter2<SeedMzpzBean.ChildrenBean> varietyAdapter = new SeedSelectRightAdapter2<>(activity, new ArrayList<>());
        left.setAdapter(kindAdapter);
        right.setAdapter(varietyAdapter);
        left.setOnItemClickListener((parent, view, position, id) -> {
            // A static field, so this selection is class-wide, not per dialog.
            SeedSelectAdapter.selectedPosition = position;
            kindAdapter.notifyDataSetChanged();
            List<SeedMzpzBean.ChildrenBean> children = kinds.get(position).getChildren();
            // A kind with null children clears the right list instead of leaving the previous
            // kind's varieties in place.
            varietyAdapter.setItems(children == null ? new ArrayList<>() : children);
        });
        right.setOnItemClickListener((parent, view, position, id) -> {
            // build does not reset this static index, so it carries over from one dialog to the
            // next.
            SeedSelectRightAdapter2.selectedPosition = position;
            SeedMzpzBean.ChildrenBean bean = (SeedMzpzBean.ChildrenBean) varietyAdapter.getItem(position);
            if (listener != null) {
                listener.onSeedSelect(bean, bean.getName());
            }
        });
        setContentView(root);
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Starts as an empty list, so building without setList gives an empty left pane.
         */
        private List<SeedMzpzBean> list = new ArrayList<>();
        private SeedSelectOnClick listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setList(List<SeedMzpzBean> list) {
            this.list = list;
            return this;
        }

        public Builder setSeedSelectOnClick(SeedSelectOnClick listener) {
            this.listener = listener;
            return this;
        }

        public SeedSelectPopupDialog build() {
            // Clears any kind highlight left by an earlier dialog before the new adapter first
            // draws.
            SeedSelectAdapter.selectedPosition = -1;
            return new SeedSelectPopupDialog(activity, list, listener);
        }
    }
}
