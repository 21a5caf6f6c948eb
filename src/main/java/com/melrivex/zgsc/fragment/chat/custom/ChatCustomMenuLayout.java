/*
 * Shows a row of menu icons in a grid and, below it, a panel whose content switches to the adapter
 * of the entry that was tapped. setItemMenu copies the entries and drops hidden ones. A tap on an
 * icon goes through onMenuItemClick, which clears the other entries when selecting one, shows or
 * hides the panel, and reports to ChatCustomMenuOnClick. The selection flags live on the
 * ChatCustomMenuBean objects shared with the caller, and the icon adapter reads them on each
 * rebind to pick the pressed or normal image. setItemMenu and setChatCustomMenuOnClick must both
 * run before any icon is tapped.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部的菜单布局
 */
public class ChatCustomMenuLayout extends LinearLayout {
    /**
     * Must be set before the first tap, since onMenuItemClick calls it unconditionally.
     */
    public ChatCustomMenuOnClick menuOnClick;
    private Context context;
    private RecyclerView itemMenuRecycler;
    private LinearLayout itemMenu;
    private RecyclerView menuContainer;
    /**
     * Copy of the visible entries. The icon adapter and onMenuItemClick both index into it, while
     * the bean objects themselves are shared with the caller.
     */
    private List<ChatCustomMenuBean> menuBeans = new ArrayList<>();
    private ItemMenuAdapter itemMenuAdapter;
    private String tag = getClass().getSimpleName();


    public ChatCustomMenuLayout(Context context) {
        super(context);
    }

    public ChatCustomMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.chat_custom_menu_layout, this, true);
        initViews(view);
    }

    private void initViews(View view) {
        itemMenu = view.findViewById(R.id.item_menu);
        itemMenuRecycler = view.findViewById(R.id.item_menu_recycler);
        menuContainer = view.findViewById(R.id.menu_container);
        // Nested scrolling is off for both lists, so their scroll gestures are not handed to a
        // scrolling parent.
        menuContainer.setNestedScrollingEnabled(false);
        itemMenuRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * 设置底部菜单
     *
     * @param menuBeans
     */
    public void setItemMenu(List<ChatCustomMenuBean> menuBeans) {
        this.menuBeans.clear();
        // The loop walks the caller's list while removing from the copy, so it never modifies the
        // list it iterates. Example: entries A, B (hidden), C leave A and C in this.menuBeans.
        this.menuBeans.addAll(menuBeans);
        /**
         * 剔除不显示的菜单项
         */
        for (ChatCustomMenuBean menuBean : menuBeans) {
            if (!menuBean.isShow()) {
                this.menuBeans.remove(menuBean);
            }
        }
        Log.e(tag, "setItemMenu: " + this.menuBeans.size());

        // The span count comes from the list passed in, hidden entries included, so with three
        // entries and one hidden, two icons sit in a three-column grid. An empty list gives a span
        // count of zero, which GridLayoutManager rejects with an exception.
        GridLayoutManager manager = new GridLayoutManager(context, menuBeans.size());
        itemMenuRecycler.setLayoutManager(manager);
        itemMenuAdapter = new ItemMenuAdapter();
        itemMenuRecycler.setAdapter(itemMenuAdapter);
    }

    /**
     * 顶部条目按钮点击效果
     *
     * @param position 按钮的位置
     */
    private void onMenuItemClick(final ChatCustomMenuBean menuBean, final int position) {
        Log.e(tag, "imgOnClick: " + menuBean.toString());

        // Entries with this id report their current, unchanged selection and leave the panel and
        // icons as they are.
        if (menuBean.getOnClickId() == 1103) {
            /**
             * 只通知监听，不切换菜单列表
             */

            menuOnClick.onItemClick(position, menuBean.isSelected(), menuBean);
            return;
        }

        /**
         * 切换显示类型的列表 遍历取反按钮点亮的属性
         */
        if (menuBean.isSelected()) {
            menuBean.setSelected(false);
            menuContainer.setVisibility(GONE);
        } else {
            for (ChatCustomMenuBean bean : menuBeans) {
                bean.setSelected(false);
            }
            menuBean.setSelected(true);
            menuContainer.setVisibility(VISIBLE);
        }
        // The panel's layout manager and adapter are replaced even when hiding, so the panel keeps
        // the last tapped entry's content. A missing adapter or manager gets a fresh default on
        // every tap.
        menuContainer.setLayoutManager(menuBean.getLayoutManager() == null ?
                new LinearLayoutManager(context) : menuBean.getLayoutManager());
        menuContainer.setAdapter(menuBean.getAdapter() == null ?
                new ChatCustomAdapter1(context) : menuBean.getAdapter());

        menuContainer.getAdapter().notifyDataSetChanged();

        menuOnClick.onItemClick(position, menuBean.isSelected(), menuBean);
        // Rebinding all icons draws the pressed image for the new selection and the normal image
        // for the rest.
        itemMenuAdapter.notifyDataSetChanged();

    }

    public void setChatCustomMenuOnClick(ChatCustomMenuOnClick menuOnClick) {
        this.menuOnClick = menuOnClick;
    }

    public interface ChatCustomMenuOnClick {
        void onItemClick(int position, boolean isSelect, ChatCustomMenuBean menuBean);
    }

    /**
     * Only toggles the panel; unlike setCloseRefreshMenu, it leaves the selection flags and icons
     * unchanged.
     */
    public void setIsShowMenu(boolean isShow) {

        menuContainer.setVisibility(isShow ? VISIBLE : GONE);

    }

    /**
     * 设置隐藏动态菜单栏并刷新列表
     */
    public void setCloseRefreshMenu() {
        for (ChatCustomMenuBean bean : menuBeans) {
            bean.setSelected(false);
        }
        menuContainer.setVisibility(GONE);
        // itemMenuAdapter is created in setItemMenu, so that must have run first.
        itemMenuAdapter.notifyDataSetChanged();
    }

    /**
     * 底部菜单的适配器
     */
    class ItemMenuAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_custom_menu_item_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position1) {
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // position1 is the bind-time position, captured by the click listener and passed
                // on to the callback.
                final ChatCustomMenuBean menuBean = menuBeans.get(position1);
                if (menuBean.isSelected()) {
                    viewHolder.icon.setImageResource(menuBean.getImgPressId());
                } else {
                    viewHolder.icon.setImageResource(menuBean.getImgBounceId());
                }

                viewHolder.icon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuItemClick(menuBean, position1);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return menuBeans.size();
        }

        @Override
        public int getItemViewType(int position) {
            // One view type per position, so a holder is never reused for a different position.
            return position;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView icon;

            ViewHolder(View view) {
                super(view);
                icon = view.findViewById(R.id.img);
            }
        }
    }
}
