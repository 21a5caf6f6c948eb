/*
 * Runs a disease search screen: the right toolbar icon either opens the search view or, once
 * results are shown, cancels them, and submitting a query shows the result panel, fetches matching
 * disease content over HTTP and records the keyword in a local history table. The history is
 * reloaded into a tag list after each search and cleared by the delete button; tapping a tag
 * reruns its search, and tapping a result opens DiseaseDetailFragment. The searching flag and the
 * right icon's image together track whether results are on screen. initView creates both adapters,
 * so it must run before initListeners attaches their click handlers.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.cd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.melrivex.joinxutil.util.data.DateUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.SearchDiseaseResultListAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.base.db.entity.DiseaseSearchRecord;
import com.melrivex.zgsc.bean.DiseaseContent;
import com.melrivex.zgsc.fragment.expands.linkage.custom.GroupedItem;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.utils.Utils;
import com.xuexiang.xaop.annotation.MemoryCache;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xormlite.ZgscDataBaseRepository;
import com.xuexiang.xormlite.db.DBService;
import com.xuexiang.xpage.AppPageConfig;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.model.PageInfo;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.guidview.GuideCaseView;
import com.xuexiang.xui.widget.searchview.DefaultSearchFilter;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *描述：疾病搜索
 */
@Page(name = "疾病搜索")
public class SearchDiseaseFragment extends BaseFragment implements RecyclerViewHolder.OnItemClickListener<DiseaseSearchRecord> {

