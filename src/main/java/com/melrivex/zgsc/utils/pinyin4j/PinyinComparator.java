package com.melrivex.zgsc.utils.pinyin4j;

import com.melrivex.zgsc.bean.ExpertSortEntity;

import java.util.Comparator;

/**
 * 按姓名拼音首字母排序
 */
public class PinyinComparator implements Comparator<ExpertSortEntity> {

    @Override
    public int compare(ExpertSortEntity o1, ExpertSortEntity o2) {
        return o1.getNameInitial().compareTo(o2.getNameInitial());
    }
}
