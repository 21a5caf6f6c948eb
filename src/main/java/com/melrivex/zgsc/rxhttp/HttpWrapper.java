/*
 * Builds RxJava Observables for the account, registration, invite, device and push id, upload,
 * home page, news, market, likes and magazine requests, each sent through RxHttp. All are GETs or
 * JSON POSTs except the file upload, which is a multipart form. Nothing is sent until the
 * Observable is subscribed, for example through HttpMsgWrapper.httpOperation, and each
 * subscription sends the request again. Most results are parsed with asResponse, asResponseList or
 * asResponseRecordList into the app's beans; one getNewsPage overload instead parses the whole
 * body into a class the caller supplies. Paths come from Url, from MsgUrl or, for banners, ads,
 * notices and magazines, from the constants here.
 */
package com.melrivex.zgsc.rxhttp;

import com.google.gson.Gson;
import com.melrivex.zgsc.adapter.entity.SchqItemEntity;
import com.melrivex.zgsc.bean.InviteEntity;
import com.melrivex.zgsc.bean.LikesBean;
import com.melrivex.zgsc.bean.MarketConditionBean;
import com.melrivex.zgsc.bean.consulting.ConsultAllBean;
import com.melrivex.zgsc.bean.consulting.LikeEntity;
import com.melrivex.zgsc.bean.seedlingSelection.MyBannerItem;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.rxhttp.entity.Article;
import com.melrivex.zgsc.rxhttp.entity.DicsEntity;
import com.melrivex.zgsc.rxhttp.entity.FishNewsEntity;
import com.melrivex.zgsc.rxhttp.entity.LoginResultEntity;
import com.melrivex.zgsc.rxhttp.entity.MagazineEntity;
import com.melrivex.zgsc.rxhttp.entity.NoticeEntity;
import com.melrivex.zgsc.rxhttp.entity.UploadEntity;
import com.uuch.adlibrary.bean.AdInfo;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * The app's requests to its main server (Url.java): account, home page, news, market, likes.
 */
public class HttpWrapper {
    //首页轮播
    public static final String BANNER_LIST = "fishery/api/banner/list";
    //广告弹窗
    public static final String AD_LIST = "fishery/api/advertise/list";
    //首页公告
    public static final String NOTICE_LIST = "fishery/api/notice/list";
    //期刊
    public static final String MAGAZINE_ALL = "fishery/api/magazine/all";
    //期刊文章
    public static final String MAGAZINE_ARTICLE_LIST = "fishery/api/magazine/article/list";

    /**
     * The caller chooses both the endpoint and the body keys, and the answer is parsed into
     * LoginResultEntity whichever login path is used.
     */
    public static Observable<LoginResultEntity> login(String url, Map<String, Object> params) {
        return RxHttp.postJson(url)
                .addAll(params)
                .asResponse(LoginResultEntity.class);
    }

    /**
     * getLoginCode and getRegisterCode send the same {phoneNum} body and differ only in endpoint.
     */
    public static Observable<String> getLoginCode(String phone) {
        return RxHttp.postJson(Url.LOGINSMS)
                .add("phoneNum", phone)
                .asResponse(String.class);
    }

    public static Observable<String> getRegisterCode(String phone) {
        return RxHttp.postJson(Url.REGISTERSMS)
                .add("phoneNum", phone)
                .asResponse(String.class);
    }

    public static Observable<String> register(Map<String, Object> params) {
        return RxHttp.postJson(Url.REGISTER)
                .addAll(params)
                .asResponse(String.class);
    }

    /**
     * No members are added, so the JSON body is empty.
     */
    public static Observable<String> logout() {
        return RxHttp.postJson(Url.LOGOUT)
                .asResponse(String.class);
    }

    public static Observable<UserInfoEntity> getUserInfo() {
        return RxHttp.get(Url.GETUSERINFO)
                .asResponse(UserInfoEntity.class);
    }

    public static Observable<String> improveUserInfo(Map<String, Object> params) {
        return RxHttp.postJson(Url.IMPROVEUSERINFO)
                .addAll(params)
                .asResponse(String.class);
    }

    /**
     * The code is sent under the key promoCode.
     */
    public static Observable<String> sendInviteCode(String code) {
        return RxHttp.postJson(Url.sendInviteCode)
                .add("promoCode", code)
                .asResponse(String.class);
    }

    public static Observable<InviteEntity> getInviteStatus() {
        return RxHttp.get(Url.InviteStatus)
                .asResponse(InviteEntity.class);
    }

    /**
     * The device id is sent under the key serialNumber.
     */
    public static Observable<String> sendDeviceID(String deviceId) {
        return RxHttp.postJson(Url.SEND_DEVICEID_URL)
                .add("serialNumber", deviceId)
                .asResponse(String.class);
    }

    public static Observable<String> SendJpushId(String registrationId) {
        return RxHttp.postJson(Url.SEND_JPUSH_ID)
                .add("registrationId", registrationId)
                .asResponse(String.class);
    }

