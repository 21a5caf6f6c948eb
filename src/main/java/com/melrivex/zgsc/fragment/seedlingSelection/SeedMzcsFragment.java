/*
 * Shows a form for a listing with product, category, spec, price, inventory, contact, region,
 * dates and up to six pictures, and either creates a new listing or updates one passed in the
 * arguments. initDataView reads seedBean, so loadArguments must have filled it before setupView
 * runs for edit mode to appear. Picker callbacks for category, spec, standard, region, dates and
 * pictures store their choices in fields and in each row's right-hand text. The submit methods
 * read those back, upload any new local pictures first and then send the listing map through
 * SeedHttpWrapper.
 */
package com.melrivex.zgsc.fragment.seedlingSelection;

import static android.app.Activity.RESULT_OK;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.RxLife;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.ImageSelectGridAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.seedlingSelection.SeedFileBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzcsBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzcsListBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzpzBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedProducteBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedSelectMzggBean;
import com.melrivex.zgsc.bean.user.RegionBean;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.listener.OnSeedClickListener;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.rxhttp.entity.UploadEntity;
import com.melrivex.zgsc.rxhttp.seedingSelection.SeedHttpWrapper;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.RegionViewUtils;
import com.melrivex.zgsc.utils.SeedUtils;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.update.MapUtils;
import com.melrivex.zgsc.widget.CustomEditTextInputBox;
import com.melrivex.zgsc.widget.CustomInputLinearLayout;
import com.melrivex.zgsc.widget.seedingSelection.SeedSelectPopupDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

@Page(name = "苗种出售")
public class SeedMzcsFragment extends BaseFragment implements View.OnClickListener , ImageSelectGridAdapter.OnAddPicClickListener{

    private String logTag = getClass().getSimpleName();
    /**
     * Listing read from the "seed_bean" argument. When it is non-null the form is in edit mode,
     * and updateSeedMzcs writes the edited values back into this same object before sending it.
     */
    private SeedMzcsListBean seedBean;
    private CustomInputLinearLayout productLayout;
    private CustomInputLinearLayout categoryLayout;
    private CustomInputLinearLayout specLayout;
    private CustomInputLinearLayout salePriceLayout;
    private CustomInputLinearLayout standardLayout;
    private CustomInputLinearLayout inventoryLayout;
    private CustomInputLinearLayout giftLayout;
    private CustomInputLinearLayout serviceLayout;
    private CustomEditTextInputBox featureInput;
    private RecyclerView pictureRecycler;
    private CustomInputLinearLayout companyLayout;
    private CustomInputLinearLayout regionLayout;
    private CustomInputLinearLayout phoneLayout;
    private CustomInputLinearLayout linkManLayout;
    private CustomInputLinearLayout startTimeLayout;
    private CustomInputLinearLayout endTimeLayout;
    private AppCompatButton submitButton;
    private CustomInputLinearLayout unitLayout;

    private ImageSelectGridAdapter imageAdapter;
    /**
     * Pictures shown by the grid adapter. In edit mode an item may hold an address loaded from the
     * listing instead of a local file. onActivityResult replaces the whole list object and hands
     * the new one to the adapter.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    private SeedSelectPopupDialog varietyDialog;
    /**
     * Category chosen in the dialog during this session. In edit mode it stays null until the user
     * picks a category again.
     */
    private SeedMzpzBean.ChildrenBean selectedCategory;
    /**
     * Specs of selectedCategory. It is null before any category load or after a failed one, and
     * empty when the category has no specs. chooseSpec reads it to decide what to show.
     */
    private List<SeedSelectMzggBean> specList;
    /**
     * Reset to null by loadSpecs whenever a new category starts loading.
     */
    private SeedSelectMzggBean selectedSpec;
    /**
     * Region values, not labels, from the region picker, or the loaded listing's values in edit
     * mode. Both submit methods send them as province, city, nation and a three-item area array.
     */
    private String province;
    private String city;
    private String county;
    /**
     * Labels ticked in the standard multi-choice dialog. It stays null until that dialog is
     * confirmed, and both submit methods send it as is.
     */
    private List<String> ensureList;

    @Override
    protected void loadArguments() {
        Bundle bundle = getArguments();
        if(bundle != null){
            seedBean = (SeedMzcsListBean) bundle.getSerializable("seed_bean");
        }
    }

