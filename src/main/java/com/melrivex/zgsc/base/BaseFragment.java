/*
 * Base page for XPage fragments. It wraps the layout with a default title bar and tracks the
 * loading and confirm dialogs it opens, so onDestroyView can dismiss them. It forwards framework
 * callbacks to subclass hooks: onHiddenChanged to onHidden/onFragmentHide or
 * onVisible/onFragmentShow, the first onResume to lazyInit plus onVisible, and onFragmentResult to
 * onPageResult. Navigation helpers pack one or two key/value pairs into a Bundle through putArg
 * before calling XPage's openPage or openPageForResult. Many methods are plain aliases of each
 * other, such as open and startPage, popBack, closePage and finish, and the dialog-named loading
 * variants.
 */
package com.melrivex.zgsc.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.melrivex.zgsc.bean.msg.MsgChatEntity;
import com.melrivex.zgsc.chat.ui.ChatActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.Serializable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类。
 * 视图加载后依次：绑定视图(ButterKnife) → 标题栏 → 参数 → 数据 → 视图 → 监听 → 初始加载。
 * 子类使用的几套钩子名都在此按同一顺序调用；字段 mTitleBar 同 titleBar。
 */
public abstract class BaseFragment extends XPageFragment {

    /**
     * Holds the bar from getTitleBar, or null when a subclass returns null; mTitleBar holds the
     * same reference.
     */
    protected TitleBar titleBar;
    protected TitleBar mTitleBar;
    /**
     * confirmDialog and dialog both point at the most recent confirm dialog, while requestDialog
     * and tipDialog point at the last one opened through showRequestDialog or showTipDialog. All
     * four are dismissed in onDestroyView.
     */
    protected Dialog confirmDialog;
    protected Dialog dialog;
    protected Dialog requestDialog;
    protected Dialog tipDialog;
    /**
     * Created on the first showLoading and reused by later calls.
     */
    private ProgressDialog loadingDialog;
    private Unbinder unbinder;

    //================ 布局 ================//

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initPage() {
        // Bound against mRootView before getTitleBar runs, since initTitle may replace mRootView
        // with a wrapper; the views inside the original layout are bound either way.
        unbinder = ButterKnife.bind(this, mRootView);
        titleBar = getTitleBar();
        mTitleBar = titleBar;
        initTitleBar();
        initArgs();
        initArguments();
        readArguments();
        loadArguments();
        injectArgs();
        injectArguments();
        initParams();
        initRouter();
        initService();
        // Data hooks run before view hooks, and every listener hook runs after the views are set
        // up, so a listener hook can rely on the views and data prepared by earlier hooks.
        initData();
        initView();
        initViews();
        setupViews();
        setupView();
        initWidget();
        initialize();
        init();
        initListeners();
        initListener();
        setListeners();
        bindListeners();
        addListeners();
        setupRefresh();
        loadInitialData();
    }

    //================ 标题栏 ================//

    /**
     * 标题栏，返回null则不显示；默认在页面顶部加一个显示页面名、点返回关闭页面的标题栏
     */
    protected TitleBar getTitleBar() {
        // Overriding this to return null skips initTitle, so no bar is added and mRootView stays
        // as inflated.
        return initTitle();
    }

    protected TitleBar initTitle() {
        TitleBar bar = new TitleBar(getContext());
        bar.setTitle(getPageTitle());
        bar.setLeftClickListener(v -> popToBack());
        // A vertical LinearLayout root takes the bar as its first child; any other root is
        // wrapped.
        if (mRootView instanceof LinearLayout && ((LinearLayout) mRootView).getOrientation() == LinearLayout.VERTICAL) {
            ((LinearLayout) mRootView).addView(bar, 0);
        } else {
            LinearLayout wrapper = new LinearLayout(getContext());
            wrapper.setOrientation(LinearLayout.VERTICAL);
            wrapper.addView(bar);
            // Height 0 with weight 1 lets the original root fill the space left below the bar.
            wrapper.addView(mRootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            // Later code that reads mRootView sees the wrapper, not the inflated layout.
            mRootView = wrapper;
        }
        return bar;
    }

    protected void initTitleBar() {
    }

    public String getTitleText() {
        // Falls back to getPageTitle when there is no bar or the bar's title is null.
        return titleBar != null && titleBar.getTitle() != null ? titleBar.getTitle().toString() : getPageTitle();
    }

    //================ 钩子 ================//

    protected void initArguments() {
    }

    protected void readArguments() {
    }

    protected void loadArguments() {
    }

    protected void injectArgs() {
    }

    protected void injectArguments() {
    }

    protected void initParams() {
    }

    protected void initRouter() {
    }

    protected void initService() {
    }

    protected void initData() {
    }

    protected void initView() {
    }

    @Override
    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void setupView() {
    }

    protected void initWidget() {
    }

    protected void initialize() {
    }

    protected void init() {
    }

    @Override
    protected void initListeners() {
    }

    protected void initListener() {
    }

    protected void setListeners() {
    }

    protected void bindListeners() {
    }

    protected void addListeners() {
    }

    protected void setupRefresh() {
    }

    public void loadInitialData() {
    }

    /**
     * Runs first in onDestroyView, before the dialogs close and the views are unbound.
     */
    protected void releaseResources() {
    }

    /**
     * 页面结果（由onFragmentResult转入）
     */
    public void onPageResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The XPage handling runs first, then the subclass hook.
        onPageResult(requestCode, resultCode, data);
    }

