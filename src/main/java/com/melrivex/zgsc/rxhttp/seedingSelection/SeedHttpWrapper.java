/*
 * Builds the RxHttp requests for seedling sale offers, purchase requests, variety trees and lists,
 * and size specs, each returned as an Observable for the caller to subscribe to. Sales and
 * purchases each have a base path, to which the action (page, get/, add, put, delete/) is
 * appended. Paged lists go through one private builder per kind. Each builder posts JSON with size
 * and current plus at most one optional filter, then parses the records list of the answer. Banner
 * and upload calls pass straight through to HttpWrapper.
 */
package com.melrivex.zgsc.rxhttp.seedingSelection;

import com.melrivex.zgsc.bean.seedlingSelection.MyBannerItem;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzcsListBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzpzBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzqgListBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedProducteBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedSelectMzggBean;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.Url;
import com.melrivex.zgsc.rxhttp.entity.UploadEntity;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * The requests of the seedling trade: sale offers (mzcs), purchase requests (mzqg), varieties
 * (mzpz) and their size grades (mzgg).
 */
public class SeedHttpWrapper {
    //苗种出售
    public static final String MZCS_URL = "fishery/api/seedlingSale/";
    //苗种求购
    public static final String MZQG_URL = "fishery/api/seedlingPurchase/";
    //苗种品种
    public static final String MZPZ_TREE = "fishery/api/seedlingVariety/tree";
    /**
     * The list endpoint answers with child-level variety beans for one product type, while the
     * tree endpoint answers with the nested parent beans.
     */
    public static final String MZPZ_LIST = "fishery/api/seedlingVariety/list";
    //苗种规格
    public static final String MZGG_LIST = "fishery/api/seedlingSpec/list";

    /**
     * Delegates to HttpWrapper, so seedling pages can reach banners and uploads through this one
     * class.
     */
    public static Observable<List<MyBannerItem>> getBannerList(String type, String position) {
        return HttpWrapper.getBannerList(type, position);
    }

    public static Observable<List<UploadEntity>> uploadsFile(List<File> files) {
        return HttpWrapper.uploadsFile(files);
    }

    public static Observable<SeedProducteBean> getDics() {
        return RxHttp.get(Url.GETDICS)
                .asResponse(SeedProducteBean.class);
    }

    /**
     * Takes no parameters and fetches the whole variety tree.
     */
    public static Observable<List<SeedMzpzBean>> getMzpz() {
        return RxHttp.get(MZPZ_TREE)
                .asResponseList(SeedMzpzBean.class);
    }

    /**
     * This overload differs only by its argument: given a product type, it calls the list endpoint
     * and answers with child-level beans instead of the tree.
     */
    public static Observable<List<SeedMzpzBean.ChildrenBean>> getMzpz(String productType) {
        return RxHttp.get(MZPZ_LIST)
                .add("productType", productType)
                .asResponseList(SeedMzpzBean.ChildrenBean.class);
    }

    /**
     * Sends the variety id as a query parameter and returns the size specs listed for that
     * variety.
     */
    public static Observable<List<SeedSelectMzggBean>> getMzgg(String varietyId) {
        return RxHttp.get(MZGG_LIST)
                .add("varietyId", varietyId)
                .asResponseList(SeedSelectMzggBean.class);
    }

    /**
     * Shared builder for every sale-list query. It posts the page size and page number (sent as
     * current), adds the key/value filter only when key is not null, and parses the records list
     * of the paged answer. For example, getMzcsLists(10, 2, "x") posts {size: 10, current: 2,
     * productType: "x"}.
     */
    private static Observable<List<SeedMzcsListBean>> getMzcsPage(int size, int page, String key, String value) {
        RxHttp request = RxHttp.postJson(MZCS_URL + "page")
                .add("size", size)
                .add("current", page);
        // Only the key decides whether a filter is added, so a named filter with a null value is
        // still put into the body.
        if (key != null) {
            request.add(key, value);
        }
        return request.asResponseRecordList(SeedMzcsListBean.class);
    }

    /**
     * Unfiltered page of all sale offers.
     */
    public static Observable<List<SeedMzcsListBean>> getMzcsLists(int size, int page) {
        return getMzcsPage(size, page, null, null);
    }

    public static Observable<List<SeedMzcsListBean>> getMzcsLists(int size, int page, String productType) {
        return getMzcsPage(size, page, "productType", productType);
    }

    public static Observable<List<SeedMzcsListBean>> getMzcsIdLists(int size, int page, String categoryId) {
        return getMzcsPage(size, page, "categoryId", categoryId);
    }

    /**
     * Filters by userId, giving the sale offers of one user.
     */
    public static Observable<List<SeedMzcsListBean>> getMzcsManagerLists(int size, int page, String userId) {
        return getMzcsPage(size, page, "userId", userId);
    }

    /**
     * Same as the sale builder, except that the only optional filter is userId, added when it is
     * not null.
     */
    private static Observable<List<SeedMzqgListBean>> getMzqgPage(int size, int page, String userId) {
        RxHttp request = RxHttp.postJson(MZQG_URL + "page")
                .add("size", size)
                .add("current", page);
        if (userId != null) {
            request.add("userId", userId);
        }
        return request.asResponseRecordList(SeedMzqgListBean.class);
    }

    public static Observable<List<SeedMzqgListBean>> getMzqgLists(int size, int page) {
        return getMzqgPage(size, page, null);
    }

    public static Observable<List<SeedMzqgListBean>> getMzqgManagerLists(int size, int page, String userId) {
        return getMzqgPage(size, page, userId);
    }

    /**
     * The id is concatenated into the path rather than sent in the body, and the answer is parsed
     * as one bean.
     */
    public static Observable<SeedMzcsListBean> getMzcsDetails(String id) {
        return RxHttp.get(MZCS_URL + "get/" + id)
                .asResponse(SeedMzcsListBean.class);
    }

    public static Observable<SeedMzqgListBean> getMzqgDetails(String id) {
        return RxHttp.get(MZQG_URL + "get/" + id)
                .asResponse(SeedMzqgListBean.class);
    }

    public static Observable<String> addMzcs(Map<String, Object> params) {
        return RxHttp.postJson(MZCS_URL + "add").addAll(params).asResponse(String.class);
    }

    public static Observable<String> addMzqg(Map<String, Object> params) {
        return RxHttp.postJson(MZQG_URL + "add").addAll(params).asResponse(String.class);
    }

    /**
     * The id is added after params, so every update body carries it even when params does not.
     */
    public static Observable<String> updateMzcs(String id, Map<String, Object> params) {
        return RxHttp.postJson(MZCS_URL + "put").addAll(params).add("id", id).asResponse(String.class);
    }

    public static Observable<String> updateMzqg(String id, Map<String, Object> params) {
        return RxHttp.postJson(MZQG_URL + "put").addAll(params).add("id", id).asResponse(String.class);
    }

    /**
     * Delete puts its id in the path, posts JSON with no added fields, and expects a string
     * answer.
     */
    public static Observable<String> deleteMzcs(String id) {
        return RxHttp.postJson(MZCS_URL + "delete/" + id).asResponse(String.class);
    }

    public static Observable<String> deleteMzqg(String id) {
        return RxHttp.postJson(MZQG_URL + "delete/" + id).asResponse(String.class);
    }
}
