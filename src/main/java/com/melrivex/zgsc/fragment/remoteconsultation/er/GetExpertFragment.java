/*
 * Shows a fast-scrollable list of experts fetched from the server, grouped under letter headers by
 * the pinyin initial of each nickname, and hands the tapped expert back to the caller.
 * readArguments picks up the breed filter, initViews wires the list and starts the request, and
 * the success callback turns the entities into header and item rows through buildIndexedItems
 * before swapping them into items on the main thread. The click listener later reads those same
 * rows, so the row layout built here and the extras read there must stay in step.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.er;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.rxjava.rxlife.RxLife;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.ExpertEntity;
import com.melrivex.zgsc.bean.ExpertSortEntity;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.pinyin4j.PinyinComparator;
import com.melrivex.zgsc.widget.indexableListView.ContentAdapter;
import com.melrivex.zgsc.widget.indexableListView.IndexableListView;
import com.melrivex.zgsc.widget.indexableListView.IndexedListViewItem;
import com.melrivex.zgsc.widget.indexableListView.ListHeader;
import com.melrivex.zgsc.widget.indexableListView.ListItemNoCheckBox;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * The caller passes the breed id under "FishId"; tapping an expert row sets RESULT_OK with
 * ExpertId, ExpertName and ExpertAvatar extras and finishes, while tapping a header row does
 * nothing.
 */
