/*
 * Orders hospitals by distance, nearest first, after parsing each distance string to a double;
 * distances that are approximately equal compare as 0.
 */
package com.share.kouxiaoer.entity.comparator;

import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;

import java.util.Comparator;

import app.util.TextFormatUtils;

/**
 * des：自定义距离比较器
 */
public class HospitalComparator implements Comparator<Hospital> {

    @Override
    public int compare(Hospital baseInfo, Hospital baseInfo2) {
        double dis1 = TextFormatUtils.parseDoubleSafe(baseInfo.getDistance());
        double dis2 = TextFormatUtils.parseDoubleSafe(baseInfo2.getDistance());
        if (dis1 > dis2){
            return 1;
        }
        if (TextFormatUtils.isApproxEqual(dis1,dis2)){
            return 0;
        }
        return -1;
    }

}