    //================ 显示与隐藏 ================//

    public void onVisible() {
    }

    public void onHidden() {
    }

    protected void onFragmentShow() {
    }

    public void onFragmentHide() {
    }

    public void onFragmentDetach() {
    }

    protected void lazyInit() {
    }

    public void onPageResume() {
    }

    public void onPagePause() {
    }

    /**
     * Set on the first onResume and never reset, so lazyInit runs once per fragment instance, even
     * after its view is recreated.
     */
    private boolean lazyInitDone;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHidden();
            onFragmentHide();
        } else {
            onVisible();
            onFragmentShow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyInitDone) {
            lazyInitDone = true;
            lazyInit();
            // The first resume also counts as becoming visible, because onHiddenChanged is not
            // called for the initial show.
            onVisible();
        }
        // onPageResume runs on every resume, after the one-time hooks.
        onPageResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPagePause();
    }

    @Override
    public void onDestroyView() {
        // Hooks, the loading dialog, the tracked dialogs and then the ButterKnife bindings are all
        // released before super, while the views and window still exist.
        releaseResources();
        dismissLoading();
        dismissIfShowing(confirmDialog);
        dismissIfShowing(dialog);
        dismissIfShowing(requestDialog);
        dismissIfShowing(tipDialog);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    private static void dismissIfShowing(Dialog d) {
        // Null or already closed dialogs are left alone.
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
    }

    @Override
    public void onDetach() {
        // The subclass hook runs before the fragment detaches.
        onFragmentDetach();
        super.onDetach();
    }

    //================ 视图 ================//

    public <T extends View> T findView(int id) {
        // The type parameter is inferred from the assignment, so a wrong type fails with
        // ClassCastException at the caller.
        return findViewById(id);
    }

    public void hideSoftInput() {
        hideCurrentPageSoftInput();
    }

    public void hideKeyboard() {
        hideCurrentPageSoftInput();
    }

    //================ 页面跳转 ================//

    /**
     * 按值的类型放入参数，读取方用对应的getString/getInt/getSerializable…取出
     */
    protected static Bundle putArg(Bundle bundle, String key, Object value) {
        // Types are checked in this order, so a class that is both Parcelable and Serializable is
        // stored as Parcelable. Any other type is stored as its toString text, and a null value
        // leaves the bundle unchanged. The reader must use the matching getter: for example, 5L is
        // stored with putLong, so getInt on that key returns the default 0.
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else if (value != null) {
            bundle.putString(key, value.toString());
        }
        return bundle;
    }

    public void openPage(Class<? extends XPageFragment> clazz, String key, Object value) {
        // Each call packs a fresh Bundle, so arguments never carry over between pages.
        openPage(clazz, putArg(new Bundle(), key, value));
    }

    public void openPage(Class<? extends XPageFragment> clazz, String key1, Object value1, String key2, Object value2) {
        // Pairs are put in order: if key2 equals key1, the second value replaces the first, unless
        // value2 is null.
        openPage(clazz, putArg(putArg(new Bundle(), key1, value1), key2, value2));
    }

    public void open(Class<? extends XPageFragment> clazz) {
        openPage(clazz);
    }

    public void startPage(Class<? extends XPageFragment> clazz) {
        openPage(clazz);
    }

    public void createPage(Class<? extends XPageFragment> clazz) {
        openPage(clazz);
    }

    public void openPageWithParam(Class<? extends XPageFragment> clazz, String key, Object value) {
        openPage(clazz, key, value);
    }

    public void createPageWithArg(Class<? extends XPageFragment> clazz, String key, Object value) {
        openPage(clazz, key, value);
    }

    public void createPageWithDefaultFlag(Class<? extends XPageFragment> clazz, String key, Object value) {
        openPage(clazz, key, value);
    }

    public void startFragment(Class<? extends XPageFragment> clazz, String key, Object value) {
        openPage(clazz, key, value);
    }

    public void openPageWithExtra(Class<? extends XPageFragment> clazz, String key, Object value) {
        openPage(clazz, key, value);
    }

    public void openPageForResult(Class<? extends XPageFragment> clazz, String key, Object value, int requestCode) {
        // Uses the same packing as openPage; the result comes back through onFragmentResult and
        // then onPageResult.
        openPageForResult(clazz, putArg(new Bundle(), key, value), requestCode);
    }

    public void openPageWithExtraForResult(Class<? extends XPageFragment> clazz, String key, Serializable value, int requestCode) {
        openPageForResult(clazz, key, value, requestCode);
    }

    public void createPageForResult(Class<? extends XPageFragment> clazz, int requestCode) {
        openPageForResult(clazz, null, requestCode);
    }

    public void createPageForResultBundle(Class<? extends XPageFragment> clazz, Bundle args, int requestCode) {
        openPageForResult(clazz, args, requestCode);
    }

    //================ 返回与结果 ================//

    public void popBack() {
        popToBack();
    }

    public void closePage() {
        popToBack();
    }

    /**
     * Pops this page through popToBack instead of calling Activity.finish.
     */
    public void finish() {
        popToBack();
    }

    public void setResult(int resultCode, Intent data) {
        setFragmentResult(resultCode, data);
    }

    //================ 加载与确认框 ================//

    public void showLoading() {
        showLoading((String) null);
    }

    public void showLoading(String message) {
        // A null context means the fragment is detached, so nothing is shown.
        if (getContext() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
            // Non-cancelable, so back presses and outside taps do not close it; only
            // dismissLoading or onDestroyView does.
            loadingDialog.setCancelable(false);
        }
        // The message is set on every call, so the reused dialog shows the latest text;
        // showLoading() passes null.
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void showLoading(int strRes) {
        showLoading(getString(strRes));
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void showLoadingDialogWithResId(int strRes) {
        showLoading(strRes);
    }

    public void dismissLoading() {
        // Does nothing when the dialog was never created or is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    /**
     * 确认框：取消只关闭，确定交给onPositive（对话框在confirmDialog与dialog字段中，另见requestDialog、tipDialog）
     */
    public void showConfirmDialog(String content, String title, String negativeText, String positiveText, View.OnClickListener onPositive) {
        // requireContext throws if the fragment is not attached.
        AlertDialog alert = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(negativeText, null)
                .setPositiveButton(positiveText, null)
                .create();
        confirmDialog = alert;
        dialog = alert;
        alert.show();
        // The positive listener is set on the button after show, because getButton returns null
        // before then. This replaces the default handler, so the dialog stays open on confirm
        // unless onPositive dismisses it.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(onPositive);
    }

    public void showRequestDialog(String content, String title, String negativeText, String positiveText, View.OnClickListener onPositive) {
        showConfirmDialog(content, title, negativeText, positiveText, onPositive);
        requestDialog = confirmDialog;
    }

    public void showTipDialog(String content, String title, String negativeText, String positiveText, View.OnClickListener onPositive) {
        showConfirmDialog(content, title, negativeText, positiveText, onPositive);
        tipDialog = confirmDialog;
    }

    /**
     * 打开聊天界面（chat.ui.ChatActivity，参数 msgChatEntity）
     */
    public void openChat(Context context, MsgChatEntity entity) {
        // The given context should be an Activity, since no FLAG_ACTIVITY_NEW_TASK is added here.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("msgChatEntity", entity);
        context.startActivity(intent);
    }

    public void startChat(Context context, MsgChatEntity entity) {
        openChat(context, entity);
    }

    public void startChatActivity(Context context, MsgChatEntity entity) {
        openChat(context, entity);
    }

}
