/*
 * Shows one question and its answers, fetched by the question id passed in the arguments. A
 * VirtualLayoutManager list stacks two delegate adapters: a single question block on top and one
 * row per answer below. A pull-to-refresh, which also starts automatically, calls loadQuestion.
 * The results are pushed into both adapters, and the list is redrawn when the stream completes. A
 * reply bottom sheet opens from the question block for logged-in users. A successful send closes
 * the sheet and refreshes the page, so the new answer is loaded. A keyboard listener grows a
 * spacer inside the sheet so its content stays above the keyboard.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.qa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.delegate.SimpleDelegateAdapter;
import com.melrivex.zgsc.adapter.base.delegate.SingleWithDataDelegateAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.entity.AQEntity;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.SoftKeyBoardListener;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.TokenUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Page(name = "问答详情")
public class QADetailFragment extends BaseFragment {
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    private SingleWithDataDelegateAdapter<AQEntity, RecyclerViewHolder> questionAdapter;
    private SimpleDelegateAdapter<AQEntity.FishAnswer> answerAdapter;
    private BottomSheetDialog replyDialog;
    private TextView replyTitle;
    View keyboardView;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    Toolbar toolbar;
    ImageView goBack;
    TextView title;

    /**
     * Id of the question to load. It stays 0 when the fragment gets no arguments.
     */
    private int askId;
    /**
     * Holds the first entry of the latest non-empty load. onReplySend reads the question id from
     * here, not from askId.
     */
    private AQEntity currentQuestion;


    @Override
    protected void initArgs() {
        super.initArgs();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key "asdId" must match the key QAListFragment.onItemClick passes to openPage; a
            // different key would leave askId at 0.
            askId = bundle.getInt("asdId");
        }
    }

    @Override
    protected void initViews() {
        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());
        StatusBarUtil.fitToolbar(getActivity(), toolbar);
        goBack.setImageResource(R.drawable.icon_back_white);
        title.setText("回答详情");
        //create bottom sheet dialog
        replyDialog = new BottomSheetDialog(getContext());
        // The sheet content is inflated without a parent because setContentView below attaches it
        // to the dialog.
        View sheetView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_sheet_reply, null);
        replyTitle = sheetView.findViewById(R.id.tv_reply_title);
        replyTitle.setVisibility(View.VISIBLE);
        sheetView.findViewById(R.id.tv_reply_cancel).setOnClickListener(this::onReplyCancel);
        // The send handler receives the sheet view so it finds the text box inside the sheet, not
        // in the fragment layout.
        sheetView.findViewById(R.id.tv_reply_send).setOnClickListener(v -> onReplySend(sheetView, v));
        keyboardView = sheetView.findViewById(R.id.view_keybord);
        // The keyboard listener is attached once, here, and resizes the spacer inside the sheet
        // for as long as the activity reports keyboard changes.
        adjustKeyboardHeight(keyboardView);
        replyDialog.setContentView(sheetView);
        replyDialog.setCancelable(true);
        replyDialog.setCanceledOnTouchOutside(true);

        layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Allows up to 20 recycled views of view type 0 in a pool owned by this list.
        pool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(pool);
        //question area
        questionAdapter = new SingleWithDataDelegateAdapter<AQEntity, RecyclerViewHolder>(R.layout.adapter_question_detail, new LinearLayoutHelper()) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, AQEntity item) {
                if (item != null) {
                    holder.text(R.id.tv_question_title, StringUtils.toSafeString(item.getTitle()));
                    holder.text(R.id.tv_question_content, StringUtils.toSafeString(item.getContent()));
                    holder.text(R.id.tv_question_date, item.getCreateTime());
                    // A null or empty answer list shows 0 in the count text. A list of three
                    // answers shows 3.
                    holder.text(R.id.tv_answer_num, "共" + (ListUtils.isEmpty(item.getFishAnswer()) ? 0 : item.getFishAnswer().size()) + "条回答");
                    holder.click(R.id.lv_reply, v -> onReplyClick(item, v));
                }
            }

            // Logged-in users get the reply sheet titled with this question's title. Everyone else
            // is sent to LoginFragment and no sheet is shown.
            private void onReplyClick(AQEntity data, View view) {
                if (TokenUtils.hasToken()) {
                    if (replyDialog != null) {
                        replyTitle.setText(data.getTitle());
                        replyDialog.show();
                    }
                } else {
                    QADetailFragment.this.openPage(LoginFragment.class);
                }
            }
        };
        //answer area
        answerAdapter = new SimpleDelegateAdapter<AQEntity.FishAnswer>(R.layout.adapter_answer_detail_item, new LinearLayoutHelper()) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, AQEntity.FishAnswer item) {
                if (item != null) {
                    holder.visible(R.id.lv_question_answer, View.VISIBLE);
                    holder.text(R.id.tv_answer_content, StringUtils.toSafeString(item.getContent()));
                    // An isSelected value of 1 picks the accepted label, blue text and a blue
                    // border. Any other value, such as 0, picks the unaccepted label, black text
                    // and a black border.
                    holder.text(R.id.tv_answer_accept, item.getIsSelected() == 1 ? "已采纳" : "未采纳");
                    holder.textColorId(R.id.tv_answer_accept, item.getIsSelected() == 1 ? R.color.text_color_blue : R.color.text_color_black);
                    holder.backgroundResId(R.id.tv_answer_accept, item.getIsSelected() == 1 ? R.drawable.background_full_border_blue : R.drawable.background_full_border_black);
                    holder.text(R.id.tv_answer_date, item.getCreateTime());
                } else {
                    // A null entry hides the whole answer row instead of showing empty fields.
                    holder.visible(R.id.lv_question_answer, View.GONE);
                }

            }
        };
        // The order of the adapters sets the order on screen: the question block first, then the
        // answers.
        adapters.add(questionAdapter);
        adapters.add(answerAdapter);
        delegateAdapter.setAdapters(adapters);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Hides the keyboard before closing the sheet. Typed text stays in the box for the next open.
     */
    private void onReplyCancel(View view) {
        hideCurrentPageSoftInput();
        replyDialog.cancel();
    }

    /**
     * Posts the typed text as a new answer. It sends the question id from currentQuestion, the
     * user id from shared preferences (an empty string when none is stored) and the content.
     */
    private void onReplySend(View sheetView, View view) {
        //send answer through api
        MultiLineEditText textView = (MultiLineEditText) sheetView.findViewById(R.id.et_reply_content);
        String content = textView.getContentText();
        Map<String, String> map = new HashMap<>();
        map.put("askId", String.valueOf(currentQuestion.getAskId()));
        map.put("userId", (String) SharedPrefUtil.getInstance().getValue("pref_userid", ""));
        map.put("content", content);
        // On success the same text box is passed on so it can be cleared. On failure the error
        // message is shown as a toast.
        YchzHttpWrapper.addFishAnswer(map).as(RxLife.asOnMain(this)).subscribe(s -> onAddAnswerSuccess(textView, s), (OnError) QADetailFragment::showError);
    }

    /**
     * Runs only after the server accepts the answer. It clears the text so the next reply starts
     * empty, then closes the sheet.
     */
    private void onAddAnswerSuccess(MultiLineEditText textView, String s) throws Exception {
        hideCurrentPageSoftInput();
        textView.setContentText("");
        replyDialog.cancel();
        // Triggers the refresh listener, which calls loadQuestion, so the new answer and the
        // updated count appear.
        refreshLayout.autoRefresh();
    }

    private static void showError(ErrorInfo errorInfo) {
        XToastUtils.error(errorInfo.getMsg());
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qa_detail;
    }

    @Override
    protected void initListeners() {
        goBack.setOnClickListener(this::onBackClick);
        // The listeners are registered before autoRefresh below, so the automatic first refresh
        // reaches loadQuestion.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> this.loadQuestion(refreshLayout));
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> onLoadMore(refreshLayout));
        refreshLayout.autoRefresh();
    }

    private void onBackClick(View view) {
        this.popToBack();
    }

    /**
     * Requests the question by askId. RxLife delivers the results on the main thread and ties the
     * request to this fragment's lifecycle. The three callbacks handle each list, an error, and
     * completion.
     */
    private void loadQuestion(RefreshLayout refreshLayout) {
        Map<String, String> params = new HashMap<>();
        params.put("askId", String.valueOf(askId));
        YchzHttpWrapper.getAQByAskId(params).as(RxLife.asOnMain(this))
                .subscribe((List<AQEntity> fishAnswers) -> onQuestionLoaded(refreshLayout, fishAnswers), (OnError) errorInfo -> onQuestionLoadError(refreshLayout, errorInfo), () -> onLoadFinished(refreshLayout));

    }

    /**
     * Only the first entry is used. It fills the question block and supplies the answer rows; the
     * redraw happens in onLoadFinished. An empty result keeps the previous data and only stops the
     * refresh spinner.
     */
    private void onQuestionLoaded(RefreshLayout refreshLayout, List<AQEntity> fishAnswers) throws Exception {
        if (!ListUtils.isEmpty(fishAnswers)) {
            currentQuestion = fishAnswers.get(0);
            questionAdapter.setData(currentQuestion);
            answerAdapter.setItems((List<AQEntity.FishAnswer>) currentQuestion.getFishAnswer());
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Stops the spinner and shows the error message. The list keeps whatever it showed before.
     */
    private static void onQuestionLoadError(RefreshLayout refreshLayout, ErrorInfo errorInfo) {
        refreshLayout.finishRefresh();
        XToastUtils.error(errorInfo.getMsg());
    }

    /**
     * A single notify on the delegate adapter redraws both the question block and the answers,
     * then the spinner stops.
     */
    private void onLoadFinished(RefreshLayout refreshLayout) throws Exception {
        delegateAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    /**
     * There is no further page to fetch. Load-more only stops its spinner after 1000 ms.
     */
    private static void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> finishLoadMore(refreshLayout), 1000);
    }

    private static void finishLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    /**
     * Sets the spacer under the sheet content to the keyboard height when the keyboard shows and
     * back to 0 when it hides. This keeps the text box and buttons above the keyboard.
     */
    private void adjustKeyboardHeight(View view) {
        SoftKeyBoardListener.attach(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // The cast requires the spacer's parent in the sheet layout to be a LinearLayout.
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
                // Change the height of the layout of the blank area below the dialog sheet bottom sheet
                param.height = keyboardHeight;
                view.setLayoutParams(param);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
                // Change the height of the layout of the blank area below the dialog sheet bottom sheet
                param.height = 0;
                view.setLayoutParams(param);
            }
        });
    }
}
