/*
 * Lists the answers of one Question as rows with a checkbox. Each row's checked state is kept by
 * position in a SparseBooleanArray, so recycled row views show the right state. Every user change
 * is stored and reported to the listener with the position, the new state and the answer's id.
 * Tapping anywhere on the row toggles the box through the same path. Nothing here clears other
 * rows, so several answers can be checked at once.
 */
package com.melrivex.zgsc.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.entity.Question;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

/**
 * 体制辨识调查问卷
 */
public class ChineseMedicineReportAdapter extends BaseAdapter {
    Context context;
    Question question;
    private OnCheckBokItemClick listener;
    /**
     * Positions never touched read as false, so every row starts unchecked.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();

    public interface OnCheckBokItemClick {
        void onItemCheckedChanged(int position, boolean isChecked, int answerId);
    }

    public ChineseMedicineReportAdapter(Context context, Question question, OnCheckBokItemClick listener) {
        this.context = context;
        this.question = question;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return question.getAnswers().size();
    }

    @Override
    public Object getItem(final int position) {
        return question.getAnswers().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_answer_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Question.Answer answer = question.getAnswers().get(position);
        holder.tvText.setText(answer.getText());

        // The old listener is removed before the state is restored. Otherwise, setting the checked
        // value on a recycled row would fire the previous row's listener and record or report a
        // change the user did not make.
        holder.scb.setOnCheckedChangeListener((SmoothCheckBox.OnCheckedChangeListener) null);
        holder.scb.setChecked(checkedStates.get(position));
        holder.scb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                checkedStates.put(position, isChecked);
                if (listener != null) {
                    listener.onItemCheckedChanged(position, isChecked, answer.getId());
                }
            }
        });
        final ViewHolder finalHolder = holder;
        // Toggling the box fires the checkbox listener, so row taps and direct taps are stored and
        // reported the same way.
        holder.rootView.setOnClickListener(v -> toggleCheckBox(finalHolder, v));
        return convertView;
    }

    private static void toggleCheckBox(ViewHolder holder, View v) {
        holder.scb.toggle();
    }

    static class ViewHolder {
        @BindView(R.id.lv_root)
        View rootView;
        @BindView(R.id.tv_answer)
        TextView tvText;
        @BindView(R.id.scb)
        SmoothCheckBox scb;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
