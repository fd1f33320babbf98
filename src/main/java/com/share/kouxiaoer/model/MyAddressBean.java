/*
 * Holds one address record and implements Android Parcelable so instances can be written into a
 * Parcel and rebuilt from one. writeToParcel writes the int isdefault and then ten Strings in a
 * fixed order. The Parcel constructor, which CREATOR calls, reads them back in that same order, so
 * adding or moving a field means changing both lists identically.
 */
package com.share.kouxiaoer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyAddressBean implements Parcelable {
	
	public static final int IS_DEFALUT_ADDRESS = 0x0001;
	
	private int isdefault;
	private String ylzh;
	private String name;
	private String zipcode;
	private String area;
	private String phone;
	private String sys_dataclass_fullname;
	private String sys_dataclass_name;
	private String id;
	private String doorplate;
	private String destination;
	
	
	public String getYlzh() {
		return ylzh;
	}
	public void setYlzh(String ylzh) {
		this.ylzh = ylzh;
	}
	public int getIsdefault() {
		return isdefault;
	}
	public void setIsdefault(int isdefault) {
		this.isdefault = isdefault;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getZipcode() {
		return zipcode;
	}
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getSys_dataclass_fullname() {
		return sys_dataclass_fullname;
	}
	public void setSys_dataclass_fullname(String sys_dataclass_fullname) {
		this.sys_dataclass_fullname = sys_dataclass_fullname;
	}
	public String getSys_dataclass_name() {
		return sys_dataclass_name;
	}
	public void setSys_dataclass_name(String sys_dataclass_name) {
		this.sys_dataclass_name = sys_dataclass_name;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getDoorplate() {
		return doorplate;
	}
	public void setDoorplate(String doorplate) {
		this.doorplate = doorplate;
	}
	public String getDestination() {
		return destination;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}

	/**
	 * Returns 0 because no field is a file descriptor, which is the only special content this flag
	 * reports.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored, and fields are written one after another with no names, so their order is
	 * the only thing that lets the reader match them up.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(isdefault);
		dest.writeString(ylzh);
		dest.writeString(name);
		dest.writeString(zipcode);
		dest.writeString(area);
		dest.writeString(phone);
		dest.writeString(sys_dataclass_fullname);
		dest.writeString(sys_dataclass_name);
		dest.writeString(id);
		dest.writeString(doorplate);
		dest.writeString(destination);
	}
	
	/**
	 * No-argument constructor leaves isdefault at 0 and every String null, so an address can be
	 * built with setters.
	 */
	public MyAddressBean(){
		
	}
	
	/**
	 * Reads in exactly the sequence writeToParcel wrote. If one read were dropped, every later
	 * field would take the previous field's value; for example, without the ylzh read, name would
	 * receive the ylzh value.
	 */
	public MyAddressBean(Parcel source){
		isdefault = source.readInt();
		ylzh = source.readString();
		name = source.readString();
		zipcode = source.readString();
		area = source.readString();
		phone = source.readString();
		sys_dataclass_fullname = source.readString();
		sys_dataclass_name = source.readString();
		id = source.readString();
		doorplate = source.readString();
		destination = source.readString();
	}
	
	/**
	 * Parcelable requires this field: the platform uses it to rebuild single instances and to
	 * allocate typed arrays when unparcelling.
	 */
	public static final Parcelable.Creator<MyAddressBean> CREATOR = new Creator<MyAddressBean>() {
		
		@Override
		public MyAddressBean[] newArray(int size) {
			return new MyAddressBean[size];
		}
		
		@Override
		public MyAddressBean createFromParcel(Parcel source) {
			return new MyAddressBean(source);
		}
	};
	
}
