package com.melrivex.zgsc.rxhttp;

import android.util.Log;

import com.google.gson.Gson;
import com.melrivex.zgsc.bean.ChatAddReportBean;
import com.melrivex.zgsc.bean.ChatReportTypeBean;
import com.melrivex.zgsc.bean.RetrievePwdBean;
import com.melrivex.zgsc.bean.consulting.ChildrenBean;
import com.melrivex.zgsc.bean.consulting.CollectionBean;
import com.melrivex.zgsc.bean.consulting.ConsultAllBean;
import com.melrivex.zgsc.bean.consulting.ConsultCommentBean;
import com.melrivex.zgsc.bean.consulting.ConsultTotalNumBean;
import com.melrivex.zgsc.bean.fishing.FishingEntity;
import com.melrivex.zgsc.bean.msg.MsgAddFriendBean;
import com.melrivex.zgsc.bean.msg.MsgMailBean;
import com.melrivex.zgsc.bean.msg.MsgSendBean;
import com.melrivex.zgsc.bean.msg.MsgSendHomeBean;
import com.melrivex.zgsc.bean.msg.NewsFriendsBean;
import com.melrivex.zgsc.fragment.diseaseWarning.DiseaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * The app's requests of MsgUrl.java (friends, messages, comments, articles, warnings, password),
 * and {@link #httpOperation} that runs one and hands its result to a {@link GetFdInfo}.
 */
public class HttpMsgWrapper {
    private static final String TAG = "HttpMsgWrapper";
    public static HttpMsgWrapper httpMsgWrapper = new HttpMsgWrapper();

    /**
     * Receives the result of a request run by {@link #httpOperation}.
     */
    public interface GetFdInfo<T> {
        void success(T t);
    }

    /**
     * Runs the request on the io scheduler and calls back on the main thread; a failure is logged.
     */
    public <T> void httpOperation(Observable<T> observable, GetFdInfo<T> info) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info::success, error -> Log.e(TAG, "httpOperation: " + error));
    }

    public static Observable<ChatReportTypeBean> getDics() {
        return RxHttp.a(MsgUrl.GETDICS)
                .d(ChatReportTypeBean.class);
    }

    public static Observable<List<DiseaseBean>> getDiseaseWarningData() {
        return getDiseaseWarningData(10, 1);
    }

    public static Observable<List<DiseaseBean>> getDiseaseWarningData(int pageIndex) {
        return getDiseaseWarningData(10, pageIndex);
    }

    public static Observable<List<DiseaseBean>> getDiseaseWarningData(int pageSize, int pageIndex) {
        return RxHttp.d(MsgUrl.GET_DISEASE_WARNING)
                .a("size", pageSize)
                .a("current", pageIndex)
                .asResponseRecordList(DiseaseBean.class);
    }

    public static Observable<List<DiseaseBean>> getDiseaseWarningData(String year, String month) {
        return getDiseaseWarningData(year, month, 10, 1);
    }

    public static Observable<List<DiseaseBean>> getDiseaseWarningData(String year, String month, int pageSize, int pageIndex) {
        return RxHttp.d(MsgUrl.GET_DISEASE_WARNING)
                .a("year", year)
                .a("month", month)
                .a("size", pageSize)
                .a("current", pageIndex)
                .asResponseRecordList(DiseaseBean.class);
    }

    public static Observable<List<MsgMailBean>> getMsgMailInfo() {
        return RxHttp.a(MsgUrl.MSG_FRIENDS_ADDRESSBOOK)
                .c(MsgMailBean.class);
    }

    public static Observable<List<MsgAddFriendBean>> getFriendInfo(String[] userIds) {
        return RxHttp.d(MsgUrl.MSG_FRIENDS_INFO)
                .a("userIdList", Arrays.asList(userIds))
                .c(MsgAddFriendBean.class);
    }

    public static Observable<List<MsgAddFriendBean>> getSearchFriend(String keyword) {
        return RxHttp.d(MsgUrl.MSG_SEARCH_FRIENDS)
                .a("keyword", keyword)
                .c(MsgAddFriendBean.class);
    }

    public static Observable<String> getAddFriends(String friendId) {
        return RxHttp.d(MsgUrl.MSG_FRIENDS_ADD)
                .a("friendId", friendId)
                .d(String.class);
    }

    public static Observable<String> getApplyFriends(String receiveId) {
        return RxHttp.d(MsgUrl.MSG_FRIENDS_APPLY)
                .a("receiveId", receiveId)
                .d(String.class);
    }

    public static Observable<List<NewsFriendsBean>> getApplyFriendsList() {
        return RxHttp.a(MsgUrl.MSG_FRIENDS_APPLY_LIST)
                .c(NewsFriendsBean.class);
    }

    public static Observable<String> getDeleteFriends(String friendId) {
        return RxHttp.d(MsgUrl.MSG_FIRENDS_DELETE)
                .a("friendId", friendId)
                .d(String.class);
    }

    private static Observable<List<String>> getFriendIds() {
        return RxHttp.a(MsgUrl.MSG_FRIENDS_LIST)
                .c(String.class);
    }

    /**
     * Delivers Boolean: whether the user is a friend.
     */
    public static void isFriendExist(String userId, GetFdInfo info) {
        httpMsgWrapper.httpOperation(getFriendIds().map(ids -> ids.contains(userId)), info);
    }

    /**
     * Delivers "1" when the user is no longer a friend, else "0".
     */
    public static void isFriendDelete(String userId, GetFdInfo info) {
        httpMsgWrapper.httpOperation(getFriendIds().map(ids -> ids.contains(userId) ? "0" : "1"), info);
    }

    /**
     * Delivers the requests, those of users already friends marked as handled.
     */
    public static void isNewsFriend(List<NewsFriendsBean> applyList, GetFdInfo info) {
        httpMsgWrapper.httpOperation(getFriendIds().map(ids -> {
            for (NewsFriendsBean bean : applyList) {
                if (ids.contains(bean.getPostId())) {
                    bean.setAction("1");
                }
            }
            return applyList;
        }), info);
    }

    public static Observable<String> addReportUser(ChatAddReportBean bean) {
        return RxHttp.d(MsgUrl.ADD_REPORT_USER)
                .g(new Gson().toJson(bean))
                .d(String.class);
    }

    public static Observable<List<ConsultCommentBean>> getInformationCommentList(String informationId) {
        return RxHttp.d(MsgUrl.INFOMATION_COMMENT_LIST)
                .a("informationId", informationId)
                .c(ConsultCommentBean.class);
    }

    public static Observable<String> addComment(ConsultCommentBean comment) {
        return RxHttp.d(MsgUrl.COMMENT_ADD)
                .g(new Gson().toJson(comment))
                .d(String.class);
    }

    public static Observable<String> addCommentList(ChildrenBean reply) {
        return RxHttp.d(MsgUrl.COMMENT_ADD)
                .g(new Gson().toJson(reply))
                .d(String.class);
    }

    public static Observable<String> deleteComment(String id) {
        return RxHttp.d(MsgUrl.COMMENT_DELETE_ONE + id)
                .d(String.class);
    }

    public static Observable<ConsultAllBean> getLectureInfo(String id) {
        return RxHttp.a(MsgUrl.LECTUREINFO_ITEM_INFO + id)
                .d(ConsultAllBean.class);
    }

    public static Observable<String> addOrCelCollection(CollectionBean bean) {
        return RxHttp.d(MsgUrl.LECTUREINFO_COLLECTION)
                .g(new Gson().toJson(bean))
                .d(String.class);
    }

    public static Observable<String> setfollowStatus(Map<String, String> params) {
        return RxHttp.d(MsgUrl.SET_FOLLOW_STATUS)
                .a(params)
                .d(String.class);
    }

    public static Observable<ConsultTotalNumBean> getConsultTotalNum(String id) {
        return RxHttp.a(Url.LECTUREINFORMATION_LIKES_ALL + id)
                .d(ConsultTotalNumBean.class);
    }

    public static Observable<FishingEntity> getFishingInfo(String id) {
        return RxHttp.a(MsgUrl.FISHING_ITEM_INFO + id)
                .d(FishingEntity.class);
    }

    public static Observable<List<MsgSendHomeBean>> getMsgSendHome() {
        return RxHttp.a(MsgUrl.GET_MSGSEND_HOME)
                .c(MsgSendHomeBean.class);
    }

    public static Observable<List<MsgSendBean>> getMsgSendList(int msgType) {
        return RxHttp.a(MsgUrl.GET_MSGSEND_LIST)
                .a("msgType", msgType)
                .c(MsgSendBean.class);
    }

    public static Observable<String> getRetrievePassword(RetrievePwdBean bean) {
        return RxHttp.d(MsgUrl.GET_RETRIEVE_PASSWORD)
                .g(new Gson().toJson(bean))
                .d(String.class);
    }

    public static Observable<String> getRetrievePhoneCode(String phone) {
        return RxHttp.d(MsgUrl.GET_VERIFICATION_CODE)
                .a("phoneNum", phone)
                .d(String.class);
    }
}
