/*
 * Runs a seedling purchase-request form that either publishes a new request or edits one passed in
 * under "seed_bean". initArgs reads the optional bean, initViews caches the views, sets hints and
 * pickers, then fillForm picks the mode: with a bean it prefills every field and wires submit to
 * submitUpdateForm, otherwise to submitAddForm. Picking a category loads that category's specs
 * into specList, which the spec dialog then reads. The region picker fills the shared province,
 * city and county codes apart from the shown label. Both submit paths run every required check,
 * copy the form into a bean, turn it into a map with MapUtils and send it through SeedHttpWrapper,
 * closing the page on success.
 */
package com.melrivex.zgsc.fragment.seedlingSelection;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.seedlingSelection.SeedAddMzqgBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzpzBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzqgListBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedSelectMzggBean;
import com.melrivex.zgsc.bean.user.RegionBean;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.rxhttp.seedingSelection.SeedHttpWrapper;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.RegionViewUtils;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

/**
 * 求购发布/编辑页面
 */
@Page(name = "苗种求购")
public class SeedMzqgFragment extends BaseFragment {

  private String logTag = getClass().getSimpleName();

  /**
   * A non-null value selects edit mode in fillForm, and submitUpdateForm writes the edited fields
   * back into this same object before sending it.
   */
  private SeedMzqgListBean detailBean;//编辑模式的时候传入
  private CustomInputLinearLayout purchaseInput,categoryInput,specInput,startTimeInput,
    endTimeInput,buyPriceInput,buyNumberInput;
  private CustomEditTextInputBox contentInput;
  private CustomInputLinearLayout regionInput,phoneInput,linkManInput,unitInput;
  private AppCompatButton submitButton;

  //品种弹窗
  private SeedSelectPopupDialog popupDialog;
  //规格选择
  private List<SeedSelectMzggBean> specList;
  //省\市\县的值
  private String province,city,county;
  //保存用户选择的品种\规格，用于提交时候携带ID
  private SeedMzpzBean.ChildrenBean selectedCategory;
  /**
   * Stays null until the user picks from the spec dialog and is reset to null on every new
   * category, so null means no spec was chosen since the last category change.
   */
  private SeedSelectMzggBean selectedSpec;

  @Override
  protected int getLayoutId() {
    return R.layout.seed_mzqg_frament;
  }

  /**
   * getSerializable yields null when the key is absent, so with no arguments or no "seed_bean"
   * entry detailBean stays null and the page opens as a blank publish form.
   */
  @Override
  protected void initArgs() {
    if (getArguments() != null){
      detailBean = (SeedMzqgListBean) getArguments().getSerializable("seed_bean");
    }
  }

  @Override
  protected void initViews() {
    titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
    StatusBarUtils.translucent(getActivity());
    // initInputs must run first, because fillForm writes into the input views and the submit
    // button that it looks up.
    initInputs();
    fillForm();
  }

