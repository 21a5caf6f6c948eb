/*
 * Shows an editable user profile screen and saves the edits to the server. It fills the views from
 * the profile cached in SharedPrefUtil under "pref_userinfo" and shows a completion percentage
 * computed from that profile. It then loads option dictionaries over HTTP for breeding types, user
 * natures and breeding models, and builds a three-level region picker from an asset JSON file.
 * Choices made in dialogs and pickers are kept in fields and in updateInfo. On submit, the input
 * is checked and the profile is sent, after uploading a new avatar first if one was taken. The
 * server's returned profile is then cached again, posted on EventBus, and the screen is popped.
 */
package com.melrivex.zgsc.fragment.userinfo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rxjava.rxlife.RxLife;
import com.melrivex.joinxutil.util.resource.ResourceUtils;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.userinfo.UserInfoEditBreedAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.user.RegionBean;
import com.melrivex.zgsc.bean.user.UpdateUserInfoEntity;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.fragment.camera.CameraActivity;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.rxhttp.entity.DicsEntity;
import com.melrivex.zgsc.rxhttp.entity.UploadEntity;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.Constants;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.melrivex.zgsc.utils.update.MapUtils;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.CustomEditTextInputBox;
import com.xuexiang.xaop.annotation.IOThread;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import io.reactivex.ObservableSource;

import java.io.File;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment page whose state lives in the fields below the bound views. initView must create the
 * adapter before fillUserInfo uses it. Submit reads every field at once, so choices made earlier
 * in dialogs only take effect when the save button is pressed.
 */
@Page(name = "完善资料")
public class UserEditFragment extends BaseFragment {

