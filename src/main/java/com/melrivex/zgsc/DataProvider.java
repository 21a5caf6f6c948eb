/*
 * Supplies placeholder lists for screens before their data loads. Three methods give five
 * default-constructed entries, the forum list gives five entries built from empty strings, and the
 * seed and news lists are empty. Each call returns a new mutable ArrayList, so callers may add to
 * it or clear it.
 */
package com.melrivex.zgsc;

import com.melrivex.zgsc.adapter.entity.NewInfo;
import com.melrivex.zgsc.bean.ExpertEntity;
import com.melrivex.zgsc.bean.ForumEntity;
import com.melrivex.zgsc.bean.LikesBean;
import com.melrivex.zgsc.bean.SysConsultationEntity;
import com.melrivex.zgsc.rxhttp.entity.SeedEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表的占位数据
 */
public class DataProvider {

    /**
     * 病历列表加载前显示占位的空条目
     */
    public static List<SysConsultationEntity> getEmptyCaseInfo() {
        List<SysConsultationEntity> list = new ArrayList<>();
        // Five entries, each holding the entity's default field values.
        for (int i = 0; i < 5; i++) {
            list.add(new SysConsultationEntity());
        }
        return list;
    }

    /**
     * 点赞/收藏列表加载前显示占位的空条目
     */
    public static List<LikesBean> getEmptyLikes() {
        List<LikesBean> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(new LikesBean());
        }
        return list;
    }

    /**
     * 专家列表加载前显示占位的空条目
     */
    public static List<ExpertEntity> getEmptyExpertInfo() {
        List<ExpertEntity> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(new ExpertEntity());
        }
        return list;
    }

    /**
     * 首页苗种优选行的苗种（该行未加入首页，无内容）
     */
    public static List<SeedEntity> getSeedList() {
        return new ArrayList<>();
    }

    /**
     * 资讯卡片列表（本地列表，无内容）
     */
    public static List<NewInfo> getDemoNewInfos() {
        return new ArrayList<>();
    }

    /**
     * Empty, like getDemoNewInfos.
     */
    public static List<NewInfo> getSpecialDemoNewInfos() {
        return new ArrayList<>();
    }

    /**
     * 讲堂列表加载前显示占位的空条目
     */
    public static List<ForumEntity> getForumInfos() {
        List<ForumEntity> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Built with four empty strings instead of a no-argument constructor, giving five
            // blank entries.
            list.add(new ForumEntity("", "", "", ""));
        }
        return list;
    }
}
