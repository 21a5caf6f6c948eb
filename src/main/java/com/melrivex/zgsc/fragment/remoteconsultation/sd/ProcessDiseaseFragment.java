/*
 * Runs a step-by-step symptom questionnaire for one fish and kind, then opens the result page with
 * the chosen option ids. returnSelection sends fishId and kindId, processQuestions groups the
 * returned rows into one question per ministries id, and showQuestions adds one page per question
 * to a ViewFlipper. The previous and next buttons move through the pages and keep the page counter
 * and button states in step. Checkbox changes reported by each page's adapter add or remove ids in
 * selectedIds. The send button joins those ids with commas and passes them to
 * DiseaseResultFragment, or warns when none are selected.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.sd;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.rxjava.rxlife.RxLife;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.ChineseMedicineReportAdapter;
import com.melrivex.zgsc.adapter.entity.Question;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.SelfDiagnosisEntity;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自助诊断选择页
 */
@Page(name = "自助诊断选择页")
public class ProcessDiseaseFragment extends BaseFragment implements ChineseMedicineReportAdapter.OnCheckBokItemClick{

    ViewFlipper mViewFlipper;
    MultipleStatusView multipleStatusView;
    TextView tvPre;
    TextView tvNext;
    TextView currentPage;
    TextView totalPageNum;
    TextView btnSend;
    ChineseMedicineReportAdapter adapter;
    /**
     * Slots 0 and 1 hold the left-in/left-out pair used for next, and slots 2 and 3 hold the
     * right-in/right-out pair used for previous; all four are filled in initView.
     */
    Animation[] animations = new Animation[4];
    private int fishId;
    private int kindId;
    private String fishName;
    final int pageSize = 50;
    /**
     * Pages shown in the flipper, in the same order, so an index here equals the flipper's child
     * index.
     */
    List<Question> questions = new ArrayList<>();
    /**
     * Selected option ids as strings, each held at most once.
     */
    private List<String> selectedIds = new ArrayList<>();


    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle bundle = getArguments();
        if (bundle != null) {
            fishId = bundle.getInt("FishId");
            kindId = bundle.getInt("KindId");
            fishName = bundle.getString("fishName");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_process_disease;
    }

