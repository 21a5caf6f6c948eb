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

    public static Observable<LoginResultEntity> login(String url, Map<String, Object> params) {
        return RxHttp.d(url)
                .a(params)
                .d(LoginResultEntity.class);
    }

    public static Observable<String> getLoginCode(String phone) {
        return RxHttp.d(Url.LOGINSMS)
                .a("phoneNum", phone)
                .d(String.class);
    }

    public static Observable<String> getRegisterCode(String phone) {
        return RxHttp.d(Url.REGISTERSMS)
                .a("phoneNum", phone)
                .d(String.class);
    }

    public static Observable<String> register(Map<String, Object> params) {
        return RxHttp.d(Url.REGISTER)
                .a(params)
                .d(String.class);
    }

    public static Observable<String> logout() {
        return RxHttp.d(Url.LOGOUT)
                .d(String.class);
    }

    public static Observable<UserInfoEntity> getUserInfo() {
        return RxHttp.a(Url.GETUSERINFO)
                .d(UserInfoEntity.class);
    }

    public static Observable<String> improveUserInfo(Map<String, Object> params) {
        return RxHttp.d(Url.IMPROVEUSERINFO)
                .a(params)
                .d(String.class);
    }

    public static Observable<String> sendInviteCode(String code) {
        return RxHttp.d(Url.sendInviteCode)
                .a("promoCode", code)
                .d(String.class);
    }

    public static Observable<InviteEntity> getInviteStatus() {
        return RxHttp.a(Url.InviteStatus)
                .d(InviteEntity.class);
    }

    public static Observable<String> sendDeviceID(String deviceId) {
        return RxHttp.d(Url.SEND_DEVICEID_URL)
                .a("serialNumber", deviceId)
                .d(String.class);
    }

    public static Observable<String> SendJpushId(String registrationId) {
        return RxHttp.d(Url.SEND_JPUSH_ID)
                .a("registrationId", registrationId)
                .d(String.class);
    }

    public static Observable<List<UploadEntity>> uploadsFile(List<File> files) {
        RxHttp request = RxHttp.b(Url.UPLOADS_FILE);
        for (File file : files) {
            request.addFile("files", file);
        }
        return request.c(UploadEntity.class);
    }

    public static Observable<DicsEntity> getDics() {
        return RxHttp.a(Url.GETDICS)
                .d(DicsEntity.class);
    }

    public static Observable<List<MyBannerItem>> getBannerList(String type, String position) {
        return RxHttp.a(BANNER_LIST)
                .a("type", type)
                .a("position", position)
                .c(MyBannerItem.class);
    }

    public static Observable<List<AdInfo>> getAdList() {
        return RxHttp.a(AD_LIST)
                .c(AdInfo.class);
    }

    public static Observable<List<NoticeEntity>> getNotice() {
        return RxHttp.a(NOTICE_LIST)
                .c(NoticeEntity.class);
    }

    public static Observable<List<FishNewsEntity>> getCurFishPage() {
        return RxHttp.d(MsgUrl.FISHING_PAGE)
                .a("size", 6)
                .a("current", 1)
                .asResponseRecordList(FishNewsEntity.class);
    }

    public static Observable<List<SchqItemEntity>> getSCHQInfos() {
        return RxHttp.d(Url.GET_MAKET_CONDITIONS_LIST)
                .a("size", 5)
                .a("current", 1)
                .asResponseRecordList(SchqItemEntity.class);
    }

    public static Observable<List<MarketConditionBean>> getSCHQInfosList(Map<String, Object> params) {
        return RxHttp.d(Url.GET_MAKET_CONDITIONS_ITEM)
                .a(params)
                .asResponseRecordList(MarketConditionBean.class);
    }

    public static Observable<MarketConditionBean> getSCHQInfoDetail(String id) {
        return RxHttp.a(Url.GET_MAKET_CONDITIONS_DETAIL + id)
                .d(MarketConditionBean.class);
    }

    public static Observable<List<ConsultAllBean>> getLectureinfomation(Map<String, Object> params) {
        return RxHttp.d(Url.LECTUREINFORMATION_PAGE)
                .a(params)
                .asResponseRecordList(ConsultAllBean.class);
    }

    /**
     * A page of a list, answered whole as the class given.
     */
    public static <T> Observable<T> getNewsPage(String url, String size, int page, int type, Class<T> clazz) {
        return RxHttp.d(url)
                .a("size", size)
                .a("current", page)
                .a("informationType", type)
                .asClass(clazz);
    }

    /**
     * A page of a list, as its records.
     */
    public static <T> Observable<List<T>> getNewsPage(String url, Map<String, Object> params, Class<T> clazz) {
        return RxHttp.d(url)
                .a(params)
                .asResponseRecordList(clazz);
    }

    public static Observable<String> getLectureinfomationLikes(LikeEntity likeEntity) {
        return RxHttp.d(Url.LECTUREINFORMATION_PUT_TOTAL_UPDATE)
                .g(new Gson().toJson(likeEntity))
                .d(String.class);
    }

    public static Observable<List<LikesBean>> getMineLikes(Map<String, Object> params) {
        return RxHttp.d(Url.GET_MINE_LIKES)
                .a(params)
                .asResponseRecordList(LikesBean.class);
    }

    public static Observable<List<MagazineEntity>> getMagazineAll() {
        return RxHttp.a(MAGAZINE_ALL)
                .c(MagazineEntity.class);
    }

    public static Observable<List<Article>> getMagazineArticleList(String magazineId) {
        return RxHttp.a(MAGAZINE_ARTICLE_LIST)
                .a("magazineId", magazineId)
                .c(Article.class);
    }
}
