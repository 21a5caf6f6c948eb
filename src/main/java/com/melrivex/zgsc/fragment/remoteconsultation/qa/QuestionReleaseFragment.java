/*
 * Screen for posting a question: the user types a title and body, picks images into a three-column
 * grid, and taps the toolbar action to send. initViews wires the toolbar, the grid adapter and the
 * click handlers. onAddPicClick opens the picker with the current selection, and onActivityResult
 * replaces selectedMedia with the returned list and hands it to the adapter. submitQuestion posts
 * the user id, title and content. On success it shows a toast and pops back; on failure it shows
 * the error's message.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.qa;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.RxLife;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.ImageSelectGridAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.utils.Utils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Page(name = "我要提问")
public class QuestionReleaseFragment extends BaseFragment
        implements ImageSelectGridAdapter.OnAddPicClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    ImageView goBack;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.toolba_right_tv)
    TextView rightAction;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_title)
    ClearEditText etTitle;
    @BindView(R.id.et_content)
    MultiLineEditText etContent;

    private ImageSelectGridAdapter adapter;
    /**
     * Shared by the adapter, the preview and the picker. onActivityResult swaps in a new list, so
     * the adapter has to be given the new reference each time, as is done there.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    protected TitleBar getTitleBar() {
        // No TitleBar is supplied because the screen uses its own Toolbar, which is set up in
        // initViews.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_relsease;
    }

    @Override
    protected void initViews() {
        // StatusBarUtils.translucent and setStatusBarLightMode are called for their effect on the activity's status bar before
        // the toolbar is adjusted to it.
        StatusBarUtils.translucent(getActivity());

        StatusBarUtils.setStatusBarLightMode(getActivity());
        StatusBarUtil.adjustToolbar(getActivity(), toolbar);

        goBack.setOnClickListener(this::onBackClick);
        title.setText("我要提问 ");
        goBack.setImageResource(R.drawable.icon_back_white);

        rightAction.setText("发布");
        rightAction.setOnClickListener(this::submitQuestion);

        // Three columns that scroll vertically, not reversed.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        adapter = new ImageSelectGridAdapter(getContext(), this);
        mRecyclerView.setAdapter(adapter);
        adapter.setMedia(selectedMedia);
        // The limit of 8 is given only to the adapter; the picker opened in onAddPicClick takes
        // its settings from Utils.getPictureSelector.
        adapter.setMaxSelectNum(8);

        adapter.setOnItemClickListener(this::openPreview);
    }

    private void onBackClick(View view) {
        popToBack();
    }

    /**
     * 提交问题 到服务器
     */
    private void submitQuestion(View view) {
        Map<String, String> map = new HashMap<>();
        String uid = (String) SharedPrefUtil.getInstance().getValue("pref_userid", "");
        map.put("userId", uid);
        // Title and content are trimmed of surrounding whitespace before they are sent.
        map.put("title", etTitle.getText().toString().trim());
        map.put("content", etContent.getContentText().trim());

        // RxLife.asOnMain delivers the result on the main thread and ties the subscription to this
        // fragment's lifecycle. The cast picks the app's OnError callback, which receives an
        // ErrorInfo rather than a raw Throwable.
        YchzHttpWrapper.addQuestion(map)
                .as(RxLife.asOnMain(this))
                .subscribe(this::onSubmitSuccess, (OnError) QuestionReleaseFragment::onSubmitError);
    }

    private void onSubmitSuccess(String s) throws Exception {
        XToastUtils.success("添加成功");
        popToBack();
    }

    /**
     * Static because it uses no fragment state; only the error's message is shown.
     */
    private static void onSubmitError(ErrorInfo errorInfo) {
        XToastUtils.error(errorInfo.getMsg());
    }


    /**
     * 图片预览
     */
    private void openPreview(int position, View v) {
        // Previews selectedMedia, starting at the image that was tapped.
        PictureSelector.create(this)
                .themeStyle(R.style.XUIPictureStyle) // xml设置主题
                .openExternalPreview(position, selectedMedia);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves the current selection unchanged, and other request
        // codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The result replaces the selection outright. Because onAddPicClick gives the
                // picker the current selection, earlier picks can be kept there; the adapter then
                // gets the new list and a full refresh.
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                adapter.setMedia(selectedMedia);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAddPicClick() {
        // Passing selectedMedia marks the current images as selected in the picker. The result
        // comes back to onActivityResult under CHOOSE_REQUEST.
        Utils.getPictureSelector(this).selectionMedia(selectedMedia).forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
