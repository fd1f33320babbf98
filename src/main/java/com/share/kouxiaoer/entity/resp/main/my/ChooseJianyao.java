/*
 * Carries a single fee as a String, null until set, so callers must parse it before any
 * arithmetic.
 */
package com.share.kouxiaoer.entity.resp.main.my;

/**
 * 我的处方，选择要煎药的处方详情
 */

public class ChooseJianyao {

    public String tisaneFee;  //煎药价钱

    public String getTisaneFee() {
        return tisaneFee;
    }

    public void setTisaneFee(String tisaneFee) {
        this.tisaneFee = tisaneFee;
    }
}
