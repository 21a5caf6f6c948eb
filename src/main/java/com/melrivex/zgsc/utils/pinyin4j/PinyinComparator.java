/*
 * Sorts beans by their getField letter in ascending order and always puts "#" after every letter.
 */
package com.melrivex.zgsc.utils.pinyin4j;

import java.util.Comparator;

/**
 * 按拼音首字母排序，# 排在最后
 */
public class PinyinComparator implements Comparator<PinyinComparBean> {

    @Override
    public int compare(PinyinComparBean o1, PinyinComparBean o2) {
        String f1 = o1.getField();
        String f2 = o2.getField();
        if (f1.equals(f2)) {
            return 0;
        }
        // Fields "B", "#", "A" sort as A, B, #; two "#" items compare equal.
        if ("#".equals(f1)) {
            return 1;
        }
        if ("#".equals(f2)) {
            return -1;
        }
        return f1.compareTo(f2);
    }
}
