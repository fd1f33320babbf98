/*
 * Models one patient record with 55 String fields, one int field and three local booleans.
 * Implementing Parcelable lets it travel between Android components. writeToParcel flattens every
 * field in one fixed sequence, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in exactly that sequence. The two must stay in step, because a Parcel carries
 * values by position, not by name. Two getters return an empty string when TextFormatUtils.isEmpty
 * flags their field; every other accessor passes its field through unchanged.
 */
package com.share.kouxiaoer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextFormatUtils;

public class ValvoBex implements Parcelable {
	/** 就诊人姓名 */
	private String xm;
	/** 性别(0女/1男) */
	private int xb;
	/** 出生日期 */
	private String csrq;
	/** 其它 */
	private String hf;
	/** 证件类型(1身份证2军官证3通行证4台湾通行证5其它) */
	private String cardLx;
	/** 证件号码 */
	private String cardno;
	/** 身份证号 */
	private String sfzh;
	/** 地址 */
	private String hjdz;
	/** 电子邮件 */
	private String email;
	/** 固定电话 */
	private String lxdh;
	/** 民族 */
	private String mzbm;
	/** QQ */
	private String qq;
	/** MSM帐号 */
	private String imid;
	/** 邮政编码 */
	private String yb;
	/** 拼音码 */
	private String pym;
	/** 无拼接码 */
	private String wbm;
	/** 籍贯 */
	private String jgbm;
	/** 职业 */
	private String zy;
	/** 验证状态(1=已通过) */
	private String authenticity;
	/** 就诊人预定ID（更改预定人信息用 */
	private String orgid;
	/** 紧急联系人信息 */
	private String jhr;
	/** 紧急联系人电话 */
	private String jhrgx;
	/** 性别信息 */
	private String csxx;
	/** 病人类别 */
	private String brlb;
	/** 成分 */
	private String cxd;
	/** 工作单位 */
	private String gzdw;
	/** 家庭住址 */
	private String jtzz;
	/** 输入时工券号 */
	private String jzcs;
	/** 记录日期 */
	private String jlrq;
	private String llbz;
	/** 年龄 */
	private String nl;
	private String note;
	/** 密码 */
	private String pass;
	/** 联系人电话 */
	private String payid;
	/** 是否用来做验1证 */
	private String tag;
	/** 社保卡号 */
	private String zjtp;
	/** 照片 */
	private String zp;
	/** 一级就诊卡号 */
	private String ylzhHome;
	/** 用来区别是谁的就诊人 */
	private String authenticityUserid;
	/** 本地选中状态 */
	private boolean isLocalChecked;
	/** 是否编辑模式 */
	private boolean isEdit=false;
	/** 是否显示添加可就诊人按钮 */
	private boolean isShowAddCard=false;

	/** 反图片验证标志 0 没有反验证    1 下载失败 等待重新下载验证	2 下载成功 等待上传验证 3 上传失败 等待重新上传验证 4  上传成功*/
	private String czy ;
	/** 证件有效期 */
	private String yxrq;
	/** 一卡无ID */
	private String voippwd;
	/** 就诊人ID */
	private String cardid;
	private String voip;
	/** 就诊人ID */
	private String qqid;
	/**
	 * These uncommented fields are handled like every other String: one writeString and one
	 * matching readString each, with no transformation in their getters.
	 */
	private String zfbz;
	private String tempcardno;
	private String sfxh;
	private String tempcardid;
	/** 就诊人ID */
	private String sinaID;
	private String cardid2;
	
	private String houseName;

	/**
	 * Leaves every String null, the three booleans false and xb at 0; the parcel path does not go
	 * through here.
	 */
	public ValvoBex() {
		super();
	}

