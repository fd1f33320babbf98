/*
 * Represents one questionnaire item with an id, a name, an int for each answer frequency from "not
 * at all" to "always", and a sort order. It moves between Android components as a Parcelable.
 * writeToParcel writes the eight fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.share.kouxiaoer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BabyHealthQuestion  implements Parcelable{
	private String id;
	private String name;
	private int nots; // 完全不是
	private int only;//偶尔
	private int sometimes;//有时
	private int often;//经常
	private int always; //一直是

	private int 	sort;//排序

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNots() {
		return nots;
	}

	public void setNots(int nots) {
		this.nots = nots;
	}

	public int getOnly() {
		return only;
	}

	public void setOnly(int only) {
		this.only = only;
	}

	public int getSometimes() {
		return sometimes;
	}

	public void setSometimes(int sometimes) {
		this.sometimes = sometimes;
	}

	public int getOften() {
		return often;
	}

	public void setOften(int often) {
		this.often = often;
	}

	public int getAlways() {
		return always;
	}

	public void setAlways(int always) {
		this.always = always;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	@Override
	public int describeContents() {
		// Returns 0 because none of the written fields is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match the reads in the Parcel constructor; adding or moving a field on
		// one side only shifts every later value.
		dest.writeString(id);
		dest.writeString(name);
		dest.writeInt(nots);
		dest.writeInt(only);
		dest.writeInt(sometimes);
		dest.writeInt(often);
		dest.writeInt(always);
		dest.writeInt(sort);
	}

	/**
	 * Android looks up this static CREATOR to rebuild single instances and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<BabyHealthQuestion> CREATOR = new Creator<BabyHealthQuestion>() {

		@Override
		public BabyHealthQuestion createFromParcel(Parcel source) {
			return new BabyHealthQuestion(source);
		}

		@Override
		public BabyHealthQuestion[] newArray(int size) {
			return new BabyHealthQuestion[size];
		}
	};
	/**
	 * No-argument constructor for code that fills the fields through setters.
	 */
	public BabyHealthQuestion(){

	}
	public BabyHealthQuestion(Parcel src){
		id=src.readString();
		name=src.readString();
		nots=src.readInt();
		only=src.readInt();
		sometimes=src.readInt();
		often=src.readInt();
		always=src.readInt();
		sort=src.readInt();
	}
}
