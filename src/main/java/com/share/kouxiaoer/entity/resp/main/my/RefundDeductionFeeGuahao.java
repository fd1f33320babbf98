/*
 * Holds one String, subtract, with a getter and setter. It stays null until set and is returned
 * unchanged.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class RefundDeductionFeeGuahao {

    public String subtract;

    public void setSubtract(String subtract) {
        this.subtract = subtract;
    }

    public String getSubtract() {
        return subtract;
    }
}
