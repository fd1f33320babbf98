/*
 * Holds one person's record as public String fields, filled through setters or directly, together
 * with three local flags and an avatar resource id. The class extends SimpleBannerInfo so an
 * instance can serve as an XBanner item, and implements Parcelable so it can be passed inside a
 * Parcel. writeToParcel flattens three flag bytes, one int and 56 strings, and CREATOR rebuilds
 * the object through ValvoBex(Parcel), which reads the same values back in the same sequence.
 * getPatientImageUrl fills the avatar id on its first call, and because that id is parceled, a
 * choice already made survives the round trip.
 */
package com.share.kouxiaoer.entity.resp.main.my;

import android.os.Parcel;
import android.os.Parcelable;

import com.share.kouxiaoer.R;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.Random;

/**
 * Field initializers run in both constructors before the body, so the Parcel constructor first
 * sets isLocalEnable to true and patientImageUrl to -1, then overwrites each of them with the
 * parceled value.
 */
public class ValvoBex extends SimpleBannerInfo implements Parcelable {

    /**
     * 本地属性用于处理页面逻辑
     */
    public boolean       isLocalEnable  = true;
    /**
     * isShowAddCard starts false, as does isLocalChecked through the Java default; each of the
     * three flags is written to the parcel as a single byte.
     */
    public boolean       isShowAddCard  = false;
    public boolean       isLocalChecked;
    /**
     * -1 means no avatar has been picked yet; getPatientImageUrl replaces it with one of three
     * mipmap resource ids the first time it is read.
     */
    public int           patientImageUrl = -1;

    /**
     * The string fields from here through ylzhHome, plus nl, zp, zy, zfbz, zjtp, yxrq, pass and
     * mzbm declared further down, are all written by writeToParcel; their declaration order has no
     * effect on the parcel layout, which only the write and read sequences fix.
     */
    public String        authenticity; //	是否认证
    public String        authenticityUserid;
    public String        brlb; //	病人类别
    public String        cardLx; //	卡类型
    public String        photo; //	头像
    public String        cardid; //	卡号
    public String        cardid2;
    public String        cardno;
    public String        csrq; //	出生日期
    public String        csxx; //	出生信息
    public String        cxd;
    public String        czy;
    public String        email; //	电子邮箱
    public String        gzdw; //	工作单位
    public String        hf; //	婚否
    public String        hjdz; //	户籍地址
    public String        hkdz; //	户口地址
    public String        houseName; //	户主姓名
    public String        imid; //	IM系统ID
    public String        impwd; //	IM系统用户登录密码
    public String        jgbm; //	籍贯编码
    public String        jhr; //	监护人
    public String        jhrgx; //	监护人关系
    public String        jlrq;
    public String        jtzz; //	家庭住址
    public String        jzcs; //	就诊次数
    public String        llbz;
    public String        lxdh; //	联系电话
    public String        note; //	备注
    public String        orgid; //	所属机构id
    public String        payid;
    public String        pym; //	拼音码
    public String        qq; //	qq号
    public String        qqid; //	qqID
    public String        sfzh; //	身份证号
    public String        sfxh;
    public String        sinaID; //	新浪微博ID
    public String        tag; //	标签
    public String        tempcardid; //	临时卡号
    public String        tempcardno;
    public String        voip; //	VOIP的用户ID。
    public String        voippwd; //	VOIP用户登陆密码
    public String        wbm; //	五笔码
    public String        xb; //	性别
    public String        xm; //	姓名
    public String        yb; //	邮编
    public String        ylzh;
    public String        ylzhHome;

    /**
     * Returns null for every instance, so this override supplies no banner URL of its own.
     */
    @Override
    public Object getXBannerUrl() {
        return null;
    }

    /**
     * This explicit no-argument constructor is needed because declaring ValvoBex(Parcel) stops
     * Java from generating a default one; it leaves every field at its initializer or default
     * value.
     */
    public ValvoBex() {
    }

    public String getAuthenticity() {
        return authenticity;
    }

    public String getAuthenticityUserid() {
        return authenticityUserid;
    }

    public String getBrlb() {
        return brlb;
    }

    public String getCardLx() {
        return cardLx;
    }

    public String getCardid() {
        return cardid;
    }

    public String getCardid2() {
        return cardid2;
    }

    public String getCardno() {
        return cardno;
    }

    public String getCsrq() {
        return csrq;
    }

    public String getCsxx() {
        return csxx;
    }

    public String getCxd() {
        return cxd;
    }

    public String getCzy() {
        return czy;
    }

