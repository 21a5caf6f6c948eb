/*
 * Static request builders: each method sends a POST to MODULE_URL joined with one endpoint
 * constant and returns an RxJava Observable of the decoded result. The body comes from fixed keys,
 * from a caller map, or from an object serialized with Gson. Nearly every method uses postJson, so
 * parameters travel as one JSON object; getDiseaseinfoList is the form post, and getAQlist(String,
 * Map) is the method that posts to a caller-given URL. addQuestion, addFishAnswer, updateCase and
 * turnCase return the raw body through asString, while the others decode into the named class
 * through asResponse or asResponseList. The class keeps no state beyond its constants, so calls
 * need no particular order, and, as with RxHttp observables, a request runs when it is subscribed.
 */
package com.melrivex.zgsc.rxhttp;

import com.google.gson.Gson;
import com.melrivex.zgsc.base.db.entity.Breed;
import com.melrivex.zgsc.bean.BreedingModeEntity;
import com.melrivex.zgsc.bean.DiseaseContent;
import com.melrivex.zgsc.bean.ExpertEntity;
import com.melrivex.zgsc.bean.SelfDiagnosisEntity;
import com.melrivex.zgsc.bean.SysBreed;
import com.melrivex.zgsc.bean.SysConsultationEntity;
import com.melrivex.zgsc.bean.UploadRecord;
import com.melrivex.zgsc.bean.UploadRecordEntity;
import com.melrivex.zgsc.bean.ZdIllnessEntity;
import com.melrivex.zgsc.bean.ZdPercentEntity;
import com.melrivex.zgsc.rxhttp.entity.AQEntity;
import com.melrivex.zgsc.rxhttp.entity.DiseaseInfo;
import com.melrivex.zgsc.rxhttp.entity.ExpertClassRoomEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 运川慧走相关请求
 */
public class YchzHttpWrapper {
    /**
     * Prefix joined to each endpoint constant below, so changing it moves every request here
     * except getAQlist(String, Map), which uses the caller's URL unchanged.
     */
    public static final String MODULE_URL = "diagnose/api/";
    //专家列表
    public static final String BANNER_USER_ENT = "fish/sysUser/getBanerUsrEnt";
    //专家大礼堂
    public static final String ALL_USER_EXP = "fish/sysUser/allUsrExp";
    //专家直播
    public static final String CLASS_ROOM_URL = "fish/sysClassroom/all";
    //专家列表
    public static final String ALL_USER_ENT = "fish/sysUser/allUsrEnt";
    //问答park列表
    public static final String AQ_URL = "fish/fishAsk/askandanswerlist";
    //我的回答列表
    public static final String MY_ANSWER_URL = "fish/fishAsk/myAnswerlist";

    //发布问题
    public static final String ADD_QUESTION_URL = "fish/fishAsk/addQuestion";
    //添加回答
    public static final String ADD_ANSWER_URL = "fish/fishAnswer/addFishAnswer";

    /**
     * 上传病例相关请求
     */
    //获取养殖算改病例列表
    public static final String SYS_CONSUL_CASE = "fish/sysConsultationCase/all";
    //获取云诊所列表
    public static final String SYS_CONSUL_LIST = "fish/sysConsultation/sysList";
    //上传病例
    public static final String ADD_CASE_URL = "fish/sysConsultationCase/addCase";
    //更新病例
    public static final String UPDATE_CASE_URL = "fish/sysConsultationCase/updateCase";
    //添加专家
    public static final String TURN_CASE_URL = "fish/sysConsultationCase/turnCase";
    //鱼苗详情
    public static final String FISH_DISEASEINFO_CONTENT_URL = "fish/fishDiseaseinfoContent/all";
    //常见病害信息
    public static final String COM_DISEASE_URL = "fish/fishDiseaseinfo/treeselect";
    //养殖品种表数据
    public static final String SYS_BREED_URL = "fish/sysBreeds/treeselect";
    /**
     * The flat "all" endpoint feeds getBreedlist with Breed items, while SYS_BREED_URL above is
     * the tree endpoint decoded as SysBreed by getSysBreedlist.
     */
    public static final String SYS_BREED_ALL_URL = "fish/sysBreeds/all";
    //养殖模式表数据
    public static final String SYS_BREED_MODE_URL = "fish/sysBreedingMode/all";
    //自诊画像表数据
    public static final String GET_PORTRAYA_URL = "fish/zdPortraya/all";
    //征兆比例表数据
    public static final String ZDPERCENT_LIST = "fish/zdPercent/list";
    //鱼总体征表
    public static final String ZD_ILLNESS_DETAIL = "fish/zdIllness/queryOne";


