/*
 * Represents one item with product fields such as prices, stock and images, plus two per-item
 * selection fields, count and checked. Each setter stores its argument unchanged and no method
 * reads across fields. As a result, count is not checked against the stock in ShopNumber, and the
 * two prices are not compared. The class is Serializable with a fixed version number, and toString
 * lists every field.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;
import java.util.List;

public class PersonalOrderDetailBean implements Serializable {

	private static final long serialVersionUID = 104L;
	/**
	 * count and checked are primitives, so a new instance starts with count 0 and checked false,
	 * not null.
	 */
	private int count;// 购买个数
	private boolean checked;// 是否选中
	/**
	 * Price and PreferentialPrice are boxed Doubles and may be null. Unboxing one in arithmetic,
	 * such as Price * count, throws NullPointerException when it is unset.
	 */
	private Double Price;
	private String newsTitle;// 商品名
	private String ID;
	private String newsType;
	private String newsTypeName;
	private String topPic;// 图片
	private String newsInfo;
	private String Phone;
	private String hitNum;
	private Double PreferentialPrice;
	/**
	 * Number is an int here but a String in PersonalOrderBean, so the value cannot be copied
	 * between the two beans without conversion. As a primitive it reads 0 when unset.
	 */
	private int Number;
	private String IsSoldOut;
	private String CompanyID;
	private String CreatorID;
	private String CreatorName;
	private String CreateDate;
	private String StrCreateDate;
	private String Sort;
	/**
	 * ShopImg is a list of strings, whereas PersonalOrderBean keeps a single String. getShopImg
	 * returns the stored list itself, so changes made through the returned list reach this bean.
	 */
	private List<String> ShopImg;
	private String Info;
	/**
	 * ShopNumber is a primitive int that reads 0 when unset, and nothing in this class stops count
	 * from going above it.
	 */
	private int ShopNumber;// 库存
	private String ShopID;
	private String ShopName;

	public Double getPrice() {
		return Price;
	}

	public void setPrice(Double price) {
		Price = price;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getNewsType() {
		return newsType;
	}

	public void setNewsType(String newsType) {
		this.newsType = newsType;
	}

	public String getNewsTypeName() {
		return newsTypeName;
	}

	public void setNewsTypeName(String newsTypeName) {
		this.newsTypeName = newsTypeName;
	}

	public String getTopPic() {
		return topPic;
	}

	public void setTopPic(String topPic) {
		this.topPic = topPic;
	}

	public String getNewsInfo() {
		return newsInfo;
	}

	public void setNewsInfo(String newsInfo) {
		this.newsInfo = newsInfo;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getHitNum() {
		return hitNum;
	}

	public void setHitNum(String hitNum) {
		this.hitNum = hitNum;
	}

	public Double getPreferentialPrice() {
		return PreferentialPrice;
	}

	public void setPreferentialPrice(Double preferentialPrice) {
		PreferentialPrice = preferentialPrice;
	}

	public int getNumber() {
		return Number;
	}

	public void setNumber(int number) {
		Number = number;
	}

	public String getIsSoldOut() {
		return IsSoldOut;
	}

	public void setIsSoldOut(String isSoldOut) {
		IsSoldOut = isSoldOut;
	}

	public String getCompanyID() {
		return CompanyID;
	}

	public void setCompanyID(String companyID) {
		CompanyID = companyID;
	}

	public String getCreatorID() {
		return CreatorID;
	}

	public void setCreatorID(String creatorID) {
		CreatorID = creatorID;
	}

	public String getCreatorName() {
		return CreatorName;
	}

	public void setCreatorName(String creatorName) {
		CreatorName = creatorName;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public String getStrCreateDate() {
		return StrCreateDate;
	}

	public void setStrCreateDate(String strCreateDate) {
		StrCreateDate = strCreateDate;
	}

	public String getSort() {
		return Sort;
	}

	public void setSort(String sort) {
		Sort = sort;
	}

	public List<String> getShopImg() {
		return ShopImg;
	}

	public void setShopImg(List<String> shopImg) {
		ShopImg = shopImg;
	}

	public String getInfo() {
		return Info;
	}

	public void setInfo(String info) {
		Info = info;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getShopNumber() {
		return ShopNumber;
	}

	public void setShopNumber(int shopNumber) {
		ShopNumber = shopNumber;
	}

	public String getShopID() {
		return ShopID;
	}

	public void setShopID(String shopID) {
		ShopID = shopID;
	}

	public String getShopName() {
		return ShopName;
	}

	public void setShopName(String shopName) {
		ShopName = shopName;
	}

	@Override
	public String toString() {
		// ShopImg is printed through the list's own toString, which for the standard list classes
		// gives a bracketed, comma-separated form such as [a, b]; a null list prints as null.
		return "PersonalOrderDetailBean [count=" + count + ", checked="
				+ checked + ", Price=" + Price + ", newsTitle=" + newsTitle
				+ ", ID=" + ID + ", newsType=" + newsType + ", newsTypeName="
				+ newsTypeName + ", topPic=" + topPic + ", newsInfo="
				+ newsInfo + ", Phone=" + Phone + ", hitNum=" + hitNum
				+ ", PreferentialPrice=" + PreferentialPrice + ", Number="
				+ Number + ", IsSoldOut=" + IsSoldOut + ", CompanyID="
				+ CompanyID + ", CreatorID=" + CreatorID + ", CreatorName="
				+ CreatorName + ", CreateDate=" + CreateDate
				+ ", StrCreateDate=" + StrCreateDate + ", Sort=" + Sort
				+ ", ShopImg=" + ShopImg + ", Info=" + Info + ", ShopNumber="
				+ ShopNumber + ", ShopID=" + ShopID + ", ShopName=" + ShopName
				+ "]";
	}

}