    /**
     * Simple class name, used as the Log tag for every log call in this class.
     */
    private String tag = this.getClass().getSimpleName();
    @BindView(R.id.tx_layout)
    RelativeLayout txLayout;
    @BindView(R.id.iv_image)
    CircleImageView ivImage;
    @BindView(R.id.et_nick_name)
    AppCompatEditText etNickName;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_bir_right)
    TextView tvBirRight;
    @BindView(R.id.bir_forward)
    ImageView birForward;
    @BindView(R.id.bir_layout)
    RelativeLayout birLayout;
    @BindView(R.id.ed_username)
    EditText edUsername;
    @BindView(R.id.ed_address_layout)
    RelativeLayout edAddressLayout;
    @BindView(R.id.end_username_layout)
    RelativeLayout endUsernameLayout;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.end_company_layout)
    RelativeLayout endCompanyLayout;
    @BindView(R.id.tv_nature_right)
    TextView tvNatureRight;
    @BindView(R.id.forward)
    ImageView forward;
    @BindView(R.id.forward_nature)
    ImageView forwardNature;
    @BindView(R.id.nature_layout)
    RelativeLayout natureLayout;
    @BindView(R.id.tv_region_right)
    TextView tvRegionRight;
    @BindView(R.id.forward_region)
    ImageView forwardRegion;
    @BindView(R.id.region_layout)
    RelativeLayout regionLayout;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.end_phone_layout)
    RelativeLayout endPhoneLayout;
    @BindView(R.id.et_scale)
    EditText etScale;
    @BindView(R.id.tv_scale)
    TextView tvScale;
    @BindView(R.id.et_tank)
    EditText etTank;
    @BindView(R.id.tv_tank)
    TextView tvTank;
    @BindView(R.id.breed_type_layout)
    LinearLayout breedTypeLayout;
    @BindView(R.id.breed_model_forward)
    ImageView breedModelForward;
    @BindView(R.id.customEditext)
    CustomEditTextInputBox customEditext;
    @BindView(R.id.base_info_layout)
    LinearLayout baseInfoLayout;
    @BindView(R.id.breed_model_layout)
    RelativeLayout breedModelLayout;
    @BindView(R.id.tv_breed_model)
    TextView tvBreedModel;
    @BindView(R.id.tv_breed_model_right)
    TextView tvBreedModelRight;
    @BindView(R.id.tv_completion)
    TextView tvCompletion;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_bir)
    TextView tvBir;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_nature)
    TextView tvNature;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.completion_layout)
    RelativeLayout completionLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_yes)
    AppCompatButton btnYes;

    /**
     * Local path of a newly taken avatar, set only by onActivityResult. When it is non-empty,
     * submitUserInfo takes the upload branch instead of the plain update.
     */
    private String imagePath;
    /**
     * Request body built up over the screen's life. User nature and breeding model are written as
     * soon as they are picked in their dialogs, the other fields only in submitUserInfo, and
     * headImage only after a successful upload.
     */
    private UpdateUserInfoEntity updateInfo = new UpdateUserInfoEntity();
    /**
     * Stays null until getDics succeeds; the nature and breeding-model click handlers check it
     * before opening their dialogs.
     */
    private DicsEntity dics;
    private UserInfoEditBreedAdapter breedAdapter;
    /**
     * Starts empty; the adapter's data is replaced through setData once the dictionaries arrive.
     */
    private List<DicsEntity.KVEntity> breedList = new ArrayList<>();
    private DicsEntity.KVEntity selectedBreedModel;
    private DicsEntity.KVEntity selectedNature;
    private List<RegionBean.DataBean> regionList = new ArrayList<>();
    /**
     * The three option lists are index-aligned per province: options1Items[p] is the province
     * label, options2Items[p] its city labels, and options3Items[p][c] the county labels of city
     * c. regionList keeps the same order, so picker indices can be mapped back to beans.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    private UserInfoEntity userInfo;
    /**
     * Region parts sent on submit, kept apart from the displayed region text. They are seeded from
     * the cached profile and overwritten by the region picker.
     */
    private String province;
    private String city;
    private String county;
    /**
     * Label of the one selected breeding category; submitUserInfo refuses to send while it is
     * empty.
     */
    private String breedingType = "";//养殖类别

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_edit_layout;
    }

    @Override
    protected void initView() {
        // The title bar gets a drawable background because the status bar is made translucent.
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
        // Breeding categories are shown as a three-column grid of check boxes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        breedAdapter = new UserInfoEditBreedAdapter(getContext(), breedList);
        recyclerView.setAdapter(breedAdapter);
        // Must run after the adapter is set, because fillUserInfo registers the check-box listener
        // on breedAdapter and later passes it the dictionary data.
        fillUserInfo();
    }

    private void fillUserInfo() {
        // Reads the profile object cached under the same key that the save callbacks write after a
        // successful submit.
        userInfo = (UserInfoEntity) SharedPrefUtil.getInstance().getObject("pref_userinfo");
        etNickName.setText(userInfo.getFullName());
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_photo)
                .error(R.drawable.default_photo);
        // The default photo is shown while the avatar loads and again if loading fails.
        Glide.with(getContext()).load(userInfo.getHeadImage()).apply(requestOptions.error(R.drawable.default_photo)).into(ivImage);
        etPhone.setText(userInfo.getPhoneNum());
        tvBirRight.setText(userInfo.getBirthday());
        edUsername.setText(userInfo.getIdCardName());
        etCompany.setText(userInfo.getUnit());
        tvNatureRight.setText(userInfo.getUserNature());
        if ((userInfo.getProvince() != null)) {
            // Only non-empty parts are joined with "-", so province "A", empty city and county "C"
            // display as "A-C".
            tvRegionRight.setText(TextUtils.join("-", Arrays.stream(new String[]{userInfo.getProvince(), userInfo.getCity(), userInfo.getCounty()})
                    .filter(part -> !StringUtils.isEmpty(part)).toArray()));
        }
        etAddress.setText(userInfo.getAddress());
        etScale.setText(userInfo.getBreedingScale());
        etTank.setText(userInfo.getPoolNum());
        tvBreedModelRight.setText(userInfo.getBreedingModel());
        customEditext.setEditTextString(userInfo.getPersonalProfile());
        if (!StringUtils.isEmpty(userInfo.getBreedingType()))
            breedingType = userInfo.getBreedingType().split("\"")[1];
        // Only non-empty parts overwrite the region fields, so an empty part stays null and is
        // sent as such unless the region picker is used.
        if (!StringUtils.isEmpty(userInfo.getProvince()))
            province = userInfo.getProvince();
        if (!StringUtils.isEmpty(userInfo.getCity()))
            city = userInfo.getCity();
        if (!StringUtils.isEmpty(userInfo.getCounty()))
            county = userInfo.getCounty();
        // Computed once from the cached profile, so edits made on this screen do not change the
        // shown percentage.
        updateCompletion();
        Log.e(tag, "initData: " + userInfo.toString());
        // The dictionary request is bound to this fragment's lifecycle and its result is delivered
        // on the main thread.
        HttpWrapper.getDics()
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver() {
                    @Override
                    public void SUCCESS(Object d) {
                        onDicsLoaded((DicsEntity) d);
                    }

                    @Override
                    public void ERROR_ID(String errCode) {
                        Log.e(tag, "onError: " + errCode);
                    }

                    public void onDicsLoaded(DicsEntity entity) {
                        dics = entity;
                        // Marks the breeding category whose label equals the cached breedingType,
                        // so the grid opens with the saved choice checked.
                        for (int i = 0; i < dics.getBreedingAllType().size(); i++) {
                            if (breedingType.equals(dics.getBreedingAllType().get(i).getLabel())) {
                                dics.getBreedingAllType().get(i).setSelect(true);
                            }
                        }
                        breedAdapter.setData(dics.getBreedingAllType());
                    }
                });
        breedAdapter.setOnClickCheckBoxInterface(new UserInfoEditBreedAdapter.OnClickCheckBoxInterface() {
            @Override
            public void onCheckBoxClick(boolean isChecked, int index) {
                // Only a callback with isChecked false changes the selection; a call with
                // isChecked true leaves everything as it was.
                if (!isChecked) {
                    //只保留当前点击的类别为选中，其余置为false
                    for (int i = 0; i < dics.getBreedingAllType().size(); i++) {
                        // Matches by label, so every dictionary entry sharing the clicked label is
                        // selected, and breedingType ends up as the last such label.
                        if (breedAdapter.getItem(index).getLabel().equals(dics.getBreedingAllType().get(i).getLabel())) {
                            dics.getBreedingAllType().get(i).setSelect(true);
                            breedingType = dics.getBreedingAllType().get(i).getLabel();
                        } else {
                            dics.getBreedingAllType().get(i).setSelect(false);
                        }
                    }
                    Log.e(tag, "CheckBoxOnclick: " + breedingType);
                    breedAdapter.setData(dics.getBreedingAllType());
                }
            }
        });
        // The asset is read and parsed on the calling thread; only the list building in
        // loadRegionData is moved to an IO thread by the annotation.
        loadRegionData(JSON.parseObject(ResourceUtils.readStringFromAssets("region/select_region.json"), RegionBean.class));
    }

    /**
     * 解析城市，省，地区数据
     */
    @IOThread
    private void loadRegionData(RegionBean regionBean) {
        // A null bean leaves all picker lists empty, and the region picker then has nothing to
        // show.
        if (null == regionBean) {
            Log.e(tag, "loadData: 加载json文件失败");
            return;
        }
        // showRegionPicker resolves the chosen indices against this list, so it must stay in the
        // same order as options1Items.
        regionList = regionBean.getData();
        for (RegionBean.DataBean provinceData : regionBean.getData()) {
            List<String> options2Items01 = new ArrayList<>();
            List<List<String>> options3Items01 = new ArrayList<>();
            // A province without cities gets one empty city, and the same one-element list is
            // reused as its county list, giving options2 [""] and options3 [[""]] so the wheels
            // stay aligned.
            if (provinceData.getChildren().size() > 0) {
                for (RegionBean.DataBean.ChildrenBeanX cityData : provinceData.getChildren()) {
                    options2Items01.add(cityData.getLabel());
                    List<String> options3Items01_01 = new ArrayList<>();
                    if (cityData.getChildren().size() > 0) {
                        for (RegionBean.DataBean.ChildrenBeanX.ChildrenBean countyData : cityData.getChildren()) {
                            // A null county becomes an empty label rather than being skipped,
                            // which keeps county positions matching the bean's children.
                            if (countyData == null) {
                                options3Items01_01.add("");
                            } else {
                                options3Items01_01.add(countyData.getLabel());
                            }
                        }
                    } else {
                        // A city without counties still gets one blank county entry, so the third
                        // wheel always has an item to select.
                        options3Items01_01.add("");
                    }
                    options3Items01.add(options3Items01_01);
                }
            } else {
                options2Items01.add("");
                options3Items01.add(options2Items01);
            }

            // All three lists get one entry per province in the same pass, which keeps their
            // indices aligned.
            options1Items.add(provinceData.getLabel());
            options2Items.add(options2Items01);
            options3Items.add(options3Items01);
        }
    }

    /**
     * 计算并显示资料完善度
     */
    public void updateCompletion() {
        // Fifteen entries are counted, and province, city and county each count separately.
        String[] estimates = new String[]{userInfo.getHeadImage(), userInfo.getPhoneNum()
                , userInfo.getBirthday(), userInfo.getIdCardName(), userInfo.getUnit()
                , userInfo.getUserNature(), userInfo.getProvince(), userInfo.getCity(), userInfo.getCounty()
                , userInfo.getAddress(), userInfo.getBreedingScale(), userInfo.getPoolNum(), userInfo.getBreedingModel()
                , userInfo.getPersonalProfile(), userInfo.getBreedingType()};//完善资料总条目
        int estimate = 0;
        for (int i = 0; i < estimates.length; ++i) {
            // Each entry that StringUtils.isEmpty does not report as empty adds one, so 12 filled
            // entries out of 15 give 12/15 = 0.8.
            if (!StringUtils.isEmpty(estimates[i]))//该条目不存在信息则跳过
                estimate++;
        }
        NumberFormat numberFormat = NumberFormat.getPercentInstance();//格式化百分比
        numberFormat.setMaximumFractionDigits(2);//百分比精确到小数点后两位
        // Dividing as floats and rounding to four places turns 7 of 15 into 0.4667. Rounding first
        // hides the float's long binary expansion that new BigDecimal(float) would otherwise
        // carry.
        BigDecimal completionDecimal = new BigDecimal((float) estimate / (float) estimates.length);//精确计算百分比
        completionDecimal = completionDecimal.setScale(4, BigDecimal.ROUND_HALF_UP);//四舍五入
        // The percent format multiplies by 100 and keeps at most two decimals, so 0.4667 prints as
        // "46.67%" and 0.8 as "80%".
        String completionPercent = numberFormat.format(completionDecimal.doubleValue());//百分比字符串
        String completion = getContext().getString(R.string.userinfo_perfect_percent);
        // The resource string is used as a format pattern that takes the percent text as its
        // argument.
        completion = String.format(completion, completionPercent);
        tvCompletion.setText(completion);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key pops this page and is consumed by returning true; every other key returns
        // false and is left for other handlers.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popToBack();
            return true;
        }
        return false;
    }

    @OnClick({R.id.btn_yes, R.id.bir_layout, R.id.nature_layout, R.id.region_layout, R.id.breed_model_layout, R.id.tx_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_yes:
                submitUserInfo();
                break;
            case R.id.bir_layout:
                // The date picker always opens on the current date, not on the birthday already
                // shown.
                Calendar calendar = Calendar.getInstance();
                showDatePicker(getContext(), DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, tvBirRight, calendar);
                break;
            case R.id.nature_layout:
                // Nothing opens while the dictionaries are unloaded or have no natures.
                if (dics != null && !ListUtils.isEmpty(dics.getUserAllNature())) {
                    showOptionDialog("用户性质", dics.getUserAllNature(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The index refers to the same list the dialog labels were built from,
                            // so it picks the matching entry.
                            selectedNature = dics.getUserAllNature().get(i);
                            tvNatureRight.setText(selectedNature.getLabel());
                            updateInfo.setUserNature(selectedNature.getLabel());
                        }
                    });
                }
                break;
            case R.id.region_layout:
                showRegionPicker();
                break;
            case R.id.breed_model_layout:
                if (dics != null && !ListUtils.isEmpty(dics.getBreedingAllModel())) {
                    showOptionDialog("主要养殖模式", dics.getBreedingAllModel(), (dialogInterface, i) -> onBreedModelSelected(dialogInterface, i));
                }
                break;
            case R.id.tx_layout:
                // The picture taken here comes back through onActivityResult.
                CameraActivity.open(this);
                break;
        }
    }

    private void onBreedModelSelected(DialogInterface dialogInterface, int i) {
        // Writes the label straight into updateInfo, so it is sent even if the user leaves other
        // fields untouched.
        selectedBreedModel = dics.getBreedingAllModel().get(i);
        tvBreedModelRight.setText(selectedBreedModel.getLabel());
        updateInfo.setBreedingModel(selectedBreedModel.getLabel());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            // Only request code 1245 with RESULT_OK and a non-null intent is handled; the picture
            // is previewed locally and uploaded only on submit.
            case 1245:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    imagePath = data.getStringExtra("key_picture_path");
                    ImageLoader.get().loadImage(ivImage, imagePath);
                }
                break;
        }
    }

    private void showRegionPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), (v, options1, options2, options3) -> {
            String tx;
            // The full three-part text is built only when the province has cities and the chosen
            // city has counties; otherwise only the province label is shown.
            if (regionList.get(options1).getChildren().size() > 0 && regionList.get(options1).getChildren().get(options2).getChildren().size() > 0) {
                tx = regionList.get(options1).getLabel() + "-" + regionList.get(options1).getChildren().get(options2).getLabel() + "-" + regionList.get(options1).getChildren().get(options2).getChildren().get(options3).getLabel();
            } else {
                tx = regionList.get(options1).getLabel();
            }
            province = regionList.get(options1).getLabel();
            // Fallbacks fill missing levels with the nearest higher label. A city without counties
            // sends its own label as county, and a province without cities sends its label as city
            // and county too, while the display may show only the province.
            if (regionList.get(options1).getChildren().size() > 0) {
                city = regionList.get(options1).getChildren().get(options2).getLabel();
                if (regionList.get(options1).getChildren().get(options2).getChildren().size() > 0) {
                    county = regionList.get(options1).getChildren().get(options2).getChildren().get(options3).getLabel();
                } else {
                    county = regionList.get(options1).getChildren().get(options2).getLabel();
                }
            } else {
                city = regionList.get(options1).getLabel();
                county = regionList.get(options1).getLabel();
            }
            tvRegionRight.setText(tx);
            XToastUtils.toast(tx);
            return false;
        })
                .setTitleText("城市选择").setDividerColor(Color.BLACK).isRestoreItem(true).setTextColorCenter(Color.BLACK).setContentTextSize(20).isDialog(false).build();
        // The lists come from loadRegionData; if that has not finished or found no file, the
        // picker opens with no options.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * 提交用户信息时，检验信息的合法性
     */
    private void submitUserInfo() {
        // Checks run in screen order and stop at the first missing value, so only one toast is
        // shown per tap. Phone, company and profile text are optional.
        if (StringUtils.isEmpty(etNickName.getText().toString())) {
            ToastUtils.showText("请输入昵称");
            return;
        }
        if (StringUtils.isEmpty(edUsername.getText().toString())) {
            ToastUtils.showText("请输入真实姓名");
            return;
        }
        if (StringUtils.isEmpty(tvBirRight.getText().toString())) {
            ToastUtils.showText("请选择生日");
            return;
        }
        if (StringUtils.isEmpty(tvNatureRight.getText().toString())) {
            ToastUtils.showText("请选择用户性质");
            return;
        }
        if (StringUtils.isEmpty(tvRegionRight.getText().toString())) {
            ToastUtils.showText("请选择所在区域");
            return;
        }
        if (StringUtils.isEmpty(etAddress.getText().toString())) {
            ToastUtils.showText("请输入详情地址");
            return;
        }
        if (StringUtils.isEmpty(etScale.getText().toString())) {
            ToastUtils.showText("请输入养殖规模");
            return;
        }
        if (StringUtils.isEmpty(etTank.getText().toString())) {
            ToastUtils.showText("请输入塘口数量");
            return;
        }
        if (StringUtils.isEmpty(breedingType)) {
            ToastUtils.showText("请选择养殖类别");
            return;
        }
        updateInfo.setIdCardName(edUsername.getText().toString());//真实姓名
        updateInfo.setFullName(etNickName.getText().toString());//昵称
        updateInfo.setProvince(province);//省份
        updateInfo.setCity(city);//城市
        updateInfo.setCounty(county);//地区(县)
        // Optional fields are sent as "" whenever StringUtils.isEmpty reports them empty.
        updateInfo.setPhoneNum(StringUtils.isEmpty(etPhone.getText().toString()) ? "" : etPhone.getText().toString());//电话号码
        updateInfo.setBirthday(tvBirRight.getText().toString());//生日
        updateInfo.setUnit(StringUtils.isEmpty(etCompany.getText().toString()) ? "" : etCompany.getText().toString());//单位
        updateInfo.setAddress(etAddress.getText().toString());//地址
        updateInfo.setBreedingScale(etScale.getText().toString());//养殖规模
        updateInfo.setPoolNum(etTank.getText().toString());//塘口数量
        updateInfo.setPersonalProfile(StringUtils.isEmpty(customEditext.getEditTextString()) ? "" : customEditext.getEditTextString());//个人简介
        updateInfo.setBreedingType(breedingType);//养殖类型
        // The adapter's selected list is sent alongside the single breedingType label.
        updateInfo.setBreedingTypeList(breedAdapter.getSelectedList());
        try {
            // objectToMap reads the entity by reflection and may throw IllegalAccessException;
            // here it only logs the field count.
            Log.e(tag, "send: " + MapUtils.objectToMap(updateInfo).size());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        Log.e(tag, "send: " + updateInfo.toString());
        if (StringUtils.isNullOrEmpty(imagePath)) {//用户没有修改头像
            try {
                // Without a new avatar, the update is sent and then flatMapped to getUserInfo, so
                // the observer receives the server's fresh profile; headImage is left as it
                // already was in updateInfo.
                HttpWrapper.improveUserInfo(MapUtils.objectToMap(updateInfo))
                        .flatMap(s -> HttpWrapper.getUserInfo())
                        .as(RxLife.asOnMain(this))
                        .subscribe(new RWObserver() {
                    @Override
                    public void SUCCESS(Object d) {
                        onUserInfoSaved((UserInfoEntity) d);
                    }

                    @Override
                    public void ERROR_ID(String errCode) {
                        //身份验证不通过时重新登录
                        if (errCode.equals(Constants.UNAUTHORIZED_CODE)) {
                            ToastUtils.showText("身份验证不通过，请重新登陆");
                            open(LoginFragment.class);
                        }
                    }

                    public void onUserInfoSaved(UserInfoEntity data) {
                        // The saved profile is then read back from the cache, and that object is
                        // what gets posted to EventBus subscribers before the page closes.
                        SharedPrefUtil.getInstance().putObject("pref_userinfo", data);
                        UserInfoEntity userInfo = (UserInfoEntity) SharedPrefUtil.getInstance().getObject("pref_userinfo");
                        EventBus.getDefault().post(userInfo);
                        popToBack();
                    }
                });
            } catch (IllegalAccessException e) {
                // If building the map by reflection fails, no request is sent and the user sees no
                // message.
                e.printStackTrace();
            }
        } else {
            // With a new avatar, the file is uploaded first, its URL goes into updateInfo, the
            // profile is updated and then fetched again. Any error in the chain goes to
            // onAuthError.
            List<File> fileList = new ArrayList<>();
            fileList.add(new File(imagePath));
            HttpWrapper.uploadsFile(fileList)
                    .flatMap(list -> updateWithHeadImage(list))
                    .flatMap(s -> fetchUserInfo(s))
                    .as(RxLife.asOnMain(this))
                    .subscribe(entity -> onUserInfoSaved(entity),
            (OnError) errorInfo -> onAuthError(errorInfo));
        }
    }

    private ObservableSource<String> updateWithHeadImage(List list) throws Exception {
        // With an empty upload result, headImage is left unchanged but the profile update is still
        // sent.
        if (!ListUtils.isEmpty(list)) {
            // Only the first uploaded entity is used, matching the one file put into the list.
            UploadEntity uploadImage = (UploadEntity) list.get(0);
            updateInfo.setHeadImage(uploadImage.getUrl());
        }
        return HttpWrapper.improveUserInfo(MapUtils.objectToMap(updateInfo));
    }

    private static ObservableSource<UserInfoEntity> fetchUserInfo(String s) throws Exception {
        // The update's string result is ignored; flatMap only ensures the fetch starts after the
        // update succeeds.
        return HttpWrapper.getUserInfo();
    }

    /**
     * 用户信息保存完毕
     *
     * @param entity
     */
    private void onUserInfoSaved(UserInfoEntity entity) throws Exception {
        // Caching under "pref_userinfo" means fillUserInfo shows the saved values the next time
        // this page opens.
        SharedPrefUtil.getInstance().putObject("pref_userinfo", entity);
        UserInfoEntity userInfo = (UserInfoEntity) SharedPrefUtil.getInstance().getObject("pref_userinfo");
        EventBus.getDefault().post(userInfo);
        popToBack();
    }

    /**
     * 用户信息接口访问出错
     */
    private void onAuthError(ErrorInfo errorInfo) {
        // An unauthorized error opens the login page and still falls through, so the server
        // message is shown as an error toast as well.
        if (Constants.UNAUTHORIZED_CODE.equals(errorInfo.getCode())) {
            ToastUtils.showText("身份验证不通过，请重新登陆");
            open(LoginFragment.class);
        }
        XToastUtils.error(errorInfo.getMsg());
    }

    private void showOptionDialog(String title, List<DicsEntity.KVEntity> optionList, DialogInterface.OnClickListener onOptionSelected) {
        // An empty or null option list shows no dialog at all.
        if (!ListUtils.isEmpty(optionList)) {
            String[] optionArray = new String[optionList.size()];
            for (int i = 0; i < optionList.size(); ++i) {
                // Labels keep the list's order, so the index given to the listener matches
                // optionList.
                optionArray[i] = optionList.get(i).getLabel();
            }

            // The dialog always preselects the first option, whatever value is currently shown.
            DialogLoader.getInstance()
                    .showSingleChoiceDialog(getContext(),
                            title,
                            optionArray,
                            0,
                            onOptionSelected,
                            getString(R.string.lab_yes),
                            getString(R.string.lab_no));
        }

    }

    /**
     * 时间选择
     *
     * @param context
     * @param themeId
     * @param textView
     * @param calendar
     */
    public void showDatePicker(Context context, int themeId, TextView textView, Calendar calendar) {
        // The dialog opens on the calendar's year, month and day and writes the chosen date into
        // the given text view.
        new DatePickerDialog(
                context,
                themeId,
                (datePicker, year, month, day) ->
                        setDateText(textView, datePicker, year, month, day),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }


    /**
     * 设置时间
     *
     * @param year
     * @param month
     * @param day
     */
    private static void setDateText(TextView textView, DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based, hence month + 1. Values are not zero-padded, so year
        // Y, month 0, day 5 becomes "Y-1-5".
        textView.setText(String.format("%d-%d-%d", year, month + 1, day));
    }
}
