/*
 * Backs a list or auto-complete view with MsgMailBean entries and filters them by typed text.
 * getView shows the avatar, user id and name from the first element of each bean's value list, and
 * forwards row clicks to SearchItemOnClickInterface. The filter copies the full list on first use
 * and matches the query against each bean's key, full name or friend id. publishResults swaps
 * displayList for the matches, and each later query starts again from the copy, not from the
 * narrowed list.
 */
package com.melrivex.zgsc.adapter.msg;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.msg.MsgMailBean;
import com.melrivex.zgsc.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * T is unchecked; getView and the filter cast elements to MsgMailBean.
 */
public class SearchTextViewAdapter<T> extends BaseAdapter implements Filterable {

    private String className = getClass().getSimpleName();

    private Context context;
    private List<T> displayList;
    /**
     * Copy of the full list, taken on the first filter run. Every query filters this copy, so
     * clearing the query restores all entries.
     */
    private ArrayList<MsgMailBean> filteredList;
    private SearchItemOnClickInterface listener;


    public SearchTextViewAdapter(Context context, List<T> displayList) {
        this.context = context;
        this.displayList = displayList;
    }

    @Override
    public int getCount() {
        return displayList.size();
    }

    @Override
    public Object getItem(int position) {
        return displayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled: a view is inflated only when none is passed in, and its ViewHolder is
        // kept in the view's tag so the findViewById lookups run once per view.
        if(convertView==null) {
            // Inflating without a parent means layout_ attributes on the item's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.msg_searchtext_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        final MsgMailBean bean= (MsgMailBean) displayList.get(position);

        // Only the first element of value is shown. An empty value list shows fixed placeholder
        // texts and the default photo.
        if (bean.getValue().size()>0){

            viewHolder.userIdText.setText(bean.getValue().get(0).getUserId());
            viewHolder.titleText.setText(bean.getValue().get(0).getFullName());
            Glide.with(context).load(bean.getValue().get(0).getHead_image()).placeholder(R.drawable.default_photo).into(viewHolder.icon);
        }else {
            viewHolder.userIdText.setText("无ID");
            viewHolder.titleText.setText("无");
            Glide.with(context).load(R.drawable.default_photo).into(viewHolder.icon);
        }

        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time; a click before setOnItemClickListener throws
                // NullPointerException.
                listener.onClick(bean,position);
            }
        });



        return convertView;
    }


    /**
     * Holds the four views, looked up once for each inflated row.
     */
    class ViewHolder {
        private LinearLayout itemLayout;
        private CircleImageView icon;
        private TextView userIdText;
        private TextView titleText;

        ViewHolder(View view) {
            itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
            icon = (CircleImageView) view.findViewById(R.id.icon);
            userIdText = (TextView) view.findViewById(R.id.userid);
            titleText= (TextView) view.findViewById(R.id.title);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter(){

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults result = new FilterResults();
                // performFiltering runs on the Filter's worker thread, and publishResults runs on
                // the UI thread. The copy is taken from whatever displayList holds at the first
                // query.
                if (filteredList == null) {
                    filteredList = new ArrayList<MsgMailBean>((List<MsgMailBean>) displayList);
                }
                // A null or empty query returns the whole copy; for example, deleting all query
                // text brings every entry back.
                if (charSequence == null || charSequence.length() == 0) {
                    result.values = filteredList;
                    result.count = filteredList.size();
                } else {
                    String filterString = charSequence.toString().toLowerCase();
                    ArrayList<MsgMailBean> items = filteredList;
                    int count = items.size();
                    ArrayList<MsgMailBean> newItems = new ArrayList<MsgMailBean>(count);
                    for (int i = 0; i < count ; i++) {
                        MsgMailBean bean = items.get(i);
                        if (bean!=null){
                            // The else-if chain adds each bean at most once. Only the key is
                            // lower-cased before comparison. The name and friend id are compared
                            // as stored against the lowered query, so a name "Tom" is found by
                            // "om" but not by "Tom", which becomes "tom".
                            if (bean.getKey()!=null&&bean.getKey().toLowerCase().indexOf(filterString)!=-1){
                                newItems.add(bean);
                            }else if (bean.getValue().size()>0&&bean.getValue().get(0).getFullName().indexOf(filterString)!=-1){
                                newItems.add(bean);
                            }else if (bean.getValue().size()>0&&bean.getValue().get(0).getFriendId().indexOf(filterString)!=-1){
                                newItems.add(bean);
                            }
                        }
                    }
                    result.values = newItems;
                    result.count = newItems.size();
                }
                return result;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                Log.e(className, "publishResults: ");
                // displayList now points at the result list, so getCount, getItem and getView see
                // only the matches.
                displayList = (ArrayList<T>) filterResults.values;
                // Zero matches calls notifyDataSetInvalidated instead of notifyDataSetChanged.
                if (filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };

    }

    public  interface SearchItemOnClickInterface{
         void onClick(MsgMailBean bean,int position);
    }

    public void setOnItemClickListener(SearchItemOnClickInterface listener){
        this.listener=listener;

    }
}
