/*
 * Holds one order-detail record as plain fields with getters and setters, plus three methods that
 * turn integer codes into display labels. Each setter stores its argument as given and each getter
 * returns it, so nothing is validated, trimmed or converted, and no field depends on another.
 * getStateStr and getTransportState, like getCfztStr, switch only on their argument and never on
 * an instance field. The class implements Serializable with a fixed version number.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

public class OrderDetailBean implements Serializable {
	/**
	 * Fixed version number: deserializing data written with a different serialVersionUID fails
	 * with InvalidClassException, so change it only together with an incompatible change to the
	 * fields.
	 */
	private static final long serialVersionUID = 111L;
	private String ysbm;
	private String orgid;
	/**
	 * Several fields start with a capital letter (KxerOrderId, LogId, PatientNo and others), and
	 * their setters assign them without this. That works because the parameters are lower-case and
	 * do not shadow them; renaming a parameter to match its field would turn the assignment into a
	 * self-assignment.
	 */
	private String KxerOrderId;
	private String LogId;
	private String PatientNo;
	private String OrderTime;
	/**
	 * TotalPrice is kept as a String, so no parsing, rounding or currency check happens in this
	 * class; any arithmetic on it is the caller's job.
	 */
	private String TotalPrice;
	private String ShareOrderId;
	/**
	 * State is a primitive int, so it reads 0 until setState is called; getStateStr(getState())
	 * then gives its case-0 label even if no state ever arrived.
	 */
	private int State;
	private String Contents;
	private String cfh;
	private String Remark;
	/**
	 * TypeId is also a primitive int, so an absent value reads as 0 rather than null and cannot be
	 * told apart from a real 0.
	 */
	private int TypeId;
	private String zybz;
	private String payid;
	private String yxrq;
	private String shbs;

	/**
	 * The logisticsorder_ and ys_card_info_address_ fields form two groups, with the address kept
	 * in separate parts (area, phone, name, doorplate, zipcode) rather than as one combined
	 * string.
	 */
	private String logisticsorder_price;
	private String ys_card_info_address_area;

	private String dcf;

	/**
	 * getSfbs and getH_zyfs use fields that are declared further down; Java lets a method body use
	 * a field declared later in the class, so this order has no effect.
	 */
	public String getSfbs() {
		return sfbs;
	}

	public void setSfbs(String sfbs) {
		this.sfbs = sfbs;
	}

	public String getDcf() {
		return dcf;
	}

	public void setDcf(String dcf) {
		this.dcf = dcf;
	}

	public String getH_zyfs() {
		return h_zyfs;
	}

	public void setH_zyfs(String h_zyfs) {
		this.h_zyfs = h_zyfs;
	}

	/**
	 * h_zyfs and sfbs are declared here, after their accessors above; h_bz is declared at the very
	 * end of the class in the same way.
	 */
	private String h_zyfs;
	private String sfbs;

	public String getSys_dataclass_fullname() {
		return sys_dataclass_fullname;
	}

	public void setSys_dataclass_fullname(String sys_dataclass_fullname) {
		this.sys_dataclass_fullname = sys_dataclass_fullname;
	}

	private String h_cfh;
	private String h_cfhj;
	private String sys_dataclass_fullname;
	private String logisticsorder_state;
	private String logisticsorder_paytime;
	private String logisticsorder_payid;
	private String logisticsorder_createtime;
	private String logisticsorder_sendtime;
	private String logisticsorder_senduser;
	private String logisticsorder_addressid;
	private String logisticsorder_note;
	private String ys_card_info_address_phone;
	private String ys_card_info_address_name;
	private String ys_card_info_address_doorplate;
	private String ys_card_info_address_zipcode;

	private String securitycode;

	private String docno;
	/**
	 * cfzt reads 0 if never assigned; in getCfztStr that default lands on the same label as code
	 * 1, so an unset value cannot be told apart from 1 there.
	 */
	private int cfzt;
	private String logisticsorder_ordernumber;
	private String logisticsid;
	private String ylzh;
	private String ksbm;
	private String seedoctortime;
	/**
	 * sfjy is an int while most of the other flags in this class are Strings; it starts at 0.
	 */
	private int sfjy;
	private String zlfhj;
	private String yfhj;

	private String qthj;
	private String jyf;// 检验费

	private String paytype;// 支付方式
	private String hot;// 热购
	private String thbz;// 退货标志

	private String m_fb;

	public String getLogisticsorder_price() {
		return logisticsorder_price;
	}

	public void setLogisticsorder_price(String logisticsorder_price) {
		this.logisticsorder_price = logisticsorder_price;
	}

	public String getYs_card_info_address_area() {
		return ys_card_info_address_area;
	}

	public void setYs_card_info_address_area(String ys_card_info_address_area) {
		this.ys_card_info_address_area = ys_card_info_address_area;
	}

	public String getLogisticsorder_paytime() {
		return logisticsorder_paytime;
	}

	public void setLogisticsorder_paytime(String logisticsorder_paytime) {
		this.logisticsorder_paytime = logisticsorder_paytime;
	}

	public String getLogisticsorder_payid() {
		return logisticsorder_payid;
	}

	public void setLogisticsorder_payid(String logisticsorder_payid) {
		this.logisticsorder_payid = logisticsorder_payid;
	}

	public String getLogisticsorder_createtime() {
		return logisticsorder_createtime;
	}

	public void setLogisticsorder_createtime(String logisticsorder_createtime) {
		this.logisticsorder_createtime = logisticsorder_createtime;
	}

	public String getLogisticsorder_sendtime() {
		return logisticsorder_sendtime;
	}

	public void setLogisticsorder_sendtime(String logisticsorder_sendtime) {
		this.logisticsorder_sendtime = logisticsorder_sendtime;
	}

	public String getLogisticsorder_state() {
		return logisticsorder_state;
	}

	public void setLogisticsorder_state(String logisticsorder_state) {
		this.logisticsorder_state = logisticsorder_state;
	}

	public String getYs_card_info_address_phone() {
		return ys_card_info_address_phone;
	}

	public void setYs_card_info_address_phone(
			String ys_card_info_address_phone) {
		this.ys_card_info_address_phone = ys_card_info_address_phone;
	}

	public String getYs_card_info_address_name() {
		return ys_card_info_address_name;
	}

	public void setYs_card_info_address_name(String ys_card_info_address_name) {
		this.ys_card_info_address_name = ys_card_info_address_name;
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public String getYs_card_info_address_doorplate() {
		return ys_card_info_address_doorplate;
	}

	public void setYs_card_info_address_doorplate(
			String ys_card_info_address_doorplate) {
		this.ys_card_info_address_doorplate = ys_card_info_address_doorplate;
	}

	public String getLogisticsorder_senduser() {
		return logisticsorder_senduser;
	}

	public void setLogisticsorder_senduser(String logisticsorder_senduser) {
		this.logisticsorder_senduser = logisticsorder_senduser;
	}

	public String getYs_card_info_address_zipcode() {
		return ys_card_info_address_zipcode;
	}

	public void setYs_card_info_address_zipcode(
			String ys_card_info_address_zipcode) {
		this.ys_card_info_address_zipcode = ys_card_info_address_zipcode;
	}

	public String getLogisticsorder_note() {
		return logisticsorder_note;
	}

	public void setLogisticsorder_note(String logisticsorder_note) {
		this.logisticsorder_note = logisticsorder_note;
	}

	public String getLogisticsorder_ordernumber() {
		return logisticsorder_ordernumber;
	}

	public void setLogisticsorder_ordernumber(String logisticsorder_ordernumber) {
		this.logisticsorder_ordernumber = logisticsorder_ordernumber;
	}

	public String getLogisticsid() {
		return logisticsid;
	}

	public void setLogisticsid(String logisticsid) {
		this.logisticsid = logisticsid;
	}

	public String getLogisticsorder_addressid() {
		return logisticsorder_addressid;
	}

	public void setLogisticsorder_addressid(String logisticsorder_addressid) {
		this.logisticsorder_addressid = logisticsorder_addressid;
	}

	public String getYlzh() {
		return ylzh;
	}

	public void setYlzh(String ylzh) {
		this.ylzh = ylzh;
	}

	public String getYxrq() {
		return yxrq;
	}

	public void setYxrq(String yxrq) {
		this.yxrq = yxrq;
	}

	public String getKsbm() {
		return ksbm;
	}

	public void setKsbm(String ksbm) {
		this.ksbm = ksbm;
	}

	public String getCfh() {
		return cfh;
	}

	public void setCfh(String cfh) {
		this.cfh = cfh;
	}

	public String getZlfhj() {
		return zlfhj;
	}

	public void setZlfhj(String zlfhj) {
		this.zlfhj = zlfhj;
	}

	public String getYfhj() {
		return yfhj;
	}

	public void setYfhj(String yfhj) {
		this.yfhj = yfhj;
	}

	public String getShbs() {
		return shbs;
	}

	public void setShbs(String shbs) {
		this.shbs = shbs;
	}

	public String getQthj() {
		return qthj;
	}

	public void setQthj(String qthj) {
		this.qthj = qthj;
	}

	public String getYsbm() {
		return ysbm;
	}

	public void setYsbm(String ysbm) {
		this.ysbm = ysbm;
	}

	public String getOrderTime() {
		return OrderTime;
	}

	public void setOrderTime(String orderTime) {
		OrderTime = orderTime;
	}

	public String getShareOrderId() {
		return ShareOrderId;
	}

	public void setShareOrderId(String shareOrderId) {
		ShareOrderId = shareOrderId;
	}

	public String getPayid() {
		return payid;
	}

	public void setPayid(String payid) {
		this.payid = payid;
	}

	public String getTotalPrice() {
		return TotalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		TotalPrice = totalPrice;
	}

	public int getSfjy() {
		return sfjy;
	}

	public void setSfjy(int sfjy) {
		this.sfjy = sfjy;
	}

	public String getSeedoctortime() {
		return seedoctortime;
	}

	public void setSeedoctortime(String seedoctortime) {
		this.seedoctortime = seedoctortime;
	}

	public String getH_cfhj() {
		return h_cfhj;
	}

	public void setH_cfhj(String h_cfhj) {
		this.h_cfhj = h_cfhj;
	}

	public int getState() {
		return State;
	}

	public void setState(int state) {
		State = state;
	}

	public String getDocno() {
		return docno;
	}

	public void setDocno(String docno) {
		this.docno = docno;
	}

	public int getCfzt() {
		return cfzt;
	}

	public void setCfzt(int cfzt) {
		this.cfzt = cfzt;
	}

	public String getJyf() {
		return jyf;
	}

	public void setJyf(String jyf) {
		this.jyf = jyf;
	}

	public String getKxerOrderId() {
		return KxerOrderId;
	}

	public void setKxerOrderId(String kxerOrderId) {
		KxerOrderId = kxerOrderId;
	}

	public String getH_cfh() {
		return h_cfh;
	}

	public void setH_cfh(String h_cfh) {
		this.h_cfh = h_cfh;
	}

	public int getTypeId() {
		return TypeId;
	}

	public void setTypeId(int typeId) {
		TypeId = typeId;
	}

	public String getPatientNo() {
		return PatientNo;
	}

	public void setPatientNo(String patientNo) {
		PatientNo = patientNo;
	}

	public String getContents() {
		return Contents;
	}

	public void setContents(String contents) {
		Contents = contents;
	}

	public String getLogId() {
		return LogId;
	}

	public void setLogId(String logId) {
		LogId = logId;
	}

	public String getSecuritycode() {
		return securitycode;
	}

	public void setSecuritycode(String securitycode) {
		this.securitycode = securitycode;
	}

	public String getOrgid() {
		return orgid;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public String getZybz() {
		return zybz;
	}

	public void setZybz(String zybz) {
		this.zybz = zybz;
	}

	public String getHot() {
		return hot;
	}

	public void setHot(String hot) {
		this.hot = hot;
	}

	public String getThbz() {
		return thbz;
	}

	public void setThbz(String thbz) {
		this.thbz = thbz;
	}

	/**
	 * Maps a recipe status code to its display label. It reads only flag, not the cfzt field, so
	 * callers pass getCfzt() themselves. Codes 0 and 1 give the same label. Any other value outside
	 * 0 to 7 and 9 gives an empty string, never null.
	 */
	public String getCfztStr(int flag) {
		String result = "";
		switch (flag) {
			// Cases 0 to 7 are literals that match the RECIPE_STATE_ constants declared below.
			// Changing one of those constants does not change these cases, so both places must be
			// edited together.
			case 0:
				result = "待缴费";
				break;
			case 1:
				result = "待缴费";
				break;
			case 2:
				result = "待配药";
				break;
			case 3:
				result = "配药中";
				break;
			case 4:
				result = "配药完成";
				break;
			case 5:
				result = "煎药中";
				break;
			case 6:
				result = "煎药完成";
				break;
			case 7:
				result = "已取药";
				break;
			// Uses the constant rather than the literal 9; it is a compile-time constant, so the
			// switch accepts it, and changing its value moves the code that gets this label.
			case RECIPE_STATE_FINISH:
				result = "物流结束";
				break;
			default:
				break;
		}

		return result;
	}

	/**
	 * These constants name the codes getCfztStr handles, but only RECIPE_STATE_FINISH is
	 * referenced in the switch. The others are matched by literal value.
	 */
	public static final int RECIPE_STATE_WAIT0 = 0;// "待缴费";
	public static final int RECIPE_STATE_WAIT1 = 1;// "待缴费";

	public static final int RECIPE_STATE_WAIT_CONFIGURE = 2;// "待配药";
	public static final int RECIPE_STATE_CONFIGUREING = 3;// "配药中";
	public static final int RECIPE_STATE_CONFIGURE_OVER = 4;// "配药完成";
	public static final int RECIPE_STATE_BOIL_MEDICINEING = 5;// "煎药中";
	public static final int RECIPE_STATE_BOIL_MEDICINE_OVER = 6;// "煎药完成";
	public static final int RECIPE_STATE_GET_MEDICINE = 7;// "已取药";
	/**
	 * getCfztStr labels 9 "物流结束"; getTransportState maps 9 to "已收货".
	 */
	public static final int RECIPE_STATE_FINISH = 9;// "物流结束";

	/**
	 * Maps an order state code to a label using only the argument, not the State field. The
	 * handled codes are 0, 1, -1, -2, -8 and -9, and each of the four negative codes has its own
	 * label. Any other value, for example 2 or 9, matches no case and returns the empty string.
	 */
	public String getStateStr(int state) {
		String stateStr = "";
		switch (state) {
			case 0:
				stateStr = "未支付";
				break;
			case 1:
				stateStr = "已支付";
				break;
			case -1:
				stateStr = "支付失败";
				break;
			case -2:
				stateStr = "订单被删除";
				break;
			case -8:
				stateStr = "退款中";
				break;
			case -9:
				stateStr = "已退款";
				break;
			default:
				break;
		}
		return stateStr;
	}

	/**
	 * Maps a transport stage code to a label from the argument only. Codes 0 and 1 give the same
	 * label as in getCfztStr, but codes 2 to 6 have different labels, and 7 and 8 match nothing:
	 * getTransportState(7) returns "" while getCfztStr(7) does not. Code 9 is written here as a
	 * literal, not as RECIPE_STATE_FINISH.
	 */
	public String getTransportState(int state) {
		String result = "";
		switch (state) {
			case 0:
				result = "待缴费";
				break;
			case 1:
				result = "待缴费";
				break;
			case 2:
				result = "待打包";
				break;
			case 3:
				result = "打包中";
				break;
			case 4:
				result = "待发货";
				break;
			case 5:
				result = "已发货";
				break;
			case 6:
				result = "运送中";
				break;
			case 9:
				result = "已收货";
				break;

			default:
				break;
		}

		return result;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getH_bz() {
		return h_bz;
	}

	public void setH_bz(String h_bz) {
		this.h_bz = h_bz;
	}

	public String getM_fb() {
		return m_fb;
	}

	public void setM_fb(String m_fb) {
		this.m_fb = m_fb;
	}

	/**
	 * h_bz is declared last, after its accessors, and like the other String fields it stays null
	 * until its setter is called.
	 */
	private String h_bz;
}