    /**
     * Builds a multipart form with every file under the same part name, files, in list order. An
     * empty list sends a form with no file parts.
     */
    public static Observable<List<UploadEntity>> uploadsFile(List<File> files) {
        RxHttp request = RxHttp.postForm(Url.UPLOADS_FILE);
        for (File file : files) {
            request.addFile("files", file);
        }
        return request.asResponseList(UploadEntity.class);
    }

    /**
     * Differs from HttpMsgWrapper.getDics: this one reads Url.GETDICS and parses into DicsEntity
     * rather than ChatReportTypeBean.
     */
    public static Observable<DicsEntity> getDics() {
        return RxHttp.get(Url.GETDICS)
                .asResponse(DicsEntity.class);
    }

    /**
     * On a GET, type and position are sent as query parameters.
     */
    public static Observable<List<MyBannerItem>> getBannerList(String type, String position) {
        return RxHttp.get(BANNER_LIST)
                .add("type", type)
                .add("position", position)
                .asResponseList(MyBannerItem.class);
    }

    public static Observable<List<AdInfo>> getAdList() {
        return RxHttp.get(AD_LIST)
                .asResponseList(AdInfo.class);
    }

    public static Observable<List<NoticeEntity>> getNotice() {
        return RxHttp.get(NOTICE_LIST)
                .asResponseList(NoticeEntity.class);
    }

    /**
     * Always asks for page 1 with 6 entries, from an MsgUrl path.
     */
    public static Observable<List<FishNewsEntity>> getCurFishPage() {
        return RxHttp.postJson(MsgUrl.FISHING_PAGE)
                .add("size", 6)
                .add("current", 1)
                .asResponseRecordList(FishNewsEntity.class);
    }

    /**
     * Always asks for page 1 with 5 entries. getSCHQInfosList instead takes its paging keys from
     * the caller's map.
     */
    public static Observable<List<SchqItemEntity>> getSCHQInfos() {
        return RxHttp.postJson(Url.GET_MAKET_CONDITIONS_LIST)
                .add("size", 5)
                .add("current", 1)
                .asResponseRecordList(SchqItemEntity.class);
    }

    public static Observable<List<MarketConditionBean>> getSCHQInfosList(Map<String, Object> params) {
        return RxHttp.postJson(Url.GET_MAKET_CONDITIONS_ITEM)
                .addAll(params)
                .asResponseRecordList(MarketConditionBean.class);
    }

    /**
     * The id is appended directly to the detail path.
     */
    public static Observable<MarketConditionBean> getSCHQInfoDetail(String id) {
        return RxHttp.get(Url.GET_MAKET_CONDITIONS_DETAIL + id)
                .asResponse(MarketConditionBean.class);
    }

    public static Observable<List<ConsultAllBean>> getLectureinfomation(Map<String, Object> params) {
        return RxHttp.postJson(Url.LECTUREINFORMATION_PAGE)
                .addAll(params)
                .asResponseRecordList(ConsultAllBean.class);
    }

    /**
     * A page of a list, answered whole as the class given.
     */
    public static <T> Observable<T> getNewsPage(String url, String size, int page, int type, Class<T> clazz) {
        // size is sent as a string, unlike the int sizes used elsewhere. asClass parses the entire
        // response body into clazz rather than going through the asResponse family, so clazz must
        // describe the whole body itself.
        return RxHttp.postJson(url)
                .add("size", size)
                .add("current", page)
                .add("informationType", type)
                .asClass(clazz);
    }

    /**
     * A page of a list, as its records.
     */
    public static <T> Observable<List<T>> getNewsPage(String url, Map<String, Object> params, Class<T> clazz) {
        // Here the paging and filter keys all come from the map, and the result is the page's
        // records list.
        return RxHttp.postJson(url)
                .addAll(params)
                .asResponseRecordList(clazz);
    }

    /**
     * Gson serialises likeEntity, and its members are added to the JSON body.
     */
    public static Observable<String> getLectureinfomationLikes(LikeEntity likeEntity) {
        return RxHttp.postJson(Url.LECTUREINFORMATION_PUT_TOTAL_UPDATE)
                .addAll(new Gson().toJson(likeEntity))
                .asResponse(String.class);
    }

    public static Observable<List<LikesBean>> getMineLikes(Map<String, Object> params) {
        return RxHttp.postJson(Url.GET_MINE_LIKES)
                .addAll(params)
                .asResponseRecordList(LikesBean.class);
    }

    public static Observable<List<MagazineEntity>> getMagazineAll() {
        return RxHttp.get(MAGAZINE_ALL)
                .asResponseList(MagazineEntity.class);
    }

    /**
     * On a GET, magazineId is sent as a query parameter.
     */
    public static Observable<List<Article>> getMagazineArticleList(String magazineId) {
        return RxHttp.get(MAGAZINE_ARTICLE_LIST)
                .add("magazineId", magazineId)
                .asResponseList(Article.class);
    }
}
