/*
 * Builds RxJava Observables for the friends, messages, comments, articles, collections,
 * disease-warning and phone-code requests, each a GET or JSON POST through RxHttp with the
 * response parsed into the app's beans. The static builders only describe a request, and nothing
 * is sent until something subscribes. httpOperation does the subscribing on the io scheduler and
 * delivers the value on the Android main thread to a GetFdInfo. Three friend-check helpers go
 * through the shared httpMsgWrapper instance; each fetches the friend id list anew and maps it to
 * the answer it delivers. Errors never reach a GetFdInfo and are only logged.
 */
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
    /**
     * Shared instance through which the static friend checks call httpOperation. The class has no
     * instance fields, so every caller uses the same one.
     */
    public static HttpMsgWrapper httpMsgWrapper = new HttpMsgWrapper();

    /**
     * Receives the result of a request run by {@link #httpOperation}.
     */
    public interface GetFdInfo<T> {
        /**
         * The only callback. A caller learns of a failure solely by success never being called,
         * since httpOperation logs errors instead.
         */
        void success(T t);
    }

    /**
     * Runs the request on the io scheduler and calls back on the main thread; a failure is logged.
     */
    public <T> void httpOperation(Observable<T> observable, GetFdInfo<T> info) {
        // Subscribing is what sends the request. Passing the same observable to httpOperation
        // twice sends it twice, and the value is handed to info on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info::success, error -> Log.e(TAG, "httpOperation: " + error));
    }

    public static Observable<ChatReportTypeBean> getDics() {
        return RxHttp.get(MsgUrl.GETDICS)
                .asResponse(ChatReportTypeBean.class);
    }

    /**
     * Defaults to page 1 with 10 entries; pages are numbered from 1 in current.
     */
    public static Observable<List<DiseaseBean>> getDiseaseWarningData() {
        return getDiseaseWarningData(10, 1);
    }

    /**
     * For example, getDiseaseWarningData(3) sends the body {size: 10, current: 3}.
     */
    public static Observable<List<DiseaseBean>> getDiseaseWarningData(int pageIndex) {
        return getDiseaseWarningData(10, pageIndex);
    }

    /**
     * The paged JSON body is parsed with asResponseRecordList, the form used for paged records,
     * whereas plain lists in this class use asResponseList.
     */
    public static Observable<List<DiseaseBean>> getDiseaseWarningData(int pageSize, int pageIndex) {
        return RxHttp.postJson(MsgUrl.GET_DISEASE_WARNING)
                .add("size", pageSize)
                .add("current", pageIndex)
                .asResponseRecordList(DiseaseBean.class);
    }

    /**
     * Same endpoint, filtered by year and month, which are passed through unchanged as strings.
     * Returns page 1 of 10.
     */
    public static Observable<List<DiseaseBean>> getDiseaseWarningData(String year, String month) {
        return getDiseaseWarningData(year, month, 10, 1);
    }

    public static Observable<List<DiseaseBean>> getDiseaseWarningData(String year, String month, int pageSize, int pageIndex) {
        return RxHttp.postJson(MsgUrl.GET_DISEASE_WARNING)
                .add("year", year)
                .add("month", month)
                .add("size", pageSize)
                .add("current", pageIndex)
                .asResponseRecordList(DiseaseBean.class);
    }

    public static Observable<List<MsgMailBean>> getMsgMailInfo() {
        return RxHttp.get(MsgUrl.MSG_FRIENDS_ADDRESSBOOK)
                .asResponseList(MsgMailBean.class);
    }

    /**
     * The id array goes into the body as the JSON array userIdList. A null array throws from
     * Arrays.asList as soon as this method is called, before any request exists.
     */
    public static Observable<List<MsgAddFriendBean>> getFriendInfo(String[] userIds) {
        return RxHttp.postJson(MsgUrl.MSG_FRIENDS_INFO)
                .add("userIdList", Arrays.asList(userIds))
                .asResponseList(MsgAddFriendBean.class);
    }

    public static Observable<List<MsgAddFriendBean>> getSearchFriend(String keyword) {
        return RxHttp.postJson(MsgUrl.MSG_SEARCH_FRIENDS)
                .add("keyword", keyword)
                .asResponseList(MsgAddFriendBean.class);
    }

    public static Observable<String> getAddFriends(String friendId) {
        return RxHttp.postJson(MsgUrl.MSG_FRIENDS_ADD)
                .add("friendId", friendId)
                .asResponse(String.class);
    }

    /**
     * Posts receiveId to the apply endpoint, while getAddFriends posts friendId to a different
     * one. Both return only the server's string.
     */
    public static Observable<String> getApplyFriends(String receiveId) {
        return RxHttp.postJson(MsgUrl.MSG_FRIENDS_APPLY)
                .add("receiveId", receiveId)
                .asResponse(String.class);
    }

    public static Observable<List<NewsFriendsBean>> getApplyFriendsList() {
        return RxHttp.get(MsgUrl.MSG_FRIENDS_APPLY_LIST)
                .asResponseList(NewsFriendsBean.class);
    }

    public static Observable<String> getDeleteFriends(String friendId) {
        return RxHttp.postJson(MsgUrl.MSG_FIRENDS_DELETE)
                .add("friendId", friendId)
                .asResponse(String.class);
    }

    /**
     * Fetches the friend id list as strings. Each of the three checks below calls it again, so
     * each check costs one request and sees the list as the server holds it at that moment.
     */
    private static Observable<List<String>> getFriendIds() {
        return RxHttp.get(MsgUrl.MSG_FRIENDS_LIST)
                .asResponseList(String.class);
    }

    /**
     * Delivers Boolean: whether the user is a friend.
     */
    public static void isFriendExist(String userId, GetFdInfo info) {
        // GetFdInfo is raw here, so the Boolean from contains reaches success unchecked, and the
        // caller must expect a Boolean. For example, ids [a, b] with userId b delivers true.
        httpMsgWrapper.httpOperation(getFriendIds().map(ids -> ids.contains(userId)), info);
    }

    /**
     * Delivers "1" when the user is no longer a friend, else "0".
     */
    public static void isFriendDelete(String userId, GetFdInfo info) {
        // The answer is inverted and given as a string. With ids [a, b], userId c delivers "1" and
        // userId a delivers "0".
        httpMsgWrapper.httpOperation(getFriendIds().map(ids -> ids.contains(userId) ? "0" : "1"), info);
    }

    /**
     * Delivers the requests, those of users already friends marked as handled.
     */
    public static void isNewsFriend(List<NewsFriendsBean> applyList, GetFdInfo info) {
        // The lambda runs on the io thread and edits the caller's beans in place, then delivers
        // the same list object it was given.
        httpMsgWrapper.httpOperation(getFriendIds().map(ids -> {
            for (NewsFriendsBean bean : applyList) {
                // Only matches are touched. With ids [a, b] and requests posted by b and c, b's
                // action becomes "1" and c's keeps whatever it had.
                if (ids.contains(bean.getPostId())) {
                    bean.setAction("1");
                }
            }
            return applyList;
        }), info);
    }

    /**
     * Gson turns the bean into a JSON string whose members are added to the body, so the body keys
     * follow the bean's fields as Gson names them.
     */
    public static Observable<String> addReportUser(ChatAddReportBean bean) {
        return RxHttp.postJson(MsgUrl.ADD_REPORT_USER)
                .addAll(new Gson().toJson(bean))
                .asResponse(String.class);
    }

    public static Observable<List<ConsultCommentBean>> getInformationCommentList(String informationId) {
        return RxHttp.postJson(MsgUrl.INFOMATION_COMMENT_LIST)
                .add("informationId", informationId)
                .asResponseList(ConsultCommentBean.class);
    }

    public static Observable<String> addComment(ConsultCommentBean comment) {
        return RxHttp.postJson(MsgUrl.COMMENT_ADD)
                .addAll(new Gson().toJson(comment))
                .asResponse(String.class);
    }

    /**
     * Same endpoint as addComment, but takes a reply bean; both serialise their bean the same way.
     */
    public static Observable<String> addCommentList(ChildrenBean reply) {
        return RxHttp.postJson(MsgUrl.COMMENT_ADD)
                .addAll(new Gson().toJson(reply))
                .asResponse(String.class);
    }

    /**
     * The id is appended directly to the path, and no body members are added.
     */
    public static Observable<String> deleteComment(String id) {
        return RxHttp.postJson(MsgUrl.COMMENT_DELETE_ONE + id)
                .asResponse(String.class);
    }

    /**
     * The id is appended directly to the path of a GET.
     */
    public static Observable<ConsultAllBean> getLectureInfo(String id) {
        return RxHttp.get(MsgUrl.LECTUREINFO_ITEM_INFO + id)
                .asResponse(ConsultAllBean.class);
    }

    public static Observable<String> addOrCelCollection(CollectionBean bean) {
        return RxHttp.postJson(MsgUrl.LECTUREINFO_COLLECTION)
                .addAll(new Gson().toJson(bean))
                .asResponse(String.class);
    }

    /**
     * Each map entry becomes a string member of the JSON body.
     */
    public static Observable<String> setfollowStatus(Map<String, String> params) {
        return RxHttp.postJson(MsgUrl.SET_FOLLOW_STATUS)
                .addAll(params)
                .asResponse(String.class);
    }

    /**
     * Uses a Url path rather than MsgUrl, unlike the other requests in this class.
     */
    public static Observable<ConsultTotalNumBean> getConsultTotalNum(String id) {
        return RxHttp.get(Url.LECTUREINFORMATION_LIKES_ALL + id)
                .asResponse(ConsultTotalNumBean.class);
    }

    public static Observable<FishingEntity> getFishingInfo(String id) {
        return RxHttp.get(MsgUrl.FISHING_ITEM_INFO + id)
                .asResponse(FishingEntity.class);
    }

    public static Observable<List<MsgSendHomeBean>> getMsgSendHome() {
        return RxHttp.get(MsgUrl.GET_MSGSEND_HOME)
                .asResponseList(MsgSendHomeBean.class);
    }

    /**
     * On a GET, msgType is sent as a query parameter.
     */
    public static Observable<List<MsgSendBean>> getMsgSendList(int msgType) {
        return RxHttp.get(MsgUrl.GET_MSGSEND_LIST)
                .add("msgType", msgType)
                .asResponseList(MsgSendBean.class);
    }

    public static Observable<String> getRetrievePassword(RetrievePwdBean bean) {
        return RxHttp.postJson(MsgUrl.GET_RETRIEVE_PASSWORD)
                .addAll(new Gson().toJson(bean))
                .asResponse(String.class);
    }

    /**
     * Posts the number under phoneNum, the same key that HttpWrapper's login and register code
     * requests use, but to another endpoint.
     */
    public static Observable<String> getRetrievePhoneCode(String phone) {
        return RxHttp.postJson(MsgUrl.GET_VERIFICATION_CODE)
                .add("phoneNum", phone)
                .asResponse(String.class);
    }
}
