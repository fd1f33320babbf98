/*
 * Stores one item record as Serializable fields whose setters keep values unchanged. Price is a
 * nullable Float, while PreferentialPrice and Number are Strings, so the class never compares or
 * converts the two prices. toString concatenates every field into one bracketed line.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

public class PersonalOrderBean implements Serializable {

	/**
	 * Uses the same value 104L as PersonalOrderDetailBean. The classes are distinct, so the shared
	 * number does not make their serialized forms interchangeable.
	 */
	private static final long serialVersionUID = 104L;

	/**
	 * Because Price is a boxed Float, unboxing it while it is unset, for example in Price * 2,
	 * throws NullPointerException.
	 */
	private Float Price;
	private String newsTitle;
	private String ID;
	private String PreferentialPrice;
	private String newsTypeName;
	private String ShopImg;
	private String topPic;
	private String Number;
	private String IsSoldOut;

	public Float getPrice() {
		return Price;
	}

	public void setPrice(Float price) {
		this.Price = price;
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
		this.ID = iD;
	}

	public String getPreferentialPrice() {
		return PreferentialPrice;
	}

	public void setPreferentialPrice(String preferentialPrice) {
		this.PreferentialPrice = preferentialPrice;
	}

	public String getNewsTypeName() {
		return newsTypeName;
	}

	public void setNewsTypeName(String newsTypeName) {
		this.newsTypeName = newsTypeName;
	}

	public String getShopImg() {
		return ShopImg;
	}

	public void setShopImg(String shopImg) {
		this.ShopImg = shopImg;
	}

	public String getTopPic() {
		return topPic;
	}

	public void setTopPic(String topPic) {
		this.topPic = topPic;
	}

	public String getNumber() {
		return Number;
	}

	public void setNumber(String number) {
		this.Number = number;
	}

	public String getIsSoldOut() {
		return IsSoldOut;
	}

	public void setIsSoldOut(String isSoldOut) {
		this.IsSoldOut = isSoldOut;
	}

	@Override
	public String toString() {
		// String concatenation prints an unset field as the text null instead of throwing, so this
		// works on a partly filled bean.
		return "PersonalOrderBean [Price=" + Price + ", newsTitle="
				+ newsTitle + ", ID=" + ID + ", PreferentialPrice="
				+ PreferentialPrice + ", newsTypeName=" + newsTypeName
				+ ", ShopImg=" + ShopImg + ", topPic=" + topPic + ", Number="
				+ Number + ", IsSoldOut=" + IsSoldOut + "]";
	}

}
