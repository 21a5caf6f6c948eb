/*
 * Hosts the seed-management screen as two tabs, each showing its own SeedManagerDetailsFragment.
 * initWidget finds the tab and pager views, then setupTabs checks for a stored user. Without one
 * it offers a dialog that leads to the login page and builds no tabs. With one it creates a
 * fragment for each title and binds the tabs to the pager.
 */
package com.melrivex.zgsc.fragment.seedlingSelection;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.adapter.consulting.ViewPagerFragmentAdapter;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

@Page(name = "鱼苗管理类")
public class SeedManagerFragment extends BaseFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.seed_manager_fragment;
    }

    @Override
    protected void initWidget() {
        findViews();
        setupTabs();
    }

    private void setupTabs() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.consult_title_bg));
        UserInfoEntity userInfo = (UserInfoEntity) SharedPrefUtil.getInstance().getObject("pref_userinfo");
        if (userInfo == null) {
            // Without a stored user no tabs or fragments are created. Only the dialog's confirm
            // button opens LoginFragment.
            showConfirmDialog(getString(R.string.tips_authentication_failed),
                    getString(R.string.title_reminder),
                    getContext().getString(R.string.cancel),
                    getContext().getString(R.string.goto_login),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            openPage(LoginFragment.class);
                        }
                    });
        } else {
            List<Fragment> fragments = new ArrayList<>();
            // Each title is also passed as the "type" argument. SeedManagerDetailsFragment
            // compares it with the first title to choose the buy list, so these strings must stay
            // in step with that check.
            String[] titles = {"我的求购", "我的出售"};
            for (String title : titles) {
                tabLayout.addTab(tabLayout.newTab().setText(title));

                Bundle bundle = new Bundle();
                bundle.putString("type", title);
                Fragment fragment = SeedManagerDetailsFragment.newInstance(bundle);
                fragments.add(fragment);
            }

            viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), titles, fragments));
            // A limit of 2 covers the one other page, so both list fragments stay alive and keep
            // their loaded rows when the user switches tabs.
            viewPager.setOffscreenPageLimit(2);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    private void findViews() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
    }
}
