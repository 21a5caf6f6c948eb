/*
 * Collects a disease case report for a farmed breed and submits it to the server, with photos if
 * any were added. Selections come from dialogs, a region picker and child pages: breed, expert and
 * symptoms arrive through onPageResult, and photos arrive through onActivityResult. Each selection
 * is written into the shared uploadRecord when it is made, while the typed fields are read only at
 * submit time. submitRecord checks the required entries in a fixed order and stops at the first
 * missing one with a toast. It then either uploads the photos and chains the case upload on their
 * URLs, or sends the case directly. On success the page returns a result or opens a chat,
 * depending on uploadType, and then closes.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.melrivex.captureccdmodule.CaptureCCDImageActivity;
import com.melrivex.joinxutil.util.resource.ResourceUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.ImageSelectGridAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.BreedingModeEntity;
import com.melrivex.zgsc.bean.UploadRecord;
import com.melrivex.zgsc.bean.UploadRecordEntity;
import com.melrivex.zgsc.bean.msg.MsgChatEntity;
import com.melrivex.zgsc.bean.user.RecordListRefresh;
import com.melrivex.zgsc.bean.user.RegionBean;
import com.melrivex.zgsc.fragment.citypick.bean.LocationBean;
import com.melrivex.zgsc.fragment.remoteconsultation.er.BreedSelectFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.er.GetExpertFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.sd.TypicalSptFragment;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.entity.UploadEntity;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.NumberUtils;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.Utils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.melrivex.zgsc.widget.EditSpinnerDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.xuexiang.xaop.annotation.IOThread;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xormlite.ZgscDataBaseRepository;
import com.xuexiang.xormlite.db.DBService;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheetItemView;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 养殖户病例阐述
 */
