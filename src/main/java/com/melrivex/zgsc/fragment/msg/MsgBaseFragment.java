/*
 * Shared screen for the message pages: a title bar, a search box and a RecyclerView laid out by
 * vlayout inside a multi-state container. initViews wires the back button and the search box to
 * the abstract hooks, then installs the adapters the subclass returns from createAdapters. A
 * subclass therefore fills adapters in createAdapters and must call super.initViews() before using
 * them. showResult switches between the list and the empty state.
 */
package com.melrivex.zgsc.fragment.msg;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.widget.EaseSearchTextView;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import java.util.LinkedList;
import java.util.List;

public abstract class MsgBaseFragment extends BaseFragment {
    @BindView(R.id.multipleStatusView)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.ease_search)
    public EaseSearchTextView easeSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private VirtualLayoutManager layoutManager;
    /**
     * Subclasses add their adapters to this list and return it; it is handed to the
     * DelegateAdapter once, in initViews().
     */
    public List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Log tag taken from the concrete subclass's name.
     */
    public String tag = getClass().getSimpleName();
    /**
     * Sent back as the fragment result code, with no Intent, when the back button closes the page.
     */
    public int requestCode = 0x53;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_add_friends_layout;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before leaving so it does not stay open over the previous
                // page.
                hideCurrentPageSoftInput();
                setFragmentResult(requestCode, (Intent) null);
                popToBack();
            }
        });

        easeSearch.setSearchOnClick(new EaseSearchTextView.SearchOnDown() {
            @Override
            public void onSearch(String content) {
                hideCurrentPageSoftInput();
                Log.e(tag, "setSearchOnClick: " + content);
                // The qualified call reaches the fragment's abstract onSearch rather than this
                // listener's method of the same name.
                MsgBaseFragment.this.onSearch(content);
            }

            @Override
            public void onCancel() {
                hideCurrentPageSoftInput();
                onSearchReset();
            }
        });
        // A null from the subclass falls back to the default label; otherwise getCancelText is
        // called a second time.
        String cancel = getCancelText() == null ? "取消" : getCancelText();
        easeSearch.setSearchBtnText(cancel);


        layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        //设置回收复用池大小，（如果一屏内相同类型的 itemView 个数比较多，需要设置一个合适的大小，防止来回滚动时重新创建 View）
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of view type 0, so rows are not recreated while scrolling
        // back and forth.
        viewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(viewPool);

        // 布局嵌入, 创建adapter
        delegateAdapter.setAdapters(createAdapters());
    }

    protected abstract String getCancelText();
    protected abstract void onSearch(String content);
    protected abstract void onSearchReset();
    protected abstract List<DelegateAdapter.Adapter> createAdapters();

    /**
     * true shows the list content, false shows the container's empty view.
     */
    public void showResult(boolean showResult) {
        if (showResult) {
            multipleStatusView.showContent();
        } else {
            multipleStatusView.showEmpty();
        }
    }

    public void setSearchVisible(boolean visible){
        easeSearch.setVisibility(visible?View.VISIBLE:View.GONE);
    }

}
