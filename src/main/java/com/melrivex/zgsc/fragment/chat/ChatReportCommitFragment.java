/*
 * Shows the report category picked on the list page and sends the user's written complaint to the
 * server. Arguments are read first, then the views are bound, the category name is shown, and the
 * submit button sends the request. On success the page closes itself and shows a toast; on failure
 * it stays open and shows a failure toast.
 */
package com.melrivex.zgsc.fragment.chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.rxjava.rxlife.RxLife;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.ChatAddReportBean;
import com.melrivex.zgsc.bean.ChatReportBean;
import com.melrivex.zgsc.rxhttp.HttpMsgWrapper;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.utils.Utils;
import com.melrivex.zgsc.widget.CustomEditTextInputBox;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

@Page(name = "举报提交")
public class ChatReportCommitFragment extends BaseFragment {

    private String tag = getClass().getSimpleName();
    private RelativeLayout itemLayout;
    private TextView leftTitle;
    private CustomEditTextInputBox inputBox;
    private AppCompatButton submitButton;

    /**
     * Read from the "chatReportBean" argument, which the list page fills with the category id, the
     * category name and the reported user's id; it stays null when the page opens without
     * arguments.
     */
    private ChatReportBean chatReportBean;

    @Override
    protected void initArguments() {
        if (getArguments()!=null){
            chatReportBean = (ChatReportBean) getArguments().getSerializable("chatReportBean");
        }
        super.initArguments();
    }

    @Override
    protected void initViews() {
        // bindViews must run before showReportName, because showReportName writes into leftTitle.
        setupToolbar();
        bindViews();
        showReportName();
    }

    private void showReportName() {
        if(chatReportBean!=null){
            leftTitle.setText(chatReportBean.getReportName());
        }
    }

    private void bindViews() {
        itemLayout = findView(R.id.item_layout);
        leftTitle = findView(R.id.left_title);
        inputBox = findView(R.id.input_box);
        submitButton = findView(R.id.btn_yes);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReport();
            }
        });
    }

    private void submitReport() {
        String editTextString = inputBox.getEditTextString();
        // The typed text is always sent, but type, time and respondent are set only when a report
        // bean arrived, so without one the request carries content alone.
        ChatAddReportBean addReportBean = new ChatAddReportBean();
        addReportBean.setContent(editTextString);
        if(chatReportBean!=null){
            addReportBean.setType(chatReportBean.getReportId());
            addReportBean.setTime(Utils.getCurrentTime());
            addReportBean.setRespondentUser(chatReportBean.getUserid());
        }
        // RxLife ties the request to this fragment's lifecycle and delivers the callbacks on the
        // main thread, so popToBack and the toasts run on the UI thread.
        HttpMsgWrapper.addReportUser(addReportBean).as(RxLife.asOnMain(this)).subscribe(new RWObserver(){

            @Override
            public void SUCCESS(Object data) {
                // The success payload is cast to String before it is handed on.
                onSubmitSuccess((String) data);
            }

            @Override
            public void ERROR_ID(String id) {
                ToastUtils.showText("提交失败");
            }

            public void onSubmitSuccess(String data) {
                // Leaves this page first, then shows the confirmation toast.
                popToBack();
                ToastUtils.showText("提交成功,我们会尽快给您答复");
            }
        });
    }


    private void setupToolbar() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_report_commit_fragment;
    }
}
