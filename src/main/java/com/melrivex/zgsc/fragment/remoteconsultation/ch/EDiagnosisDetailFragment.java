/*
 * Shows one remote-consultation case and lets an expert answer it or refer it to another expert.
 * readArguments takes the consultation id. initData binds the views, builds the reply sheet and
 * requests the case from the server. The first record returned is kept in uploadRecord and drawn
 * by bindCaseDetail. The reply sheet and the referral dialog both read uploadRecord to build their
 * requests, so they work only after a case has loaded. A successful reply or referral posts a
 * RecordListRefresh event on EventBus and closes the page. The expert chosen for a referral comes
 * back through onFragmentResult under request code 1003.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.RxLife;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.PictureShowAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.base.db.entity.Breed;
import com.melrivex.zgsc.bean.BreedingModeEntity;
import com.melrivex.zgsc.bean.UploadRecord;
import com.melrivex.zgsc.bean.user.RecordListRefresh;
import com.melrivex.zgsc.fragment.remoteconsultation.er.GetExpertFragment;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.NoDoubleClickListener;
import com.melrivex.zgsc.utils.SoftKeyBoardListener;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xormlite.ZgscDataBaseRepository;
import com.xuexiang.xormlite.db.DBService;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.GravityEnum;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 病例详情
 */
@Page(name = "病例详情")
public class EDiagnosisDetailFragment extends BaseFragment {
    private static final String TAG = "EDiagnosisDetailFragment";
    Toolbar toolbar;
    ImageView backIcon;
    TextView titleText;
    TextView rightText;
    TextView nameText;
    TextView phoneText;
    TextView breedsNameText;
    TextView farmingMethodText;
    TextView farmingAreaText;
    TextView polycultureText;
    TextView morbiditySpecText;
    TextView morbidityTimeText;
    TextView waterHeightText;
    View symptomsLayout;
    TextView typicalSymptomsText;
    View pathProcessLayout;
    TextView pathProcessText;
    View otherFactorLayout;
    TextView otherFactorText;
    RecyclerView pictureRecyclerView;
    /**
     * Shows the case's image paths in a horizontal list; its click listener is attached in
     * bindCaseDetail once the paths are known.
     */
    private PictureShowAdapter pictureAdapter;
    /**
     * 折叠的信息
     */
    View moreLayout;
    TextView moreText;
    ImageView moreIcon;
    /**
     * Holds the extra water-quality rows; moreLayout toggles it, and its expansion state drives
     * moreText and moreIcon.
     */
    ExpandableLayout moreExpandable;

    SuperTextView storageAmountView;
    SuperTextView deadNumView;
    SuperTextView waterTempView;
    SuperTextView phView;
    SuperTextView dissolvedOxygenView;
    SuperTextView transparencyView;
    SuperTextView salinityView;
    SuperTextView waterColorView;
    SuperTextView detectionResultLabel;
    TextView detectionResultText;
    SuperTextView measuresTakenLabel;
    TextView measuresTakenText;
    LinearLayout resultLayout;
    LinearLayout imageLayout;
    TextView specialistText;
    TextView diagnoseResultText;
    TextView handOpinionsText;
    Button sendButton;

