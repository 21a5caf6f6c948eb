/*
 * Shows the user's collection as a vertical list whose entries are grouped under sticky date
 * headers, with an edit mode for selecting and deleting entries. initViews sets up the title bar,
 * the vlayout manager and the delegate adapter. It fills the entry list with fixed sample data,
 * then adds the sticky header decoration and the item adapter over that list. The title bar action
 * switches edit mode, which turns on each entry's selection marker and shows the bottom operation
 * bar. In edit mode the select-all box marks or clears every entry and the delete label removes
 * the marked ones, and each change is followed by notifyDataSetChanged so the list redraws.
 */
package com.melrivex.zgsc.fragment.userinfo.collection;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.melrivex.joinxutil.util.display.DensityUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.userinfo.UserInfoMyCollectionAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.user.CollectionEntity;
import com.melrivex.zgsc.widget.SmoothCheckBox;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * @desc: 我的收藏界面
 */
@Page(name = "我的收藏")
public class CollectionFragment extends BaseFragment implements UserInfoMyCollectionAdapter.OnItemClickListener {

    /**
     * These view fields are filled from the inflated layout by the generated binding class and set
     * back to null on unbind, so they can only be used between those two points.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.check_box_all)
    SmoothCheckBox checkBoxAll;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.operation_layout)
    RelativeLayout operationLayout;
    VirtualLayoutManager layoutManager;
    private UserInfoMyCollectionAdapter adapter;
    /**
     * Log tag, taken from the runtime simple class name.
     */
    private String tag = this.getClass().getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.user_collection_layout;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
        titleBar.setTitle(R.string.userinfo_collection);
        // This text action is the only caller of toggleEditMode, and the view it passes is the
        // action's own text view, whose label the toggle swaps.
        titleBar.addAction(new TitleBar.TextAction(R.string.lab_edit) {
            @Override
            public void performAction(View view) {
                toggleEditMode(view);
            }
        });

        //垂直的LayoutManager
        layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        /// 将recyleView和LayoutManager通过Adapter联系起来
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Lets the shared pool keep up to 20 recycled views of view type 0 before extra ones are
        // dropped.
        recycledViewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(recycledViewPool);
        //初始化recycleView中需要展示的数据
        initListData();

        // 设置吸附悬浮效果,使用吸顶悬浮
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            // Group key for a row is the first ten characters of its collection time, the date
            // part, so rows with the same date share one header; for example, a time in the form
            // YYYY-MM-DD H:MM gives YYYY-MM-DD. It reads collectionEntities, which is why
            // initListData runs before the decoration is built. Positions past the end return
            // null, and a time shorter than ten characters would throw
            // StringIndexOutOfBoundsException.
            @Override
            public String getGroupName(int position) {
                if (collectionEntities.size() > position) {
                    CollectionEntity bean = collectionEntities.get(position);
                    return bean.getCollection_time().substring(0, 10);
                }
                return null;
            }