  //初始化数据展示
  private void fillForm() {
    if (detailBean != null) {
      purchaseInput.setTvRight(detailBean.getPurchase());
      categoryInput.setTvRight(detailBean.getCategoryName());
      specInput.setTvRight(detailBean.getSpecName());
      buyPriceInput.setTvRight(detailBean.getBuyPrice());
      // Concatenating with an empty string turns the buy number into text for the right-hand
      // field.
      buyNumberInput.setTvRight(detailBean.getBuyNumber()+"");
      contentInput.setEditTextString(detailBean.getContent());
      regionInput.setTvRight(detailBean.getRegion());
      startTimeInput.setTvRight(detailBean.getStartTime());
      endTimeInput.setTvRight(detailBean.getEndTime());
      phoneInput.setTvRight(detailBean.getPhoneNum());
      linkManInput.setTvRight(detailBean.getLinkMan());
      unitInput.setTvRight(detailBean.getUnit());
      // The region codes are restored apart from the shown label because both submit paths send
      // province, city and county, not the label. Without this, an edit that leaves the region
      // alone would send null codes.
      province = detailBean.getProvince();
      city = detailBean.getCity();
      county = detailBean.getCounty();
      //修改按钮点击事件
      submitButton.setText("确认修改");
      // In edit mode selectedCategory and selectedSpec are still null, so submitUpdateForm keeps
      // the stored category and spec ids unless the user picks new ones.
      submitButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          submitUpdateForm();
        }
      });
      
    } else {
      submitButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          submitAddForm();
        }
      });
    }
  }

  /**
   * Caches every form view in a field; the listeners and both submit methods assume these lookups
   * succeeded.
   */
  private void initInputs() {
    purchaseInput = (CustomInputLinearLayout) findViewById(R.id.qgmc_layout);
    categoryInput = (CustomInputLinearLayout) findViewById(R.id.qgpz_layout);
    specInput = (CustomInputLinearLayout) findViewById(R.id.hpgg_layout);
    startTimeInput = (CustomInputLinearLayout) findViewById(R.id.qgkssj_layout);
    endTimeInput = (CustomInputLinearLayout) findViewById(R.id.qgjssj_layout);
    buyPriceInput = (CustomInputLinearLayout) findViewById(R.id.qgbj_layout);
    buyNumberInput = (CustomInputLinearLayout) findViewById(R.id.qgsl_layout);
    contentInput = (CustomEditTextInputBox) findViewById(R.id.custom_editext);
    regionInput = (CustomInputLinearLayout) findViewById(R.id.szdq_layout);
    phoneInput = (CustomInputLinearLayout) findViewById(R.id.lxdh_layout);
    linkManInput = (CustomInputLinearLayout) findViewById(R.id.lxr_layout);
    unitInput = (CustomInputLinearLayout) findViewById(R.id.jldw_layout);
    submitButton = (AppCompatButton) findViewById(R.id.btn_yes);
    contentInput.setHintEditText("请输入货品要求");

    //设置hintEditText
    unitInput.setTvRightHint(String.format(getContext().getString(
      R.string.seed_please_edit_text),unitInput.getTvLeft()));
    // Each hint is the format resource filled with the field's left label, and the same hint text
    // is later handed to checkNotEmpty in both submit methods. Editing a hint therefore also
    // changes what the checks receive.
    purchaseInput.setTvRightHint(String.format(getContext().getString(
      R.string.seed_please_edit_text),purchaseInput.getTvLeft()));
    categoryInput.setTvRightHint(String.format(getContext().getString(
      R.string.seed_please_select_item),categoryInput.getTvLeft()
    ));
    specInput.setTvRightHint(String.format(getContext().getString(
      R.string.seed_please_select_item),specInput.getTvLeft()));
    startTimeInput.setTvRightHint(String.format(getContext().getString(
      R.string.seed_please_select_item),startTimeInput.getTvLeft()
    ));
    endTimeInput.setTvRightHint(String.format(getContext().getString(
      R.string.seed_please_select_item),endTimeInput.getTvLeft()));
    buyPriceInput.setTvRightHint(String.format(getContext().getString(
      R.string.seed_please_edit_text),buyPriceInput.getTvLeft()));
    buyNumberInput.setTvRightHint(String.format(getContext().getString(
      R.string.seed_please_edit_text),buyNumberInput.getTvLeft()));
    regionInput.setTvRightHint(String.format(getContext().getString(
      R.string.seed_please_select_item),regionInput.getTvLeft()
    ));
    phoneInput.setTvRightHint(String.format(getContext().getString(
      R.string.seed_please_edit_text),phoneInput.getTvLeft()));
    linkManInput.setTvRightHint(String.format(getContext().getString(
      R.string.seed_please_edit_text), linkManInput.getTvLeft()));

    //监听事件
    categoryInput.setRightListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each tap fetches the category tree from the server again; nothing is cached between
        // taps.
        loadCategories();
      }
    });
    //启动日期选择器(开始时间)
    startTimeInput.setRightListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showStartDatePicker();
      }
    });
    endTimeInput.setRightListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showEndDatePicker();
      }
    });
    //规格选择点击事件
    specInput.setRightListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // This works only after a category was chosen and its specs arrived through loadSpecs.
        showSpecDialog();
      }
    });
    //地址选择器
    regionInput.setRightListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showRegionPicker();
      }
    });
  }

  /**
   * 显示规格弹窗
   */
  private void showSpecDialog() {
    // Three cases follow from the state of specList. A loaded list with entries opens the
    // single-choice dialog. A loaded but empty list writes "无" into the field, so the required
    // check passes while selectedSpec stays null and an empty spec id is sent. Anything else, when
    // no category was picked yet or its specs have not arrived, asks the user to pick a category
    // first.
    if (!ListUtils.isEmpty(specList)) {
      showListDialog(specInput.getTvLeft(), specList, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          // The dialog index maps straight onto specList because showListDialog builds the names
          // in list order.
          SeedMzqgFragment.this.specInput.setTvRight(SeedMzqgFragment.this.specList.get(i).getName());
          selectedSpec = SeedMzqgFragment.this.specList.get(i);
        }
      });
    }else if (specList != null && specList.size() == 0){
      specInput.setTvRight("无");
    }else {
      ToastUtils.showText("请先选择品种");
    }
  }

  /**
   * 显示结束选择日期器
   */
  private void showEndDatePicker() {
    showDatePicker(false);
  }

  /**
   * 显示开始日期选择器
   */
  private void showStartDatePicker() {
    showDatePicker(true);
  }

  //校验输入内容并提交发布
  private void submitAddForm(){
    // All eleven checks run before any result is read, so checkNotEmpty is called on every
    // required field rather than stopping at the first empty one. The content box is not checked
    // and is sent as "" when blank.
    boolean check1 = purchaseInput.checkNotEmpty(purchaseInput.getTvRightHint());
    boolean check2 = categoryInput.checkNotEmpty(categoryInput.getTvRightHint());
    boolean check3 = specInput.checkNotEmpty(specInput.getTvRightHint());
    boolean check4 = startTimeInput.checkNotEmpty(startTimeInput.getTvRightHint());
    boolean check6 = endTimeInput.checkNotEmpty(endTimeInput.getTvRightHint());
    boolean check5 = buyPriceInput.checkNotEmpty(buyPriceInput.getTvRightHint());
    boolean check7 = buyNumberInput.checkNotEmpty(buyNumberInput.getTvRightHint());
    boolean check8 = regionInput.checkNotEmpty(regionInput.getTvRightHint());
    boolean check9 = phoneInput.checkNotEmpty(phoneInput.getTvRightHint());
    boolean check10 = linkManInput.checkNotEmpty(linkManInput.getTvRightHint());
    boolean check11 = unitInput.checkNotEmpty(unitInput.getTvRightHint());
    boolean[] requires = new boolean[]{check1,check2,check3,check4,check5,check6,
                                        check7,check8,check9,check10,check11};
    //遍历
    for (boolean require : requires) {
      // Any failed check ends the method before a bean is built or a request sent.
      if (!require){
        return;
      }
    }

    SeedAddMzqgBean bean = new SeedAddMzqgBean();
    bean.setPurchase(purchaseInput.getTvRight());
    bean.setCategoryId(selectedCategory.getId());
    bean.setCategoryName(categoryInput.getTvRight());
    // Falls back to "" when no spec was chosen or its id is empty, for example when the spec field
    // shows "无" for a category without specs.
    bean.setSpecId(selectedSpec == null || StringUtils.isEmpty(selectedSpec.getId()) ? "": selectedSpec.getId());
    bean.setSpecName(specInput.getTvRight());
    bean.setBuyPrice(buyPriceInput.getTvRight());
    bean.setStartTime(startTimeInput.getTvRight());
    bean.setEndTime(endTimeInput.getTvRight());
    bean.setBuyNumber(buyNumberInput.getTvRight());
    bean.setContent(StringUtils.isEmpty(contentInput.getEditTextString()) ?
      "" : contentInput.getEditTextString());
    bean.setProvince(province);
    bean.setCity(city);
    // The county code goes into the nation field. The three codes are also sent together as the
    // area array in province, city, county order.
    bean.setNation(county);
    bean.setArea(new String[]{province,city,county});
    bean.setStartTime(startTimeInput.getTvRight());
    bean.setEndTime(endTimeInput.getTvRight());
    bean.setPhoneNum(phoneInput.getTvRight());
    bean.setLinkMan(linkManInput.getTvRight());
    bean.setUnit(unitInput.getTvRight());

    Log.e(logTag, "initInputCommit: " + bean.toString());
    //构造http请求
    UserInfoEntity userInfoEntity = (UserInfoEntity) SharedPrefUtil.getInstance()
      .getObject("pref_userinfo");
    // The user record is read from shared preferences under "pref_userinfo". When it is absent,
    // nothing is sent and a dialog offers to open the login page, leaving the filled form in
    // place.
    if (userInfoEntity == null){
      showConfirmDialog(
        getString(R.string.tips_authentication_failed),
        getString(R.string.title_reminder),
        getContext().getString(R.string.cancel),getContext().getString(R.string.goto_login),
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            confirmDialog.dismiss();
            openPage(LoginFragment.class);
          }
        }
      );
    }else {
      // The user id is added only after the login check, just before the bean is converted and
      // sent.
      bean.setUserId(userInfoEntity.getUserId());
      try {
        // objectToMap declares IllegalAccessException, which is caught below. The request runs on
        // an io thread and its callbacks run on the main thread, so they may touch views.
        SeedHttpWrapper.addMzqg(MapUtils.objectToMap(bean))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new RWObserver() {
            @Override
            public void SUCCESS(Object o) {
              onAddSuccess((String) o);
            }

            @Override
            public void ERROR_ID(String s) {
            }

            // On success a toast is shown and this fragment is popped, returning to the page that
            // opened it.
            private void onAddSuccess(String o) {
              ToastUtils.showText("发布成功");
              //退出Fragment
              SeedMzqgFragment.this.popToBack();
            }
          });
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 从后台拉取品种信息
   */
  private void loadCategories() {
    // Shows a loading indicator, fetches the category tree off the main thread and passes the
    // result to showCategoryDialog on the main thread.
    showLoading("正在拉取品种");
    SeedHttpWrapper.getMzpz()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new RWObserver() {
        @Override
        public void SUCCESS(Object o) {
          onCategoriesLoaded((List<SeedMzpzBean>) o);
        }

        @Override
        public void ERROR_ID(String s) {
          SeedMzqgFragment.this.hideLoading();
        }

        private void onCategoriesLoaded(List<SeedMzpzBean> o) {
          Log.e(logTag, "SUCCESS: " + o.toString());
          // The loading indicator is hidden on success and in the error callback.
          SeedMzqgFragment.this.hideLoading();
          showCategoryDialog(o);
        }
      });
  }

  //显示品种弹窗
  private void showCategoryDialog(List<SeedMzpzBean> categories){
    // A new popup is built on every load and kept in popupDialog so the selection callback can
    // dismiss it.
    popupDialog = new SeedSelectPopupDialog.Builder(getActivity())
      .setList(categories)
      .setSeedSelectOnClick(new SeedSelectPopupDialog.SeedSelectOnClick() {
        @Override
        public void onSeedSelect(SeedMzpzBean.ChildrenBean childrenBean, String seedName) {
          // Choosing a category clears the previous spec and immediately starts loading the specs
          // for it.
          popupDialog.dismiss();
          SeedMzqgFragment.this.categoryInput.setTvRight(seedName);
          selectedCategory = childrenBean;
          selectedSpec = null;
          // Setting specList to null makes a spec tap before loadSpecs returns show the
          // pick-a-category prompt instead of offering the previous category's specs.
          specList = null;
          // Blanking the spec field makes the required spec check fail until a spec for the new
          // category is chosen.
          SeedMzqgFragment.this.specInput.setTvRight("");
          SeedMzqgFragment.this.loadSpecs(childrenBean);
        }
      })
      .build();
    popupDialog.show();
  }

  /**
   * @param isStartTime 是否是开始时间的日期选择器
   */
  public void showDatePicker(final boolean isStartTime) {
    // The picker reports a zero-based month, hence the +1. For example, monthOfYear 2 and
    // dayOfMonth 5 give "year-3-5", with no zero padding.
    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if(isStartTime){
          startTimeInput.setTvRight(String.format(
            "%d-%d-%d", year, monthOfYear + 1, dayOfMonth
          ));
        }else {
          endTimeInput.setTvRight(String.format(
            "%d-%d-%d", year, monthOfYear + 1, dayOfMonth
          ));
        }

      }
    }, Calendar.getInstance());
    //开始、结束日期分别以当天为界限
    if (isStartTime) {
      // Each bound is taken from the current time when the picker opens: the start can be no later
      // than today and the end no earlier.
      datePickerDialog.setMaxDate(Calendar.getInstance());
    } else {
      datePickerDialog.setMinDate(Calendar.getInstance());
    }
    datePickerDialog.show(getFragmentManager(), "");
  }

  //显示地址选择器
  private void showRegionPicker(){
    // Hides the keyboard first so it does not cover the region picker.
    hideSoftInput();
    RegionViewUtils.getInstance().showRegionPicker(getContext(), new RegionViewUtils.OnRegionOptionsSelectListener() {
      @Override
      public void onRegionOptionsSelected(View v, int options1, int options2, int options3,
                                List<RegionBean.DataBean> optionsTree) {
        // The label is "province-city-county" only when the province has cities and the chosen
        // city has districts. Otherwise it is the province label alone, even when a city without
        // districts was chosen.
        String data = optionsTree.get(options1).getChildren().size() > 0 && optionsTree
          .get(options1).getChildren().get(options2).getChildren().size() > 0 ? optionsTree
          .get(options1).getLabel() + "-" + optionsTree.get(options1).getChildren()
          .get(options2).getLabel() + "-" + optionsTree.get(options1).getChildren()
          .get(options2).getChildren().get(options3).getLabel() : optionsTree
          .get(options1).getLabel();
        // The three codes are always filled. A province without cities repeats its own value for
        // city and county, and a city without districts repeats the city value for county. For
        // example, province P with city C and no districts gives P, C, C.
        province = optionsTree.get(options1).getValue();
        if (optionsTree.get(options1).getChildren().size() > 0) {
          city = optionsTree.get(options1).getChildren().get(options2).getValue();
          if (optionsTree.get(options1).getChildren().get(options2).getChildren().size() > 0){
            county = optionsTree.get(options1).getChildren().get(options2).getChildren()
              .get(options3).getValue();
          }else {
            county = optionsTree.get(options1).getChildren().get(options2).getValue();
          }
        }else {
          city = optionsTree.get(options1).getValue();
          county = optionsTree.get(options1).getValue();
        }
        regionInput.setTvRight(data);
      }
    });
  }

  /**
   * 从服务器加载所选品种的规格数据
   */
  private void loadSpecs(SeedMzpzBean.ChildrenBean childrenBean) {
    // Fetches the specs for the chosen category id. On success it only stores the list; the user
    // opens the spec dialog separately. On error specList stays null, so a spec tap asks for a
    // category again.
    showLoading("正在拉取规格");
    SeedHttpWrapper.getMzgg(childrenBean.getId())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new RWObserver() {
        @Override
        public void SUCCESS(Object o) {
          onSpecsLoaded((List<SeedSelectMzggBean>) o);
        }

        @Override
        public void ERROR_ID(String s) {
          SeedMzqgFragment.this.hideLoading();
        }

        private void onSpecsLoaded(List<SeedSelectMzggBean> o) {
          SeedMzqgFragment.this.hideLoading();
          specList = o;
        }
      });
  }

  /**
   * 显示规格选择器
   */
  private void showListDialog(String title, List<SeedSelectMzggBean> args, DialogInterface.OnClickListener listener) {
    // The names are copied in list order so the index given to the listener matches args.get(i).
    // The dialog opens with item 0 marked, and nothing is shown for an empty list.
    if (!ListUtils.isEmpty(args)) {
      String[] str = new String[args.size()];
      for (int i = 0; i < args.size(); i++) {
        str[i] = args.get(i).getName();
      }

      DialogLoader.getInstance().showSingleChoiceDialog(
        getContext(), title, str,
        0, listener, getString(R.string.lab_yes), getString(R.string.lab_no));
    }
  }

  /**
   * 点击确认修改
   */
  private void submitUpdateForm() {
    // Runs the same eleven required checks as submitAddForm, then copies the form into detailBean
    // itself and sends it with that bean's id.
    boolean check1 = purchaseInput.checkNotEmpty(purchaseInput.getTvRightHint());
    boolean check2 = categoryInput.checkNotEmpty(categoryInput.getTvRightHint());
    boolean check3 = specInput.checkNotEmpty(specInput.getTvRightHint());
    boolean check4 = startTimeInput.checkNotEmpty(startTimeInput.getTvRightHint());
    boolean check6 = endTimeInput.checkNotEmpty(endTimeInput.getTvRightHint());
    boolean check5 = buyPriceInput.checkNotEmpty(buyPriceInput.getTvRightHint());
    boolean check7 = buyNumberInput.checkNotEmpty(buyNumberInput.getTvRightHint());
    boolean check8 = regionInput.checkNotEmpty(regionInput.getTvRightHint());
    boolean check9 = phoneInput.checkNotEmpty(phoneInput.getTvRightHint());
    boolean check10 = linkManInput.checkNotEmpty(linkManInput.getTvRightHint());
    boolean check11 = unitInput.checkNotEmpty(unitInput.getTvRightHint());
    boolean[] requires = new boolean[]{check1,check2,check3,check4,check5,check6,
      check7,check8,check9,check10,check11};
    //遍历
    for (boolean require : requires) {
      if (!require){
        return;
      }
    }

    detailBean.setPurchase(purchaseInput.getTvRight());
    // Category and spec ids are replaced only if the user picked new ones; a new category without
    // a spec clears the spec id; otherwise the loaded values are kept.
    if (selectedCategory != null){
      detailBean.setCategoryId(selectedCategory.getId());
      detailBean.setCategoryName(categoryInput.getTvRight());
    }
    if (selectedSpec != null){
      detailBean.setSpecId(StringUtils.isEmpty(selectedSpec.getId()) ? "": selectedSpec.getId());
      detailBean.setSpecName(specInput.getTvRight());
    } else if (selectedCategory != null){
      detailBean.setSpecId("");
      detailBean.setSpecName(specInput.getTvRight());
    }
    detailBean.setBuyPrice(buyPriceInput.getTvRight());
    detailBean.setStartTime(startTimeInput.getTvRight());
    detailBean.setEndTime(endTimeInput.getTvRight());
    detailBean.setBuyNumber(buyNumberInput.getTvRight());
    detailBean.setContent(StringUtils.isEmpty(contentInput.getEditTextString()) ?
      "" : contentInput.getEditTextString());
    // These codes were seeded from detailBean in fillForm and change only through the region
    // picker, so an untouched region resends the loaded codes.
    detailBean.setProvince(province);
    detailBean.setCity(city);
    detailBean.setNation(county);
    detailBean.setArea(new String[]{province,city,county});
    detailBean.setStartTime(startTimeInput.getTvRight());
    detailBean.setEndTime(endTimeInput.getTvRight());
    detailBean.setPhoneNum(phoneInput.getTvRight());
    detailBean.setLinkMan(linkManInput.getTvRight());
    detailBean.setUnit(unitInput.getTvRight());

    try {
      // The record id goes as its own argument, alongside the whole bean converted to a map.
      SeedHttpWrapper.updateMzqg(detailBean.getId(), MapUtils.objectToMap(detailBean))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RWObserver() {
          @Override
          public void SUCCESS(Object o) {
            onUpdateSuccess((String) o);
          }

          @Override
          public void ERROR_ID(String s) {
          }

          // On success a toast is shown and the page pops back to the one that opened it.
          private void onUpdateSuccess(String o) {
            ToastUtils.showText("修改成功");
            SeedMzqgFragment.this.popToBack();
          }
        });
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }
}