    /**
     * Key of the case to show; loadConsultationCase sends no request when it is empty.
     */
    private String consultationId;
    private List<BreedingModeEntity> breedingModes;
    private DBService<BreedingModeEntity> breedingModeService;
    private List<Breed> breeds;
    private DBService<Breed> breedService;
    /**
     * Case on screen, set by bindCaseDetail; the reply request, the referral request and the
     * expert picker all read its ids, so they depend on a case having loaded.
     */
    UploadRecord uploadRecord;
    /**
     * Expert chosen for a referral, filled only by onFragmentResult and sent as speciaId when the
     * referral is confirmed.
     */
    String expertId;
    /**
     * Picker label inside the current referral dialog; it is null until showReferDialog first
     * runs, which is why onFragmentResult checks it before writing.
     */
    TextView expertChooseText;
    MaterialDialog referDialog;
    private String expertName;
    private String expertAvatar;
    /**
     * Built once in initReplyDialog and shown again on every tap of the send button.
     */
    private BottomSheetDialog replyDialog;
    private ClearEditText diagnosisInput;
    private MultiLineEditText replyInput;
    /**
     * Spacer at the bottom of the reply sheet whose height follows the soft keyboard; see
     * bindKeyboard.
     */
    View keyboardView;

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        // A bundle without the key gives the empty string, which stops loadConsultationCase before
        // any request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            consultationId = bundle.getString("consultationId", "");
        }
        // 查询数据库所有养殖模式
        breedService = ZgscDataBaseRepository.getInstance().getDataBase(Breed.class);
        breedingModeService = ZgscDataBaseRepository.getInstance().getDataBase(BreedingModeEntity.class);

        try {
            breedingModes = breedingModeService.queryAll();
            breeds = breedService.queryAll();

        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Order matters here: the views must be bound before the request can fill them, and the
        // reply sheet must exist before the send button can show it.
        findViews();
        initReplyDialog();
        loadConsultationCase();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exp_diagnosis_detail;
    }

    private void findViews() {
        // Makes the status bar translucent, then pads the toolbar so its content sits below the
        // bar.
        StatusBarUtils.translucent(getActivity());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        StatusBarUtil.adjustToolbar(getContext(), toolbar);
        backIcon = (ImageView) findViewById(R.id.toolbar_back);
        backIcon.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_back_white));
        titleText = (TextView) findViewById(R.id.toolbar_title);
        titleText.setText("病历详情");
        rightText = (TextView) findViewById(R.id.toolba_right_tv);
        // The referral entry starts hidden; bindCaseDetail shows it only to an expert viewing an
        // unanswered case.
        rightText.setVisibility(View.GONE);
        rightText.setText("病历转诊");
        nameText = (TextView) findViewById(R.id.tv_name);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        breedsNameText = (TextView) findViewById(R.id.tv_breeds_name);
        farmingMethodText = (TextView) findViewById(R.id.tv_farming_method);
        farmingAreaText = (TextView) findViewById(R.id.tv_farming_area);
        polycultureText = (TextView) findViewById(R.id.tv_polyculture);
        morbiditySpecText = (TextView) findViewById(R.id.tv_morbidity_specification);
        morbidityTimeText = (TextView) findViewById(R.id.tv_morbidity_time);
        waterHeightText = (TextView) findViewById(R.id.tv_water_height);
        symptomsLayout = findViewById(R.id.layout_ts);
        typicalSymptomsText = (TextView) findViewById(R.id.tv_typical_symptoms);
        pathProcessLayout = findViewById(R.id.layout_path_process);
        pathProcessText = (TextView) findViewById(R.id.tv_path_process);
        otherFactorLayout = findViewById(R.id.layout_ort);
        otherFactorText = (TextView) findViewById(R.id.tv_ort);
        pictureRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        moreLayout = findViewById(R.id.layout_more);
        moreText = (TextView) findViewById(R.id.tv_more);
        moreIcon = (ImageView) findViewById(R.id.iv_more);
        moreExpandable = (ExpandableLayout) findViewById(R.id.expandable_layout_more);
        storageAmountView = (SuperTextView) findViewById(R.id.stv_cap);
        deadNumView = (SuperTextView) findViewById(R.id.stv_dead_num);
        waterTempView = (SuperTextView) findViewById(R.id.stv_tmp);
        phView = (SuperTextView) findViewById(R.id.stv_ph);
        dissolvedOxygenView = (SuperTextView) findViewById(R.id.stv_ry);
        transparencyView = (SuperTextView) findViewById(R.id.stv_tans);
        salinityView = (SuperTextView) findViewById(R.id.stv_yd);
        waterColorView = (SuperTextView) findViewById(R.id.stv_water_color);
        detectionResultLabel = (SuperTextView) findViewById(R.id.stv_detection_result);
        detectionResultText = (TextView) findViewById(R.id.tv_detection_result);
        measuresTakenLabel = (SuperTextView) findViewById(R.id.stv_measures_taken);
        measuresTakenText = (TextView) findViewById(R.id.tv_measures_taken);
        resultLayout = (LinearLayout) findViewById(R.id.layout_result);
        imageLayout = (LinearLayout) findViewById(R.id.layout_img);
        specialistText = (TextView) findViewById(R.id.tv_speciaer);
        diagnoseResultText = (TextView) findViewById(R.id.tv_diagnose_result);
        handOpinionsText = (TextView) findViewById(R.id.tv_hand_opinions);
        sendButton = (Button) findViewById(R.id.btn_send);
        pictureAdapter = new PictureShowAdapter(getContext());
        // 水平布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        pictureRecyclerView.setLayoutManager(layoutManager);
        pictureRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                LinearLayout.HORIZONTAL, DensityUtils.dp2px(12f), ResUtils.getColor(R.color.white)));
        pictureRecyclerView.setAdapter(pictureAdapter);
    }

    @Override
    protected void initListeners() {
        // Opens the sheet built in initReplyDialog; bindCaseDetail shows this button only to
        // experts on unanswered cases.
        sendButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                replyDialog.show();
            }
        });
        toolbar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
        backIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popToBack();
            }
        });
        rightText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showReferDialog();
            }
        });
        moreLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (moreExpandable != null) {
                    moreExpandable.toggle();
                }
            }
        });
        moreExpandable.setOnExpansionChangedListener(new ExpandableLayout.OnExpansionChangedListener() {
            @Override
            public void onExpansionChanged(float expansionFraction, int state) {
                UILog.dTag(TAG, "onExpansionChanged: " + state);
                // Any state other than fully collapsed counts as open. The label and icon switch
                // to "close" as soon as expansion starts, and focus moves to the expanded area.
                // They switch back only when collapse is complete.
                if (state != ExpandableLayout.State.COLLAPSED) {
                    moreText.setText(getContext().getString(R.string.close_more_info));
                    moreIcon.setImageResource(R.drawable.icon_close_expand);
                    moreExpandable.requestFocus();
                } else {
                    moreText.setText(getContext().getString(R.string.open_more_info));
                    moreIcon.setImageResource(R.drawable.icon_open_expand);
                }
            }
        });
    }

    private void initReplyDialog() {
        // The sheet is built once and reused, so text typed before a cancel is still there when it
        // opens again.
        replyDialog = new BottomSheetDialog(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_sheet_reply, null);
        diagnosisInput = dialogView.findViewById(R.id.cet_content);
        diagnosisInput.setHint("请输入诊断结果");
        // The diagnosis field is made visible so the sheet collects a diagnosis as well as a
        // handling opinion.
        diagnosisInput.setVisibility(View.VISIBLE);
        replyInput = dialogView.findViewById(R.id.et_reply_content);
        replyInput.setHintText("请输入处理意见");
        dialogView.findViewById(R.id.tv_reply_cancel).setOnClickListener(view -> {
            onReplyCancel(view);
        });
        dialogView.findViewById(R.id.tv_reply_send).setOnClickListener(view -> {
            onReplySend(view);
        });
        keyboardView = dialogView.findViewById(R.id.view_keybord);
        bindKeyboard(keyboardView);

        replyDialog.setContentView(dialogView);
        // Tapping outside or pressing back dismisses the sheet the same way as the cancel button.
        replyDialog.setCancelable(true);
        replyDialog.setCanceledOnTouchOutside(true);
    }

    private void onReplyCancel(View view) {
        // Cancel only hides the sheet; both inputs keep their text for the next opening.
        replyDialog.cancel();
    }

    private void onReplySend(View view) {
        // The request pairs the two ids of the loaded case with the typed diagnosis and opinion.
        // uploadRecord must already be set by bindCaseDetail, or reading its ids throws a
        // NullPointerException.
        Map<String, Object> params = new HashMap<>();
        params.put("consultationId", uploadRecord.getConsultationId());
        params.put("consultationCaseId", uploadRecord.getConsultationCaseId());
        params.put("diagnoseResult", diagnosisInput.getText().toString());
        params.put("handOpinions", replyInput.getContentText());

        // RxLife.asOnMain delivers the result on the main thread and ties the subscription to the
        // fragment's lifecycle, so no callback arrives after the page is gone.
        YchzHttpWrapper.updateCase(params)
                .as(RxLife.asOnMain(this))
                .subscribe(r -> onReplySuccess(r), (OnError) e -> showUpdateError(e));
    }

    /**
     * Only the opinion field is cleared. The sheet closes, the page pops, and a RecordListRefresh
     * carrying the success text goes to EventBus subscribers.
     */
    private void onReplySuccess(String r) throws Exception {
        replyInput.setContentText("");
        replyDialog.cancel();
        popToBack();
        EventBus.getDefault().post(new RecordListRefresh("回复成功！"));
    }

    private static void showUpdateError(ErrorInfo error) {
        // Shows the ErrorInfo message as an error toast; the page stays open and the sheet keeps
        // its text so the user can resend.
        XToastUtils.error(error.getMsg());
    }

    private void bindKeyboard(View keyboardView) {
        // The parent of keyboardView must be a LinearLayout, because both callbacks cast its
        // params to LinearLayout.LayoutParams.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                // Setting the spacer to the keyboard height, for example 800px, lifts the sheet's
                // inputs by 800px so they stay above the keyboard.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) keyboardView.getLayoutParams();
                layoutParams.height = height;
                keyboardView.setLayoutParams(layoutParams);
            }

            @Override
            public void onKeyboardHidden(int height) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) keyboardView.getLayoutParams();
                // Height 0 collapses the spacer again once the keyboard hides.
                layoutParams.height = 0;
                keyboardView.setLayoutParams(layoutParams);
            }
        });
    }

    private void loadConsultationCase() {
        // With no id, nothing is fetched and every view keeps its layout default.
        if (StringUtils.isEmpty(consultationId)) {
            return;
        }
        YchzHttpWrapper.getSysConsultationCase(consultationId)
                .as(RxLife.asOnMain(this))
                .subscribe(r -> onCaseListLoaded(r), (OnError) e -> showLoadError(e));
    }

    private void onCaseListLoaded(List<UploadRecord> records) throws Exception {
        // The server answers with a list, but only its first record is shown. An empty list means
        // the case was not found, so the user is told and the page closes.
        if (ListUtils.isEmpty(records)) {
            XToastUtils.error("没有查到病例信息");
            popToBack();
            return;
        }
        bindCaseDetail(records.get(0));
    }

    private static void showLoadError(ErrorInfo error) {
        XToastUtils.error(error.getMsg());
    }

    private void bindCaseDetail(UploadRecord record) {
        // Stored first so that the reply and referral actions can read the case ids.
        uploadRecord = record;
        // status  0表示未回复 1已回复
        final int status = record.getStatus();
        // Status 0 is unanswered: only an expert gets the referral entry and send button, and
        // nobody sees the result block. Status 1 is answered: the result block shows and both
        // actions are hidden. Any other status matches neither branch and leaves these views as
        // they were.
        if (status == 0) {
            if (AccountUtils.isExpert()) {
                rightText.setVisibility(View.VISIBLE);
                sendButton.setVisibility(View.VISIBLE);
            } else {
                rightText.setVisibility(View.GONE);
                sendButton.setVisibility(View.GONE);
            }

            resultLayout.setVisibility(View.GONE);
        } else if (status == 1) {
            // 已回复
            sendButton.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);

            // The specialist falls back to 无 when the record has no specialist user.
            specialistText.setText(
                    record.getSpeciaUser() == null ? "无" : StringUtils.safeString(record.getSpeciaUser().getNickName()));
            diagnoseResultText.setText(
                    StringUtils.defaultIfEmpty(record.getDiagnoseResult(), "信息不全，无法判断"));
            // Opinions are stored comma-separated and shown one per line: "Change water,Add salt"
            // becomes two lines.
            if (!StringUtils.isEmpty(record.getHandOpinions())) {
                handOpinionsText.setText(
                        StringUtils.defaultIfEmpty(record.getHandOpinions().trim().replace(",", "\n"), "暂无处理意见"));
            } else {
                handOpinionsText.setText("暂无处理意见");
            }
        }

        // Images arrive as one comma-separated string, so "a.jpg,b.jpg" gives two paths. The image
        // block is shown only when that string is not empty.
        if (!StringUtils.isEmpty(record.getImgs())) {
            imageLayout.setVisibility(View.VISIBLE);
            final List<String> paths = Arrays.asList(record.getImgs().trim().split(","));
            pictureAdapter.setPictures(paths);
            // 绑定图片点击事件
            final List<LocalMedia> mediaList = new ArrayList<>();
            if (!ListUtils.isEmpty(paths)){
                for (int i = 0; i < paths.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(paths.get(i));
                    mediaList.add(localMedia);
                }
                pictureAdapter.setItemClickListener(new PictureShowAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        // The preview opens at the tapped position over the whole list, letting
                        // the user swipe through every case photo.
                        PictureSelector.create(EDiagnosisDetailFragment.this)
                                .themeStyle(R.style.XUIPictureStyle)
                                .openExternalPreview(position, mediaList);
                    }
                });

            }

        }
        // 重要信息
        nameText.setText(record.getUser() == null ? "暂无信息" : StringUtils.safeString(record.getUser().getNickName()));
        // Like the name above, the phone falls back to 暂无信息 when the record has no user.
        phoneText.setText(record.getUser() == null ? "暂无信息" : StringUtils.safeString(record.getUser().getPhonenumber()));
        breedsNameText.setText(StringUtils.safeString(record.getBreedsName()));
        farmingMethodText.setText(StringUtils.safeString(record.getFarmingname()));
        // The unit is appended before the text reaches safeString, so an area of 20 shows as 20亩,
        // and a water height of 1.5 below shows as 1.5米.
        farmingAreaText.setText(StringUtils.safeString(record.getFarmingArea() + "亩"));
        polycultureText.setText(StringUtils.safeString(record.getPolyculture()));
        morbiditySpecText.setText(StringUtils.safeString(record.getMorbiditySpecification()));
        morbidityTimeText.setText(StringUtils.safeString(record.getMorbidityTime()));
        waterHeightText.setText(StringUtils.safeString(record.getWaterHeight() + "米"));

        // Symptoms, disease course and other factors each show their block only when present, with
        // commas turned into line breaks. An empty value leaves the block at its layout
        // visibility, since it is never hidden here.
        if (!StringUtils.isEmpty(record.getTypicalSymptoms())) {
            symptomsLayout.setVisibility(View.VISIBLE);
            typicalSymptomsText.setText(StringUtils.safeString(record.getTypicalSymptoms()
                    .trim().replace(",", "\n")));
        }
        if (!StringUtils.isEmpty(record.getPathProcess())) {
            pathProcessLayout.setVisibility(View.VISIBLE);
            pathProcessText.setText(StringUtils.safeString(record.getPathProcess()
                    .trim().replace(",", "\n")));
        }
        if (!StringUtils.isEmpty(record.getOtherFactor())) {
            otherFactorLayout.setVisibility(View.VISIBLE);
            otherFactorText.setText(StringUtils.safeString(record.getOtherFactor()
                    .trim().replace(",", "\n")));
        }

        //更多信息
        if (!StringUtils.isEmpty(record.getStorageAmount())) {
            // Storage amount is the only extra row forced visible here; the rows below are only
            // hidden when empty, so they rely on being visible in the layout.
            storageAmountView.setVisibility(View.VISIBLE);
            storageAmountView.setRightString(record.getStorageAmount() + "尾");
        } else {
            storageAmountView.setVisibility(View.GONE);
        }
        // The dead count is numeric, so zero still shows as 0尾 and only a negative value hides the
        // row.
        if (record.getDelAmount() >= 0) {
            deadNumView.setRightString(record.getDelAmount() + "尾");
        } else {
            deadNumView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(record.getWaterTemp())) {
            waterTempView.setRightString(record.getWaterTemp() + "℃");
        } else {
            waterTempView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(record.getPh())) {
            phView.setRightString(record.getPh());
        } else {
            phView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(record.getDissolvedOxygen())) {
            dissolvedOxygenView.setRightString(record.getDissolvedOxygen() + "毫克/升");
        } else {
            dissolvedOxygenView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(record.getTransparency())) {
            transparencyView.setRightString(record.getTransparency() + "CM");
        } else {
            transparencyView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(record.getSalinity())) {
            salinityView.setRightString(String.valueOf(record.getSalinity()));
        } else {
            salinityView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(record.getWaterColor())) {
            waterColorView.setRightString(record.getWaterColor());
        } else {
            waterColorView.setVisibility(View.GONE);
        }
        // Detection result and measures taken each have a label and a text that are shown or
        // hidden together, so no label appears without content.
        if (!StringUtils.isEmpty(record.getDetectionResult())) {
            detectionResultLabel.setVisibility(View.VISIBLE);
            detectionResultText.setVisibility(View.VISIBLE);
            detectionResultText.setText(record.getDetectionResult());
        } else {
            detectionResultLabel.setVisibility(View.GONE);
            detectionResultText.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(record.getMeasuresTaken())) {
            measuresTakenLabel.setVisibility(View.VISIBLE);
            measuresTakenText.setVisibility(View.VISIBLE);
            measuresTakenText.setText(record.getMeasuresTaken());
        } else {
            measuresTakenLabel.setVisibility(View.GONE);
            measuresTakenText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful return for request 1003, the code the expert picker uses in
        // showReferDialog, and only when it carries a non-empty ExpertId; otherwise the earlier
        // choice stays.
        if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            if (data != null && !StringUtils.isEmpty(data.getStringExtra("ExpertId"))) {
                expertId = data.getStringExtra("ExpertId");
                expertName = data.getStringExtra("ExpertName");
                expertAvatar = data.getStringExtra("ExpertAvatar");
                // The referral dialog may not exist yet, so the label is updated only when it
                // does, while the chosen id is kept either way.
                if (expertChooseText != null) {
                    expertChooseText.setText(expertName);
                }
            }
        }
    }

    /**
     * 转诊对话框
     */
    private void showReferDialog() {
        // A new dialog is built on every tap, so expertChooseText is rebound to the new dialog's
        // label while expertId keeps any earlier choice.
        referDialog = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_refer_custom, true)
                .title("病历转诊")
                .titleGravity(GravityEnum.CENTER)
                .positiveText("确认转诊")
                .positiveColorRes(R.color.colorAccent)
                .negativeText("继续诊断")
                .negativeColorRes(R.color.text_color_content)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only POSITIVE is handled, because this callback is registered through
                        // onPositive.
                        switch (which) {
                            case POSITIVE:
                                // Loading shows before the request and is hidden again on both
                                // success and failure.
                                showLoading();
                                Map<String, Object> params = new HashMap<>();
                                params.put("consultationId", uploadRecord.getConsultationId());
                                params.put("consultationCaseId", uploadRecord.getConsultationCaseId());
                                params.put("speciaId", expertId);
                                // This request sets its own schedulers instead of using RxLife:
                                // network work runs on the io pool and the result arrives on the
                                // main thread.
                                YchzHttpWrapper.turnCase(params)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(r -> {
                                            hideLoading();
                                            // On success the dialog closes, a toast and a
                                            // RecordListRefresh event go out, and the page
                                            // returns.
                                            dialog.cancel();
                                            XToastUtils.success("转诊成功！");
                                            EventBus.getDefault().post(new RecordListRefresh("转诊成功！"));
                                            popToBack();
                                        }, (OnError) e -> {
                                            hideLoading();
                                            // On failure only the error message is shown.
                                            XToastUtils.error(e.getMsg());
                                        });
                                break;
                        }
                    }
                }).show();

        // The label is looked up after show(), from the dialog's custom view.
        expertChooseText = (TextView) referDialog.getCustomView().findViewById(R.id.tv_experter_choose);
        expertChooseText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                // Sends the case's breed id as FishId and asks for a result under 1003, which
                // onFragmentResult matches.
                bundle.putInt("FishId", uploadRecord.getBreedsId());
                openPageForResult(GetExpertFragment.class, bundle, 1003);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Only delegates to the base class; neither dialog nor the keyboard listener is released
        // here.
        super.onDestroyView();
    }

}