            // Inflates a new header view showing the same ten-character date as getGroupName;
            // headView keeps only the most recently built one.
            @Override
            public View getGroupView(int position) {
                Log.e(tag, "getGroupView: " + position);
                if (collectionEntities.size() > position) {
                    headView = getLayoutInflater().inflate(R.layout.userinfo_collection_head_item, null, false);
                    TextView tv = headView.findViewById(R.id.tv1);
                    SmoothCheckBox headCheckBox = headView.findViewById(R.id.head_check_box);
                    // The header checkbox only flips its own checked state and does not change the
                    // selection of any entry.
                    headCheckBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (headCheckBox.isChecked()) {
                                headCheckBox.setChecked(false);
                            } else {
                                headCheckBox.setChecked(true);
                            }
                        }
                    });
                    tv.setText(collectionEntities.get(position).getCollection_time().substring(0, 10));
                    return headView;
                }
                return null;
            }
        })
                .setCacheEnable(true)
                .setGroupHeight(DensityUtils.dp2px(getContext(), 30.0F))//设置标签高度
                .build();
        // The decoration draws the date headers above the rows, at a height of 30dp converted to
        // pixels for the screen density, with header caching switched on.
        recyclerView.addItemDecoration(decoration);
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();

        // The adapter is built with the same list field that the edit, select-all and delete
        // handlers change, and item clicks are reported back to onClick.
        adapter = new UserInfoMyCollectionAdapter(getContext(), linearLayoutHelper, R.layout.userinfo_collection_layout, collectionEntities);
        adapter.setOnItemClickListener(this);
        adapters.add(adapter);
        // Rows only appear once this list holding the single adapter is registered with the
        // delegate adapter.
        delegateAdapter.addAdapters(adapters);
    }

    private List<CollectionEntity> collectionEntities;
    private View headView;

    /**
     * Creates a new list of seven fixed sample entries, newest first; the last two share a date,
     * so they fall under one header.
     */
    private void initListData() {
        collectionEntities = new ArrayList<>();
        collectionEntities.add(new CollectionEntity(0, "00:01:05", "2020-11-16 8:02", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1605528239102&di=eef2a7a9048c3b3bba16c5866d2b281e&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F25%2F19%2F01300000167299127987196914835.jpg", "这是title", "这是预留title2", "张三"));
        collectionEntities.add(new CollectionEntity(0, "00:01:05", "2020-10-16 8:02", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1605528239115&di=b68604af8d83541daf93c2d732bec752&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F87%2F38%2F01200000026818136323385997164.jpg", "这是title", "这是预留title2", "张三"));
        collectionEntities.add(new CollectionEntity(0, "00:01:05", "2020-09-16 8:02", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1605528239115&di=be4a8989d766cf1c4464414da32bca08&imgtype=0&src=http%3A%2F%2Fa3.att.hudong.com%2F92%2F04%2F01000000000000119090475560392.jpg", "这是title", "这是预留title2", "张三"));
        collectionEntities.add(new CollectionEntity(0, "00:01:05", "2020-08-16 8:02", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1605528239102&di=eef2a7a9048c3b3bba16c5866d2b281e&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F25%2F19%2F01300000167299127987196914835.jpg", "这是title", "这是预留title2", "张三"));
        collectionEntities.add(new CollectionEntity(0, "00:01:05", "2020-07-16 8:02", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1605528239116&di=008c2b8663fe099bf013f5542c195f68&imgtype=0&src=http%3A%2F%2Fc.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2F42166d224f4a20a4b44741a690529822720ed072.jpg", "这是title", "这是预留title2", "张三"));
        collectionEntities.add(new CollectionEntity(0, "00:01:05", "2020-06-16 8:02", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1605528239102&di=eef2a7a9048c3b3bba16c5866d2b281e&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F25%2F19%2F01300000167299127987196914835.jpg", "这是title", "这是预留title2", "张三"));
        collectionEntities.add(new CollectionEntity(0, "00:01:05", "2020-06-16 8:02", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1605528239119&di=51324ede4e51d5690a1e231469c0f4bd&imgtype=0&src=http%3A%2F%2Fa1.att.hudong.com%2F81%2F71%2F01300000164151121808718718556.jpg", "这是title", "这是预留title2", "张三"));
    }

    //原始状态
    private boolean editMode = false;

    /**
     * Entering edit mode sets selectShow on every entry, relabels the action with lab_cancel and
     * shows the operation bar, and leaving undoes all three. The view must be a TextView, as the
     * title bar text action provides, or the cast throws.
     */
    private void toggleEditMode(View view) {
        if (!editMode) {
            for (int i = 0; i < collectionEntities.size(); i++) {
                collectionEntities.get(i).setSelectShow(true);
            }
            TextView tv = (TextView) view;
            tv.setText(R.string.lab_cancel);
            operationLayout.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < collectionEntities.size(); i++) {
                collectionEntities.get(i).setSelectShow(false);
            }
            TextView tv = (TextView) view;
            tv.setText(R.string.lab_edit);
            operationLayout.setVisibility(View.GONE);
        }
        // Flipped only after the branch above has read the old value.
        editMode = !editMode;
        // A full refresh is needed because the marker visibility of every row changed.
        adapter.notifyDataSetChanged();
    }

    /***
     *  点击事件
     * @param bean
     * @param position
     */
    @Override
    public void onClick(CollectionEntity bean, int position) {

    }

    @OnClick({R.id.check_box_all, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_box_all:
                // Select-all works from the box's current state: if it was checked, it is
                // unchecked and every entry is cleared; otherwise it is checked and every entry is
                // marked.
                if (checkBoxAll.isChecked()) {
                    checkBoxAll.setChecked(false);
                    for (CollectionEntity bean : collectionEntities) {
                        bean.setSelect(false);
                    }
                } else {
                    checkBoxAll.setChecked(true);
                    for (CollectionEntity bean : collectionEntities) {
                        bean.setSelect(true);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.delete:
                // An explicit iterator is used because removing from the list inside a for-each
                // loop would throw ConcurrentModificationException; for example, with seven
                // entries and two marked, five remain.
                for (Iterator<CollectionEntity> iterator = collectionEntities.iterator(); iterator.hasNext(); ) {
                    CollectionEntity bean = iterator.next();
                    if (bean.isSelect()) {
                        iterator.remove();
                    }
                }

                // Redraws the list so the removed rows and their date headers are rebuilt from the
                // remaining entries.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
