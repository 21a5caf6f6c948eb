/*
 * Shows the details of one purchase request, fetched by the id passed in the fragment arguments.
 * readArguments stores that id, then initialize binds the views, styles the status bar and title
 * bar, and starts the request. The request runs on the io scheduler and its result is observed on
 * the main thread. On success, bindData keeps the bean in mzqgBean, fills the header views and
 * builds two adapters: one lists the request's info rows and the other lists quantity and price.
 * The consult button dials using the stored bean, so it has no effect until a response has
 * arrived.
 */
package com.melrivex.zgsc.fragment.seedlingSelection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedMzqgDetailsAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.seedlingSelection.SeedDetailsBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzqgListBean;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.rxhttp.seedingSelection.SeedHttpWrapper;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.widget.CircleImageView;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/***
 * 苗种求购详情页
 */
@Page(name = "\u82d7\u79cd\u6c42\u8d2d\u5217\u8868\u8be6\u60c5\u9875")
public class SeedMzqgDetailsFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.seed_mzqg_details_frament;
    }
    private RelativeLayout contentLayout;
    private CircleImageView releaseAvatar;
    private TextView releaseName;
    private TextView releaseLocation;
    private TextView titleText;
    private TextView timeText;
    private TextView readCountText;
    private RecyclerView detailsRecycler;
    private RecyclerView detailsRecyclerSecond;
    private LinearLayout kfLayout;//客服
    private LinearLayout fxLayout;//分享
    private LinearLayout sxLayout;
    private AppCompatButton consultButton;

    private SeedMzqgDetailsAdapter infoAdapter;
    private SeedMzqgDetailsAdapter priceAdapter;
    private SeedMzqgListBean mzqgBean;

    /**
     * Built per instance from the runtime class name, so a subclass would log under its own simple
     * name.
     */
    private String tag = getClass().getSimpleName();

    //传过来的参数
    private String detailsId = "";

    @Override
    protected void readArguments() {
        Bundle arguments = getArguments();
        if(arguments!=null){
            // Bundle.getString returns null when the key is absent, so detailsId can be null here
            // even though a bundle exists, and that value goes straight to the request.
            detailsId = arguments.getString("qgDetailsId");
        }else {
            detailsId = "";
        }
        super.readArguments();
    }
    @Override
    protected void initialize() {
        // Views are bound before the request starts because the success callback writes into these
        // fields.
        findViews();
        setupStatusBar();
        doNothing();
        loadDetails();
    }

    /**
     * 设置通知栏,工具栏
     */
    private void setupStatusBar() {
        StatusBarUtils.translucent(getActivity());
        // titleBar comes from BaseFragment; the blue header drawable sits behind the translucent
        // status bar set just above.
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
    }

    /**
     * These start empty and are handed to the adapters at construction; the real rows arrive later
     * through setDetails.
     */
    private List<SeedDetailsBean> infoItems = new ArrayList<>();
    private List<SeedDetailsBean> priceItems = new ArrayList<>();
    //获取网络数据
    private void loadDetails(){
        //在httpWrapper 中调用网络请求接口,并返回一个被观察者
        SeedHttpWrapper.getMzqgDetails(detailsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RWObserver() {
                    @Override
                    public void SUCCESS(Object o) {
                        // RWObserver delivers an untyped object, so a response of any other type
                        // would throw ClassCastException at this cast.
                        onSuccessBean((SeedMzqgListBean) o);
                    }

                    public void onSuccessBean(SeedMzqgListBean bean) {
                        // Logs the whole bean at error level on every successful load.
                        Log.e(tag, "SUCCESS: " + bean.toString());
                        //获取到请求到的数据后,显示到对应的控件上
                        bindData(bean);//填充数据
                    }
                    // Failures are ignored, so the views keep their layout defaults and mzqgBean
                    // stays null, which leaves the consult button inert.
                    @Override
                    public void ERROR_ID(String errorMessage) {

                    }
                });
    }

    /**
     * Each call creates new adapters and layout managers, so a second load replaces the lists
     * instead of appending to them.
     */
    private void bindData(SeedMzqgListBean bean) {
        mzqgBean = bean;
        // The purchase text is shown twice, as the title bar title and again in titleText below.
        titleBar.setTitle(mzqgBean.getPurchase());
        //头像
        Glide.with(getContext())
                .load(bean.getHeadImage())
                .placeholder(R.drawable.default_photo)
                .into(releaseAvatar);
        //姓名
        releaseName.setText(bean.getLinkMan());
        //地址
        releaseLocation.setText(bean.getRegion());
        //标题
        titleText.setText(bean.getPurchase());
        //发布时间
        timeText.setText(bean.getCreateTime()+"\u53d1\u5e03");
        //设置recycler为线性布局
        infoAdapter = new SeedMzqgDetailsAdapter(getContext(),new LinearLayoutHelper(),infoItems);
        // Both recyclers use the same adapter class and differ only in the rows they are given.
        priceAdapter = new SeedMzqgDetailsAdapter(getContext(),new LinearLayoutHelper(),priceItems);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        detailsRecycler.setLayoutManager(manager);
        detailsRecycler.setAdapter(infoAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        detailsRecyclerSecond.setLayoutManager(manager2);
        detailsRecyclerSecond.setAdapter(priceAdapter);
        //设置第一个列表数据
        List<SeedDetailsBean> infoList = new ArrayList<>() ;
        // Each row pairs a fixed string with one value taken from the bean.
        infoList.add(new SeedDetailsBean("\u6c42\u8d2d\u54c1\u79cd:", bean.getCategoryName()));
        infoList.add(new SeedDetailsBean("\u6c42\u8d2d\u7c7b\u578b:", bean.getCategoryName()));
        //规格名称为空时显示无规格
        infoList.add(new SeedDetailsBean("\u8d27\u54c1\u89c4\u683c:", StringUtils.isEmpty(bean.getSpecName())?"\u65e0\u89c4\u683c":bean.getSpecName()));
        //投苗时间.分为两部分,第一部分就是,该投苗时间的提示,第二部分就是,根据投苗时间的格式化显示
        if(StringUtils.isEmpty(bean.getStartTime())&&StringUtils.isEmpty(bean.getEndTime())){
            //初始显示无
            infoList.add(new SeedDetailsBean("\u6295\u82d7\u65f6\u95f4:","\u6682\u65e0\u65f6\u95f4"));
        }else if(StringUtils.isEmpty(bean.getStartTime())){//后面只显示有截止时间
            // Reached only when the start time is empty and the end time is not, so only a
            // prefixed, formatted end time is shown.
            infoList.add(new SeedDetailsBean("\u6295\u82d7\u65f6\u95f4:","\u622a\u6b62\u5230:"+StringUtils.formatTime(bean.getEndTime())));
        }else{//全都显示
            // Reached whenever a start time is present, whatever the end time holds; both are
            // formatted and joined with " ~ ".
            infoList.add(new SeedDetailsBean("\u6295\u82d7\u65f6\u95f4:",StringUtils.formatTime(bean.getStartTime())+" ~ "+StringUtils.formatTime(bean.getEndTime()))) ;
        }
        //货品要求
        infoList.add(new SeedDetailsBean("\u8d27\u54c1\u8981\u6c42:",bean.getContent()));

        // Unlike the info rows, these rows also pass two color resources. The quantity value is
        // the number joined directly to the unit and the price is price, "/" and unit: for
        // example, 500 and "kg" give "500kg", and 3 gives "3/kg".
        List<SeedDetailsBean> moneyList = new ArrayList<>() ;
        //求购数量
        moneyList.add(new SeedDetailsBean("\u6c42\u8d2d\u6570\u91cf:",bean.getBuyNumber()+bean.getUnit(),R.color.text_color_title,R.color.seed_acquisition));
        //求购报价
        moneyList.add(new SeedDetailsBean("\u6c42\u8d2d\u62a5\u4ef7:",bean.getBuyPrice()+"/"+bean.getUnit(),R.color.text_color_title,R.color.seed_want_to_buy));
        // Only here do the adapters receive data; the lists passed to their constructors were
        // empty.
        infoAdapter.setDetails(infoList);
        priceAdapter.setDetails(moneyList);
    }

    /**
     * 初始化控件
     */
    private void findViews() {
        contentLayout = findViewById(R.id.content_layout);
        //发布人头像
        releaseAvatar =  findViewById(R.id.mzqg_release_tx);
        //发布人姓名
        releaseName =  findViewById(R.id.mzqg_release_name);
        //发布地址
        releaseLocation =  findViewById(R.id.mzqg_release_weizhi);
        //求购标题
        titleText =  findViewById(R.id.qg_title);
        //发布时间
        timeText =  findViewById(R.id.qg_time);
        //阅读数量
        readCountText =  findViewById(R.id.read_num);
        //详情列表
        detailsRecycler =  findViewById(R.id.details_recycler);
        //第二个recycler
        detailsRecyclerSecond =  findViewById(R.id.details_recycler2);

        kfLayout =  findViewById(R.id.kf_layout);
        fxLayout =  findViewById(R.id.fx_layout);
        sxLayout =  findViewById(R.id.sx_layout);
        // All three layouts are hidden right after lookup, so the listeners set on them below only
        // take effect if something shows them again.
        kfLayout.setVisibility(View.GONE);
        fxLayout.setVisibility(View.GONE);
        sxLayout.setVisibility(View.GONE);

        consultButton =  findViewById(R.id.btn_consult);

        kfLayout.setOnClickListener(new View.OnClickListener() {//客服
            @Override
            public void onClick(View view) {

            }
        });

        //电话联系
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to callPhone, which checks mzqgBean itself, so tapping before the
                // details load does nothing.
                callPhone();
            }
        });

        sxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        fxLayout.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View view) {

            }
        });

    }

    private void callPhone() {
        //详情尚未加载时没有电话号码
        if (mzqgBean == null) {
            // mzqgBean is set only in bindData, so it stays null until a successful response has
            // been bound.
            return;
        }
        // Builds a tel: URI from the stored phone number and starts whichever activity handles
        // ACTION_VIEW for it, taking the user to the dialer instead of placing the call directly.
        Intent dialIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:"+mzqgBean.getPhoneNum()));
        (getActivity()).startActivity(dialIntent);
    }

    private void doNothing() {
    }

}