    @Override
    protected void setupView() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));

        bindViews();
        initDataView();
    }

    private void initDataView() {
        // Three-column vertical grid; the adapter caps the selection at six pictures.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3, LinearLayout.VERTICAL, false);
        pictureRecycler.setLayoutManager(manager);
        imageAdapter = new ImageSelectGridAdapter(getActivity(), SeedMzcsFragment.this);
        pictureRecycler.setAdapter(imageAdapter);
        imageAdapter.setMedia(mediaList);
        imageAdapter.setMaxSelectNum(6);

        // Tapping a picture previews the whole mediaList from that position. The field is read at
        // tap time, so the preview follows the list that onActivityResult replaced.
        imageAdapter.setOnItemClickListener(new ImageSelectGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                PictureSelector.create(SeedMzcsFragment.this)
                        .themeStyle(com.melrivex.zgsc.R.style.XUIPictureStyle)
                        .openExternalPreview(position, mediaList);

            }
        });

        // In edit mode each row gets the stored value. The company row gets the unit id, and the
        // region row gets the listing's region text.
        if(seedBean != null){
            productLayout.setTvRight(seedBean.getProduct());
            categoryLayout.setTvRight(seedBean.getCategoryName());
            specLayout.setTvRight(seedBean.getSpecName());
            salePriceLayout.setTvRight(seedBean.getSalePrice());
            inventoryLayout.setTvRight(seedBean.getInventory());
            giftLayout.setTvRight(seedBean.getGift());
            serviceLayout.setTvRight(seedBean.getIncrementService());
            featureInput.setEditTextString(seedBean.getFeature());
            companyLayout.setTvRight(seedBean.getUnitId());
            phoneLayout.setTvRight(seedBean.getPhoneNum());
            linkManLayout.setTvRight(seedBean.getLinkMan());
            startTimeLayout.setTvRight(seedBean.getStartTime());
            endTimeLayout.setTvRight(seedBean.getEndTime());
            regionLayout.setTvRight(seedBean.getRegion());
            unitLayout.setTvRight(seedBean.getUnit());

            Log.e(logTag, "initDataView: "+ seedBean.getEnsureList() );
            // Stored addresses are wrapped as LocalMedia paths so the same grid can show them.
            // updateSeedMzcs later tells them apart from newly picked pictures by checking whether
            // the path exists as a local file.
            mediaList.clear();
            for (int i = 0; i < seedBean.getFileList().size() ; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(seedBean.getFileList().get(i).getFileAddress());
                mediaList.add(localMedia);
            }
            imageAdapter.notifyDataSetChanged();

            // Region fields are seeded from the listing so that an unchanged region is sent back
            // as it was loaded.
            province = seedBean.getProvince();
            city = seedBean.getCity();
            county = seedBean.getCounty();

            submitButton.setText("确认修改");

            // In edit mode the button runs the update path instead of the create path.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateSeedMzcs();
                }
            });

        }else{

            //发布的时候选择提交信息
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSeedMzcs();
                }
            });
        }
    }

    /**
     * Validates the required rows, copies the form into seedBean and sends it with the listing id.
     * Pictures are split into local files that still need uploading and addresses that are kept.
     * The request goes out directly when there is nothing to upload, otherwise only after the
     * upload finishes.
     */
    private  void updateSeedMzcs(){


        // All eight checks run while the array is built, before any result is tested, so every
        // required row is checked even when an earlier one already failed. Price, unit, standard
        // and the dates are not among the checked rows.
        boolean[] temps = {
                productLayout.checkNotEmpty(productLayout.getTvRightHint()),
                categoryLayout.checkNotEmpty(categoryLayout.getTvRightHint()),
                specLayout.checkNotEmpty(specLayout.getTvRightHint()),
                inventoryLayout.checkNotEmpty(inventoryLayout.getTvRightHint()),
                companyLayout.checkNotEmpty(companyLayout.getTvRightHint()),
                regionLayout.checkNotEmpty(regionLayout.getTvRightHint()),
                phoneLayout.checkNotEmpty(phoneLayout.getTvRightHint()),
                linkManLayout.checkNotEmpty(linkManLayout.getTvRightHint())
        };
        for (int i = 0; i < temps.length; i++) {
            if (!temps[i]) {
                return;
            }
        }
        // Category and spec are written only when the user picked new ones in this session; a new
        // category without a spec clears the spec id; otherwise the values loaded are kept.
        if(selectedCategory != null){
            seedBean.setCategoryId(selectedCategory.getId());
            seedBean.setCategoryName(categoryLayout.getTvRight());
        }

        if(selectedSpec != null){
            seedBean.setSpecId(StringUtils.isEmpty(selectedSpec.getId())?"":selectedSpec.getId());
            seedBean.setSpecName(specLayout.getTvRight());
        } else if (selectedCategory != null) {
            seedBean.setSpecId("");
            seedBean.setSpecName(specLayout.getTvRight());
        }
        seedBean.setProduct(productLayout.getTvRight());
        seedBean.setEnsureList(ensureList);
        seedBean.setSalePrice(salePriceLayout.getTvRight());
        seedBean.setInventory(inventoryLayout.getTvRight());
        // Optional text rows are sent as an empty string whenever StringUtils reports them empty.
        seedBean.setGift(StringUtils.isEmpty(giftLayout.getTvRight())?"":giftLayout.getTvRight());
        seedBean.setIncrementService(StringUtils.isEmpty(serviceLayout.getTvRight())?"":serviceLayout.getTvRight());
        seedBean.setFeature(StringUtils.isEmpty(featureInput.getEditTextString())? "" :featureInput.getEditTextString());
        seedBean.setUnitId(companyLayout.getTvRight());//companyLayout
        seedBean.setProvince(province);
        seedBean.setCity(city);
        seedBean.setNation(county);
        seedBean.setUnit(unitLayout.getTvRight());//unitLayout

        // Area carries the same three values as province, city and nation, in that order.
        final String[] area = {province,city,county};
        seedBean.setArea(area);
        seedBean.setPhoneNum(phoneLayout.getTvRight());
        seedBean.setLinkMan(linkManLayout.getTvRight());
        seedBean.setStartTime(startTimeLayout.getTvRight());
        seedBean.setEndTime(endTimeLayout.getTvRight());

        // With no pictures at all, the listing is sent with an empty file list.
        if (ListUtils.isEmpty(mediaList))
        {
            //照片为空直接发布信息
            seedBean.setFileList(new ArrayList<>());
            try {
                SeedHttpWrapper.updateMzcs(seedBean.getId(), MapUtils.objectToMap(seedBean))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RWObserver<String>()
                        {
                            @Override
                            public void SUCCESS(String o)
                            {
                                ToastUtils.showText("发布成功");
                                popToBack();
                            }

                            @Override
                            public void ERROR_ID(String o)
                            {

                            }
                        });
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        else
        {
            // Example: mediaList [stored A, new file B, stored C] gives files [B] and picList [A,
            // C]. After the upload picList becomes [A, C, URL of B], so kept pictures come first
            // and new ones are appended in upload order.
            List<File> files = new ArrayList<>();//待上传文件
            List<SeedMzcsListBean.FileListBean> picList = new ArrayList<>();//照片
            for (LocalMedia media : mediaList)
            {
                // A path that exists on this device is a newly picked picture. Any other path is
                // treated as an address already stored with the listing.
                if (new File(media.getPath()).exists())
                {
                    files.add(new File(media.getPath()));
                }
                else
                {
                    picList.add(new SeedMzcsListBean.FileListBean(media.getPath()));
                }
            }

            if (!ListUtils.isEmpty(files))
            {
                //有新增的照片需要上传
                SeedHttpWrapper.uploadsFile(files)
                        .flatMap(new Function<List<UploadEntity>, ObservableSource<?>>()
                        {
                            @Override
                            public ObservableSource<?> apply(List<UploadEntity> uploadEntities) throws Exception
                            {
                                for (int i = 0; i < uploadEntities.size(); i++)
                                {
                                    picList.add(new SeedMzcsListBean.FileListBean(uploadEntities.get(i).getUrl())); //后台返回的地址
                                }

                                seedBean.setFileList(picList);
                                return SeedHttpWrapper.updateMzcs(seedBean.getId(), MapUtils.objectToMap(seedBean));
                            }
                        })
                        .as(RxLife.asOnMain(this))
                        .subscribe(new RWObserver<Object>()
                        {
                            @Override
                            public void SUCCESS(Object o)
                            {
                                ToastUtils.showText("发布成功");
                                popToBack();
                            }

                            @Override
                            public void ERROR_ID(String o)
                            {

                            }
                        });
            }
            else
            {
                // Every picture is an existing address, so the list is sent back unchanged and
                // nothing is uploaded.
                seedBean.setFileList(picList);
                try {
                    SeedHttpWrapper.updateMzcs(seedBean.getId(), MapUtils.objectToMap(seedBean))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RWObserver<String>()
                            {
                                @Override
                                public void SUCCESS(String o)
                                {
                                    ToastUtils.showText("发布成功");
                                    popToBack();
                                }

                                @Override
                                public void ERROR_ID(String o)
                                {

                                }
                            });
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Looks up every form view, sets each row's hint from its left label through a format
     * resource, and wires the picker listeners. The hints also matter to validation, because both
     * submit methods pass them to checkNotEmpty.
     */
    private void bindViews() {
        productLayout = (CustomInputLinearLayout) findView(R.id.spmc_layout);
        categoryLayout = (CustomInputLinearLayout) findView(R.id.cspz_layout);
        specLayout = (CustomInputLinearLayout) findView(R.id.hpgg_layout);
        salePriceLayout = (CustomInputLinearLayout) findView(R.id.ygdj_layout);
        standardLayout = (CustomInputLinearLayout) findView(R.id.hpbz_layout);
        inventoryLayout = (CustomInputLinearLayout) findView(R.id.hpcl_layout);
        giftLayout = (CustomInputLinearLayout) findView(R.id.zp_layout);
        serviceLayout = (CustomInputLinearLayout) findView(R.id.zzfw_layout);
        featureInput = (CustomEditTextInputBox) findView(R.id.hpts_editext);
        pictureRecycler = (RecyclerView) findView(R.id.recycler_view);
        unitLayout = (CustomInputLinearLayout) findView(R.id.jldw_layout);
        startTimeLayout = (CustomInputLinearLayout) findView(R.id.kssj_layout);
        endTimeLayout = (CustomInputLinearLayout) findView(R.id.jssj_layout);
        companyLayout = (CustomInputLinearLayout) findView(R.id.gsmc_layout);
        regionLayout = (CustomInputLinearLayout) findView(R.id.szdq_layout);
        phoneLayout = (CustomInputLinearLayout) findView(R.id.lxfs_layout);
        linkManLayout = (CustomInputLinearLayout) findView(R.id.lxr_layout);
        submitButton = (AppCompatButton) findView(R.id.btn_yes);

        featureInput.setHintEditText("请输入货品描述");
        // Text-entry rows use the edit-text format and picker rows use the select-item format,
        // each filled with the row's left label.
        unitLayout.setTvRightHint(String.format(getContext().getString(R.string.seed_please_edit_text),unitLayout.getTvLeft()));
        productLayout.setTvRightHint(String.format(getContext().getString(R.string.seed_please_edit_text),productLayout.getTvLeft()));
        categoryLayout.setTvRightHint(String.format(getContext().getString(R.string.seed_please_select_item),categoryLayout.getTvLeft()));
        specLayout.setTvRightHint(String.format(getContext().getString(R.string.seed_please_select_item),specLayout.getTvLeft()));
        salePriceLayout.setTvRightHint(String.format(getContext().getString(R.string.seed_please_edit_text),salePriceLayout.getTvLeft()));
        standardLayout.setTvRightHint(String.format(getContext().getString(R.string.seed_please_select_item),standardLayout.getTvLeft()));
        inventoryLayout.setTvRightHint(String.format(getContext().getString(R.string.seed_please_edit_text),inventoryLayout.getTvLeft()));
        companyLayout.setTvRightHint(String.format(getContext().getString(R.string.seed_please_edit_text),companyLayout.getTvLeft()));
        regionLayout.setTvRightHint(String.format(getContext().getString(R.string.seed_please_select_item),regionLayout.getTvLeft()));
        phoneLayout.setTvRightHint(String.format(getContext().getString(R.string.seed_please_edit_text),phoneLayout.getTvLeft()));
        linkManLayout.setTvRightHint(String.format(getContext().getString(R.string.seed_please_edit_text),linkManLayout.getTvLeft()));
        giftLayout.setTvRightHint(String.format(getContext().getString(R.string.seed_please_edit_text),giftLayout.getTvLeft()));
        serviceLayout.setTvRightHint(String.format(getContext().getString(R.string.seed_please_edit_text),serviceLayout.getTvLeft()));
        startTimeLayout.setTvRightHint(String.format(getContext().getString(R.string.seed_please_select_item),startTimeLayout.getTvLeft()));
        endTimeLayout.setTvRightHint(String.format(getContext().getString(R.string.seed_please_select_item),endTimeLayout.getTvLeft()));

        // Category, standard, region and spec respond to the right side of their row. The two date
        // rows respond to a click anywhere on the row.
        categoryLayout.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCategory();
            }
        });
        standardLayout.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseStandard();
            }
        });
        regionLayout.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseRegion();
            }
        });
        specLayout.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSpec();
            }
        });
        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickStartDate();
            }
        });
        endTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickEndDate();
            }
        });
    }

    private void pickEndDate() {
        showDatePicker(false);
    }

    private void pickStartDate() {
        showDatePicker(true);
    }

    /**
     * The case follows specList. A non-empty list opens a single-choice dialog whose click stores
     * the spec. An empty list writes a fixed text into the row and leaves selectedSpec unset. A
     * null list means no category has loaded its specs, so a toast asks the user to pick a
     * category first.
     */
    private void chooseSpec() {

        if (!ListUtils.isEmpty(specList))
        {
            showSpecDialog(specLayout.getTvLeft(), specList, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    specLayout.setTvRight(specList.get(which).getName());
                    selectedSpec = specList.get(which);
                }
            });
        }
        else if (specList != null && specList.size() == 0){
            specLayout.setTvRight("无");
        }
        else
        {
            ToastUtils.showText("请先选择品种");
        }
    }

    /**
     * Fetches the category tree every time the row is tapped. The loading indicator is dismissed
     * on both success and failure, before the dialog or the error toast appears.
     */
    private void chooseCategory() {
         showLoading("正在拉取品种");
        SeedHttpWrapper.getMzpz()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RWObserver<List<SeedMzpzBean>>()
                {
                    @Override
                    public void SUCCESS(List<SeedMzpzBean> o)
                    {
                        Log.e(logTag, "SUCCESS: "+ o.toString() );
                        dismissLoading();
                        showCategoryDialog(o);
                    }

                    @Override
                    public void ERROR_ID(String o)
                    {
                        dismissLoading();
                        ToastUtils.showText("拉取品种失败");
                    }
                });

    }

    /**
     * The standard options are fetched again on every tap.
     */
    private void chooseStandard() {
        loadStandardList();
    }


    private void chooseRegion() {
        showRegionPicker();
    }

    /**
     * Hides the keyboard and opens the shared region picker. On selection it stores the chosen
     * values in province, city and county, and shows a label text in regionLayout.
     */
    private void showRegionPicker() {
        hideKeyboard();

        RegionViewUtils.getInstance().showRegionPicker(getContext(), new RegionViewUtils.OnRegionOptionsSelectListener() {
            @Override
            public void onRegionOptionsSelected(View v, int options1, int options2, int options3, List<RegionBean.DataBean> options1Items) {
                // full "province-city-county" only when both lower levels exist, otherwise just the top label
                String tx = options1Items.get(options1).getChildren().size() > 0
                        && options1Items.get(options1).getChildren().get(options2).getChildren().size() > 0
                        ? options1Items.get(options1).getLabel() + "-" + options1Items.get(options1).getChildren().get(options2).getLabel()
                                + "-" + options1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getLabel() :
                options1Items.get(options1).getLabel();

                // Missing lower levels are filled from the level above. A top entry without
                // children gives both city and county its own value, and a city without children
                // gives county the city's value. Example: picking top P with city C, where C has
                // no children, sets province=P, city=C and county=C. The row then shows only P's
                // label, because the three-part label needs both lower levels.
                province = options1Items.get(options1).getValue();
                if (options1Items.get(options1).getChildren().size() > 0){
                    city = options1Items.get(options1).getChildren().get(options2).getValue();
                    if(options1Items.get(options1).getChildren().get(options2).getChildren().size() > 0){
                        county = options1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getValue();
                    } else {
                        county = options1Items.get(options1).getChildren().get(options2).getValue();
                    }
                } else {
                    city = options1Items.get(options1).getValue();
                    county = options1Items.get(options1).getValue();
                }

                regionLayout.setTvRight(tx);
            }
        });
    }

    /**
     * Request code 188 is the one that onAddPicClick uses. The returned selection replaces
     * mediaList instead of being added to it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK && requestCode == 188){
            mediaList = PictureSelector.obtainMultipleResult(data);
            imageAdapter.setMedia(mediaList);
            imageAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Opens the picture selector with the current mediaList preselected and waits for request code
     * 188.
     */
    @Override
    public void onAddPicClick() {
        SeedUtils.openPictureSelector(this)
                .selectionMedia(mediaList)
                .forResult(188);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.seed_mzcs_frament;
    }

    /**
     * Handles only the submit button id and sends it to the create path.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_yes) {
            addSeedMzcs();
        }
    }

    /**
     * Validates the same eight rows as the update path, builds a new SeedMzcsBean from the form,
     * attaches the stored user's id and sends it. Any pictures are uploaded first. Without a
     * stored user it shows a dialog offering the login page and sends nothing.
     */
    private  void addSeedMzcs(){

        boolean[] temps = {
                productLayout.checkNotEmpty(productLayout.getTvRightHint()),
                categoryLayout.checkNotEmpty(categoryLayout.getTvRightHint()),
                specLayout.checkNotEmpty(specLayout.getTvRightHint()),
                inventoryLayout.checkNotEmpty(inventoryLayout.getTvRightHint()),
                companyLayout.checkNotEmpty(companyLayout.getTvRightHint()),
                regionLayout.checkNotEmpty(regionLayout.getTvRightHint()),
                phoneLayout.checkNotEmpty(phoneLayout.getTvRightHint()),
                linkManLayout.checkNotEmpty(linkManLayout.getTvRightHint())
        };
        for (int i = 0; i < temps.length; i++) {
            if (!temps[i]) {
                return;
            }
        }

        final SeedMzcsBean bean = new SeedMzcsBean();
        bean.setProduct(productLayout.getTvRight());
        // selectedCategory is read without a null check; it is set only through the category
        // dialog, so publishing relies on that choice having been made in this session. A category
        // without specs leaves selectedSpec empty and sends an empty spec id.
        bean.setCategoryId(selectedCategory.getId());
        bean.setCategoryName(categoryLayout.getTvRight());
        bean.setSpecId(selectedSpec == null || StringUtils.isEmpty(selectedSpec.getId())?"":selectedSpec.getId());//规格ID   (苗种规格接口返回)
        bean.setSalePrice(salePriceLayout.getTvRight());
        bean.setEnsureList(ensureList);
        bean.setInventory(inventoryLayout.getTvRight());
        bean.setGift(StringUtils.isEmpty(giftLayout.getTvRight())?"":giftLayout.getTvRight()); //赠品
        bean.setIncrementService(StringUtils.isEmpty(serviceLayout.getTvRight())?"":serviceLayout.getTvRight());//增值服务
        bean.setFeature(StringUtils.isEmpty(featureInput.getEditTextString())? "" :featureInput.getEditTextString());
        bean.setUnitId(companyLayout.getTvRight());//单位id
        //所在地区
        bean.setProvince(province);
        bean.setCity(city);
        bean.setNation(county);
        final String[] area = {province,city,county};
        bean.setArea(area);
        bean.setPhoneNum(phoneLayout.getTvRight());
        bean.setLinkMan(linkManLayout.getTvRight());
        bean.setStartTime(startTimeLayout.getTvRight());
        bean.setEndTime(endTimeLayout.getTvRight());
        bean.setUnit(unitLayout.getTvRight());

        // The user is looked up only after the bean is built. If no user is stored, the form is
        // left as it is, and the dialog's confirm button closes the dialog and opens
        // LoginFragment.
        final UserInfoEntity user = (UserInfoEntity) SharedPrefUtil.getInstance().getObject("pref_userinfo");
        if (user == null)
        {
            showConfirmDialog(getString(R.string.tips_authentication_failed), getString(R.string.title_reminder), getContext().getString(R.string.cancel), getContext().getString(R.string.goto_login), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    startPage(LoginFragment.class);
                }
            });
        } else {
        bean.setUserId(user.getUserId());//用户ID

        // Unlike the update path, every picture path is uploaded without an existence check. In
        // create mode mediaList is filled only from the picture selector.
        final List<File> files = new ArrayList<>();
        if (!ListUtils.isEmpty(mediaList))
        {
            for (LocalMedia media : mediaList)
            {
                files.add(new File(media.getPath()));
            }

            SeedHttpWrapper.uploadsFile(files)
                    .flatMap(new Function<List<UploadEntity>, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(List<UploadEntity> uploadEntities) throws Exception {
                            // Each uploaded URL becomes a SeedFileBean converted to a map, so the
                            // file list is sent as a list of maps in upload order.
                            List<Map> filesMap = new ArrayList<>();
                            for (int i = 0; i < uploadEntities.size(); i++) {
                                final SeedFileBean fileBean = new SeedFileBean(uploadEntities.get(i).getUrl());
                                Map<String,Object> mapFile = MapUtils.objectToMap(fileBean);
                                filesMap .add(mapFile);
                            }
                            bean.setFileList(filesMap);
                            // objectToMap can throw IllegalAccessException here. Inside flatMap
                            // that exception goes to the observer's error path, so no catch is
                            // needed.
                            Map<String,Object> map = MapUtils.objectToMap(bean);
                            return SeedHttpWrapper.addMzcs(map);
                        }
                    })
                    .as(RxLife.asOnMain(this))
                    .subscribe(new RWObserver<Object>() {
                        @Override
                        public void SUCCESS(Object o) {
                            //发布信息成功
                            ToastUtils.showText("发布成功");
                            popToBack();
                        }

                        @Override
                        public void ERROR_ID(String o) {

                        }
                    });
        }
        else
        {
            // Without pictures the bean is sent directly. If the map conversion throws
            // IllegalAccessException, the stack trace is printed and no request is made.
            try {
                SeedHttpWrapper.addMzcs(MapUtils.objectToMap(bean))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RWObserver<String>()
                        {
                            @Override
                            public void SUCCESS(String o)
                            {
                                ToastUtils.showText("发布成功");
                                popToBack();
                            }

                            @Override
                            public void ERROR_ID(String o)
                            {

                            }
                        });
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        }
    }

    /**
     * Builds a popup from the fetched category tree. Choosing a child entry dismisses the popup,
     * shows the entry's name, stores the entry and starts loading its specs. The popup is kept in
     * varietyDialog so that onDestroy can dismiss it.
     */
    private void showCategoryDialog(List<SeedMzpzBean> list){
        varietyDialog = new SeedSelectPopupDialog
                .Builder(getActivity())
                .setList(list)
                .setSeedSelectOnClick(new SeedSelectPopupDialog.SeedSelectOnClick() {
                    @Override
                    public void onSeedSelect(SeedMzpzBean.ChildrenBean bean, String typeName) {
                        varietyDialog.dismiss();
                        categoryLayout.setTvRight(bean.getName());
                        selectedCategory = bean;
                        loadSpecs(bean);
                    }
                })
                .build();
        varietyDialog.show();
    }

    /**
     * Clears the current spec at once, so that neither the row nor selectedSpec keeps a spec of
     * the previous category while the new list loads.
     */
    private void loadSpecs(SeedMzpzBean.ChildrenBean bean){
        showLoading("正在拉取规格");
        selectedSpec = null;
        specLayout.setTvRight("");
        SeedHttpWrapper.getMzgg(bean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RWObserver<List<SeedSelectMzggBean>>() {
                    @Override
                    public void SUCCESS(List<SeedSelectMzggBean> o) {
                        dismissLoading();
                        // The spec list is replaced; the spec shown earlier was cleared when loading
                        // began, so after changing category the user needs to pick a spec again.
                        specList = o;
                    }

                    @Override
                    public void ERROR_ID(String o) {
                        dismissLoading();
                        // Set to null rather than empty, so chooseSpec asks for a category again
                        // instead of writing the no-spec text.
                        specList = null;
                        ToastUtils.showText("拉取规格失败");
                    }
                });
    }

    /**
     * These three lifecycle overrides only forward to the base class.
     */
    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
    }

    @Override
    public void onFragmentDetach() {
        super.onFragmentDetach();
    }

    /**
     * Dismisses the category popup if it is still showing when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (varietyDialog != null && varietyDialog.isShowing()) {
            varietyDialog.dismiss();
        }
    }

    /**
     * Shows the spec names in a single-choice dialog with the first item preselected. Names are
     * copied in order, so the clicked index the listener receives matches specList. Nothing is
     * shown when ListUtils reports the list empty.
     */
    private void showSpecDialog(String title,List<SeedSelectMzggBean> longset, DialogInterface.OnClickListener listener){

        if(!ListUtils.isEmpty(longset)) {
            final String[] list = new String[longset.size()];
            for (int i = 0; i < longset.size(); i++) {
                list[i] = longset.get(i).getName();
            }
            DialogLoader.getInstance().showSingleChoiceDialog(getContext(), title, list, 0, listener, getString(R.string.lab_yes),getString(R.string.lab_no));
        }
    }
    /**
     * Lists the labels with nothing ticked and collects ticked labels in click order. The confirm
     * button passes that list to the listener, and cancel only dismisses the dialog.
     */
    private void showMultiChoiceDialog(String title,List<SeedProducteBean.Producted> longset, final OnSeedClickListener listener){

        if(!ListUtils.isEmpty(longset)) {
            final String[] list = new String[longset.size()];
            for (int i = 0; i < longset.size(); i++) {
                list[i] = longset.get(i).getLabel();
            }
            final List<String> selected = new ArrayList<>();
            new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMultiChoiceItems(list, null, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            Log.e(logTag, "onClick: "+which+isChecked );
                            // The list holds labels, not positions, and unticking removes the
                            // first equal label. Example: ticking item 2 and then item 0 yields
                            // [label 2, label 0], not dialog order.
                            if(isChecked){
                                selected.add(list[which]);
                            }else{
                                selected.remove(list[which]);
                            }
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onSeedClick(selected);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();

        }
    }

    /**
     * Fetches the option dictionary and shows its labels in the multi-choice dialog. On confirm it
     * stores the chosen labels in ensureList and shows them comma-joined in standardLayout. On
     * failure the error is only logged.
     */
    private void loadStandardList(){
        SeedHttpWrapper.getDics()
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<SeedProducteBean>() {
                    @Override
                    public void SUCCESS(SeedProducteBean o) {
                        Log.e(logTag, "SUCCESS: "+o.toString() );
                        showMultiChoiceDialog(standardLayout.getTvLeft(), o.getProducted(), new OnSeedClickListener() {
                            @Override
                            public void onSeedClick(List<String> list) {
                                // ensureList takes the confirmed list even when it is empty, and
                                // the row is then cleared.
                                ensureList = list;
                                if (list.size() > 0) {

                                    StringBuilder builder = new StringBuilder();
                                    for (String temp : list) {
                                        builder.append(temp + ",");
                                    }

                                    // Each label is followed by a comma, and the last comma is cut
                                    // off. For [a, b] the builder holds "a,b," of length 4, and
                                    // substring(0, 3) gives "a,b".
                                    standardLayout.setTvRight(builder.toString().substring(0, builder.length() - 1));
                                } else {
                                    standardLayout.setTvRight("");
                                }


                            }
                        });
                    }

                    @Override
                    public void ERROR_ID(String o) {
                        Log.e(logTag, "onError: "+o );
                    }
                });
    }

    /**
     * Opens a date picker that starts at today. The start date cannot be later than today, and the
     * end date cannot be earlier than today. The picker's month is zero-based, hence month+1, and
     * the parts are not zero-padded, so month index 2 and day 5 end the text in "-3-5".
     */
    public void showDatePicker(final boolean isStart) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                if(isStart){
                    startTimeLayout.setTvRight(String.format("%d-%d-%d",year,month+1,day));
                }else{
                    endTimeLayout.setTvRight(String.format("%d-%d-%d",year,month+1,day));
                }

            }
        }, Calendar.getInstance());
        if(isStart){
            datePickerDialog.setMaxDate(Calendar.getInstance());
        }else{
            datePickerDialog.setMinDate(Calendar.getInstance());
        }

        // Shown through the fragment manager with an empty tag.
        datePickerDialog.show(getFragmentManager(), "");
    }

}
