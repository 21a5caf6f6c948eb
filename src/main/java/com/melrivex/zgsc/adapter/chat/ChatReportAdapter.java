/*
 * Shows a numbered list of report titles, one row per ChatReportBean in the caller's list. The
 * adapter keeps that list by reference and appends to it in addReports. Every row is inflated from
 * the same layout. A click on a row's container passes its bean and position to the listener set
 * with setOnClickItemListener. A report whose ID is "13" gets view type 100, and every other row
 * uses its position as its view type.
 */
package com.melrivex.zgsc.adapter.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.msg.OnClickItemListener;
import com.melrivex.zgsc.bean.ChatReportBean;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

/**
 * 报表适配器
 */
public class ChatReportAdapter extends RecyclerView.Adapter{

    private String tag = getClass().getSimpleName();

    private List<ChatReportBean> reports;
    private Context context;
    public OnClickItemListener clickListener;

    //报表ID为"13"时使用的viewType
    private int specialViewType = 100;

    /**
     * The list is kept as given, not copied, so it must be non-null and the caller sees later
     * additions.
     */
    public ChatReportAdapter(Context context, List<ChatReportBean> reports) {
        this.context = context;
        this.reports = reports;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType plays no part here; every type gets the same layout and holder.
        view = LayoutInflater.from(context).inflate(R.layout.chat_report_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Rows other than "13" each get their own type, for example position 4 gives type 4, so
        // RecyclerView reuses holders only among rows of the same type.
        if (reports.get(position).getReportId().equals("13")) {
            return specialViewType;
        }else {
            return position;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            final ChatReportBean report = reports.get(position);
            h.titleText.setText(report.getReportName());
            // Numbering starts at 1: position 0 shows "1" followed by the ideographic comma.
            h.indexText.setText((position+1) + "\u3001");

            h.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clickListener is read when the click happens, so a listener set after
                    // binding still takes effect; position is the value captured at bind time.
                    clickListener.onItemClick(v,report,position);
                }
            });
        }
    }

    /**
     * 设置点击监听器
     * @param clickListener 点击监听器
     */
    public void setOnClickItemListener(OnClickItemListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Looks up the row container, the index label and the title label once per inflated row.
     */
    public static class ViewHolder extends RecyclerViewHolder {

        private RelativeLayout layout;
        private TextView indexText;
        private TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.item_layout);
            indexText = itemView.findViewById(R.id.left_tv);
            titleText = itemView.findViewById(R.id.left_title);
        }
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * 追加元素
     * @param reports  元素集合
     */
    public void addReports(List<ChatReportBean> reports) {
        // Appends to the same list given to the constructor and then refreshes every row.
        this.reports.addAll(reports);
        notifyDataSetChanged();
    }
}