	/**
	 * Restores an instance written by writeToParcel, and each read consumes the next value, so
	 * this sequence must match the write sequence one for one. The three flags come first as
	 * bytes, and any nonzero byte reads as true. Then come the strings, with xb read as an int
	 * between wbm and xm. Adding a field means inserting its read here and its write there at the
	 * same position. A mismatch shifts every later value into the wrong field.
	 */
	protected ValvoBex(Parcel in) {
		isShowAddCard = in.readByte() != 0;
		isLocalChecked = in.readByte() != 0;
		isEdit = in.readByte() != 0;
		authenticity=in.readString();
		authenticityUserid=in.readString();
		brlb=in.readString();
		cardLx=in.readString();
		photo=in.readString();
		cardid=in.readString();
		cardid2=in.readString();
		cardno=in.readString();
		csrq=in.readString();
		csxx=in.readString();
		cxd=in.readString();
		czy=in.readString();
		email=in.readString();
		gzdw=in.readString();
		hf=in.readString();
		hjdz=in.readString();
		hkdz=in.readString();
		houseName=in.readString();
		imid=in.readString();
		impwd=in.readString();
		jgbm=in.readString();
		jhr=in.readString();
		jhrgx=in.readString();
		jlrq=in.readString();
		jtzz=in.readString();
		jzcs=in.readString();
		llbz=in.readString();
		lxdh=in.readString();
		mzbm=in.readString();
		nl=in.readString();
		note=in.readString();
		orgid=in.readString();
		pass=in.readString();
		payid=in.readString();
		pym=in.readString();
		qq=in.readString();
		qqid=in.readString();
		sfxh=in.readString();
		sfzh=in.readString();
		sinaID=in.readString();
		tag=in.readString();
		tempcardid=in.readString();
		tempcardno=in.readString();
		voip=in.readString();
		voippwd=in.readString();
		wbm=in.readString();
		// xb is the only int in the sequence; reading it as a String, or moving it past xm, would
		// misread every field after it.
		xb=in.readInt();
		xm=in.readString();
		yb=in.readString();
		ylzh=in.readString();
		ylzhHome=in.readString();
		yxrq=in.readString();
		zfbz=in.readString();
		zjtp=in.readString();
		zp=in.readString();
		zy=in.readString();
	}

	/**
	 * Declared below the constructor, which may still assign them. Their parcel slots follow the
	 * read and write order, not their position in the source.
	 */
	private String photo;
	/**一卡通id*/
	private String ylzh;
	private String impwd;
	private String hkdz;

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	/**
	 * The boolean field isEdit is exposed as isEdit() and setEdit(). It starts false from its
	 * initializer, and the parcel constructor overwrites that with the stored byte.
	 */
	public boolean isEdit() {
		return isEdit;
	}

	public void setEdit(boolean edit) {
		isEdit = edit;
	}

	/**
	 * The field has no initializer, so it starts false like any boolean field, and it is parceled
	 * as the second byte.
	 */
	public boolean isLocalChecked() {
		return isLocalChecked;
	}

	public void setLocalChecked(boolean localChecked) {
		isLocalChecked = localChecked;
	}

	public String getAuthenticity() {
		return authenticity;
	}

	public void setAuthenticity(String authenticity) {
		this.authenticity = authenticity;
	}

	public String getAuthenticityUserid() {
		return authenticityUserid;
	}

	public void setAuthenticityUserid(String authenticityUserid) {
		this.authenticityUserid = authenticityUserid;
	}

	public String getBrlb() {
		return brlb;
	}

	public void setBrlb(String brlb) {
		this.brlb = brlb;
	}

	public String getCardLx() {
		return cardLx;
	}

	public void setCardLx(String cardLx) {
		this.cardLx = cardLx;
	}

	public String getCardid() {
		return cardid;
	}

	public void setCardid(String cardid) {
		this.cardid = cardid;
	}

	public String getCardid2() {
		return cardid2;
	}

	public void setCardid2(String cardid2) {
		this.cardid2 = cardid2;
	}

