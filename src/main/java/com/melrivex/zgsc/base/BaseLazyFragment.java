/*
 * Turns the fragment's visibility hint and its resume and pause lifecycle into three callbacks:
 * first shown, shown again, hidden. setUserVisibleHint, onResume and onPause all pass through
 * dispatchVisible. It keeps the last reported state in userVisible and whether the first showing
 * is still pending in firstVisible.
 */
package com.melrivex.zgsc.base;

/**
 * 懒加载页面基类（用于ViewPager中）：首次对用户可见、再次可见、不可见时回调。
 * injectRouter()在参数阶段调用。
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean firstVisible = true;
    private boolean userVisible;

    protected void injectRouter() {
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        injectRouter();
    }

    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    public void onFragmentResume() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the fragment is resumed is not lost, because onResume
        // delivers it instead.
        if (isResumed()) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            dispatchVisible(true);
        }
        onFragmentResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            dispatchVisible(false);
        }
    }

    /**
     * Repeated reports of the same state are dropped. For example, a hint of true followed by
     * onResume gives a single onFirstUserVisible call, and a later pause and resume give
     * onUserInvisible and then onUserVisible.
     */
    private void dispatchVisible(boolean visible) {
        if (visible == userVisible) {
            return;
        }
        userVisible = visible;
        if (!visible) {
            onUserInvisible();
        } else if (firstVisible) {
            firstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }
}
