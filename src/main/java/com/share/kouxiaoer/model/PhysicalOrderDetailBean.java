/*
 * Pairs one order header (info) with its line items (xmlist) and turns numeric status codes into
 * Chinese display labels. The two label methods use separate code sets: getCfztStr reads the
 * prescription codes 0 to 9 declared below, while getStateStr reads payment codes that include
 * negatives. Neither method reads instance state, and both return an empty string for any code
 * they do not list.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;
import java.util.List;

public class PhysicalOrderDetailBean implements Serializable {

	/**
	 * Explicit so serialized copies stay loadable while this value is unchanged; changing it makes
	 * previously serialized data fail to load.
	 */
	private static final long serialVersionUID = 111L;

	/**
	 * Codes 0 and 1 both mean unpaid and share one label in getCfztStr.
	 */
	public static final int RECIPE_STATE_WAIT0 = 0;           	//未缴费
	public static final int RECIPE_STATE_WAIT1 = 1;        		//未缴费
	public static final int RECIPE_STATE_WAIT_CONFIGURE = 2;	//待配药
	public static final int RECIPE_STATE_CONFIGUREING = 3;		//配药中
	public static final int RECIPE_STATE_CONFIGURE_OVER = 4;	//配药完成
	public static final int RECIPE_STATE_BOIL_MEDICINEING= 5;	//煎药中
	public static final int RECIPE_STATE_BOIL_MEDICINE_OVER = 6;//煎药完成
    public static final int RECIPE_STATE_GET_MEDICINE = 7;		//已取药
	public static final int RECIPE_STATE_REFUND = 8;			//退款
	public static final int RECIPE_STATE_FINISH = 9;			//完结

	private List<PhysicalOrderXm> xmlist;
	private PhysicalOrderInfo info;

	
	public PhysicalOrderInfo getInfo() {
		return info;
	}

	public void setInfo(PhysicalOrderInfo info) {
		this.info = info;
	}

	public List<PhysicalOrderXm> getXmlist() {
		return xmlist;
	}
	
	public void setXmlist(List<PhysicalOrderXm> xmlist) {
		this.xmlist = xmlist;
	}
	
    /**
     * Takes an int, so a caller holding PhysicalOrderInfo's String cfzt must parse it first; for
     * example 5 gives 煎药中, while 10 or -1 reach default and give "".
     */
    public String getCfztStr(int num) {
        switch (num) {
            case RECIPE_STATE_WAIT0:
            case RECIPE_STATE_WAIT1:
                return "待缴费";

            case RECIPE_STATE_WAIT_CONFIGURE:
                return "待配药";

            case RECIPE_STATE_CONFIGUREING:// 配药中
                return "配药中";

            case RECIPE_STATE_CONFIGURE_OVER:// 配药完成
                return "配药完成";

            //煎药
            case RECIPE_STATE_BOIL_MEDICINEING:
                return "煎药中";

            case RECIPE_STATE_BOIL_MEDICINE_OVER:
                return "煎药完成";

            case RECIPE_STATE_GET_MEDICINE:
                return "已取药";

            case RECIPE_STATE_REFUND:
                return "退款";

            case RECIPE_STATE_FINISH:
                return "完结";

            default:
                break;
        }
        return "";
    }
    /**
     * Uses literal codes, not the RECIPE_STATE constants, so 1 means 已支付 here but 待缴费 in
     * getCfztStr.
     */
    public String getStateStr(int state) {
        switch (state) {
        case -1:
            return "支付失败";
        case 0:
            return "未支付";
        case 1:
            return "已支付";
        case -2:
            return "订单被删除";
        case -8:
            return "退款中";
        case -9:
            return "已退款";
        }
        return "";
    }
}
