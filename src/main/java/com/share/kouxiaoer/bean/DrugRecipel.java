/*
 * Holds one prescription order: organisation and pharmacy, separate fee items and a total, order
 * and prescription status, recipient contact details, logistics tracking fields and delivery-mode
 * flags. Every accessor reads or assigns its field with no checks. The fees and totalAmount are
 * stored independently, so nothing keeps the total equal to the sum of the fee items.
 */
package com.share.kouxiaoer.bean;

public class DrugRecipel {
	
	private String recipelNo; //处方单号
	private String orgName;   //机构名称
	private String pharmacy;
	/**
	 * Fees are doubles that default to 0 when not set, so a missing fee and a zero fee look the
	 * same.
	 */
	private double totalAmount;
	private double packingFee;
	private double additionalFee;
	private double bagFee;
	private double filterBagFee;
	private double logisticFee;//物流费
	private double tisaneFee;
	/**
	 * sendTime is kept as raw text; no parsing or format check happens here.
	 */
	private String sendTime;
	private String recipelStatus;					//处方状态
	private String orderNo;					//订单编号
	private String phone;					//电话号码
	private String addr;					//地址
	private String name;					//收件人姓名
	private String logisticsOrderNo;		//物流订单号
	private String logisticsStatus;			//物流状态
	private String hot;
	private String patientName;

	private String thbz; //退回备注

	/**
	 * orderStatus and logisticsOrderStatus are ints with no allowed values defined in this class,
	 * while recipelStatus and logisticsStatus hold separate string forms; none of these fields is
	 * derived from another.
	 */
	private int orgId;  //机构Id
	private int orderStatus;				//订单状态
	private int logisticsOrderStatus;		//物流订单状态
	/**
	 * logisticsId is a long, wider than the int orgId, and reads 0 when unset.
	 */
	private long logisticsId;				//物流Id
	/**
	 * canTisane and tisane are separate booleans; nothing here stops tisane from being true while
	 * canTisane is false.
	 */
	private boolean canTisane;
	private boolean tisane;
	/**
	 * logistics, self, dispatching and express are independent flags, so more than one can be true
	 * at once; code that picks a delivery mode from them must decide which one wins.
	 */
	private boolean logistics;
	private boolean self;                //是否自取

	private boolean dispatching;			//是否配送

	private boolean express;		//是否是快递

	/**
	 * logisticsType is a plain int with no allowed values defined in this class, and it reads 0
	 * when unset.
	 */
	private int logisticsType;

	/**
	 * orgTake is an int while self is a boolean; the two are stored separately, and neither setter
	 * updates the other.
	 */
	private int orgTake;            //是否支持自取

	private String orgTakeName;     //自取或配送支持的字段

	public String getRecipelNo() {
		return recipelNo;
	}

	public void setRecipelNo(String recipelNo) {
		this.recipelNo = recipelNo;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getPharmacy() {
		return pharmacy;
	}

	public void setPharmacy(String pharmacy) {
		this.pharmacy = pharmacy;
	}

	public double getTisaneFee() {
		return tisaneFee;
	}

	public void setTisaneFee(double tisaneFee) {
		this.tisaneFee = tisaneFee;
	}

	public double getBagFee() {
		return bagFee;
	}

	public void setBagFee(double bagFee) {
		this.bagFee = bagFee;
	}

	public double getLogisticFee() {
		return logisticFee;
	}

	public void setLogisticFee(double logisticFee) {
		this.logisticFee = logisticFee;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getRecipelStatus() {
		return recipelStatus;
	}

	public void setRecipelStatus(String recipelStatus) {
		this.recipelStatus = recipelStatus;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public boolean isCanTisane() {
		return canTisane;
	}

	public void setCanTisane(boolean canTisane) {
		this.canTisane = canTisane;
	}

	public boolean isTisane() {
		return tisane;
	}

	public void setTisane(boolean tisane) {
		this.tisane = tisane;
	}

	public boolean isLogistics() {
		return logistics;
	}

	public void setLogistics(boolean logistics) {
		this.logistics = logistics;
	}

	public long getLogisticsId() {
		return logisticsId;
	}

	public void setLogisticsId(long logisticsId) {
		this.logisticsId = logisticsId;
	}

	public String getLogisticsOrderNo() {
		return logisticsOrderNo;
	}

	public void setLogisticsOrderNo(String logisticsOrderNo) {
		this.logisticsOrderNo = logisticsOrderNo;
	}

	public int getLogisticsOrderStatus() {
		return logisticsOrderStatus;
	}

	public void setLogisticsOrderStatus(int logisticsOrderStatus) {
		this.logisticsOrderStatus = logisticsOrderStatus;
	}

	public String getLogisticsStatus() {
		return logisticsStatus;
	}

	public void setLogisticsStatus(String logisticsStatus) {
		this.logisticsStatus = logisticsStatus;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public int getOrgTake() {
		return orgTake;
	}

	/**
	 * Any int is accepted unchanged; no range check is made here.
	 */
	public void setOrgTake(int orgTake) {
		this.orgTake = orgTake;
	}

	public String getOrgTakeName() {
		return orgTakeName;
	}

	public void setOrgTakeName(String orgTakeName) {
		this.orgTakeName = orgTakeName;
	}

	public String getThbz() {
		return thbz;
	}

	public void setThbz(String thbz) {
		this.thbz = thbz;
	}

	public double getFilterBagFee() {
		return filterBagFee;
	}

	public void setFilterBagFee(double filterBagFee) {
		this.filterBagFee = filterBagFee;
	}

	public double getPackingFee() {
		return packingFee;
	}

	public void setPackingFee(double packingFee) {
		this.packingFee = packingFee;
	}

	public double getAdditionalFee() {
		return additionalFee;
	}

	public void setAdditionalFee(double additionalFee) {
		this.additionalFee = additionalFee;
	}

	public int getLogisticsType() {
		return logisticsType;
	}

	public void setLogisticsType(int logisticsType) {
		this.logisticsType = logisticsType;
	}

	public int getOrgId() {
		return orgId;
	}

	public void setOrgId(int orgId) {
		this.orgId = orgId;
	}

	public boolean isSelf() {
		return self;
	}

	public void setSelf(boolean self) {
		this.self = self;
	}

	public boolean isDispatching() {
		return dispatching;
	}

	public void setDispatching(boolean dispatching) {
		this.dispatching = dispatching;
	}

	public boolean isExpress() {
		return express;
	}

	public void setExpress(boolean express) {
		this.express = express;
	}

	public String getHot() {
		return hot;
	}

	public void setHot(String hot) {
		this.hot = hot;
	}
}
