package com.melrivex.zgsc;

import com.melrivex.zgsc.bean.SysConsultationEntity;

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
        for (int i = 0; i < 5; i++) {
            list.add(new SysConsultationEntity());
        }
        return list;
    }
}
