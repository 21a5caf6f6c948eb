/*
 * Lists every lecture of the lecture room, reloading whenever the refresh layout refreshes, and
 * opens the lecture's video page on tap. Each row also shows its breed name, which is looked up in
 * the local breed table by the lecture's breed id while the row is bound. The first load comes
 * from the automatic refresh in initListeners. Load errors end in onLoadError, and the adapter's
 * placeholders are released when the view is destroyed.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.el;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.base.db.entity.Breed;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.entity.ExpertClassRoomEntity;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xormlite.ZgscDataBaseRepository;
import com.xuexiang.xormlite.db.DBService;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import java.sql.SQLException;
import java.util.List;

/**
 * 专家讲堂: every lecture of the lecture room with its breed; a lecture opens its video page.
 */
@Page(name = "专家讲堂")
public class ExpertLecRoomFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private MultipleStatusView multipleStatusView;
    private DBService<Breed> breedService;
    private ExpertLecListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycler_view_refresh;
    }

    @Override
    protected void initViews() {
        // The breed table must be open before the adapter binds any row, because bindLecture
        // queries it.
        breedService = ZgscDataBaseRepository.getInstance().getDataBase(Breed.class);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        multipleStatusView = findViewById(R.id.multipleStatusView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // true selects the parameterised PlaceholderHelper placeholders.
        recyclerView.setAdapter(adapter = new ExpertLecListAdapter(true) {
            @Override
            protected void bindLecture(RecyclerViewHolder holder, ExpertClassRoomEntity item, int position) {
                super.bindLecture(holder, item, position);
                if (item != null) {
                    try {
                        // Takes the first breed whose breedsId column equals the lecture's breed
                        // id; if none is found, the label is set to an empty string.
                        Breed breed = breedService.queryForColumnFirst("breedsId", item.getBreedsId());
                        holder.text(R.id.tv_breed, breed != null ? breed.getBreedsName() : "");
                    } catch (SQLException e) {
                        // On a query error the breed label keeps whatever text the row already
                        // had.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(this::onItemClick);
        multipleStatusView.setOnRetryClickListener(v -> refreshLayout.autoRefresh());
        refreshLayout.setOnRefreshListener(layout -> loadLectures());
        // Fires the refresh listener, which makes the first loadLectures call.
        refreshLayout.autoRefresh();
    }

    private void loadLectures() {
        // Errors go to ExpertLecRoomErrorHandler2, which is given this fragment.
        YchzHttpWrapper.getClassRoomList()
                .as(RxLife.asOnMain(this))
                .subscribe(this::showLectures, new ExpertLecRoomErrorHandler2(this));
    }

    private void showLectures(List<ExpertClassRoomEntity> lectures) {
        refreshLayout.finishRefresh();
        // No lectures shows the empty state and leaves the adapter's previous rows in place.
        if (ListUtils.isEmpty(lectures)) {
            multipleStatusView.showEmpty();
        } else {
            multipleStatusView.showContent();
            adapter.refresh(lectures);
        }
    }

    /**
     * Static and package-private, with the fragment passed in: stops the refresh indicator,
     * switches to the error state with its retry button, and toasts the server message.
     */
    static void onLoadError(ExpertLecRoomFragment fragment, ErrorInfo errorInfo) {
        fragment.refreshLayout.finishRefresh();
        fragment.multipleStatusView.showError();
        XToastUtils.error(errorInfo.getMsg());
    }

    private void onItemClick(View view, ExpertClassRoomEntity entity, int position) {
        // The whole entity is handed to the video page under its entityExtraKey.
        openPage(ExpertLecVedioFragment.class, ExpertLecVedioFragment.entityExtraKey, entity);
    }

    @Override
    public void onDestroyView() {
        // Releases the placeholders before the base class tears down the view.
        adapter.releaseBroccoli();
        super.onDestroyView();
    }
}