    /**
     * Sends postId and province with pageNum fixed at 0, and decodes the list result as
     * ExpertEntity items; no other page can be asked for through this method.
     */
    public static Observable<List<ExpertEntity>> getBanerUsrEnt(String postId, String province) {
        return RxHttp.postJson(MODULE_URL + BANNER_USER_ENT)
                .add("postId", postId)
                .add("province", province)
                .add("pageNum", 0)
                .asResponseList(ExpertEntity.class);
    }

    /**
     * 获取普通专家列表
     */
    public static Observable<List<ExpertEntity>> getAllUsrEnt(String postId) {
        // Same endpoint as the map overload below, but only postId is caller-chosen and pageNum is
        // always 0.
        return RxHttp.postJson(MODULE_URL + ALL_USER_ENT)
                .add("postId", postId)
                .add("pageNum", 0)
                .asResponseList(ExpertEntity.class);
    }

    /**
     * 获取普通专家列表(带参数)
     */
    public static Observable<List<ExpertEntity>> getAllUsrEnt(Map<String, Object> paramMap) {
        // Every map entry becomes a field of the JSON body as given and nothing is added, so
        // paging and filters are entirely up to the caller.
        return RxHttp.postJson(MODULE_URL + ALL_USER_ENT)
                .addAll(paramMap)
                .asResponseList(ExpertEntity.class);
    }


    /**
     * 获取专家大礼堂列表(带参数)
     */
    public static Observable<List<ExpertEntity>> getAllUsrExp(Map<String, Object> paramMap) {
        // Map entries form the whole JSON body; the result is decoded into ExpertEntity items, the
        // same type the other expert lists use.
        return RxHttp.postJson(MODULE_URL + ALL_USER_EXP)
                .addAll(paramMap)
                .asResponseList(ExpertEntity.class);
    }

    /**
     * 获取专家直播列表
     */
    public static Observable<List<ExpertClassRoomEntity>> getClassRoomList() {
        return RxHttp.postJson(MODULE_URL + CLASS_ROOM_URL)
                .add("", "")
                .asResponseList(ExpertClassRoomEntity.class);
    }

    /**
     * 获取专家直播列表(带参数)
     */
    public static Observable<List<ExpertClassRoomEntity>> getClassRoomList(Map<String, Object> paramMap) {
        // Map overload of getClassRoomList; the caller's entries replace the fixed placeholder
        // entry the no-argument version sends.
        return RxHttp.postJson(MODULE_URL + CLASS_ROOM_URL)
                .addAll(paramMap)
                .asResponseList(ExpertClassRoomEntity.class);
    }


    /**
     * 获取问答集合
     */
    public static Observable<List<AQEntity>> getAQlist() {
        // Same endpoint as getAQByAskId, but askId is fixed here rather than taken from the
        // caller.
        return RxHttp.postJson(MODULE_URL + AQ_URL)
                .add("askId", "")
                .asResponseList(AQEntity.class);
    }

    /**
     * 根据id获取问答集合
     */
    public static Observable<List<AQEntity>> getAQByAskId(Map<String, String> paramMap) {
        // Values are Strings in this map, so any id goes into the JSON body as a string, not a
        // number.
        return RxHttp.postJson(MODULE_URL + AQ_URL)
                .addAll(paramMap)
                .asResponseList(AQEntity.class);
    }

    /**
     * 获取问答集合/我的回答集合(带参数）
     */
    public static Observable<List<AQEntity>> getAQlist(String url, Map<String, Object> paramMap) {
        // The URL is used exactly as passed, with no MODULE_URL prefix, so callers must give the
        // full relative path, for example MODULE_URL + AQ_URL or MODULE_URL + MY_ANSWER_URL.
        return RxHttp.postJson(url)
                .addAll(paramMap)
                .asResponseList(AQEntity.class)
                ;
    }

    /**
     * 发布问题
     */
    public static Observable<String> addQuestion(Map<String, String> paramMap) {
        // asString hands back the response body text undecoded, so the caller must read any
        // success flag from it itself.
        return RxHttp.postJson(MODULE_URL + ADD_QUESTION_URL)
                .addAll(paramMap)
                .asString()
                ;
    }

    /**
     * 添加回答
     */
    public static Observable<String> addFishAnswer(Map<String, String> paramMap) {
        // Same pattern as addQuestion: the map is posted as JSON and the raw body string is
        // returned.
        return RxHttp.postJson(MODULE_URL + ADD_ANSWER_URL)
                .addAll(paramMap)
                .asString()
                ;
    }


    /*-------------------以下为上传病例接口data/files--------------------------*/
    /**
     * 获取养殖算改病例列表
     */
    public static Observable<List<UploadRecord>> getSysConsultationCase(String consultationId) {
        // Only consultationId is sent; the decoded items are UploadRecord, the same type addCase
        // returns.
        return RxHttp.postJson(MODULE_URL + SYS_CONSUL_CASE)
                .add("consultationId", consultationId)
                .asResponseList(UploadRecord.class);
    }

