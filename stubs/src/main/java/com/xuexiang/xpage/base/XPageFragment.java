/*
 * Inflates getLayoutId() in onCreateView, then runs initArgs, initViews and initListeners in that
 * order, so the views exist before they are set up. Pages open in the hosting XPageActivity;
 * outside one they open in a new container activity and no fragment is returned. For a result, the
 * opener and a non-negative request code are stored on the opened page. The code and data kept by
 * setFragmentResult are handed over once, when popPage calls deliverResult.
 */
package com.xuexiang.xpage.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.PageConfig;

/**
 * Stand-in for XPage's XPageFragment (library not served here): a page inflated from
 * getLayoutId(), set up through initPage() (initArgs, initViews, initListeners), opened and closed
 * through its XPageActivity, and able to open pages for a result and hand one back.
 */
public abstract class XPageFragment extends Fragment {
    protected View mRootView;
    private XPageFragment resultTarget;
    private int requestCode = -1;
    private int resultCode = Activity.RESULT_CANCELED;
    private Intent resultData;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initListeners();

    protected void initArgs() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initPage();
        return mRootView;
    }

    /** Sets the page up once its view is inflated. */
    protected void initPage() {
        initArgs();
        initViews();
        initListeners();
    }

    public View getRootView() {
        return mRootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }

    public String getPageName() {
        return PageConfig.getPageName(getClass());
    }

    public String getPageTitle() {
        return getPageName();
    }

    protected XPageActivity getPageActivity() {
        Activity activity = getActivity();
        return activity instanceof XPageActivity ? (XPageActivity) activity : null;
    }

    public Fragment openPage(Class<? extends XPageFragment> clazz) {
        return openPage(clazz, null);
    }

    /** Opens the page in this activity, or in a new container activity if this one holds no pages. */
    public Fragment openPage(Class<? extends XPageFragment> clazz, Bundle args) {
        XPageActivity activity = getPageActivity();
        if (activity == null) {
            openNewPage(clazz, args);
            return null;
        }
        return activity.openPage(clazz, args);
    }

    public Fragment openPage(String pageName, Bundle args) {
        return openPage(PageConfig.getInstance().getPageClass(pageName).asSubclass(XPageFragment.class), args);
    }

    public Fragment openPageForResult(Class<? extends XPageFragment> clazz, Bundle args, int requestCode) {
        Fragment page = openPage(clazz, args);
        if (page instanceof XPageFragment) {
            ((XPageFragment) page).resultTarget = this;
            ((XPageFragment) page).requestCode = requestCode;
        }
        return page;
    }

    public void openNewPage(Class<? extends XPageFragment> clazz) {
        openNewPage(clazz, null);
    }

    public void openNewPage(Class<? extends XPageFragment> clazz, Bundle args) {
        XPageActivity.startPageActivity(requireContext(), clazz, args);
    }

    public void setFragmentResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
    }

    void deliverResult() {
        if (resultTarget != null && requestCode >= 0) {
            resultTarget.onFragmentResult(requestCode, resultCode, resultData);
            resultTarget = null;
        }
    }

    /** Closes this page: pops it, or finishes its activity when it is the root there. */
    public void popToBack() {
        XPageActivity activity = getPageActivity();
        if (activity != null && activity.popPage()) {
            return;
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void hideCurrentPageSoftInput() {
        Activity activity = getActivity();
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
}
