/*
 * Shows a two-level breed picker, with breed groups on one side and fish with images on the other,
 * and hands the chosen fish back to the page that opened it. initView starts one network request.
 * parseBreeds takes the first returned record, merges the groups under all of its water types by
 * label into one list, and flattens that list into group and fish entries in breeds. It then posts
 * bindLinkage to the UI thread, which fills the linkage view from breeds. A tap on a fish builds
 * the result intent and closes the page.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.er;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.rxjava.rxlife.RxLife;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.SysBreed;
import com.melrivex.zgsc.fragment.expands.linkage.custom.CustomLinkagePrimaryAdapterConfig;
import com.melrivex.zgsc.fragment.expands.linkage.custom.CustomLinkagePrimaryViewHolder;
import com.melrivex.zgsc.fragment.expands.linkage.image.BreedGroupedItem;
import com.melrivex.zgsc.fragment.expands.linkage.image.CustomLinkageImageSecondaryAdapterConfig;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.melrivex.zgsc.widget.CustomLinkageRecyclerView;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

@Page(name = "品种选择")
public class BreedSelectFragment extends BaseFragment implements CustomLinkagePrimaryAdapterConfig.OnPrimaryItemClickListener, CustomLinkageImageSecondaryAdapterConfig.OnSecondaryItemClickListener<BreedGroupedItem.ItemInfo> {


    private String simpleName = this.getClass().getSimpleName();
    /**
     * Flat list fed to the linkage view, where each group entry is followed by its fish entries.
     * It is rebuilt from scratch on every non-empty response.
     */
    private List<BreedGroupedItem> breeds = new ArrayList<>();
    /**
     * BreedSelectFragment_ViewBinding assigns this field when the view is bound.
     */
    CustomLinkageRecyclerView linkage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_diagnosis;
    }

    @Override
    protected void initView() {

        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));

        loadBreeds();
    }

    private void loadBreeds(){
        // Success goes to parseBreeds and failure goes to the static toast helper. RxLife delivers
        // both on the main thread and ties the subscription to this fragment's lifecycle.
        YchzHttpWrapper.getSysBreedlist()
                .as(RxLife.asOnMain(this))
                .subscribe(this::parseBreeds, (OnError) BreedSelectFragment::showErrorToast);
    }


    /**
     * 解析品种数据
     */
    private void parseBreeds(List sysBreeds) throws Exception{
        // A null or empty response leaves breeds and the view unchanged. Only the first record is
        // read, and its children are the water types whose groups get merged.
        if(!ListUtils.isEmpty(sysBreeds)){
            SysBreed sysBreed = (SysBreed) sysBreeds.get(0);
            List<SysBreed.WaterType> waterTypes = sysBreed.getChildren();
            //给二级部分设置标记头，标记是一级还是二级
            for (SysBreed.WaterType waterType : waterTypes) {
                List<SysBreed.WaterType.FishType> fishTypes = waterType.getChildren();
                if(!ListUtils.isEmpty(fishTypes)){
                    for (int i = 0; i < fishTypes.size(); i++) {
                        if(fishTypes.get(i) != null){
                            fishTypes.get(i).setHeader(true);
                        }
                    }
                }
            }
            //获取一级下面的二级数据
            List<SysBreed.WaterType.FishType> fishTypes = ListUtils.isEmpty(waterTypes) || waterTypes.get(0).getChildren() == null
                    ? new ArrayList<>() : waterTypes.get(0).getChildren();
            //把其余一级下同名二级的品种合并到第一个一级的二级中
            if(waterTypes.size() > 1){
                // Fish of a same-label group under later water types are appended to the matching
                // group of the first water type. Groups found only under later water types are
                // appended as new groups.
                for (int i = 1; i < waterTypes.size(); i++) {
                    List<SysBreed.WaterType.FishType> fishTypes1 = waterTypes.get(i).getChildren();
                    if(!ListUtils.isEmpty(fishTypes1)){
                        // For example, if the first water type holds A[a1] and B[b1] and a later
                        // one holds A[a2] and C[c1], the result is A[a1, a2], B[b1], C[c1]. A base
                        // group whose children are null is replaced outright by the later group
                        // with that label.
                        for (int j = 0; j < fishTypes1.size(); j++) {
                            boolean merged = false;
                            // The scan does not stop at the first match, so every base group
                            // sharing the label receives the later group's fish.
                            for (int k = 0; k < fishTypes.size(); k++) {
                                if(fishTypes1.get(j).getLabel().equals(fishTypes.get(k).getLabel())){
                                    merged = true;
                                    if(fishTypes.get(k).getChildren() == null){
                                        fishTypes.set(k, fishTypes1.get(j));
                                    } else if(!ListUtils.isEmpty(fishTypes1.get(j).getChildren())){
                                        fishTypes.get(k).getChildren().addAll(fishTypes1.get(j).getChildren());
                                    }
                                }
                            }
                            if(!merged){
                                fishTypes.add(fishTypes1.get(j));
                            }
                        }
                    }
                }
            }
            // Cleared first so that a repeated load does not append a second copy of every entry.
            breeds.clear();
            for (SysBreed.WaterType.FishType fishType : fishTypes) {
                // One group entry is built from the group's label and id, followed by one entry
                // for each non-null fish.
                breeds.add(new BreedGroupedItem(true, fishType.getLabel(), fishType.getId(), fishType.getLabel()));
                if(!ListUtils.isEmpty(fishType.getChildren())){
                    for (int i = 0; i < fishType.getChildren().size(); i++) {
                        SysBreed.WaterType.FishType.Fish fish = fishType.getChildren().get(i);
                        if(fish != null){
                            breeds.add(new BreedGroupedItem(new BreedGroupedItem.ItemInfo(fish.getLabel(), fishType.getLabel(), fish.getId(), fish.getParentId(), fish.getImg(), fish.getImg())));
                        }
                    }
                }
            }

            // The binding is posted to the UI thread because it builds adapters and touches the
            // linkage view.
            XUtil.runOnUiThread(this::bindLinkage);
        }
    }

    /**
     * 绑定链表
     */
    private void bindLinkage(){
        // The secondary config is subclassed so that every fish cell also loads its image with
        // Glide into iv_img. Clicks on both levels come back to this fragment as the listener.
        linkage.setData(breeds, new CustomLinkagePrimaryAdapterConfig(this), new CustomLinkageImageSecondaryAdapterConfig<BreedGroupedItem.ItemInfo>(this) {
            @Override
            public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<BreedGroupedItem.ItemInfo> item) {
                super.onBindViewHolder(holder, item);
                Log.e(simpleName, "onBindViewHolder: "+item.info.getImgUrl());
                // The URL is trimmed so that surrounding whitespace in the returned value does not
                // reach Glide's request.
                Glide.with(BreedSelectFragment.this.getContext())
                        .load(item.info.getImgUrl().trim())
                        .into((ImageView) (holder.getView(R.id.iv_img)));
            }
        });
        // Switches the fish list to grid mode after the data has been set.
        linkage.setGridMode(true);
    }

    /**
     * Static so it can be passed as a method reference cast to OnError; it shows the failed
     * request's message.
     */
    private static void showErrorToast(ErrorInfo errorInfo) {
        XToastUtils.toast(errorInfo.getMsg());
    }

    @Override
    public void onPrimaryItemClick(CustomLinkagePrimaryViewHolder holder, View v, String title, int position) {//一级被点

    }

    @Override
    public void onSecondaryItemClick(LinkageSecondaryViewHolder holder, ViewGroup parent, BaseGroupedItem<BreedGroupedItem.ItemInfo> item) {//点击的二级
        // The BreedId, KindId and BreedName extras come from the tapped fish. Code -1 is
        // Activity.RESULT_OK, and popBack then returns to the page that asked for the result.
        Intent result = new Intent();
        result.putExtra("BreedId", item.info.getBreedId());
        result.putExtra("KindId", item.info.getKindId());
        result.putExtra("BreedName", item.info.getTitle());
        setFragmentResult(-1, result);
        popBack();
    }
}