    public String getEmail() {
        return email;
    }

    public String getGzdw() {
        return gzdw;
    }

    public String getHf() {
        return hf;
    }

    public String getHjdz() {
        return hjdz;
    }

    public String getHkdz() {
        return hkdz;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getImid() {
        return imid;
    }

    public String getImpwd() {
        return impwd;
    }

    public String getJgbm() {
        return jgbm;
    }

    public String getJhr() {
        return jhr;
    }

    public String getJhrgx() {
        return jhrgx;
    }

    public String getJlrq() {
        return jlrq;
    }

    public String getJtzz() {
        return jtzz;
    }

    public String getJzcs() {
        return jzcs;
    }

    public String getLlbz() {
        return llbz;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getNote() {
        return note;
    }

    public String getOrgid() {
        return orgid;
    }

    public String getPayid() {
        return payid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPym() {
        return pym;
    }

    public String getQq() {
        return qq;
    }

    public String getQqid() {
        return qqid;
    }

    public String getSfzh() {
        return sfzh;
    }

    public String getSinaID() {
        return sinaID;
    }

    public String getTag() {
        return tag;
    }

    public String getTempcardid() {
        return tempcardid;
    }

    public String getTempcardno() {
        return tempcardno;
    }

    public String getVoip() {
        return voip;
    }

    public String getVoippwd() {
        return voippwd;
    }

    public String getWbm() {
        return wbm;
    }

    public String getXb() {
        return xb;
    }

    public String getXm() {
        return xm;
    }

    public String getYb() {
        return yb;
    }

    public String getYlzh() {
        return ylzh;
    }

    public String getYlzhHome() {
        return ylzhHome;
    }

    public void setAuthenticity(String authenticity) {
        this.authenticity = authenticity;
    }

    public void setAuthenticityUserid(String authenticityUserid) {
        this.authenticityUserid = authenticityUserid;
    }

    public void setBrlb(String brlb) {
        this.brlb = brlb;
    }

    public void setCardLx(String cardLx) {
        this.cardLx = cardLx;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public void setCardid2(String cardid2) {
        this.cardid2 = cardid2;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setCsxx(String csxx) {
        this.csxx = csxx;
    }

    public void setCxd(String cxd) {
        this.cxd = cxd;
    }

    public void setCzy(String czy) {
        this.czy = czy;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGzdw(String gzdw) {
        this.gzdw = gzdw;
    }

    public void setHf(String hf) {
        this.hf = hf;
    }

    public void setHjdz(String hjdz) {
        this.hjdz = hjdz;
    }

    public void setHkdz(String hkdz) {
        this.hkdz = hkdz;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setImid(String imid) {
        this.imid = imid;
    }

    public void setImpwd(String impwd) {
        this.impwd = impwd;
    }

    public void setJgbm(String jgbm) {
        this.jgbm = jgbm;
    }

    public void setJhr(String jhr) {
        this.jhr = jhr;
    }

    public void setJhrgx(String jhrgx) {
        this.jhrgx = jhrgx;
    }

    public void setJlrq(String jlrq) {
        this.jlrq = jlrq;
    }

    public void setJtzz(String jtzz) {
        this.jtzz = jtzz;
    }

    public void setJzcs(String jzcs) {
        this.jzcs = jzcs;
    }

    public void setLlbz(String llbz) {
        this.llbz = llbz;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPym(String pym) {
        this.pym = pym;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQqid(String qqid) {
        this.qqid = qqid;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public void setSinaID(String sinaID) {
        this.sinaID = sinaID;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTempcardid(String tempcardid) {
        this.tempcardid = tempcardid;
    }

    public void setTempcardno(String tempcardno) {
        this.tempcardno = tempcardno;
    }

    public void setVoip(String voip) {
        this.voip = voip;
    }

    public void setVoippwd(String voippwd) {
        this.voippwd = voippwd;
    }

    public void setWbm(String wbm) {
        this.wbm = wbm;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYb(String yb) {
        this.yb = yb;
    }

    public void setYlzh(String ylzh) {
        this.ylzh = ylzh;
    }

    public void setYlzhHome(String ylzhHome) {
        this.ylzhHome = ylzhHome;
    }

    /**
     * nl is declared after its accessors, which Java allows; in the parcel it sits between mzbm
     * and note.
     */
    public String getNl() {
        return nl;
    }

    public void setNl(String nl) {
        this.nl = nl;
    }

    public String nl;

    public String getSfxh() {
        return sfxh;
    }

    public void setSfxh(String sfxh) {
        this.sfxh = sfxh;
    }

    /**
     * The flag accessors return the field under its own name, as isLocalEnable, while the setters
     * drop the is prefix, as setLocalEnable.
     */
    public boolean isLocalEnable() {
        return isLocalEnable;
    }

    public void setLocalEnable(boolean localEnable) {
        isLocalEnable = localEnable;
    }

    public boolean isShowAddCard() {
        return isShowAddCard;
    }

    public void setShowAddCard(boolean showAddCard) {
        isShowAddCard = showAddCard;
    }

    public boolean isLocalChecked() {
        return isLocalChecked;
    }

    public void setLocalChecked(boolean localChecked) {
        isLocalChecked = localChecked;
    }

    /**
     * Returns the stored avatar resource id; it is chosen on the first call while the field still
     * holds -1, and later calls, like copies rebuilt from a parcel written after the choice,
     * return the same id.
     */
    public int getPatientImageUrl() {
        // Only the -1 value triggers a choice; any other value, whether assigned to the public
        // field directly or read from a parcel, is returned unchanged.
        if (patientImageUrl == -1) {
            // Pick one of three default avatars once and keep it
            Random random  = new Random();
            // nextInt(3) yields 0, 1 or 2, so exactly one case below runs and the field always
            // leaves -1; for example a draw of 1 stores ic_patient_default_r5.
            int    integer = random.nextInt(3);
            switch (integer) {
                case 0:
                    patientImageUrl = R.mipmap.ic_patient_default_r2;
                    break;
                case 1:
                    patientImageUrl = R.mipmap.ic_patient_default_r5;
                    break;
                case 2:
                    patientImageUrl = R.mipmap.ic_patient_default_r8;
                    break;
            }
        }
        return patientImageUrl;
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

    public String getYxrq() {
        return yxrq;
    }

    public void setYxrq(String yxrq) {
        this.yxrq = yxrq;
    }

    /**
     * These five fields, like nl, pass and mzbm, are declared below accessors that use them;
     * instance fields are visible throughout the class body, so this compiles and behaves the same
     * as declaring them at the top.
     */
    public String zp;
    public String zy;
    public String zfbz;
    public String zjtp;
    public String yxrq;

    /**
     * Parcelable requires a public static field with exactly this name; Android looks it up by the
     * name CREATOR to rebuild instances, so renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<ValvoBex> CREATOR = new Parcelable.Creator<ValvoBex>() {
        // Delegates to the Parcel constructor, which has to consume values in the order
        // writeToParcel produced them.
        @Override
        public ValvoBex createFromParcel(Parcel in) {
            return new ValvoBex(in);
        }

        // Returns an array of the requested size with every slot null; the caller fills it.
        @Override
        public ValvoBex[] newArray(int size) {
            return new ValvoBex[size];
        }
    };

    /**
     * 0 reports that the flattened form holds no file descriptors, which matches since only bytes,
     * an int and strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout must match ValvoBex(Parcel) field for field, in order and in type, since a parcel
     * holds no field names. Example: inserting a writeString before brlb without the matching read
     * makes brlb read the new value and cardLx read brlb's, shifting every later string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isLocalEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowAddCard ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLocalChecked ? (byte) 1 : (byte) 0);
        // The avatar id is written as it stands, so if getPatientImageUrl was never called the
        // value -1 travels and the rebuilt copy makes its own random choice on first read.
        dest.writeInt(this.patientImageUrl);
        // writeString accepts null, so unset string fields travel as null and come back as null
        // rather than as empty strings.
        dest.writeString(this.authenticity);
        dest.writeString(this.authenticityUserid);
        dest.writeString(this.brlb);
        dest.writeString(this.cardLx);
        dest.writeString(this.photo);
        dest.writeString(this.cardid);
        dest.writeString(this.cardid2);
        dest.writeString(this.cardno);
        dest.writeString(this.csrq);
        dest.writeString(this.csxx);
        dest.writeString(this.cxd);
        dest.writeString(this.czy);
        dest.writeString(this.email);
        dest.writeString(this.gzdw);
        dest.writeString(this.hf);
        dest.writeString(this.hjdz);
        dest.writeString(this.hkdz);
        dest.writeString(this.houseName);
        dest.writeString(this.imid);
        dest.writeString(this.impwd);
        dest.writeString(this.jgbm);
        dest.writeString(this.jhr);
        dest.writeString(this.jhrgx);
        dest.writeString(this.jlrq);
        dest.writeString(this.jtzz);
        dest.writeString(this.jzcs);
        dest.writeString(this.llbz);
        dest.writeString(this.lxdh);
        // mzbm and nl sit between lxdh and note in this layout, although they are declared in
        // other places; the reader reads them at the same point.
        dest.writeString(this.mzbm);
        dest.writeString(this.nl);
        dest.writeString(this.note);
        dest.writeString(this.orgid);
        dest.writeString(this.pass);
        dest.writeString(this.payid);
        dest.writeString(this.pym);
        dest.writeString(this.qq);
        dest.writeString(this.qqid);
        dest.writeString(this.sfxh);
        dest.writeString(this.sfzh);
        dest.writeString(this.sinaID);
        dest.writeString(this.tag);
        dest.writeString(this.tempcardid);
        dest.writeString(this.tempcardno);
        dest.writeString(this.voip);
        dest.writeString(this.voippwd);
        dest.writeString(this.wbm);
        dest.writeString(this.xb);
        dest.writeString(this.xm);
        dest.writeString(this.yb);
        dest.writeString(this.ylzh);
        dest.writeString(this.ylzhHome);
        // yxrq, zfbz, zjtp, zp and zy close the layout in an order that differs from their
        // declaration order; the reader follows this order, not the declaration.
        dest.writeString(this.yxrq);
        dest.writeString(this.zfbz);
        dest.writeString(this.zjtp);
        dest.writeString(this.zp);
        // zy is the last value written; a field added to the class needs a write here and a read
        // at the same point in ValvoBex(Parcel), or its value is lost when the object is rebuilt.
        dest.writeString(this.zy);
    }

    /**
     * pass and mzbm are declared after writeToParcel yet are parceled like every other string:
     * pass goes between orgid and payid, mzbm between lxdh and nl.
     */
    public String pass; //	登陆密码
    public String mzbm; //	民族编码

    /**
     * Rebuilds an instance from a parcel made by writeToParcel, reading three bytes, one int and
     * then 56 strings in exactly the order they were written.
     */
    public ValvoBex(Parcel in) {
        // readByte() != 0 turns 1 into true and 0 into false, mirroring the encoding the writer
        // uses.
        this.isLocalEnable = in.readByte() != 0;
        this.isShowAddCard = in.readByte() != 0;
        this.isLocalChecked = in.readByte() != 0;
        // Replaces the -1 left by the field initializer with the sender's id, which is still -1
        // only if the sender never called getPatientImageUrl.
        this.patientImageUrl = in.readInt();
        this.authenticity = in.readString();
        this.authenticityUserid = in.readString();
        this.brlb = in.readString();
        this.cardLx = in.readString();
        this.photo = in.readString();
        this.cardid = in.readString();
        this.cardid2 = in.readString();
        this.cardno = in.readString();
        this.csrq = in.readString();
        this.csxx = in.readString();
        this.cxd = in.readString();
        this.czy = in.readString();
        this.email = in.readString();
        this.gzdw = in.readString();
        this.hf = in.readString();
        this.hjdz = in.readString();
        this.hkdz = in.readString();
        this.houseName = in.readString();
        this.imid = in.readString();
        this.impwd = in.readString();
        this.jgbm = in.readString();
        this.jhr = in.readString();
        this.jhrgx = in.readString();
        this.jlrq = in.readString();
        this.jtzz = in.readString();
        this.jzcs = in.readString();
        this.llbz = in.readString();
        this.lxdh = in.readString();
        this.mzbm = in.readString();
        this.nl = in.readString();
        this.note = in.readString();
        this.orgid = in.readString();
        this.pass = in.readString();
        this.payid = in.readString();
        this.pym = in.readString();
        this.qq = in.readString();
        this.qqid = in.readString();
        this.sfxh = in.readString();
        this.sfzh = in.readString();
        this.sinaID = in.readString();
        this.tag = in.readString();
        this.tempcardid = in.readString();
        this.tempcardno = in.readString();
        this.voip = in.readString();
        this.voippwd = in.readString();
        this.wbm = in.readString();
        this.xb = in.readString();
        this.xm = in.readString();
        this.yb = in.readString();
        this.ylzh = in.readString();
        this.ylzhHome = in.readString();
        this.yxrq = in.readString();
        this.zfbz = in.readString();
        this.zjtp = in.readString();
        this.zp = in.readString();
        // The read sequence ends with zy, matching the writer, so the parcel position afterwards
        // sits just past this object's data.
        this.zy = in.readString();
    }

    public String getMzbm() {
        return mzbm;
    }

    public void setMzbm(String mzbm) {
        this.mzbm = mzbm;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