    /**
     * These view fields are filled by SearchDiseaseFragment_ViewBinding and set back to null by
     * its unbind, so they are only usable while the view is bound.
     */
    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.actionbar_iv_left)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_iv_right)
    ImageView actionbarRight;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_result)
    RecyclerView recyclerViewResult;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.search_result_layout)
    View searchResultLayout;
    /**
     * History table of past keywords; each row carries the keyword content and the time it was
     * last searched.
     */
    private DBService<DiseaseSearchRecord> recordService;
    private SearchDiseaseTagAdapter tagAdapter;
    private SearchDiseaseResultListAdapter resultAdapter;

    /**
     * True while the result panel is shown; onViewClicked uses it to decide whether the right icon
     * opens the search view or cancels the results.
     */
    private boolean searching;

    @Override
    protected void initService() {
        // loadHistory, search, the delete button and onItemClick all use this one service.
        recordService = ZgscDataBaseRepository.getInstance().getDataBase(DiseaseSearchRecord.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_component;
    }

    @Override
    protected void initView() {
        // Makes the status bar translucent, then shifts the toolbar and search view so they are
        // not drawn under it.
        StatusBarUtils.translucent(getActivity());
        StatusBarUtil.adjustToolbar(getContext(), mToolbar);
        StatusBarUtil.adjustSearchView(getContext(), mSearchView);
        actionbarTitle.setText(getTitleText());
        actionbarBack.setImageResource(R.drawable.xui_ic_navigation_back_white);
        actionbarRight.setImageResource(R.drawable.icon_action_query);
        mToolbar.setBackgroundResource(R.drawable.background_toolbar_header_blue);
        // The key passed to showOnce means this hint over the search icon appears only the first
        // time it is shown under that key.
        new GuideCaseView.Builder(getActivity())
                .title("点击按钮开始搜索")
                .focusOn(actionbarRight)
                .showOnce("key_start_search")
                .build().show();
        mSearchView.setVoiceSearch(false);
        mSearchView.setEllipsize(true);
        // Suggestions come from getPageSuggestions, whose result is kept in memory after the first
        // call.
        mSearchView.setSuggestions(getPageSuggestions());
        mSearchView.setSearchFilter(new DefaultSearchFilter() {
            @Override
            protected boolean filter(String item, String constraint) {
                // Case-insensitive substring match, e.g. item "Abc" passes for constraint "B"
                // because both are lowered to "abc" and "b".
                return item.toLowerCase().contains(constraint.toLowerCase());
            }
        });

        mSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the search view's own submit handling to run after search
                // has started.
                search(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // Tapping a suggestion submits it at once, so it goes through onQueryTextSubmit like typed
        // text.
        mSearchView.setSubmitOnClick(true);

        recyclerView.setLayoutManager(Utils.createLayoutManager(getContext()));
        // tagAdapter must be assigned here, before loadHistory fills it on the next line.
        recyclerView.setAdapter(tagAdapter = new SearchDiseaseTagAdapter());
        loadHistory();

        recyclerViewResult.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewResult.setAdapter(resultAdapter = new SearchDiseaseResultListAdapter(true));
    }

    @SingleClick
    @OnClick({R.id.actionbar_iv_left, R.id.actionbar_iv_right, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_iv_left:
                popToBack();
                break;
            case R.id.actionbar_iv_right:
                // Not searching: open the input. Searching: reset the icon and flag, and empty and
                // hide the results if the panel is visible.
                if (!searching) {
                    mSearchView.showSearch();
                } else {
                    searching = false;
                    actionbarRight.setImageResource(R.drawable.icon_action_query);
                    if (searchResultLayout.getVisibility() == View.VISIBLE) {
                        resultAdapter.clear();
                        searchResultLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.iv_delete:
                //删除历史记录
                try {
                    // If the delete throws, the trace is printed and the tag list below is still
                    // cleared, so the screen shows no history either way.
                    recordService.deleteAll();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                tagAdapter.clear();
                break;
        }
    }

    private void loadHistory() {
        try {
            // Replaces the tag list with every record ordered on the time column; if the query
            // throws, the list keeps its current contents.
            tagAdapter.refresh(recordService.queryAllOrderBy("time", false));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * UI state switches first so the panel is visible while loading; the history write comes after
     * the request starts and does not wait for it.
     */
    private void search(String keyword) {
        resultAdapter.setKeyword(keyword);
        searchResultLayout.setVisibility(View.VISIBLE);
        searching = true;
        actionbarRight.setImageResource(R.drawable.icon_action_cancel);
        loadDiseases(keyword);
        try {
            // Upsert by keyword: searching "abc" twice finds the first row and only refreshes its
            // time, so each keyword keeps a single history row.
            DiseaseSearchRecord record = recordService.queryForColumnFirst("content", keyword);
            if (record == null) {
                record = new DiseaseSearchRecord().setContent(keyword).setTime(DateUtils.getNowTime());
                recordService.insert(record);
            } else {
                record.setTime(DateUtils.getNowTime());
                recordService.updateData(record);
            }
            loadHistory();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListeners() {
        // History tags go to onItemClick below; results go to openDetail.
        tagAdapter.setOnItemClickListener(this);
        resultAdapter.setOnItemClickListener(this::openDetail);
    }

    private void openDetail(View itemView, DiseaseContent item, int position) {
        // The detail page receives the result's title, an empty second field, its content and its
        // numeric id converted to text, under the "Disease" key.
        openPage(DiseaseDetailFragment.class, "Disease", new GroupedItem.ItemInfo(item.getTitle(), "", item.getContent(), "" + item.getDiseaseinfoId()));
    }

    @Override
    protected TitleBar getTitleBar() {
        // No title bar from the base class; initView sets up the toolbar views itself.
        return null;
    }

    private void loadDiseases(String keyword) {
        // Loading state stays until showResults or showError replaces it.
        multipleStatusView.showLoading();
        Map map = new HashMap<>();
        // The keyword itself is sent as the diseaseinfoId parameter.
        map.put("diseaseinfoId", keyword);
        ObservableLife<List<DiseaseContent>> flowable = (ObservableLife<List<DiseaseContent>>) YchzHttpWrapper
                .getFishDiseaseinfoContent(map)
                .as(RxLife.asOnMain(this));
        // The cast makes the method reference match the OnError callback type, so failures arrive
        // as ErrorInfo.
        flowable.subscribe(this::showResults, (OnError) this::showError);
    }

    private void showResults(List<DiseaseContent> array) throws Exception {
        // A null or empty list shows the empty state and leaves the adapter's earlier items
        // untouched.
        if (!ListUtils.isEmpty(array)) {
            resultAdapter.refresh(array);
            multipleStatusView.showContent();
        } else {
            multipleStatusView.showEmpty();
        }
    }

    private void showError(ErrorInfo errorInfo) {
        multipleStatusView.showError();
    }

    @Override
    @SingleClick(value = 500)
    public void onItemClick(View itemView, DiseaseSearchRecord item, int position) {
        // For a tapped tag, search already refreshes the row whose content matches; this then
        // stamps the tapped record with the time once more and writes it.
        if (item != null) {
            search(item.getContent());
            try {
                recordService.updateData(item.setTime(DateUtils.getNowTime()));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Closes an open search overlay before the view hierarchy goes away.
        if (mSearchView.isSearchOpen()) {
            mSearchView.closeSearch();
        }
        // Runs before super.onDestroyView, while resultAdapter and the views are still in place.
        resultAdapter.releaseBroccoli();
        super.onDestroyView();
    }

    @MemoryCache
    public String[] getPageSuggestions() {
        List<PageInfo> pageInfos = AppPageConfig.getInstance().getPages();

        String[] names = new String[pageInfos.size()];
        for (int i = 0; i < pageInfos.size(); i++) {
            names[i] = pageInfos.get(i).getName();
        }
        return names;
    }

}
