/*
 * Message screen. While building its views it starts a background mail-list fetch that fills the
 * user cache, adds a title-bar action that opens the mail list page, and sets up a single-tab
 * pager holding MsgFragment. The request runs on the io scheduler, delivers on the main thread and
 * is tied to the fragment's lifecycle. onDestroyView closes tipsDialog2 if it is still showing.
 */
package com.melrivex.zgsc.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rxjava.rxlife.RxLife;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.msg.MsgMailBean;
import com.melrivex.zgsc.bean.msg.UserApiModel;
import com.melrivex.zgsc.fragment.msg.MsgFragment;
import com.melrivex.zgsc.fragment.msg.MsgMailListFragment;
import com.melrivex.zgsc.fragment.msg.UserInfoCacheSvc;
import com.melrivex.zgsc.rxhttp.HttpMsgWrapper;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.utils.Constants;
import com.melrivex.zgsc.widget.TipsDialog;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Page(name = "我的消息")
public class TipsFragment extends BaseFragment {
    private String className = this.getClass().getSimpleName();
    ViewPager viewPager;
    TabSegment tabSegment;
    /**
     * Pager pages in tab order; the adapter takes them all at once, so add pages before
     * addFragments is called.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private TitleBar.TextAction mailListAction;
    private View mailListActionView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tips;
    }

    @Override
    protected void initViews() {
        // Runs first but is asynchronous; its results arrive later and don't touch the views set
        // up below.
        returnSelection();
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
        titleBar.setTitle(R.string.msg_my_text);
        titleBar.setLeftVisible(false);
        mailListAction = new TitleBar.TextAction(R.string.msg_mail_list) {
            @Override
            public void performAction(View view) {
                createPage(MsgMailListFragment.class);
            }
        };
        mailListActionView = titleBar.getViewByAction(mailListAction);
        titleBar.addAction(mailListAction);
        fragments.add(new MsgFragment());
        FragmentAdapter<BaseFragment> adapter = new FragmentAdapter<>(getChildFragmentManager());
        adapter.addFragments(fragments);
        viewPager.setAdapter(adapter);
        // Tabs are added by hand to match fragments one to one.
        tabSegment.addTab(new TabSegment.Tab(getContext().getString(R.string.msg_news)));
        viewPager.setCurrentItem(0, false);
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setMode(1);
    }

    // Loads the mail list and caches the first contact of every entry.
    public void returnSelection() {

        HttpMsgWrapper.getMsgMailInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver() {
                    @Override
                    public void SUCCESS(Object data) {
                        // The cast assumes the SUCCESS payload is a list of MsgMailBean; another
                        // type would throw ClassCastException during iteration.
                        saveUserInfos((List<MsgMailBean>) data);
                    }

                    @Override
                    public void ERROR_ID(String code) {
                        if (code.equals(Constants.UNAUTHORIZED_CODE)) {

                        }
                    }

                    // Only index 0 of each entry's value list is cached and an entry with an empty
                    // list is skipped, so entries with 3, 0 and 1 contacts save two users.
                    public void saveUserInfos(List<MsgMailBean> userInfoList) {
                        for (MsgMailBean bean : userInfoList) {
                            if (bean.getValue().size() > 0) {
                                UserInfoCacheSvc.saveUserModel(new UserApiModel(bean.getValue().get(0).getFriendId(), bean.getValue().get(0).getFullName(), bean.getValue().get(0).getHead_image()));
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing a still-showing dialog here keeps it from outliving its window when the view
        // is torn down.
        if (tipsDialog2 != null) {
            if (tipsDialog2.isShowing()) {
                tipsDialog2.dismiss();
            }
        }
    }

    TipsDialog tipsDialog2;

}