	public String getCardno() {
		return cardno;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public String getCsrq() {
		return csrq;
	}

	public void setCsrq(String csrq) {
		this.csrq = csrq;
	}

	public String getCsxx() {
		return csxx;
	}

	public void setCsxx(String csxx) {
		this.csxx = csxx;
	}

	public String getCxd() {
		return cxd;
	}

	public void setCxd(String cxd) {
		this.cxd = cxd;
	}

	public String getCzy() {
		return czy;
	}

	public void setCzy(String czy) {
		this.czy = czy;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getGzdw() {
		return gzdw;
	}

	public void setGzdw(String gzdw) {
		this.gzdw = gzdw;
	}

	public String getHf() {
		return hf;
	}

	public void setHf(String hf) {
		this.hf = hf;
	}

	public String getHjdz() {
		return hjdz;
	}

	public void setHjdz(String hjdz) {
		this.hjdz = hjdz;
	}

	public String getHkdz() {
		return hkdz;
	}

	public void setHkdz(String hkdz) {
		this.hkdz = hkdz;
	}

	public String getHouseName() {
		return houseName;
	}

	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}

	/**
	 * Returns an empty string instead of the field whenever TextFormatUtils.isEmpty flags it, so
	 * callers of this getter get a usable string without a further check. The field keeps what
	 * setImid stored, and writeToParcel sends that raw value, not this normalized one.
	 */
	public String getImid() {
		if (TextFormatUtils.isEmpty(imid)) {
			return "";
		}
		return imid;
	}

	public void setImid(String imid) {
		this.imid = imid;
	}

	/**
	 * Same normalization as getImid, applied to impwd; setImpwd stores the value untouched.
	 */
	public String getImpwd() {
		if (TextFormatUtils.isEmpty(impwd)) {
			return "";
		}
		return impwd;
	}

	public void setImpwd(String impwd) {
		this.impwd = impwd;
	}

	public String getJgbm() {
		return jgbm;
	}

	public void setJgbm(String jgbm) {
		this.jgbm = jgbm;
	}

	public String getJhr() {
		return jhr;
	}

	public void setJhr(String jhr) {
		this.jhr = jhr;
	}

	public String getJhrgx() {
		return jhrgx;
	}

	public void setJhrgx(String jhrgx) {
		this.jhrgx = jhrgx;
	}

	public String getJlrq() {
		return jlrq;
	}

	public void setJlrq(String jlrq) {
		this.jlrq = jlrq;
	}

	public String getJtzz() {
		return jtzz;
	}

	public void setJtzz(String jtzz) {
		this.jtzz = jtzz;
	}

	public String getJzcs() {
		return jzcs;
	}

	public void setJzcs(String jzcs) {
		this.jzcs = jzcs;
	}

	public String getLlbz() {
		return llbz;
	}

	public void setLlbz(String llbz) {
		this.llbz = llbz;
	}

	public String getLxdh() {
		return lxdh;
	}

	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}

	public String getMzbm() {
		return mzbm;
	}

	public void setMzbm(String mzbm) {
		this.mzbm = mzbm;
	}

	public String getNl() {
		return nl;
	}

