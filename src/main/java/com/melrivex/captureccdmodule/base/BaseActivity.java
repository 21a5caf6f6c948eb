/*
 * Base for activities. In onCreate it records the activity and root content view and builds a
 * shared non-cancelable loading dialog whose back key closes the activity. setLayout and
 * setContentAndToolbar set the content view and, when given a positive id, install that view as
 * the action bar. onDestroy dismisses the dialog and clears and drops the handler.
 */
package com.melrivex.captureccdmodule.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import com.melrivex.captureccdmodule.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity {
    protected Activity activity;
    /**
     * Set to null in onDestroy, so anything posted through it must happen before then.
     */
    protected Handler handler = new Handler();
    //根布局
    protected ViewGroup contentView;
    //加载中对话框
    protected LoadingDialog loadingDialog;
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The dialog is not cancelable. This listener is what lets a back-key press (ACTION_DOWN,
        // while the dialog is showing and the activity is not finishing) reach onBackPressed,
        // which finishes the activity.
        loadingDialog = new LoadingDialog(this,(dialog, keyCode, event)->{
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (!BaseActivity.this.isFinishing()) {
                                if (loadingDialog.isShowing()) {
                                    onBackPressed();
                                }
                            }
                        }
                    }
                    // Returning false leaves the event to the dialog's own handling, which does
                    // nothing because the dialog is not cancelable.
                    return false;
                });

        contentView = findViewById(android.R.id.content);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive its window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void setLayout(@LayoutRes int layoutRes) {
        // Passing -1 as the toolbar id makes initToolbar skip toolbar setup.
        setContentAndToolbar(layoutRes, -1, false);
    }

    /**
     * @param layoutRes 父布局
     * @param toolbarId toolbar的id
     * @param isStart 未使用
     */
    public void setContentAndToolbar(@LayoutRes int layoutRes, @IdRes int toolbarId, boolean isStart) {
        super.setContentView(layoutRes);

        initToolbar(toolbarId);
    }

    /**
     * 初始化Toolbar
     */
    public void initToolbar(int toolbarId) {
        // Any id of zero or below means there is no toolbar; the toolbar field then stays null.
        if(toolbarId > 0) {
            toolbar = findViewById(toolbarId);
            setSupportActionBar(toolbar);
        }
    }

    protected void showLoading() {
        // The dialog is built in onCreate, so this and hideLoading only work after onCreate has
        // run.
        loadingDialog.show();
    }

    protected void hideLoading() {
        loadingDialog.dismiss();
    }


    @Override
    public void onBackPressed() {
        // Back always finishes the activity directly instead of using the default back handling.
        finish();
    }


}
