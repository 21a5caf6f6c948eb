/*
 * Lets the user search for people and send friend requests from the results. The base class builds
 * the list through createAdapters during super.initViews(), and only then is the contact list read
 * from the arguments. onSearch clears the list, queries the server on an IO thread and, back on
 * the main thread, merges any matches into friendResults, which the adapter displays. Tapping a
 * row runs addFriend, which checks whether the user is already a friend, applies if not, and marks
 * the row as added. searchSeq ties each response to the search that started it, so replies to
 * superseded searches are dropped.
 */
package com.melrivex.zgsc.fragment.msg;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.msg.MsgAddFriendsAdapter;
import com.melrivex.zgsc.adapter.msg.OnClickItemListener;
import com.melrivex.zgsc.bean.msg.MsgAddFriendBean;
import com.melrivex.zgsc.bean.msg.MsgMailBean;
import com.melrivex.zgsc.chat.chatinit.EaseChatOperation;
import com.melrivex.zgsc.rxhttp.HttpMsgWrapper;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.xuexiang.xpage.annotation.Page;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Page(name = "添加好友")
public class MsgAddFriendsFragment extends MsgBaseFragment {

    /**
     * Backing list shared with friendsAdapter; it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<MsgAddFriendBean> friendResults = new ArrayList<>();
    /**
     * Contacts passed in under the "friendsList" argument; used only to mark search results in
     * showResults.
     */
    private List<MsgMailBean> friendMails;
    private MsgAddFriendsAdapter friendsAdapter;
    /**
     * Incremented by every search and every reset; a response is applied only while its captured
     * value still equals this.
     */
    private int searchSeq;
    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if(bundle!=null){
            // Unchecked cast of the serialized argument; the key must match the one the caller put
            // in the Bundle.
            friendMails = (List<MsgMailBean>) bundle.getSerializable("friendsList");
        }else{
            friendMails = new ArrayList<>();
        }
        setSearchVisible(true);
    }

    @Override
    protected String getCancelText() {
        return getContext().getString(R.string.lab_cancel);
    }

    @Override
    protected List<DelegateAdapter.Adapter> createAdapters() {
        LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
        // Runs inside super.initViews(), before the rest of this class's initViews body.
        friendsAdapter = new MsgAddFriendsAdapter(getContext(), linearLayoutHelper2, R.layout.msg_mail_list_item_layout, friendResults);
        friendsAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                addFriend(item);
            }
        });
        adapters.add(friendsAdapter);
        return adapters;
    }

    private void addFriend(Object item) {
        final MsgAddFriendBean friendBean = (MsgAddFriendBean) item;

        // Asks the server whether the user is already a friend; the answer arrives as a Boolean.
        HttpMsgWrapper.isFriendExist(friendBean.getUserId(), new HttpMsgWrapper.GetFdInfo() {
            @Override
            public void success(Object o) {
                handleFriendExist((Boolean) o);
            }

            public void handleFriendExist(Boolean isFriendExit) {
                if (!isFriendExit) {
                    // A friend application is sent only when not yet a friend; on success the
                    // contact is also added on the chat side.
                    HttpMsgWrapper.httpMsgWrapper.httpOperation(HttpMsgWrapper.getApplyFriends(friendBean.getUserId()), new HttpMsgWrapper.GetFdInfo() {
                        @Override
                        public void success(Object o) {
                            handleApplyResult((String) o);
                        }

                        public void handleApplyResult(String s) {
                            EaseChatOperation.addContact(friendBean.getUserId());
                            friendBean.setAddFollow(1);
                            friendsAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    ToastUtils.showText("已经添加");
                    // Both branches set addFollow to 1 and redraw, so the row shows as added
                    // either way.
                    friendBean.setAddFollow(1);
                    friendsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onSearch(String s) {
        // Old rows are cleared at once so they are not shown while the new query runs.
        friendResults.clear();
        friendsAdapter.notifyDataSetChanged();
        // Captured per request: search A gets 1, search B gets 2, so A's late reply sees 1 != 2
        // and is ignored.
        final int seq = ++searchSeq;
        HttpMsgWrapper.getSearchFriend(s).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RWObserver() {
            @Override
            public void SUCCESS(Object o) {
                onResults((List<MsgAddFriendBean>) o);
            }

            @Override
            public void ERROR_ID(String s) {
                Log.e(tag, "ERROR_ID:"+  s);
                // Also skipped once the fragment's view is gone, because showResult touches views.
                if (seq != searchSeq || getView() == null) {
                    return;
                }
                showResult(false);
            }

            public void onResults(List<MsgAddFriendBean> results) {
                Log.e(tag, "SUCCESS: " + results);
                if (seq != searchSeq || getView() == null) {
                    return;
                }
                // A null or empty list shows the empty state instead of the list.
                if (results != null && results.size()!=0) {
                    //显示查询数据显示
                    showResult(true);
                    showResults(results);
                } else {
                    //显示通话记录,查询条件全部不满足
                    showResult(false);
                }
            }
        });
    }

    private void showResults(List<MsgAddFriendBean> results) {
        //已在通讯录中且状态为"0"的用户，标志属性设为0
        for(MsgMailBean mail:friendMails){
            // Every contact is compared with every result: a contact whose first value has
            // friendId "7" and state "0" sets addFollow 0 on a result with userId "7".
            for(int i=0;i<results.size();i++){
                String name =mail.getValue().get(0).getFriendId();
                if(name.equals(results.get(i).getUserId()) && mail.getValue().get(0).getState().equals("0")){
                    results.get(i).setAddFollow(0);
                }
            }
        }
        // Appended to the list cleared in onSearch, so it holds only this search's results.
        friendResults.addAll(results);
        friendsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSearchReset() {
        // Bumping the sequence makes any search still in flight drop its reply.
        searchSeq++;
        friendResults.clear();
        friendsAdapter.notifyDataSetChanged();
        easeSearch.setSearchText("");
        easeSearch.setFocusable(false);
    }
}
