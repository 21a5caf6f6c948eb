/*
 * Lists the report categories fetched from the server and opens the submission page for the one
 * tapped. The reported user's id arrives as the "userId" argument. Views and the adapter are bound
 * before the request starts, so the adapter exists by the time categories come back and
 * showReportTypes hands them over. Tapping a row copies the user id into that row's bean and
 * passes the bean on under "chatReportBean", the key the submission page reads; with no user id
 * only a toast appears.
 */
package com.melrivex.zgsc.fragment.chat;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.chat.ChatReportAdapter;
import com.melrivex.zgsc.adapter.msg.OnClickItemListener;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.ChatReportBean;
import com.melrivex.zgsc.bean.ChatReportTypeBean;
import com.melrivex.zgsc.rxhttp.HttpMsgWrapper;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.utils.StringUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

@Page(name = "举报界面")
public class ChatReportFragment extends BaseFragment {
    private String tag = getClass().getSimpleName();
    private NestedScrollView scrollView;
    private RecyclerView recyclerView;
    private AppCompatButton submitButton;
    private ChatReportAdapter adapter;
    //被举报人id
    private String userId;

    /**
     * Handed to the adapter when it is created, and empty until the categories load.
     */
    private List<ChatReportBean> reportList = new ArrayList<>();


    @Override
    protected void initArguments() {
        if (getArguments()!=null){
            userId = getArguments().getString("userId");
        }
        super.initArguments();
    }

    @Override
    protected void initViews() {
        setupToolbar();
        bindViews();
        loadReportTypes();
    }

    private void setupToolbar() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
        titleBar.setTitle("举报");
    }

    private void loadReportTypes() {
        // The success payload is cast to ChatReportTypeBean and its complaint types become rows;
        // RxLife binds the call to this fragment's lifecycle.
        HttpMsgWrapper.getDics().as(RxLife.asOnMain(this)).subscribe(new RWObserver() {
            @Override
            public void SUCCESS(Object data) {
                ChatReportTypeBean reportTypeBean = (ChatReportTypeBean) data;
                Log.e(tag, "SUCCESS: " + reportTypeBean.toString());
                showReportTypes(reportTypeBean);
            }

            @Override
            public void ERROR_ID(String id) {

            }
        });
    }

    private void bindViews() {
        scrollView = findView(R.id.scrollView);
        recyclerView = findView(R.id.recyclerView);
        submitButton = findView(R.id.btn_yes);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new ChatReportAdapter(getContext(), reportList);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                ChatReportBean chatReportBean = (ChatReportBean) item;
                // A missing id stops navigation, so the submission page is never opened with a
                // bean that lacks a respondent.
                if (!StringUtils.isEmpty(userId)){
                    // The bean is changed in place, so the row object in the list keeps this id as
                    // well.
                    chatReportBean.setUserid(userId);
                    openPage(ChatReportCommitFragment.class,"chatReportBean",chatReportBean);
                }else {
                    ToastUtils.showText("被举报人为空");
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommitClick();
            }
        });


    }


    /**
     * 显示可举报的类型
     *
     * @param reportTypeBean
     */
    private void showReportTypes(ChatReportTypeBean reportTypeBean) {
        List<ChatReportBean> chatReportBeans = new ArrayList<>();
        // Each server entry maps value to reportId and label to reportName, with the checkbox
        // cleared; for example, three complaint types yield three rows, and an empty list yields
        // none.
        for (int i = 0; i < reportTypeBean.getComplaintAllType().size(); i++) {
            ChatReportBean reportBean = new ChatReportBean();
            reportBean.setReportId(reportTypeBean.getComplaintAllType().get(i).getValue());
            reportBean.setCheckBox(false);
            reportBean.setReportName(reportTypeBean.getComplaintAllType().get(i).getLabel());
            chatReportBeans.add(reportBean);
        }
        adapter.addReports(chatReportBeans);
    }

    private void onCommitClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_report_fragment;
    }
}