    @Override
    protected void initView() {

        //设置Toolbar透明
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));

        //设置toolbar标题
        titleBar.setTitle(!StringUtils.isEmpty(fishName)?fishName:getPageTitle());
        // In this class questions is filled only by showQuestions, after the request returns, so
        // on a first build this check finds it empty and the next button keeps its current state
        // until showQuestions enables it.
        if (questions.size()>1){
            tvNext.setEnabled(true);
            tvNext.setTextColor(ResUtils.getColor(R.color.text_color_blue));
            tvNext.setBackground(ResUtils.getDrawable(R.drawable.background_button_gradient_blue));
        }
        //动画特效
        animations[0] = AnimationUtils.loadAnimation(getContext(), R.anim.left_in);
        animations[1] = AnimationUtils.loadAnimation(getContext(), R.anim.left_out);
        animations[2] = AnimationUtils.loadAnimation(getContext(), R.anim.right_in);
        animations[3] = AnimationUtils.loadAnimation(getContext(), R.anim.right_out);

        returnSelection();
    }

    /**
     * 获取问题信息
     */
    private void returnSelection() {
        multipleStatusView.showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("fishId",fishId);
        map.put("kindId",kindId);
        // The request carries fishId and kindId, both 0 when no arguments were supplied, since
        // getInt defaults to 0.
        YchzHttpWrapper.getPortraya(map)
                .as(RxLife.asOnMain(this))
                .subscribe(this::processQuestions,(OnError) this::showError);
    }

    /**
     * An empty response shows the empty state. Otherwise the rows are grouped and showQuestions is
     * posted to the main handler, so the views are built in a later main-thread message rather
     * than inside the subscriber.
     */
    private void processQuestions(List<SelfDiagnosisEntity> questions) throws Exception {
        if(!ListUtils.isEmpty(questions)){
            List<Question> diseaseConvertQuestions = buildQuestions(questions);
            if (!ListUtils.isEmpty(diseaseConvertQuestions)){
                XUtil.getMainHandler().post(()-> showQuestions(diseaseConvertQuestions));
            }
        }else {
            XUtil.getMainHandler().post(this::loadDevices);
        }
    }

    /**
     * 显示问题
     */
    private void showQuestions(List<Question> diseaseConvertQuestions) {
        multipleStatusView.showContent();
        //获取问题信息
        questions.addAll(diseaseConvertQuestions);
        // The counter starts at 1 because the flipper shows its first child, and the total is the
        // count of newly built questions.
        currentPage.setText("1");
        totalPageNum.setText("" + diseaseConvertQuestions.size());
        tvNext.setTextColor(ResUtils.getColor(R.color.white));
        tvNext.setBackground(ResUtils.getDrawable(R.drawable.background_button_gradient_blue));
        tvNext.setEnabled(true);

        //遍历问题，每个问题对一个View
        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            mViewFlipper.addView(createQuestionView(question));
        }
    }

    private void loadDevices() {
        multipleStatusView.showEmpty();
    }

    private void showError(ErrorInfo er){
        multipleStatusView.showError();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void bindListeners() {
        tvPre.setOnClickListener(ProcessDiseaseFragment.this::onPrevClick);
        tvNext.setOnClickListener(ProcessDiseaseFragment.this::onNextClick);
        btnSend.setOnClickListener(ProcessDiseaseFragment.this::onBackClick);
    }

    /*
        上一题点击事件监听
     */
    private void onPrevClick(View view){
        // Child 1 means this step reaches the first page, so previous is greyed out and disabled;
        // next is always re-enabled because a later page exists after moving back.
        if (mViewFlipper.getDisplayedChild() == 1) {
            tvPre.setTextColor(ResUtils.getColor(R.color.text_color_grey));
            tvPre.setBackground(ResUtils.getDrawable(R.drawable.background_button_full_border_grey));
            tvPre.setEnabled(false);
        }
        tvNext.setEnabled(true);
        tvNext.setTextColor(ResUtils.getColor(R.color.white));
        tvNext.setBackground(ResUtils.getDrawable(R.drawable.background_button_gradient_blue));
        mViewFlipper.setInAnimation(animations[2]);
        mViewFlipper.setOutAnimation(animations[3]);
        mViewFlipper.showPrevious();
        currentPage.setText("" + (mViewFlipper.getDisplayedChild() + 1));
    }

    /*
        下一题事件监听
     */
    private void onNextClick(View view){
        // With 3 questions this is true at child 1, the step onto child 2, which is the last page,
        // so next is disabled there.
        if (mViewFlipper.getDisplayedChild() == questions.size() - 2) {
            tvNext.setEnabled(false);
            tvNext.setTextColor(ResUtils.getColor(R.color.text_color_grey));
            tvNext.setBackground(ResUtils.getDrawable(R.drawable.background_button_full_border_grey));
        }
        tvPre.setEnabled(true);
        tvPre.setTextColor(ResUtils.getColor(R.color.white));
        tvPre.setBackground(ResUtils.getDrawable(R.drawable.background_button_gradient_blue));
        mViewFlipper.setInAnimation(animations[0]);
        mViewFlipper.setOutAnimation(animations[1]);

        mViewFlipper.showNext();
        currentPage.setText("" + (mViewFlipper.getDisplayedChild() + 1));
    }

    /*
        提交按钮监听  打开诊断结果页并传入选中的选项IDS
     */
    private void onBackClick(View view){
        if(ListUtils.isEmpty(selectedIds)){
            XToastUtils.warning("请选择症状！");
        }else {
            // Ids are joined with commas, so selections 12 and 15 become "12,15", passed under
            // IDS. String.join needs API 26, the level bindListeners is annotated with.
            createPageWithArg(DiseaseResultFragment.class,"IDS",String.join(",",selectedIds));
        }
    }
    private View createQuestionView(Question q) {
        View v = View.inflate(getContext(), R.layout.activity_chnihealthreport, null);
        TextView tvHeading = v.findViewById(R.id.tv_question);
        ListView listView = v.findViewById(R.id.lv_question_answer);
        // Each page gets its own adapter with this fragment as its check listener; the adapter
        // field ends up holding the one for the last page built.
        adapter = new ChineseMedicineReportAdapter(ProcessDiseaseFragment.this.getContext(), q,this);
        listView.setAdapter(adapter);

        tvHeading.setText(q.getTitle());
        return v;
    }

    /*
        将症状数据转化为页面显示问题对象
     */
    private List<Question> buildQuestions(List<SelfDiagnosisEntity> questions) {
        // Builds one question per distinct ministries id in order of first appearance, then gives
        // each question every row with that id as an answer. For rows with (ministries, portrayal)
        // ids (3,10), (5,11), (3,12), the first pass adds 3 at i=0. It adds 5 at i=1, when the
        // inner scan reaches the last question without a match. It skips i=2 because question 3
        // matches at j=0. The second pass then gives question 3 the answers 10 and 12, and
        // question 5 the answer 11.
        List<Question> diseaseConvertQuestions = new ArrayList<Question>();
        for (int i = 0; i < questions.size(); i++) {
            if(!ListUtils.isEmpty(diseaseConvertQuestions)){
                for (int j = 0; j < diseaseConvertQuestions.size(); j++) {
                    if(diseaseConvertQuestions.get(j).getId()==questions.get(i).getMinistriesId()){
                        break;
                    }
                    if(j==diseaseConvertQuestions.size()-1){
                        Question question = new Question();
                        question.setId(questions.get(i).getMinistriesId());
                        question.setTitle(questions.get(i).getMinistriesName());
                        diseaseConvertQuestions.add(question);
                        break;
                    }
                }
            }else {
                Question question = new Question();
                question.setId(questions.get(i).getMinistriesId());
                question.setTitle(questions.get(i).getMinistriesName());
                diseaseConvertQuestions.add(question);
            }
        }
        // Each question rescans all rows, so its answers keep the rows' original order.
        for (int i = 0; i < diseaseConvertQuestions.size(); i++) {
            List<Question.Answer> answers = new ArrayList<>();
            for (int j = 0; j < questions.size(); j++) {
                if(diseaseConvertQuestions.get(i).getId()==questions.get(j).getMinistriesId()){
                    answers.add(new Question.Answer(questions.get(j).getPortrayalId(),questions.get(j).getPortrayal()));
                }
            }
            diseaseConvertQuestions.get(i).setAnswers(answers);
        }
        return diseaseConvertQuestions;
    }

    @Override
    public void onItemCheckedChanged(int resId, boolean checked,int itemId) {
        Log.e("devlog","selectId："+selectedIds);
        // An id is added on check and removed on uncheck only when its presence differs, so
        // repeated events leave one copy; remove(String) drops by value, not by index.
        if(checked&&!selectedIds.contains(String.valueOf(itemId))){
            selectedIds.add(String.valueOf(itemId));
        }else if(!checked&&selectedIds.contains(String.valueOf(itemId))){
            selectedIds.remove(String.valueOf(itemId));
        }
    }
}
