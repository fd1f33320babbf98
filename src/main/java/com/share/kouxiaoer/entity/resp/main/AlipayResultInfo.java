/*
 * Holds a payment result in two layers: an outer object with a signature and its type, and the
 * nested AlipayTradeAppPayResponseBean that carries the trade fields. Every field is public and
 * also has a getter and a setter that read or write that same field directly, with no checks.
 * Callers can therefore use either route, and a change made through one is seen through the other.
 */
package com.share.kouxiaoer.entity.resp.main;

public class AlipayResultInfo {

    /**
     * May be null when never set, and the getter returns it as is, so callers must check it before
     * reaching into code or trade_no.
     */
    public AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;
    public String sign_type;
    /**
     * Stored as given; nothing in this class checks it against the nested response.
     */
    public String sign;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setAlipay_trade_app_pay_response(AlipayTradeAppPayResponseBean alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class AlipayTradeAppPayResponseBean {

        public String code;
        public String msg;
        public String app_id;
        public String out_trade_no;
        public String trade_no;
        public String seller_id;
        /**
         * Kept as text, so no rounding or number parsing happens here; callers that compare or add
         * amounts must parse it themselves.
         */
        public String total_amount;
        public String charset;
        public String timestamp;

        public String getApp_id() {
            return app_id;
        }

        public String getCharset() {
            return charset;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setCharset(String charset) {
            this.charset = charset;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }
    }

}
