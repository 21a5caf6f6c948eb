/*
 * Finds the seven views of the question-posting screen in the inflated layout, typed as
 * QuestionReleaseFragment's fields, and assigns them; unbind sets them back to null.
 * findRequiredViewAsType throws, naming the field, if an id is missing or the view has a different
 * type. The layout ids and the field types must therefore be changed together.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

/**
 * 问答-发布问题 ViewBinding
 */

public class QuestionReleaseFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means the bindings are already gone.
     */
    private QuestionReleaseFragment target;

    @UiThread
    public QuestionReleaseFragment_ViewBinding(QuestionReleaseFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.goBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'goBack'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
        target.rightAction = Utils.findRequiredViewAsType(source, R.id.toolba_right_tv, "field 'rightAction'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ClearEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", MultiLineEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionReleaseFragment target = this.target;
        // A second call to unbind throws here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.goBack = null;
        target.title = null;
        target.rightAction = null;
        target.mRecyclerView = null;
        target.etTitle = null;
        target.etContent = null;
    }
}