	public void setNl(String nl) {
		this.nl = nl;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getOrgid() {
		return orgid;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public String getPass() {
		return pass;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public String getPayid() {
		return payid;
	}

	public void setPayid(String payid) {
		this.payid = payid;
	}

	public String getPym() {
		return pym;
	}

	public void setPym(String pym) {
		this.pym = pym;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getQqid() {
		return qqid;
	}

	public void setQqid(String qqid) {
		this.qqid = qqid;
	}

	public String getSfxh() {
		return sfxh;
	}

	public void setSfxh(String sfxh) {
		this.sfxh = sfxh;
	}

	public String getSfzh() {
		return sfzh;
	}

	public void setSfzh(String sfzh) {
		this.sfzh = sfzh;
	}

	public String getSinaID() {
		return sinaID;
	}

	public void setSinaID(String sinaID) {
		this.sinaID = sinaID;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTempcardid() {
		return tempcardid;
	}

	public void setTempcardid(String tempcardid) {
		this.tempcardid = tempcardid;
	}

	public String getTempcardno() {
		return tempcardno;
	}

	public void setTempcardno(String tempcardno) {
		this.tempcardno = tempcardno;
	}

	public String getVoip() {
		return voip;
	}

	public void setVoip(String voip) {
		this.voip = voip;
	}

	public String getVoippwd() {
		return voippwd;
	}

	public void setVoippwd(String voippwd) {
		this.voippwd = voippwd;
	}

	public String getWbm() {
		return wbm;
	}

	public void setWbm(String wbm) {
		this.wbm = wbm;
	}

	/**
	 * Unlike the String fields, xb can never be null. A record never given a value reads 0, which
	 * cannot be told apart from an explicit 0.
	 */
	public int getXb() {
		return xb;
	}

	public void setXb(int xb) {
		this.xb = xb;
	}

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getYb() {
		return yb;
	}

	public void setYb(String yb) {
		this.yb = yb;
	}

	public String getYlzh() {
		return ylzh;
	}

	public void setYlzh(String ylzh) {
		this.ylzh = ylzh;
	}

	public String getYlzhHome() {
		return ylzhHome;
	}

	public void setYlzhHome(String ylzhHome) {
		this.ylzhHome = ylzhHome;
	}

	public String getYxrq() {
		return yxrq;
	}

	public void setYxrq(String yxrq) {
		this.yxrq = yxrq;
	}

	public String getZfbz() {
		return zfbz;
	}

	public void setZfbz(String zfbz) {
		this.zfbz = zfbz;
	}

	public String getZjtp() {
		return zjtp;
	}

	public void setZjtp(String zjtp) {
		this.zjtp = zjtp;
	}

	public String getZp() {
		return zp;
	}

	public void setZp(String zp) {
		this.zp = zp;
	}

	public String getZy() {
		return zy;
	}

	public void setZy(String zy) {
		this.zy = zy;
	}

	/**
	 * Starts false from its initializer and fills the first byte slot of the parcel.
	 */
	public boolean isShowAddCard() {
		return isShowAddCard;
	}

	public void setShowAddCard(boolean showAddCard) {
		isShowAddCard = showAddCard;
	}

	/**
	 * 0 declares that the parcel holds no special objects such as file descriptors; only bytes,
	 * strings and one int are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the three booleans as one byte each, 1 for true and 0 for false. Then it writes 55
	 * strings, with xb's int between wbm and xm. Fields are written directly, not through getters,
	 * so an empty imid or impwd goes out as stored, not as the empty string the getters return. A
	 * null String is written as null and reads back as null. The strings run mostly in
	 * alphabetical order of field name, but photo sits after cardLx, so that order is only a
	 * habit. The one rule is matching the constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (isShowAddCard ? 1 : 0));
		dest.writeByte((byte) (isLocalChecked ? 1 : 0));
		dest.writeByte((byte) (isEdit ? 1 : 0));
		dest.writeString(authenticity);
		dest.writeString(authenticityUserid);
		dest.writeString(brlb);
		dest.writeString(cardLx);
		dest.writeString(photo);
		dest.writeString(cardid);
		dest.writeString(cardid2);
		dest.writeString(cardno);
		dest.writeString(csrq);
		dest.writeString(csxx);
		dest.writeString(cxd);
		dest.writeString(czy);
		dest.writeString(email);
		dest.writeString(gzdw);
		dest.writeString(hf);
		dest.writeString(hjdz);
		dest.writeString(hkdz);
		dest.writeString(houseName);
		dest.writeString(imid);
		dest.writeString(impwd);
		dest.writeString(jgbm);
		dest.writeString(jhr);
		dest.writeString(jhrgx);
		dest.writeString(jlrq);
		dest.writeString(jtzz);
		dest.writeString(jzcs);
		dest.writeString(llbz);
		dest.writeString(lxdh);
		dest.writeString(mzbm);
		dest.writeString(nl);
		dest.writeString(note);
		dest.writeString(orgid);
		dest.writeString(pass);
		dest.writeString(payid);
		dest.writeString(pym);
		dest.writeString(qq);
		dest.writeString(qqid);
		dest.writeString(sfxh);
		dest.writeString(sfzh);
		dest.writeString(sinaID);
		dest.writeString(tag);
		dest.writeString(tempcardid);
		dest.writeString(tempcardno);
		dest.writeString(voip);
		dest.writeString(voippwd);
		dest.writeString(wbm);
		dest.writeInt(xb);
		dest.writeString(xm);
		dest.writeString(yb);
		dest.writeString(ylzh);
		dest.writeString(ylzhHome);
		dest.writeString(yxrq);
		dest.writeString(zfbz);
		dest.writeString(zjtp);
		dest.writeString(zp);
		dest.writeString(zy);
	}

	/**
	 * Creator resolves to Parcelable.Creator, inherited as a member type because this class
	 * implements Parcelable. Android rebuilds instances through this public static field named
	 * CREATOR, so renaming it or making it non-static breaks unparceling.
	 */
	public static final Creator<ValvoBex> CREATOR = new Creator<ValvoBex>() {
		@Override
		public ValvoBex createFromParcel(Parcel in) {
			return new ValvoBex(in);
		}

		@Override
		public ValvoBex[] newArray(int size) {
			return new ValvoBex[size];
		}
	};
}
