/*
 * Plain data holder for one project record with thirty-three public fields, each paired with a
 * getter and a setter, and no other logic. Setters only assign and do no validation. Because the
 * fields are public, code can also read or write them directly, bypassing the accessors. Unlike
 * several neighbouring classes it does not implement Parcelable, so it cannot be written into a
 * Parcel as it stands.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class PhysiotherapyProject {
    /**
     * 别名
     */
    public String alias;
    /**
     * Like every int field here, this defaults to 0 when never assigned, so a stored 0 looks the
     * same as a value that was never set.
     */
    public int bxbl;
    public int bxlb;
    public int count;
    /**
     * Typed as Object, so any value can be stored here; it stays null until set, and readers must
     * check the runtime type before casting.
     */
    public Object cusName;
    public Object cusid;
    public int czsc;
    public String fl;
    public String fydj;
    /**
     * Declared as a String, and the setter setList takes a String as well.
     */
    public String list;
    public String fygg;
    public String fylb;
    public String fylbName;
    public String hyBxlb;
    public int hyMaxPrice;
    public String id;
    /**
     * maxPrice and hyMaxPrice are ints, while fydj, ysje and zkl are Strings, so any text-valued
     * amount must be parsed before it can be compared with these.
     */
    public int maxPrice;
    /**
     * 项目名称
     */
    public String name;
    public String orderCode;
    public String sbbm;
    public int sfjrbl;
    public int sfpx;
    /**
     * The only boolean field; it defaults to false, and its getter uses the is prefix as isSfyy.
     */
    public boolean sfyy;
    /**
     * Another Object-typed field, like cusName and cusid, with the same null default and the same
     * need for a type check before casting.
     */
    public Object showType;
    public int stop;
    public String type;
    public String typeName;
    public String xmfl;
    public String ysje;
    public int zfbs;
    public String zkl;
    public String namePyin;
    /**
     * Like every String and Object field here, this is null until set, so callers should check
     * before using it.
     */
    public String zljg;

    public String getAlias() {
        return alias;
    }

    public int getBxbl() {
        return bxbl;
    }

    public int getBxlb() {
        return bxlb;
    }

    public int getCount() {
        return count;
    }

    public Object getCusName() {
        return cusName;
    }

    public Object getCusid() {
        return cusid;
    }

    public int getCzsc() {
        return czsc;
    }

    public String getFl() {
        return fl;
    }

    public String getFydj() {
        return fydj;
    }

    public String getFygg() {
        return fygg;
    }

    public String getFylb() {
        return fylb;
    }

    public String getFylbName() {
        return fylbName;
    }

    public String getHyBxlb() {
        return hyBxlb;
    }

    public int getHyMaxPrice() {
        return hyMaxPrice;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the String field list through an Object return type, so callers receive it as Object
     * and must cast it to use String methods.
     */
    public Object getList() {
        return list;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public String getName() {
        return name;
    }

    public String getNamePyin() {
        return namePyin;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * Returns the String field sbbm through an Object return type, so a cast is needed to treat
     * the result as a String.
     */
    public Object getSbbm() {
        return sbbm;
    }

    public int getSfjrbl() {
        return sfjrbl;
    }

    public int getSfpx() {
        return sfpx;
    }

    public Object getShowType() {
        return showType;
    }

    public int getStop() {
        return stop;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getXmfl() {
        return xmfl;
    }

    public String getYsje() {
        return ysje;
    }

    public int getZfbs() {
        return zfbs;
    }

    public String getZkl() {
        return zkl;
    }

    public String getZljg() {
        return zljg;
    }

    /**
     * Boolean getter with the is prefix, so bean-style tools see the property as sfyy.
     */
    public boolean isSfyy() {
        return sfyy;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBxbl(int bxbl) {
        this.bxbl = bxbl;
    }

    public void setBxlb(int bxlb) {
        this.bxlb = bxlb;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCusName(Object cusName) {
        this.cusName = cusName;
    }

    public void setCusid(Object cusid) {
        this.cusid = cusid;
    }

    public void setCzsc(int czsc) {
        this.czsc = czsc;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public void setFydj(String fydj) {
        this.fydj = fydj;
    }

    public void setFygg(String fygg) {
        this.fygg = fygg;
    }

    public void setFylb(String fylb) {
        this.fylb = fylb;
    }

    public void setFylbName(String fylbName) {
        this.fylbName = fylbName;
    }

    public void setHyBxlb(String hyBxlb) {
        this.hyBxlb = hyBxlb;
    }

    public void setHyMaxPrice(int hyMaxPrice) {
        this.hyMaxPrice = hyMaxPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(String list) {
        this.list = list;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePyin(String namePyin) {
        this.namePyin = namePyin;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setSbbm(String sbbm) {
        this.sbbm = sbbm;
    }

    public void setSfjrbl(int sfjrbl) {
        this.sfjrbl = sfjrbl;
    }

    public void setSfpx(int sfpx) {
        this.sfpx = sfpx;
    }

    public void setSfyy(boolean sfyy) {
        this.sfyy = sfyy;
    }

    public void setShowType(Object showType) {
        this.showType = showType;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setXmfl(String xmfl) {
        this.xmfl = xmfl;
    }

    public void setYsje(String ysje) {
        this.ysje = ysje;
    }

    public void setZfbs(int zfbs) {
        this.zfbs = zfbs;
    }

    public void setZkl(String zkl) {
        this.zkl = zkl;
    }

    public void setZljg(String zljg) {
        this.zljg = zljg;
    }
}