    /**
     * 获取云诊所列表
     */
    public static Observable<List<SysConsultationEntity>> getSysConsultationList(Map<String, Object> paramMap) {
        return RxHttp.postJson(MODULE_URL + SYS_CONSUL_LIST)
                .addAll(paramMap)
                .asResponseList(SysConsultationEntity.class);
    }

    /**
     * 上传病例
     */
    public static Observable<UploadRecord> addCase(UploadRecordEntity uploadRecordEntity) {
        // Gson turns the entity into a JSON string, and addAll(String) puts that object's fields
        // into the body, so the body keys are the entity's Gson field names. The single result is
        // decoded as one UploadRecord.
        return RxHttp.postJson(MODULE_URL + ADD_CASE_URL)
                .addAll(new Gson().toJson(uploadRecordEntity))
                .asResponse(UploadRecord.class);
    }

    /**
     * 更新病例
     */
    public static Observable<String> updateCase(Map<String, Object> paramMap) {
        // Returns the raw body string; the map decides which case fields are sent.
        return RxHttp.postJson(MODULE_URL + UPDATE_CASE_URL)
                .addAll(paramMap)
                .asString();
    }

    /**
     * 添加专家诊断
     */
    public static Observable<String> turnCase(Map<String, Object> paramMap) {
        // Like updateCase, the map is posted as the JSON body and the undecoded body string is
        // returned.
        return RxHttp.postJson(MODULE_URL + TURN_CASE_URL)
                .addAll(paramMap)
                .asString();
    }


    //---------------------------------------病例库-------------------------------------------------------
    /**
     * 获取病害信息表数据列表
     */
    public static Observable<List<DiseaseInfo>> getDiseaseinfoList() {
        // This is the only request here built with RxHttp.postForm rather than RxHttp.postJson, and
        // it adds no parameters.
        return RxHttp.postForm(MODULE_URL + COM_DISEASE_URL)
                .asResponseList(DiseaseInfo.class);
    }

    /**
     * 获取鱼苗列表数据
     */
    public static Observable<List<DiseaseContent>> getFishDiseaseinfoContent(Map<String, Object> paramMap) {
        // Map entries form the JSON body, and the list is decoded into DiseaseContent items.
        return RxHttp.postJson(MODULE_URL + FISH_DISEASEINFO_CONTENT_URL)
                .addAll(paramMap)
                .asResponseList(DiseaseContent.class);
    }

    /**
     * 获取养殖品种表数据列表
     */
    public static Observable<List<Breed>> getBreedlist() {
        // Posts to the flat "all" breed endpoint and decodes Breed, the type also parceled inside
        // ExpertCountryEntity.
        return RxHttp.postJson(MODULE_URL + SYS_BREED_ALL_URL)
                .add("", "")
                .asResponseList(Breed.class);
    }
    /**
     * Posts to the tree endpoint and decodes SysBreed items rather than Breed.
     */
    public static Observable<List<SysBreed>> getSysBreedlist() {
        return RxHttp.postJson(MODULE_URL + SYS_BREED_URL)
                .add("", "")
                .asResponseList(SysBreed.class);
    }

    /**
     * 获取养殖模式表数据列表
     */
    public static Observable<List<BreedingModeEntity>> getSysBreedingMode(Map<String, String> paramMap) {
        // String-valued map, so every parameter goes into the JSON body as a string.
        return RxHttp.postJson(MODULE_URL + SYS_BREED_MODE_URL)
                .addAll(paramMap)
                .asResponseList(BreedingModeEntity.class);
    }

    /**
     * 获取自诊画像表数据列表
     */
    public static Observable<List<SelfDiagnosisEntity>> getPortraya(Map<String, Object> paramMap) {
        // Map entries form the JSON body; the result is decoded into SelfDiagnosisEntity items.
        return RxHttp.postJson(MODULE_URL + GET_PORTRAYA_URL)
                .addAll(paramMap)
                .asResponseList(SelfDiagnosisEntity.class)
                ;
    }

    /**
     * 获取征兆比例表数据列表
     */
    public static Observable<List<ZdPercentEntity>> getZdPercent(String portrayalId) {
        // portrayalId is sent as a string, and the result is decoded into ZdPercentEntity items.
        return RxHttp.postJson(MODULE_URL + ZDPERCENT_LIST)
                .add("portrayalId", portrayalId)
                .asResponseList(ZdPercentEntity.class)
                ;
    }
    /**
     * 获取鱼总体征表数据
     */
    public static Observable<List<ZdIllnessEntity>> getZdIllness(int illnessId) {
        // The int is sent under the key "illnesszId" as a JSON number, and even this single-record
        // endpoint is decoded as a list.
        return RxHttp.postJson(MODULE_URL + ZD_ILLNESS_DETAIL)
                .add("illnesszId", illnessId)
                .asResponseList(ZdIllnessEntity.class)
                ;
    }



}