@Page(name = "填写报告")
public class UploadRecordFragment extends BaseFragment
        implements ImageSelectGridAdapter.OnAddPicClickListener {

    /**
     * Built once by initBottomSheet during initView and shown by onAddPicClick, so the grid's add
     * button relies on initView having run first.
     */
    Dialog bottomSheetDialog;
    @BindView(R.id.rv_image_select)
    RecyclerView mRecyclerView;

    /**
     * Grid adapter over selectedMedia, limited to 8 items in initView; it has to be refreshed
     * whenever onActivityResult changes the selection.
     */
    ImageSelectGridAdapter imageAdapter;
    @BindView(R.id.stv_breed_name)
    SuperTextView stvBreedName;
    @BindView(R.id.stv_expert_name)
    SuperTextView stvExpertName;
    @BindView(R.id.stv_breed_mode)
    SuperTextView stvBreedMode;
    @BindView(R.id.stv_breed_area)
    SuperTextView stvBreedArea;
    @BindView(R.id.stv_breed_spec)
    SuperTextView stvBreedSpec;
    @BindView(R.id.stv_breed_dep)
    SuperTextView stvBreedDep;
    @BindView(R.id.stv_breed_pce)
    SuperTextView stvBreedPce;
    @BindView(R.id.expandablePathProcess)
    ExpandableLayout expandablePathProcess;
    @BindView(R.id.stv_pathProcess)
    SuperTextView stvPathProcess;
    @BindView(R.id.etPathProcess)
    MultiLineEditText etPathProcess;
    @BindView(R.id.expandableLayout)
    ExpandableLayout mExpandableLayout;
    @BindView(R.id.stv_breed_ort)
    SuperTextView stvBreedOrt;
    @BindView(R.id.et_content_ort)
    MultiLineEditText metContentOrt;
    @BindView(R.id.stv_breed_date)
    SuperTextView stvBreedDate;
    @BindView(R.id.stv_breed_spt)
    SuperTextView stvBreedSpt;
    @BindView(R.id.addRecordLayout)
    LinearLayout addRecordLayout;
    @BindView(R.id.sev_cap)
    MaterialEditText sevCap;
    @BindView(R.id.sev_dead_num)
    MaterialEditText sevDeadNum;
    @BindView(R.id.sev_tmp)
    MaterialEditText sevTmp;
    @BindView(R.id.sev_ph)
    MaterialEditText sevPh;
    @BindView(R.id.sev_ry)
    MaterialEditText sevRy;
    @BindView(R.id.sev_tans)
    MaterialEditText sevTans;
    @BindView(R.id.sev_yd)
    MaterialEditText sevYd;
    @BindView(R.id.sev_ss)
    MaterialEditText sevSs;
    @BindView(R.id.sev_content_jcjq)
    MultiLineEditText sevContentJcjq;
    @BindView(R.id.sev_yccs)
    MultiLineEditText sevYccs;
    /**
     * Route argument injected in initParams. A value of 1 hides the expert row, and a successful
     * submit then returns the consultation id to the caller instead of opening a chat.
     */
    @AutoWired(name = "key_upload_type")
    int uploadType;
    /**
     * Route argument that initParams copies into uploadRecord. It is replaced when an expert is
     * picked through request 1003 in onPageResult.
     */
    @AutoWired(name = "key_expert_id")
    String expertId;
    @BindView(R.id.stv_region)
    SuperTextView stvRegion;
    @BindView(R.id.layout_more)
    View moreLayout;
    @BindView(R.id.exp_more)
    ExpandableLayout mExpMoreLayout;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.lv_spt_list)
    ListView mSptListView;
    @BindView(R.id.met_breed_area)
    MaterialEditText metBreedArea;
    @BindView(R.id.met_breed_spec)
    MaterialEditText metBreedSpec;
    /**
     * Shows symptomList. The symptom page result replaces its rows, and submitRecord joins them
     * into the record.
     */
    ArrayAdapter<String> symptomAdapter;
    /**
     * Set only from the expert page result and used to label the chat that opens after a submit.
     */
    private String expertName, expertAvatar;
    /**
     * Both stay 0 until a breed is picked through request 1002, and the expert and symptom pages
     * open only when both are above 0.
     */
    private int breedId, kindId;
    /**
     * Looked up in loadBreedingModes; when it is null, no modes are loaded.
     */
    private DBService<BreedingModeEntity> breedingModeService;
    /**
     * 当前选中的图片数据集合
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Backing list of symptomAdapter, so its contents change through the adapter's clear and
     * addAll calls.
     */
    private List<String> symptomList = new ArrayList<>();
    /**
     * Breeding modes with a nonzero parentId, kept in query order; an index chosen in the mode
     * dialog refers to this same list.
     */
    private List<BreedingModeEntity> breedingModes = new ArrayList<>();
    /**
     * Form state shared by every selection handler and sent as the request body by submitRecord.
     * Each choice writes to it immediately, so a later choice overwrites an earlier one.
     */
    private UploadRecordEntity uploadRecord = new UploadRecordEntity();

    @Override
    protected void initParams() {
        // Injection has to come before the next line, because speciaId is copied from expertId and
        // would otherwise read an uninjected field.
        XRouter.getInstance().inject(this);
        uploadRecord.setSpeciaId(expertId);
    }

    @Override
    protected void initView() {

        StatusBarUtils.translucent(getActivity());
        // Resize mode lets the window shrink above the soft keyboard, so the long form stays
        // reachable while typing.
        KeyboardUtils.setSoftInputAdjustResize(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));

        // Modes are loaded before any dialog can open, so showBreedModeDialog sees either a filled
        // list or an empty one if the query failed.
        loadBreedingModes();

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        imageAdapter = new ImageSelectGridAdapter(getContext(), this);
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setMedia(selectedMedia);
        imageAdapter.setMaxSelectNum(8);
        // Tapping a thumbnail previews the whole selection, starting at that position.
        imageAdapter.setOnItemClickListener((position, v) -> previewImage(position, v));

        // 初始化选择API
        initBottomSheet();

        symptomAdapter = new ArrayAdapter<>(getContext(), R.layout.title_list_item, symptomList);
        mSptListView.setAdapter(symptomAdapter);

        // With uploadType 1 the expert row is hidden, so speciaId can only come from the
        // key_expert_id argument, and submitRecord still requires it.
        if (uploadType == 1) {
            stvExpertName.setVisibility(View.GONE);
        } else {
            stvExpertName.setVisibility(View.VISIBLE);
        }
        // Moves the initial focus to the form container rather than to one of the input fields.
        addRecordLayout.requestFocus();

        // The asset JSON is parsed here and handed to loadRegionData, which fills regions and
        // regionLabels for the region picker.
        loadRegionData(JSON.parseObject(ResourceUtils.readStringFromAssets("region/select_region.json"), RegionBean.class));

        // A saved location prefills the region only when both the province name and the code are
        // present, so this path never stores a name without its code.
        LocationBean locationBean = (LocationBean) SharedPrefUtil.getInstance().getObject("pref_location");
        if (locationBean != null && !StringUtils.isEmpty(locationBean.getProvince())
                && !StringUtils.isEmpty(locationBean.getProvinceCode())) {
            stvRegion.setRightString(locationBean.getProvince());
            uploadRecord.setProvinceName(locationBean.getProvince());
            uploadRecord.setProvinceCode(locationBean.getProvinceCode());
        }
    }

    private void previewImage(int position, View v) {
        // Opens the picture library's full-screen preview over selectedMedia at the tapped index.
        PictureSelector
                .create(UploadRecordFragment.this)
                .themeStyle(R.style.XUIPictureStyle)
                .openExternalPreview(position, selectedMedia);
    }

    private void loadBreedingModes() {
        breedingModeService = ZgscDataBaseRepository.getInstance().getDataBase(BreedingModeEntity.class);
        try {
            if (breedingModeService != null) {
                // Every row is read, and only rows whose parentId is not 0 are kept. For example,
                // rows with parentId 0, 3 and 3 keep the last two.
                List<BreedingModeEntity> entities = breedingModeService.queryAll();
                if (!ListUtils.isEmpty(entities)) {
                    //下面过滤出其中 parentId 不为 0 的 养殖方式 添加进 breedingModes
                    for (int i = 0; i < entities.size(); i++) {
                        if (entities.get(i).getParentId() != 0) {
                            breedingModes.add(entities.get(i));
                        }
                    }
                }

            }

        } catch (SQLException e) {
            // On a query failure the trace is printed and breedingModes stays empty, so the mode
            // dialog never opens.
            e.printStackTrace();
        }
    }

    @Override
    protected void bindListeners() {
        // Each row's click goes to a private handler, and most handlers update both the row's
        // right-hand text and uploadRecord.
        stvBreedName.setOnSuperTextViewClickListener(view -> openBreedSelect((SuperTextView) view));
        stvExpertName.setOnSuperTextViewClickListener(view -> openExpertSelect((SuperTextView) view));
        stvBreedMode.setOnSuperTextViewClickListener(view -> showBreedModeDialog((SuperTextView) view));
        stvBreedDep.setOnSuperTextViewClickListener(view -> showWaterDepthDialog((SuperTextView) view));
        stvBreedPce.setOnSuperTextViewClickListener(view -> showPolycultureDialog((SuperTextView) view));
        // Expansion listeners only turn the arrow icons; the click handlers below do the toggling.
        expandablePathProcess.setOnExpansionChangedListener((fraction, state) -> rotatePathProcessIcon(fraction, state));
        stvPathProcess.setOnSuperTextViewClickListener(view -> togglePathProcess((SuperTextView) view));
        mExpandableLayout.setOnExpansionChangedListener(((fraction, state) -> rotateBreedOrtIcon(fraction, state)));
        stvBreedOrt.setOnSuperTextViewClickListener(view -> toggleBreedOrt((SuperTextView) view));
        stvBreedDate.setOnSuperTextViewClickListener(v -> onMorbidityTimeClick((SuperTextView) v));
        stvBreedSpt.setOnSuperTextViewClickListener(v -> openSymptomSelect((SuperTextView) v));
        mExpMoreLayout.setOnExpansionChangedListener((fraction, state) -> rotateMoreIcon(fraction, state));
        moreLayout.setOnClickListener(view -> toggleMore(view));
        stvRegion.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {

            @Override
            public void onClick(SuperTextView superTextView) {

                showRegionPicker();
            }
        });
    }

    private void openBreedSelect(SuperTextView stv) {
        // Opens the breed page. Its result comes back through onPageResult under request 1002 and
        // sets breedId, kindId and the record's breed fields.
        createPageForResult(BreedSelectFragment.class, 1002);
    }

    private void openExpertSelect(SuperTextView stv) {
        // Requires both ids from request 1002, although only breedId is sent. The chosen expert
        // returns under request 1003 in onPageResult.
        if (breedId > 0 && kindId > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("FishId", breedId);
            createPageForResultBundle(GetExpertFragment.class, bundle, 1003);
        } else {
            XToastUtils.toast("请先选择发病品种!");
        }
    }

    private void showBreedModeDialog(SuperTextView stv) {
        // The listener gets an index into breedingModes, since showBreedingModeDialog builds its
        // items from that list in the same order.
        showBreedingModeDialog("养殖方式", breedingModes,
                (dialog, which) -> onBreedModeSelected(stv, dialog, which));
    }

    private void onBreedModeSelected(SuperTextView stv, DialogInterface dialog, int which) {
        stv.setRightString(breedingModes.get(which).getBreedingModeName());
        // The mode's number becomes farmingMethodsId, and submitRecord requires that value to be
        // above 0.
        uploadRecord.setFarmingMethodsId(Integer.valueOf(breedingModes.get(which).getNumber()));
        // 只有第二种养殖方式需要选择混养情况，其余隐藏
        if (which != 1) {
            stvBreedPce.setRightString(breedingModes.get(which).getBreedingModeName());
            stvBreedPce.setVisibility(View.GONE);
        } else {
            stvBreedPce.setRightString("请选择");
            stvBreedPce.setVisibility(View.VISIBLE);
        }
    }

    private void showWaterDepthDialog(SuperTextView stv) {
        // The dialog opens with the row's current text as its editable value and the array entries
        // as choices; buildAndShow displays it at once.
        createEditSpinnerDialog(getContext(), R.drawable.icon_water_depth, "水深",
                stvBreedDep.getRightString(),
                ResUtils.getStringArray(R.array.breed_dep_entry),
                rightStr -> setWaterDepth(rightStr));
    }

    private void setWaterDepth(String rightStr) {
        // Empty input keeps the previous text, so submitRecord sees either a real value or the
        // initial placeholder.
        if (!StringUtils.isEmpty(rightStr)) {
            stvBreedDep.setRightString(rightStr);
        }
    }

    private void showPolycultureDialog(SuperTextView stv) {
        createEditSpinnerDialog(getContext(), R.drawable.icon_breed_method, "混养情况",
                stvBreedPce.getRightString(),
                ResUtils.getStringArray(R.array.breed_pce_entry),
                rightStr -> setPolyculture(rightStr));
    }

    private void setPolyculture(String rightStr) {
        if (!StringUtils.isEmpty(rightStr)) {
            stvBreedPce.setRightString(rightStr);
        }
    }

    private void rotatePathProcessIcon(float fraction, int state) {
        if (stvPathProcess != null && stvPathProcess.getRightIconIV() != null) {
            // fraction runs from 0 when collapsed to 1 when expanded, which turns the arrow from 0
            // to 90 degrees; halfway gives 45.
            stvPathProcess.getRightIconIV().setRotation(fraction * 90);
        }
    }

    private void togglePathProcess(SuperTextView pathProcess) {
        if (expandablePathProcess != null) {
            expandablePathProcess.toggle();
        }
    }

    private void rotateBreedOrtIcon(float fraction, int state) {
        if (stvBreedOrt != null && stvBreedOrt.getRightIconIV() != null) {
            stvBreedOrt.getRightIconIV().setRotation(fraction * 90);
        }
    }

    private void toggleBreedOrt(SuperTextView breedOrt) {
        if (mExpandableLayout != null) {
            mExpandableLayout.toggle();
        }
    }

    private void onMorbidityTimeClick(SuperTextView stv) {
        // The dialog starts at the current date and writes the chosen date to stvBreedDate and
        // uploadRecord.
        showDatePickerDialog(getContext(), Calendar.DAY_OF_MONTH, stvBreedDate, Calendar.getInstance());
    }

    private void openSymptomSelect(SuperTextView stv) {
        // Both breed ids go to the symptom page, and the chosen symptoms return under request
        // 1001.
        if (breedId > 0 && kindId > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("FishId", breedId);
            bundle.putInt("KindId", kindId);
            createPageForResultBundle(TypicalSptFragment.class, bundle, 1001);
        } else {
            XToastUtils.toast("请先选择发病品种!");
        }
    }

    private void rotateMoreIcon(float fraction, int state) {
        if (ivMore != null) {
            ivMore.setRotation(fraction * 90);
        }
    }

    private void toggleMore(View v) {
        if (mExpMoreLayout != null) {
            mExpMoreLayout.toggle();
        }
    }

    /**
     * Province entries from the region JSON, in the same order as regionLabels, so a picker index
     * selects the matching code.
     */
    private List<RegionBean.DataBean> regions = new ArrayList<>();
    /**
     * Province labels that the single-level picker in showRegionPicker displays.
     */
    private List<String> regionLabels = new ArrayList<>();
    private void showRegionPicker() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(),
                new OnOptionsSelectListener() {
                    @Override
                    public boolean onOptionsSelect(View v, int options1, int options2, int options3) {
                        //返回的分别是三个级别的选中位置
                        String tx = regions.get(options1).getLabel()
                                ;
                        uploadRecord.setProvinceName(tx);
                        uploadRecord.setProvinceCode(regions.get(options1).getValue());
                        stvRegion.setRightString(tx);
                        return false;
                    }
                })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .isRestoreItem(true)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .isDialog(false)
                .build();

        // regionLabels is filled by loadRegionData; if that found no data, the picker shows an
        // empty list.
        pickerView.setPicker(regionLabels);
        pickerView.show();
    }

    /**
     * Marked to run on an IO thread, so the region lists are filled by the annotated call rather
     * than in line with initView.
     */
    @IOThread
    private void loadRegionData(RegionBean regionBean) {

        // A null parse result leaves both lists empty.
        if (regionBean == null) {
            return;
        }
        // regions is replaced by the parsed list, while labels are appended one per province in
        // the same order.
        regions = regionBean.getData();
        // Each province's nested children are walked into local lists, but only the province label
        // is added to a field.
        for (RegionBean.DataBean f: regionBean.getData()){
            List<String> categories = new ArrayList<>();
            List<List<String>> subCategories = new ArrayList<>();
            if (f.getChildren().size() >0) {
                for (RegionBean.DataBean.ChildrenBeanX c : f.getChildren()) {

                    categories.add(c.getLabel());
                    List<String> subCategoriess = new ArrayList<>();
                    if (c.getChildren().size() > 0) {
                        for (RegionBean.DataBean.ChildrenBeanX.ChildrenBean ssr : c.getChildren()) {
                            // Null entries become empty strings, so positions stay aligned with
                            // the children list.
                            if (ssr == null){
                                subCategoriess.add("");
                            } else {
                                subCategoriess.add(ssr.getLabel());
                            }
                        }
                    } else {
                        // A child with no children of its own gets a single empty label.
                        subCategoriess.add("");
                    }
                    subCategories.add(subCategoriess);
                }
            } else {
                categories.add("");
                subCategories.add(categories);
            }
            regionLabels.add(f.getLabel());


        }
    }

    /**
     * 点击发送按钮，提交病例;
     */
    @SingleClick
    @OnClick({R.id.send})
    public void Onclick(View view) {
        // Only the send button is bound, and @SingleClick drops rapid repeat taps so that one tap
        // starts one submission.
        if (view.getId() == R.id.send) {
            submitRecord();
        }
    }

    private void submitRecord() {
        // Required checks run in this order and stop at the first failure: breed, expert, breeding
        // mode, region, area, scale, water depth, polyculture. For example, with a breed and an
        // expert chosen but no mode, only the mode toast appears and nothing is sent.
        if (uploadRecord.getBreedsId() <= 0) {
            XToastUtils.toast("请选择品种");
            return;
        } else if (StringUtils.isEmpty(uploadRecord.getSpeciaId())) {
            XToastUtils.toast("请选择专家");
            return;
        } else if (uploadRecord.getFarmingMethodsId() <= 0) {
            XToastUtils.toast("请选择养殖方式");
            return;
        } else if (StringUtils.isEmpty(stvRegion.getRightString())) {
            XToastUtils.toast("请选择区域");
            return;
        }  else if (StringUtils.isEmpty(metBreedArea.getEditValue())) {
            XToastUtils.toast("请输入养殖面积");
            return;
        } else {
            uploadRecord.setFarmingArea(metBreedArea.getEditValue());
        }
        if (StringUtils.isEmpty(metBreedSpec.getEditValue())) {
            XToastUtils.toast("请输入养殖规模");
            return;
        } else {
            uploadRecord.setMorbiditySpecification(metBreedSpec.getEditValue());
        }
        // The placeholder counts as missing. Otherwise only the number extracted from the row text
        // is stored as waterHeight.
        if (StringUtils.isEmpty(stvBreedDep.getRightString()) ||
                stvBreedDep.getRightString().equals("请选择")) {
            XToastUtils.toast("请输入水深");
            return;
        } else {
            uploadRecord.setWaterHeight(StringUtils.extractNumber(stvBreedDep.getRightString()));
        }
        // When the chosen mode is not index 1, this row holds the mode name and passes the check.
        if (StringUtils.isEmpty(stvBreedPce.getRightString()) ||
                stvBreedPce.getRightString().equals("请选择")) {
            XToastUtils.toast("请输入混养情况");
            return;
        } else {
            uploadRecord.setPolyculture(stvBreedPce.getRightString());
        }

        // Each symptom is followed by a comma, so the symptoms x and y are stored as "x,y,".
        if (!symptomAdapter.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < symptomAdapter.getCount(); i++) {
                stringBuilder.append(symptomAdapter.getItem(i) + ",");
            }
            uploadRecord.setTypicalSymptoms(stringBuilder.toString());
        }
        // The optional texts are set only when they are non-empty; otherwise the record keeps
        // whatever it held before.
        if (!StringUtils.isEmpty(metContentOrt.getContentText())) {
            uploadRecord.setOtherFactor(metContentOrt.getContentText());
        }
        if (!StringUtils.isEmpty(etPathProcess.getContentText())) {
            uploadRecord.setPathProcess(etPathProcess.getContentText());
        }

        // Every numeric field goes through NumberUtils.parseNumber, and the remaining texts are
        // copied as typed, whether empty or not.
        uploadRecord.setStorageAmount(NumberUtils.parseNumber(sevCap.getEditValue()));
        uploadRecord.setDelAmount(NumberUtils.parseNumber(sevDeadNum.getEditValue()));
        uploadRecord.setWaterTemp(NumberUtils.parseNumber(sevTmp.getEditValue()));
        uploadRecord.setPh(NumberUtils.parseNumber(sevPh.getEditValue()));
        uploadRecord.setDissolvedOxygen(NumberUtils.parseNumber(sevRy.getEditValue()));
        uploadRecord.setTransparency(NumberUtils.parseNumber(sevTans.getEditValue()));
        uploadRecord.setSalinity(NumberUtils.parseNumber(sevYd.getEditValue()));
        uploadRecord.setWaterColor(sevSs.getEditValue());
        uploadRecord.setDetectionResult(sevContentJcjq.getContentText());
        uploadRecord.setMeasuresTaken(sevYccs.getContentText());
        // The user id is stored in preferences as a string and parsed to a long here.
        uploadRecord.setUserId(Long.valueOf((String) SharedPrefUtil.getInstance().get("pref_userid", "")));
        //save case photo;
        List<File> files = new ArrayList<>();
        // The loading dialog is shown before either request path and is closed in both the success
        // handler and the error handler.
        showLoadingDialogWithResId(R.string.sending);
        Consumer<UploadRecord> onCaseAdded = new Consumer<UploadRecord>() {
            @Override
            public void accept(UploadRecord record) throws Exception {
                onRecordSaved(record);
            }

            // With uploadType 1 the consultation id is handed back as the fragment result.
            // Otherwise a chat of type 1 with the chosen expert opens, carrying consultationId in
            // its extra map, and a refresh event is posted for record lists. The page closes in
            // both cases.
            private void onRecordSaved(UploadRecord uploadRecord) {
                dismissLoadingDialog();
                if (uploadType == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("key_diagnose_id", uploadRecord.getConsultationId());
                    UploadRecordFragment.this.setFragmentResult(Activity.RESULT_OK, intent);
                } else {
                    MsgChatEntity entity = new MsgChatEntity();
                    entity.setUserName(expertId);
                    entity.setEmaChatType(1);
                    entity.setNickName(expertName);
                    entity.setHeadImg(expertAvatar);
                    //设置额外参数
                    Map<String, Object> params = new HashMap<>();
                    params.put("consultationId", uploadRecord.getConsultationId());
                    entity.setExpandMap(params);
                    entity.setMsgChatObject(MsgChatEntity.MsgChatObject.Experts);
                    startChatActivity(getContext(), entity);
                    EventBus.getDefault().post(new RecordListRefresh("上传报告成功"));
                }
                popToBack();
            }
        };

        OnError onError = new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                // Shows the error's message and closes the loading dialog; the page stays open
                // with the form filled in, so the send can be repeated.
                XToastUtils.toast(error.getMsg());
                dismissLoadingDialog();
            }
        };
        // With photos, each selected path becomes a File, and all of them are uploaded first; the
        // case is added only after the upload emits its URL list. Without photos the case is sent
        // directly. Both chains are tied to this fragment's lifecycle and deliver on the main
        // thread.
        if (!ListUtils.isEmpty(selectedMedia)) {
            for (LocalMedia localMedia : selectedMedia) {
                files.add(new File(localMedia.getPath()));
            }

            //添加病例到服务端;
            ((ObservableLife) ((Observable) HttpWrapper.uploadsFile(files))
                    .flatMap((Function<List, ObservableSource>) uploadsList -> uploadImagesThenAddCase(uploadsList))
                    .as(RxLife.asOnMain(this)))
                    .subscribe(onCaseAdded, onError);
        } else {
            //添加病例到服务端;
            YchzHttpWrapper.addCase(uploadRecord)
                    .as(RxLife.asOnMain(this))
                    .subscribe(onCaseAdded, onError);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 1003 here is the capture activity started in onSheetItemClick; the expert page's
        // 1003 is handled separately in onPageResult.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1003:
                    // The capture activity returns one file path under "url", which is appended to
                    // the current selection.
                    String path = data.getStringExtra("url");
                    if (!StringUtils.isEmpty(path)) {
                        List<LocalMedia> selectList = new ArrayList<>();
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(path);
                        selectedMedia.add(localMedia);
                        imageAdapter.notifyDataSetChanged();
                    }
                    break;
                case 188:
                    // The album returns the complete new selection, which replaces selectedMedia,
                    // so the adapter is given the new list object before it refreshes.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setMedia(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPageResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001: {
                    if (data != null) {
                        // A non-empty symptom list replaces the previous rows, and the list height
                        // is recomputed to fit them; an empty list keeps the old symptoms.
                        ArrayList<String> strings = data.getStringArrayListExtra("typical_symptom");
                        if (!ListUtils.isEmpty(strings)) {
                            Log.e("UploadRecord", "aaa strings:" + strings);
                            symptomAdapter.clear();
                            symptomAdapter.addAll(strings);
                            symptomAdapter.notifyDataSetChanged();
                            fitListViewHeight(mSptListView);
                        }
                    }
                    break;
                }
                case 1002: {
                    if (data != null) {
                        // Missing extras default to 0, which keeps the expert and symptom pages
                        // blocked.
                        breedId = data.getIntExtra("BreedId", 0);
                        kindId = data.getIntExtra("KindId", 0);
                        String breedName = data.getStringExtra("BreedName");
                        stvBreedName.setRightString(breedName);
                        uploadRecord.setBreedsId(breedId);
                        uploadRecord.setBreedsName(breedName);
                    }
                    break;
                }
                case 1003: {
                    // A result without an expert id changes nothing.
                    if (data != null && !StringUtils.isEmpty(data.getStringExtra("ExpertId"))) {
                        expertId = data.getStringExtra("ExpertId");
                        expertName = data.getStringExtra("ExpertName");
                        expertAvatar = data.getStringExtra("ExpertAvatar");
                        stvExpertName.setRightString(expertName);
                        uploadRecord.setSpeciaId(expertId);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onAddPicClick() {
        bottomSheetDialog.show();
    }

    /**
     * 初始化BottomSheet
     */
    private void initBottomSheet() {
        // Two grid items are added, album and capture, with values 0 and 1 that onSheetItemClick
        // switches on.
        bottomSheetDialog = new BottomSheet.BottomGridSheetBuilder(getActivity())
                .addItem(R.drawable.ic_album_grid, getString(R.string.pic_from_albbum), 0, 0)
                .addItem(R.drawable.ic_ccd_grid, getString(R.string.pic_from_ccd), 1, 0)
                .setOnSheetItemClickListener((dialog, itemView) -> onSheetItemClick(dialog, itemView)).build();
    }

    private void onSheetItemClick(BottomSheet dialog, BottomSheetItemView itemView) {

        // Album opens the picture selector preloaded with the current selection, and its result
        // returns under 188. Capture starts CaptureCCDImageActivity under 1003. The sheet is
        // dismissed after either choice.
        switch ((Integer) itemView.getTag()) {
            case 0:
                // 进入相册
                Utils.getPictureSelector(this)
                        .selectionMedia(selectedMedia)
                        .forResult(188);
                break;
            case 1:
                Intent intent = new Intent(getActivity(), CaptureCCDImageActivity.class);
                startActivityForResult(intent, 1003);
                break;
        }
        dialog.dismiss();
    }

    public void showDatePickerDialog(Context context, final int datePickerDialogId, final SuperTextView stv, final Calendar calendar) {
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so one is added. Values are not zero-padded,
                        // so month index 2 and day 5 give year-3-5, and the same text goes to the
                        // row and to morbidityTime.
                        stv.setRightString(String.format("%d-%d-%d", year, (monthOfYear + 1), dayOfMonth));
                        uploadRecord.setMorbidityTime(String.format("%d-%d-%d", year, (monthOfYear + 1), dayOfMonth));
                    }
                },
                Calendar.getInstance()
        );
        // A maximum of the current date blocks future onset dates.
        dpd.setMaxDate(Calendar.getInstance());
        dpd.show(getFragmentManager(), "");
    }

    /**
     * Adds the measured heights of every row and the dividers between them, so the list shows all
     * rows inside the scrolling form. For example, three 40 px rows with 1 px dividers give 120 +
     * 2 = 122. It is called only after a non-empty list is added.
     */
    public void fitListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;
        int height = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // Measuring with 0, 0 passes unspecified size specs, so each row reports its natural
            // height.
            listItem.measure(0, 0);
            height += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    private void showBreedingModeDialog(String category, List<BreedingModeEntity> entities,
                                        DialogInterface.OnClickListener listener) {
        // An empty list shows no dialog, so the row and the record stay unchanged.
        if (!ListUtils.isEmpty(entities)) {
            String[] items = new String[entities.size()];
            for (int i = 0; i < entities.size(); i++) {
                items[i] = entities.get(i).getBreedingModeName();
            }
            // The first item is checked initially, and confirming calls the listener with the
            // chosen index.
            DialogLoader.getInstance().showSingleChoiceDialog(getContext(),
                    category,
                    items,
                    0,
                    listener, getString(R.string.lab_yes),
                    getString(R.string.lab_no));
        }
    }

    /**
     * 拼接已上传图片的地址，并添加病例至服务端
     */
    private ObservableSource uploadImagesThenAddCase(List<UploadEntity> uploadsList) throws Exception {
        // Each uploaded URL is followed by a comma, and the last comma is removed, so URLs a and b
        // become "a,b".
        StringBuilder stringBuilder = new StringBuilder();
        if (!ListUtils.isEmpty(uploadsList)) {
            for (UploadEntity uploadEntity : uploadsList) {
                stringBuilder.append(uploadEntity.getUrl() + ",");
            }
        }
        uploadRecord.setImgs(stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString());
        // Returning the addCase observable lets flatMap chain the case upload after the image
        // upload, and onCaseAdded receives its result.
        return YchzHttpWrapper.addCase(uploadRecord);
    }

    public static EditSpinnerDialog
    createEditSpinnerDialog(Context context,
                            @DrawableRes int iconId,
                            String title,
                            String centerValue,
                            String[] rightValue,
                            EditSpinnerDialog.OnEditListener listener) {
        // Builds and shows the dialog in one call; callers in this class ignore the returned
        // dialog and react only through the edit listener.
        return EditSpinnerDialog.newBuilder(context)
                .setIconRes(iconId)//icon
                .setTitle(title)//title
                .setText(centerValue)//center
                .setTitleColor(R.color.text_color_black)
                .setHint("请点击输入或选择")//edit hint
                .setItems(rightValue)//right Spinner item
                .setEditListener(listener)
                .buildAndShow();
    }

    @Override
    protected int getLayoutId() {
        // Layout that supplies every view bound by @BindView above.
        return R.layout.fragment_record_upload;
    }
}
