/*
 * Shows one remote-consultation case record, fetched by its consultation id, as a read-only detail
 * page. loadArguments reads the id from the fragment arguments and loads the breed and
 * breeding-mode tables from the local database. initView sets up a horizontal carousel for the
 * case images and then starts the network request. The first record of the response goes to
 * bindRecord, which fills each labelled row and hides rows whose value is missing. It shows the
 * diagnosis block only for a diagnosed record. An empty response shows an error toast and leaves
 * the page.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mengpeng.recyclerviewgallery.CarouselLayoutManager;
import com.mengpeng.recyclerviewgallery.CarouselZoomPostLayoutListener;
import com.mengpeng.recyclerviewgallery.CenterScrollListener;
import com.rxjava.rxlife.RxLife;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.GalleryAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.base.db.entity.Breed;
import com.melrivex.zgsc.bean.BreedingModeEntity;
import com.melrivex.zgsc.bean.UploadRecord;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xormlite.ZgscDataBaseRepository;
import com.xuexiang.xormlite.db.DBService;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//病例详情
@Page(name = "RecordDetailFragment")
public class RecordDetailFragment extends BaseFragment {

    /**
     * Horizontal carousel of the case images; its adapter is attached in initView and filled from
     * the comma-separated image list in bindRecord.
     */
    RecyclerView mRecyclerView;
    private GalleryAdapter adapter;
    /**
     * Id of the case to show, read from the "consultationId" argument; it defaults to an empty
     * string when the key is missing and stays null when there are no arguments.
     */
    private String consultationId;
    /**
     * Container for the diagnosis rows; it is shown for a record whose status is 1 and hidden for
     * status 0.
     */
    View layoutResult;
    //诊断者
    SuperTextView stvDiagnoser;
    //诊断结果
    SuperTextView stvDiagnoseResult;

    //专家意见
    SuperTextView stvHandOpinions;
    TextView tvHandOpinions;

    //基本信息
    //养殖名称
    SuperTextView stvBreedName;
    //养殖方式
    SuperTextView stvBreedMode;
    //发病时间
    SuperTextView stvBreedDate;
    //养殖面积
    SuperTextView stvBreedArea;
    //规格
    SuperTextView stvBreedSpec;
    //深度/米
    SuperTextView stvBreedDep;
    //混养种类
    SuperTextView stvBreedPce;
    //典型症状
    SuperTextView stvBreedSpt;
    TextView tvSpt;
    //其他因素
    SuperTextView stvContentOrt;
    TextView tvContentOrt;
    //投苗量
    SuperTextView stvCap;
    //死亡量
    SuperTextView stvDeadNum;
    //水温
    SuperTextView stvTmp;
    //pH值
    SuperTextView stvPh;
    //溶氧
    SuperTextView stvRy;
    //透明度
    SuperTextView stvTans;
    //盐度
    SuperTextView stvYd;
    //水色
    SuperTextView stvWaterColor;
    //检测结果
    SuperTextView stvDetectionResult;
    TextView tvDetectionResult;
    //采取措施
    SuperTextView stvMeasuresTaken;
    TextView tvMeasuresTaken;
    private List<String> labels = new ArrayList<>();
    /**
     * Both tables are read in full from the local database in loadArguments; if a query throws,
     * the stack trace is printed and any list not yet read stays null.
     */
    private List<BreedingModeEntity> breedingModes;
    private List<Breed> breeds;
    private DBService<Breed> breedService;
    private DBService<BreedingModeEntity> breedingModeService;


    /**
     * Reads the case id and opens the local database services; the id must be in place before
     * initView calls requestConsultationCase.
     */
    @Override
    protected void loadArguments() {
        super.loadArguments();
        Bundle bundle = getArguments();
        if (bundle != null) {
            consultationId = bundle.getString("consultationId", "");
        }
        // Each service is fetched from the shared repository instance by entity class.
        breedService = ZgscDataBaseRepository.getInstance().getDataBase(Breed.class);
        breedingModeService = ZgscDataBaseRepository.getInstance().getDataBase(BreedingModeEntity.class);
        try {
            breedingModes = breedingModeService.queryAll();
            breeds = breedService.queryAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));

        CarouselLayoutManager layoutManager = new CarouselLayoutManager(RecyclerView.HORIZONTAL);
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        mRecyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip a full relayout when the image list arrives.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(new CenterScrollListener());
        // The adapter is created and attached before the request starts, because bindRecord calls
        // adapter.setUrls on this field.
        adapter = new GalleryAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        requestConsultationCase();


    }


    /**
     * Fetches the case list for consultationId; returns without a request when the id is empty.
     */
    private void requestConsultationCase() {
        if (StringUtils.isEmpty(consultationId)) {
            return;
        }
        // RxLife.asOnMain ties the subscription to this fragment's lifecycle and delivers results
        // on the main thread, so bindCaseList can touch views; the OnError cast routes failures to
        // showError as an ErrorInfo.
        YchzHttpWrapper.getSysConsultationCase(consultationId).as(RxLife.asOnMain(this))
                .subscribe(this::bindCaseList, (OnError) RecordDetailFragment::showError);

    }

    /**
     * Uses only the first record of the list; an empty list shows an error toast and pops this
     * page, since there is nothing to display.
     */
    private void bindCaseList(List<UploadRecord> uploadRecordList) throws Exception {
        if (ListUtils.isEmpty(uploadRecordList)) {
            XToastUtils.error("没有查到病例信息");
            popToBack();
            return;
        }
        bindRecord(uploadRecordList.get(0));
    }


    /**
     * Static because it only shows the error message as a toast and needs no fragment state.
     */
    private static void showError(ErrorInfo error) {
        XToastUtils.error(error.getMsg());
    }

    /**
     * Fills every row from one record. Most rows follow the same rule: an empty value hides the
     * row, otherwise the value, with a unit suffix where one applies, goes into the row's
     * right-hand text.
     */
    private void bindRecord(UploadRecord uploadRecord) {
        int status = uploadRecord.getStatus();
        // Status 0 (awaiting diagnosis) hides the result block and status 1 (diagnosed) shows and
        // fills it; any other status leaves the block as the layout defines it.
        if (status == 0) {
            //待诊断
            layoutResult.setVisibility(View.GONE);
        } else if (status == 1) {
            //已诊断
            layoutResult.setVisibility(View.VISIBLE);
            // The diagnoser row needs both a specialist user and a non-empty nickname; a missing
            // user hides the row before getNickName is reached.
            if (uploadRecord.getSpeciaUser() == null || StringUtils.isEmpty(uploadRecord.getSpeciaUser().getNickName())) {
                stvDiagnoser.setVisibility(View.GONE);
            } else {
                stvDiagnoser.setRightString(uploadRecord.getSpeciaUser().getNickName());
                stvDiagnoser.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isEmpty(uploadRecord.getDiagnoseResult())) {
                stvDiagnoseResult.setVisibility(View.GONE);
            } else {
                stvDiagnoseResult.setRightString(uploadRecord.getDiagnoseResult());
                stvDiagnoseResult.setVisibility(View.VISIBLE);
            }

            if (StringUtils.isEmpty(uploadRecord.getHandOpinions())) {
                stvHandOpinions.setVisibility(View.GONE);
                tvHandOpinions.setVisibility(View.GONE);
            } else {
                stvHandOpinions.setVisibility(View.VISIBLE);
                // Commas in the opinions become line breaks, so " rest,change water " is trimmed
                // and shown as two lines: "rest" and "change water".
                tvHandOpinions.setText(uploadRecord.getHandOpinions().trim().replace(",", "\n"));
            }

        }

        // Image URLs arrive as one comma-separated string; after trimming, "a.jpg,b.jpg" becomes a
        // two-item list for the carousel.
        if (StringUtils.isEmpty(uploadRecord.getImgs())) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            adapter.setUrls(Arrays.asList(uploadRecord.getImgs().trim().split(",")));

        }

        if (StringUtils.isEmpty(uploadRecord.getBreedsName())) {
            stvBreedName.setVisibility(View.GONE);
        } else {
            stvBreedName.setRightString(uploadRecord.getBreedsName());
        }

        if (StringUtils.isEmpty(uploadRecord.getFarmingMethodsName())) {
            stvBreedMode.setVisibility(View.GONE);
        } else {
            stvBreedMode.setRightString(uploadRecord.getFarmingMethodsName());
        }

        if (StringUtils.isEmpty(uploadRecord.getMorbidityTime())) {
            stvBreedDate.setVisibility(View.GONE);
        } else {
            stvBreedDate.setRightString(uploadRecord.getMorbidityTime());
        }

        if (StringUtils.isEmpty(uploadRecord.getFarmingArea())) {
            stvBreedArea.setVisibility(View.GONE);
        } else {
            // Units are appended to the raw value as text, so an area of "5" shows as "5亩"; the
            // value itself is not parsed or checked.
            stvBreedArea.setRightString(uploadRecord.getFarmingArea() + "亩");
        }

        if (StringUtils.isEmpty(uploadRecord.getMorbiditySpecification())) {
            stvBreedSpec.setVisibility(View.GONE);
        } else {
            stvBreedSpec.setRightString(uploadRecord.getMorbiditySpecification());
        }

        if (StringUtils.isEmpty(uploadRecord.getWaterHeight())) {
            stvBreedDep.setVisibility(View.GONE);
        } else {
            stvBreedDep.setRightString(uploadRecord.getWaterHeight() + "M");
        }

        if (StringUtils.isEmpty(uploadRecord.getPolyculture())) {
            stvBreedPce.setVisibility(View.GONE);
        } else {
            stvBreedPce.setRightString(uploadRecord.getPolyculture());
        }

        if (StringUtils.isEmpty(uploadRecord.getTypicalSymptoms())) {
            stvBreedSpt.setVisibility(View.GONE);
            tvSpt.setVisibility(View.GONE);
        } else {
            // Symptoms are split onto separate lines at commas in the same way as the expert
            // opinions.
            tvSpt.setText(uploadRecord.getTypicalSymptoms().trim().replace(",", "\n"));
        }


        if (StringUtils.isEmpty(uploadRecord.getOtherFactor())) {
            stvContentOrt.setVisibility(View.GONE);
            tvContentOrt.setVisibility(View.GONE);
        } else {
            stvContentOrt.setVisibility(View.VISIBLE);
            tvContentOrt.setVisibility(View.VISIBLE);
            tvContentOrt.setText(uploadRecord.getOtherFactor());
        }


        // The stocked amount gets the 尾 count suffix, so "2000" shows as "2000尾".
        if (StringUtils.isEmpty(uploadRecord.getStorageAmount())) {
            stvCap.setVisibility(View.GONE);
        } else {
            stvCap.setVisibility(View.VISIBLE);
            stvCap.setRightString(uploadRecord.getStorageAmount() + "尾");
        }

        // The death count is numeric rather than text, so the row is hidden only for a negative
        // value; zero is shown as "0尾".
        if (uploadRecord.getDelAmount() < 0) {
            stvDeadNum.setVisibility(View.GONE);
        } else {
            stvDeadNum.setRightString(uploadRecord.getDelAmount() + "尾");
        }


        if (StringUtils.isEmpty(uploadRecord.getWaterTemp())) {
            stvTmp.setVisibility(View.GONE);
        } else {
            stvTmp.setRightString(uploadRecord.getWaterTemp() + "℃");
        }


        if (StringUtils.isEmpty(uploadRecord.getPh())) {
            stvPh.setVisibility(View.GONE);
        } else {
            stvPh.setRightString(uploadRecord.getPh());
        }


        if (StringUtils.isEmpty(uploadRecord.getDissolvedOxygen())) {
            stvRy.setVisibility(View.GONE);
        } else {
            stvRy.setRightString(uploadRecord.getDissolvedOxygen() + "毫克/升");
        }


        if (StringUtils.isEmpty(uploadRecord.getTransparency())) {
            stvTans.setVisibility(View.GONE);
        } else {
            stvTans.setRightString(uploadRecord.getTransparency() + "CM");
        }


        if (StringUtils.isEmpty(uploadRecord.getSalinity())) {
            stvYd.setVisibility(View.GONE);
        } else {
            stvYd.setRightString(String.valueOf(uploadRecord.getSalinity()));
        }

        if (StringUtils.isEmpty(uploadRecord.getWaterColor())) {
            stvWaterColor.setVisibility(View.GONE);
        } else {
            stvWaterColor.setRightString(uploadRecord.getWaterColor());
        }

        // Detection results and measures taken are shown as plain text, without the
        // comma-to-newline conversion used for symptoms and opinions.
        if (StringUtils.isEmpty(uploadRecord.getDetectionResult())) {
            stvDetectionResult.setVisibility(View.GONE);
            tvDetectionResult.setVisibility(View.GONE);
        } else {
            stvDetectionResult.setVisibility(View.VISIBLE);
            tvDetectionResult.setVisibility(View.VISIBLE);
            tvDetectionResult.setText(uploadRecord.getDetectionResult());
        }
        if (StringUtils.isEmpty(uploadRecord.getMeasuresTaken())) {
            stvMeasuresTaken.setVisibility(View.GONE);
            tvMeasuresTaken.setVisibility(View.GONE);
        } else {
            stvMeasuresTaken.setVisibility(View.VISIBLE);
            tvMeasuresTaken.setVisibility(View.VISIBLE);
            tvMeasuresTaken.setText(uploadRecord.getMeasuresTaken());
        }


    }


    /**
     * Layout inflated for this page; it must contain every id that
     * RecordDetailFragment_ViewBinding looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_detail;
    }

    @Override
    protected void releaseResources() {

    }
}
