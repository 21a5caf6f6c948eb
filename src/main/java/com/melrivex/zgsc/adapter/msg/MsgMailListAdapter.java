/*
 * Feeds one block of a vlayout DelegateAdapter with three stacked kinds of rows: head entries
 * first, then official entries, then mail contacts. Positions are global across the three lists.
 * getItemViewType picks the kind by comparing the position with the running sizes, createHolder
 * inflates the matching layout, and bindHolder subtracts the earlier list sizes to reach the right
 * bean. Mail rows are grouped by the first character of their field, and the SectionIndexer
 * methods find the first row of each group so that only that row shows a header. Taps go to the
 * listener given to setOnItemClickListener.
 */
package com.melrivex.zgsc.adapter.msg;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.msg.MsgMailBean;
import com.melrivex.zgsc.bean.msg.MsgMailSystemBean;
import com.melrivex.zgsc.utils.Constants;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.DragBadgeView;
import com.melrivex.zgsc.widget.SmoothCheckBox;
import com.melrivex.zgsc.widget.sideslip.SwipeListLayout;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class MsgMailListAdapter<T> extends DelegateAdapter.Adapter implements SectionIndexer {

    private Context context;
    private List<MsgMailSystemBean> headBeans;
    private List<MsgMailSystemBean> officialBeans;
    private List<MsgMailBean> mailBeans;
    private LinearLayoutHelper layoutHelper;
    private int itemType;
    private OnItemClickListener clickListener;

    /**
     * Keeps references to all three lists rather than copies, so later changes to them change what
     * each position maps to. None may be null, because getItemCount and every position lookup call
     * size() on them.
     */
    public MsgMailListAdapter(Context context, LinearLayoutHelper layoutHelper,
                              int itemCount, List<MsgMailSystemBean> headBeans,
                              List<MsgMailSystemBean> officialBeans, List<MsgMailBean> mailBeans) {
        this.context = context;
        this.itemType = itemCount;
        this.layoutHelper = layoutHelper;
        this.officialBeans = officialBeans;
        this.headBeans = headBeans;
        this.mailBeans = mailBeans;
    }

    /**
     * Hands the given helper to the DelegateAdapter, which lays out this adapter's rows with it.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Maps the type from getItemViewType to a holder. Type 0 gets the head layout with a
     * HeadHolder. Types 1 and any other value share the mail item layout, but get an
     * OfficialViewHolder or a ViewHolder, whose bindings look up different sets of ids in it.
     */
    @NonNull
    public RecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.msg_mail_list_head_layout, parent, false);//創建ViewHolder項
            return new HeadHolder(itemView);

        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.msg_mail_list_item_layout, parent, false);//創建ViewHolder項
            return new OfficialViewHolder(itemView);

        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.msg_mail_list_item_layout, parent, false);//創建ViewHolder項
            return new ViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        bindHolder((RecyclerViewHolder) holder, position);
    }

    /**
     * Chooses the branch by holder class rather than by view type, and each branch turns the
     * global position into an index of its own list.
     */
    public void bindHolder(@NonNull RecyclerViewHolder holder, final int position) {
        if (holder instanceof HeadHolder) {
            // Heads come first, so the global position is already the index into headBeans.
            final MsgMailSystemBean bean = headBeans.get(position);
            HeadHolder headHolder = (HeadHolder) holder;
            headHolder.icon.setImageResource(bean.getImgID());
            headHolder.title.setText(bean.getTitle());
            headHolder.contentNum.setText(String.format(context.getString(R.string.msg_mail_tips), "" + bean.getNum()));

            if (bean.getNum() > 0) {
                headHolder.dragView.setText(String.valueOf(bean.getNum()));
                headHolder.dragView.setVisibility(View.VISIBLE);

            } else {
                headHolder.dragView.setVisibility(View.INVISIBLE);
            }
            // Hides the divider under the last head row and shows it on every other head row.
            if (position == headBeans.size() - 1) {
                headHolder.dividerLine.setVisibility(View.GONE);
            } else {
                headHolder.dividerLine.setVisibility(View.VISIBLE);
            }
            headHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(v, headHolder, bean);
                }
            });
        }
        // The official index skips the heads. With 2 heads, position 3 reads officialBeans.get(1).
        if (holder instanceof OfficialViewHolder) {
            //對ViewHolder內的控件進行綁定和賦值
            final MsgMailSystemBean bean = officialBeans.get(position - headBeans.size());
            OfficialViewHolder officialHolder = (OfficialViewHolder) holder;
            officialHolder.topLayout.setVisibility(View.VISIBLE);
            officialHolder.tv1.setText(Constants.getMessageLabel(bean.getTypeID(), context));

            // Only the first official row (local index 0) keeps topLayout with its type label;
            // every later official row hides it, so the block shows a single label.
            if ((position - headBeans.size() == 0)) {
                officialHolder.topLayout.setVisibility(View.VISIBLE);
                officialHolder.tv1.setText(Constants.getMessageLabel(bean.getTypeID(), context));

            } else {
                officialHolder.topLayout.setVisibility(View.GONE);
            }
            officialHolder.icon.setImageResource(bean.getImgID());
            officialHolder.title.setText(bean.getTitle());
            officialHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(v, officialHolder, bean);
                }
            });
        }
        // The mail index skips both earlier lists. With 2 heads and 3 official rows, position 7
        // gives mPosition 2.
        if (holder instanceof ViewHolder) {
            //對ViewHolder內的控件進行綁定和賦值
            int mPosition = position - headBeans.size() - officialBeans.size();
            final MsgMailBean bean = mailBeans.get(mPosition);
            final ViewHolder viewHolder = (ViewHolder) holder;

            // getSectionForPosition gives the first character of this row's field, and
            // getPositionForSection the first mail index whose field starts with that letter. Only
            // the first row of a group matches, so only it shows the tab header. For example, with
            // fields B, B, C at mail indexes 0, 1 and 2, index 1 maps to 'B', whose first index is
            // 0, so its header stays hidden.
            if (mPosition == getPositionForSection(getSectionForPosition(position))) {
                viewHolder.tabLayout.setVisibility(View.VISIBLE);
                viewHolder.tabText.setText(bean.getField());
            } else {
                viewHolder.tabLayout.setVisibility(View.GONE);
            }
            // An empty value list shows the default photo and an empty title.
            if (bean.getValue().size() > 0) {
                // Only the first entry of the value list supplies the avatar and name; the default
                // photo shows while the image loads.
                Glide.with(context)
                        .load(bean.getValue().get(0).getHead_image())
                        .placeholder(R.drawable.default_photo)
                        .into(viewHolder.icon);
                viewHolder.title.setText(bean.getValue().get(0).getFullName());
            } else {
                Glide.with(context)
                        .load(R.drawable.default_photo)
                        .into(viewHolder.icon);
                viewHolder.title.setText("");
            }
            // Delete and item taps pass the same holder and bean to onClick, so the listener must
            // tell them apart by the view argument.
            viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(v, viewHolder, bean);
                }
            });
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(v, viewHolder, bean);
                }
            });
            // Returning true consumes the long press, so it does not also fire the item's click
            // listener.
            viewHolder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    clickListener.onItemLongClick(v, viewHolder, bean);
                    return true;
                }
            });
        }
    }

    /**
     * Total rows across all three lists; the position ranges in getItemViewType and bindHolder
     * follow from these three sizes.
     */
    @Override
    public int getItemCount() {
        return headBeans.size() + officialBeans.size() + mailBeans.size();
    }

    /**
     * Valid only for positions inside the mail block, and the field must be non-empty. An earlier
     * position gives a negative index and get throws. The char is widened to its int code, so a
     * field starting with 'B' gives 66.
     */
    @Override
    public int getSectionForPosition(int position) {
        return mailBeans.get(position - headBeans.size() - officialBeans.size()).getField().charAt(0);
    }

    /**
     * Returns an empty array, so a caller that asks for the section list gets none.
     */
    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Scans mail beans in order and returns the first mail index, not a global position, whose
     * upper-cased field starts with the upper-cased section character, or -1 if none does. The
     * loop bound works out to mailBeans.size().
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getItemCount() - headBeans.size() - officialBeans.size(); i++) {
            String eachSectionIndex = mailBeans.get(i).getField().toUpperCase();
            char firstChar = eachSectionIndex.charAt(0);
            // Both the stored field and the section are upper-cased before comparing, so a
            // lower-case first letter still finds its group.
            if (firstChar == Character.toUpperCase(sectionIndex))
                return i;
        }
        return -1;
    }

    /**
     * Types follow list order. With 2 heads and 3 official rows, positions 0 to 1 give 0,
     * positions 2 to 4 give 1, and positions 5 and later give 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (headBeans.size() > position) {
            return 0;

        } else if ((officialBeans.size() + headBeans.size()) > position) {
            return 1;

        } else {
            return 2;
        }
    }

    /**
     * Head row holder that fetches its views by id in its constructor, through the holder's
     * findViewById, instead of through annotation binding.
     */
    static class HeadHolder extends RecyclerViewHolder {
        private RelativeLayout itemLayout;
        private ImageView icon;
        private TextView title;
        private TextView contentNum;
        private DragBadgeView dragView;
        private View dividerLine;

        HeadHolder(View itemView) {
            super(itemView);
            itemLayout = findViewById(R.id.item_layout);
            icon = findViewById(R.id.icon);
            title = findViewById(R.id.title);
            contentNum = findViewById(R.id.content_num);
            dragView = findViewById(R.id.drag_view);
            dividerLine = findViewById(R.id.lines);
        }
    }

    /**
     * Official row holder; ButterKnife.bind fills the annotated fields from the mail item layout,
     * which must therefore hold every id listed.
     */
    static class OfficialViewHolder extends RecyclerViewHolder {
        @BindView(R.id.head_check_box)
        SmoothCheckBox headCheckBox;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.top_layout)
        RelativeLayout topLayout;
        @BindView(R.id.tab_check_box)
        SmoothCheckBox tabCheckBox;
        @BindView(R.id.tab_text)
        TextView tabText;
        @BindView(R.id.tab_layout)
        RelativeLayout tabLayout;
        @BindView(R.id.icon)
        CircleImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        OfficialViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Mail contact row holder over the same layout, which also binds the delete, slip, operation
     * and swipe views.
     */
    static class ViewHolder extends RecyclerViewHolder {
        @BindView(R.id.head_check_box)
        SmoothCheckBox headCheckBox;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.top_layout)
        RelativeLayout topLayout;
        @BindView(R.id.tab_check_box)
        SmoothCheckBox tabCheckBox;
        @BindView(R.id.tab_text)
        TextView tabText;
        @BindView(R.id.tab_layout)
        RelativeLayout tabLayout;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.slip_layout)
        LinearLayout slipLayout;
        @BindView(R.id.icon)
        CircleImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.add_btn)
        TextView addBtn;
        @BindView(R.id.tip_text)
        TextView tipText;
        @BindView(R.id.follow)
        TextView follow;
        @BindView(R.id.operation_layout)
        RelativeLayout operationLayout;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;
        @BindView(R.id.swipelistlayout)
        SwipeListLayout swipelistlayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Must be set before any row can be tapped, since the click handlers call it directly. Head
     * and official rows pass MsgMailSystemBean while mail rows pass MsgMailBean, so one listener
     * receives both kinds.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Callback for row taps and long presses; data is the bean behind the tapped row.
     */
    public interface OnItemClickListener<T> {
        void onClick(View view, RecyclerViewHolder holder, T data);

        void onItemLongClick(View view, RecyclerViewHolder holder, T data);
    }

    /**
     * Builds a scroller aimed at a global adapter position. The caller still has to hand it to the
     * layout manager to start the scroll.
     */
    public LinearSmoothScroller createSmoothScroller(int position, Activity activity) {
        LinearSmoothScroller scroller = new MsgMailListAdapter.TopSmoothScroller(activity);
        scroller.setTargetPosition(position);
        return scroller;
    }

    /**
     * Snaps the target view to the start edge, the top for a vertical list, so a row jumped to
     * lands at the top instead of just coming into view.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

}
