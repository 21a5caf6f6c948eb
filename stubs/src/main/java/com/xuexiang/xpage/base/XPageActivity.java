package com.xuexiang.xpage.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xuexiang.xpage.PageConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XPage's XPageActivity (library not served here): hosts pages (XPageFragment) in one
 * container with real fragment transactions. openPage pushes a page on the back stack, changePage
 * swaps the root pages (main tabs) without one, back pops the top page and hands its result to the
 * page that opened it for a result.
 */
public class XPageActivity extends AppCompatActivity {
    public static final String KEY_PAGE_CLASS = "xpage_page_class";
    public static final String KEY_PAGE_ARGS = "xpage_page_args";

    private static final List<XPageActivity> ACTIVITIES = new ArrayList<>();
    private int containerId = View.NO_ID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITIES.add(this);
        initContentView();
        String pageClass = getIntent().getStringExtra(KEY_PAGE_CLASS);
        if (savedInstanceState == null && pageClass != null) {
            try {
                addPage(Class.forName(pageClass).asSubclass(XPageFragment.class),
                        getIntent().getBundleExtra(KEY_PAGE_ARGS), false);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(pageClass, e);
            }
        }
    }

    /** Sets the content view; by default one container for the pages. */
    protected void initContentView() {
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        containerId = container.getId();
        setContentView(container);
    }

    /** The id of the view that holds the pages. */
    protected int getContainerId() {
        return containerId != View.NO_ID ? containerId : android.R.id.content;
    }

    @Override
    protected void onDestroy() {
        ACTIVITIES.remove(this);
        super.onDestroy();
    }

    public static XPageActivity getTopActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    public Fragment openPage(Class<? extends XPageFragment> clazz) {
        return openPage(clazz, null);
    }

    public Fragment openPage(Class<? extends XPageFragment> clazz, Bundle args) {
        return addPage(clazz, args, true);
    }

    public Fragment openPage(String pageName, Bundle args) {
        return openPage(PageConfig.getInstance().getPageClass(pageName).asSubclass(XPageFragment.class), args);
    }

    /** Shows the root page of this class (adding it the first time) and hides the other roots. */
    public Fragment changePage(Class<? extends XPageFragment> clazz) {
        FragmentManager fm = getSupportFragmentManager();
        String tag = PageConfig.getPageName(clazz);
        Fragment page = fm.findFragmentByTag(tag);
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f != page && f.getId() == getContainerId() && !f.isHidden()) {
                ft.hide(f);
            }
        }
        if (page == null) {
            page = newPage(clazz, null);
            ft.add(getContainerId(), page, tag);
        } else {
            ft.show(page);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
        return page;
    }

    protected XPageFragment addPage(Class<? extends XPageFragment> clazz, Bundle args, boolean addToBackStack) {
        FragmentManager fm = getSupportFragmentManager();
        String tag = PageConfig.getPageName(clazz);
        XPageFragment page = newPage(clazz, args);
        FragmentTransaction ft = fm.beginTransaction();
        Fragment top = getTopFragment();
        if (top != null) {
            ft.hide(top);
        }
        ft.add(getContainerId(), page, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
        return page;
    }

    private static XPageFragment newPage(Class<? extends XPageFragment> clazz, Bundle args) {
        try {
            XPageFragment page = clazz.getDeclaredConstructor().newInstance();
            page.setArguments(args != null ? args : new Bundle());
            return page;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create page " + clazz.getName(), e);
        }
    }

    /** The page shown on top of the container, or null. */
    public Fragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.isAdded() && !f.isHidden() && f.getId() == getContainerId()) {
                return f;
            }
        }
        return null;
    }

    public boolean isFragmentTop(String pageName) {
        Fragment top = getTopFragment();
        return top != null && pageName.equals(top.getTag());
    }

    @SuppressWarnings("unchecked")
    public <T extends XPageFragment> T getPage(Class<T> clazz) {
        Fragment f = getSupportFragmentManager().findFragmentByTag(PageConfig.getPageName(clazz));
        return clazz.isInstance(f) ? (T) f : null;
    }

    /**
     * Pops the top page off the back stack (as the fragment manager's pop does, once the caller has
     * returned) and hands its result back; false when none is there.
     */
    public boolean popPage() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 0) {
            return false;
        }
        Fragment top = getTopFragment();
        fm.popBackStack();
        if (top instanceof XPageFragment) {
            ((XPageFragment) top).deliverResult();
        }
        return true;
    }

    /** Pops the named page, and every page above it, in the given activity. */
    public void popFragmentInActivity(String pageName, Bundle bundle, XPageActivity activity) {
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(pageName) != null && !fm.isStateSaved()) {
            fm.popBackStackImmediate(pageName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Starts a new container activity whose root page is the given class. */
    public static void startPageActivity(android.content.Context context, Class<? extends XPageFragment> clazz, Bundle args) {
        Intent intent = new Intent(context, PageConfig.getInstance().getContainActivityClazz());
        intent.putExtra(KEY_PAGE_CLASS, clazz.getName());
        if (args != null) {
            intent.putExtra(KEY_PAGE_ARGS, args);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment top = getTopFragment();
        if (top instanceof XPageFragment && ((XPageFragment) top).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (!popPage()) {
            super.onBackPressed();
        }
    }
}