@Page(name = "专家选择")
public class GetExpertFragment extends BaseFragment {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.content_lv)
    IndexableListView mListView;

    private String filterText = null;
    private boolean initialized = true;
    public boolean enabled=true;
    private ContentAdapter adapter = null;
    private ContentAdapter indexAdapter = null;
    /**
     * Rows shown by the list, ListHeader and ListItemNoCheckBox entries mixed in display order;
     * the adapter is constructed on this list reference, which is why it is refilled in place
     * rather than reassigned.
     */
    private ArrayList<IndexedListViewItem> items = new ArrayList<>();
    private ArrayList<IndexedListViewItem> pendingItems = new ArrayList<>();
    private PinyinComparator pinyinComparator;

    //品种ID
    private int breedId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert_select;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle params = getArguments();
        if (params != null) {
            // With no arguments or no "FishId" key, breedId stays 0, which the request turns into
            // an empty breed filter.
            breedId = params.getInt("FishId",0);
        }
    }

    @Override
    protected void initViews() {

        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
        pinyinComparator = new PinyinComparator();

        adapter = new ContentAdapter(getContext(), items);
        mListView.setAdapter(adapter);
        mListView.setEnabled(true);
        mListView.setFastScrollEnabled(true);
        // position indexes straight into items, so headers count as rows; data[0] is the user id
        // and data[1] the avatar, in the order buildIndexedItems packs them.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (items.get(position).getRowType() == IndexedListViewItem.RowType.LIST_ITEM.ordinal()) {

                Intent intent = new Intent();
                intent.putExtra("ExpertId", items.get(position).getData()[0]);
                intent.putExtra("ExpertName", items.get(position).getText());
                intent.putExtra("ExpertAvatar", items.get(position).getData()[1]);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // The loading view stays until one of the main-thread posts below switches to content,
        // empty or error.
        multipleStatusView.showLoading();
        //获取专家
        Map<String, Object> map = new HashMap();
        map.put("postId", "0");
        map.put("pageNum", 0);
        // A breedId of 0 or below sends an empty string, otherwise the int itself, e.g. breedId 7
        // sends 7.
        map.put("spBreedsId", breedId<=0?"":breedId);

        // The subscription is tied to this fragment's lifecycle through RxLife.
        YchzHttpWrapper.getAllUsrExp(map)
                .as(RxLife.as(this))
                .subscribe(new Consumer<List<ExpertEntity>>() {

                    @Override
                    public void accept(List<ExpertEntity> list) throws Exception {
                        onExpertsLoaded(list);
                    }

                    public void onExpertsLoaded(List<ExpertEntity> expertEntities) {

                        // When ListUtils.isEmpty reports the response empty, only the empty view
                        // is shown and items keeps its previous rows.
                        if (!ListUtils.isEmpty(expertEntities)) {
                            //非空
                            ArrayList<IndexedListViewItem> newItems = buildIndexedItems(expertEntities);
                            // Rows are built before posting, so clearing, refilling and notifying
                            // the adapter all happen within one main-thread task.
                            XUtil.getMainHandler().post(() -> {
                                items.clear();
                                items.addAll(newItems);

                                //让视图可用
                                showExpertList();
                            });
                        } else {
                            XUtil.getMainHandler().post(() -> {

                                //显示空界面
                                showEmptyState();
                            });
                        }
                    }

                    private void showExpertList() {

                        multipleStatusView.showContent();
                        adapter.notifyDataSetChanged();
                    }

                    private void showEmptyState() {

                        multipleStatusView.showEmpty();
                    }

                }, new OnError() {

                    @Override
                    public void onError(ErrorInfo error) {
                        // A failed request shows the error view and leaves items as it was.
                        XUtil.getMainHandler().post(() -> {

                            //显示错误界面
                            showErrorState();
                        });
                    }

                    private void showErrorState() {

                        multipleStatusView.showError();
                    }
                });
    }

    /**
     * @param experts 专家列表
     * @return 索引Item集合
     */
    private ArrayList<IndexedListViewItem> buildIndexedItems(List<ExpertEntity> experts) {

        //排序
        List<ExpertSortEntity> sortList = new ArrayList<>();
        // Each expert becomes an ExpertSortEntity carrying its id, nickname, avatar and pinyin
        // initial so PinyinComparator can sort them.
        for (ExpertEntity entity : experts) {
            String id = entity.getUserId();
            String name = entity.getNickName();
            String avatar = entity.getAvatar();
            String firstPinyin = getPinyinInitial(entity.getNickName());
            sortList.add(new ExpertSortEntity(id, name, firstPinyin, avatar));
        }

        //拼音排序
        Collections.sort(sortList, pinyinComparator);

        //添加表头
        ArrayList<IndexedListViewItem> resultList = new ArrayList<>();
        // Keyed by user id in sorted order; a repeated id keeps its first position but takes the
        // later entity's values, so duplicates collapse into one row.
        Map<String, String[]> numbersList = new LinkedHashMap<>();
        // One flag per letter, index 0 for 'A', since (char)(i + 65) maps 0..25 onto 'A'..'Z'; a
        // flag is set when some expert's initial is that letter.
        boolean[] firstLetters = new boolean[26];
        int playFrom = 0;
        for (ExpertSortEntity bean : sortList) {
            String key = bean.getUserCode();
            String name = bean.getExpertName();
            String firstPinyin = bean.getNameInitial();
            String avatar = bean.getAvatar();
            numbersList.put(key, new String[]{name, firstPinyin, avatar});

            //小于Z的
            for (int i = playFrom; i < firstLetters.length; i++) {
                // The scan resumes at playFrom, the last matched letter, so present letters are
                // all marked only while initials arrive in ascending order; initials that are not
                // capital letters, such as digits, mark nothing.
                if (firstPinyin.equals(String.valueOf((char) (i + 65)))) {
                    firstLetters[i] = true;
                    playFrom = i;
                    break;
                }
            }
        }

        boolean playSpecialChars = false;
        // c is the next letter still waiting for its header; it only moves forward, so each letter
        // header appears at most once.
        char c = 65;
        for (String key : numbersList.keySet()) {
            String name = numbersList.get(key)[0];
            String avatar = numbersList.get(key)[2];
            // The '#' header is added once, before the first name whose first character is a
            // digit.
            if (Character.isDigit(name.charAt(0)) && !playSpecialChars) {
                resultList.add(new ListHeader("#"));
                playSpecialChars = true;
            }

            // e.g. initials A, A, C: the first A emits header A and moves c to B, the second A
            // pushes c on to C without a header, and C then emits header C.
            if (numbersList.get(key)[1].equalsIgnoreCase(String.valueOf(c))) {
                resultList.add(new ListHeader(String.valueOf(c)));
                c = (char) ((int) c + 1);
            } else {
                // skip letters that no expert name starts with
                for (; c < 'Z'; c = (char) ((int) c + 1)) {
                    // The bound c < 'Z' stops the loop on 'Z' without checking its flag, leaving c
                    // at 'Z' when no earlier letter is present.
                    if (firstLetters[c - 65]) {
                        break;
                    }
                }
                // After the jump a header is emitted only if the letter reached is this row's
                // initial; otherwise the row joins the current section without one.
                if (numbersList.get(key)[1].equalsIgnoreCase(String.valueOf(c))) {
                    resultList.add(new ListHeader(String.valueOf(c)));
                    c = (char) ((int) c + 1);
                }
            }

            // The row carries the display name plus {user id, avatar}, the order the click
            // listener reads back.
            resultList.add(new ListItemNoCheckBox(name, new String[]{key, avatar}));
        }

        return resultList;
    }

    /**
     * 得到中文名正确的拼音首字母
     * @param name 名字
     * @return 大写首字母
     */
    public static String getPinyinInitial(String name) {

        //取出首字
        char firstChr = name.charAt(0);
        // name must be non-empty, since charAt(0) throws on an empty string; pinyin4j returns the
        // readings of a Chinese character and null for one it has no reading for, such as a Latin
        // letter or digit.
        String[] array = PinyinHelper.toHanyuPinyinStringArray(firstChr);
        if (array != null) {

            // Only the first reading is used, so a character with several readings files under the
            // first; e.g. a reading "zhang1" gives "Z".
            return String.valueOf(array[0].charAt(0)).toUpperCase(Locale.US);
        } else {

            // Other first characters are kept and upper-cased, e.g. 'b' gives "B" and '3' gives
            // "3".
            return String.valueOf(firstChr).toUpperCase(Locale.US);
        }
    }
}
