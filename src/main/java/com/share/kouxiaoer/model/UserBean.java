/*
 * Holds one user's account and card data as plain String properties, with no logic beyond storing
 * and returning values. Fields in the first four declaration groups start as empty strings, and
 * the 23-argument constructor fills exactly those. The later groups start as null and are filled
 * only through their setters. Because the class is Serializable, a whole instance can be written
 * out and read back. toString renders only part of the state.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

/**
 * @ClassName: UserBean
 * @Description: 登陆用户信息
 */
public class UserBean implements Serializable {
	/**
	 * Fixed at 1L so streams written by an earlier compatible form of the class still deserialize;
	 * changing it makes Java reject those streams with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * These six, like every field through username, default to "" rather than null, so their
	 * getters on a default-constructed bean return empty strings. ys_card_info_pass is the one the
	 * two-argument constructor fills alongside username.
	 */
	private String ys_card_info_ylzh = "", ys_card_info_cardno = "",
			ys_card_info_xm = "", ys_card_info_xb = "",
			ys_card_info_csrq = "", ys_card_info_pass = "";
	/**
	 * These four also default to "", and the full constructor takes them right after the first
	 * six, in this same order.
	 */
	private String ys_card_lx_card_lx = "", ys_card_info_card_lx = "",
			ys_card_lx_card_lxmc = "", ys_card_lx_isvip = "";
	/**
	 * Eleven more fields defaulting to "". toString prints only the first five of them, qqid
	 * through hkdz, and leaves out jgbm through sfzh.
	 */
	private String ys_card_info_qqid = "", ys_card_info_sinaid = "",
			ys_card_info_yxrq = "", ys_card_info_lxdh = "",
			ys_card_info_hkdz = "", ys_card_info_jgbm = "",
			ys_card_info_jhr = "", ys_card_info_jhrgx = "",
			ys_card_info_jtzz = "", ys_card_info_brlb = "",
			ys_card_info_sfzh = "";
	/**
	 * Both start as "". username is set by both argument constructors, while userid is set only by
	 * the full constructor or its setter.
	 */
	private String userid = "", username = "";
	/**
	 * These fields have no initializer, so they start null, and no constructor assigns them. Only
	 * their setters fill them, so callers must test them for null, not for "". Msg is capitalized,
	 * unlike the other field names.
	 */
	private String ys_card_info_imid, ys_card_info_payid, ys_card_info_impwd,
			ys_card_info_card_cardno, ys_card_lx_stop, Msg, ys_card_lx_code,
			ys_card_lx_months, ys_card_info_voippwd, ys_card_info_voip,
			ys_card_lx_ghzkl, ys_card_lx_gbf, ys_card_info_cxd, ys_card_lx_yhbl;
	/**
	 * Null until set, like the group above, and absent from toString.
	 */
	private String ys_card_lx_peoples, ys_card_info_applogincount,
			ys_card_info_card_cardid, ys_card_info_applogintime;
	/**
	 * Also null until set and absent from toString.
	 */
	private String ys_card_info_paytime, ys_card_info_sfxh;

	/**
	 * Leaves every field at its declared default, "" up to username and null after it, so setters
	 * have to populate the bean.
	 */
	public UserBean() {

	}

	/**
	 * Sets only username and ys_card_info_pass. userid stays "" and all other fields keep their
	 * defaults. A null argument replaces the "" default with null.
	 */
	public UserBean(String username, String password) {
		this.username = username;
		this.ys_card_info_pass = password;
	}

	/**
	 * Takes the 23 fields that default to "" by position, all as String, so two swapped arguments
	 * still compile and land in the wrong fields. Keep the parameter list and the assignments
	 * below in the same order when adding one. Null arguments are stored as given, and the fields
	 * without initializers stay null.
	 */
	public UserBean(String ys_card_info_ylzh, String ys_card_info_cardno,
			String ys_card_info_xm, String ys_card_info_xb,
			String ys_card_info_csrq, String ys_card_info_pass,
			String ys_card_lx_card_lx, String ys_card_info_card_lx,
			String ys_card_lx_card_lxmc, String ys_card_lx_isvip,
			String ys_card_info_qqid, String ys_card_info_sinaid,
			String ys_card_info_yxrq, String ys_card_info_lxdh,
			String ys_card_info_hkdz, String ys_card_info_jgbm,
			String ys_card_info_jhr, String ys_card_info_jhrgx,
			String ys_card_info_jtzz, String ys_card_info_brlb,
			String ys_card_info_sfzh, String userid, String username) {
		super();
		this.ys_card_info_ylzh = ys_card_info_ylzh;
		this.ys_card_info_cardno = ys_card_info_cardno;
		this.ys_card_info_xm = ys_card_info_xm;
		this.ys_card_info_xb = ys_card_info_xb;
		this.ys_card_info_csrq = ys_card_info_csrq;
		this.ys_card_info_pass = ys_card_info_pass;
		this.ys_card_lx_card_lx = ys_card_lx_card_lx;
		this.ys_card_info_card_lx = ys_card_info_card_lx;
		this.ys_card_lx_card_lxmc = ys_card_lx_card_lxmc;
		this.ys_card_lx_isvip = ys_card_lx_isvip;
		this.ys_card_info_qqid = ys_card_info_qqid;
		this.ys_card_info_sinaid = ys_card_info_sinaid;
		this.ys_card_info_yxrq = ys_card_info_yxrq;
		this.ys_card_info_lxdh = ys_card_info_lxdh;
		this.ys_card_info_hkdz = ys_card_info_hkdz;
		this.ys_card_info_jgbm = ys_card_info_jgbm;
		this.ys_card_info_jhr = ys_card_info_jhr;
		this.ys_card_info_jhrgx = ys_card_info_jhrgx;
		this.ys_card_info_jtzz = ys_card_info_jtzz;
		this.ys_card_info_brlb = ys_card_info_brlb;
		this.ys_card_info_sfzh = ys_card_info_sfzh;
		this.userid = userid;
		this.username = username;
	}

	/**
	 * The accessors from here through ys_card_info_paytime cover the fields without initializers.
	 * Each getter returns null until its setter has run, since no constructor assigns them.
	 */
	public String getYs_card_info_sfxh() {
		return ys_card_info_sfxh;
	}

	public void setYs_card_info_sfxh(String ys_card_info_sfxh) {
		this.ys_card_info_sfxh = ys_card_info_sfxh;
	}

	/**
	 * Every setter stores its String as given, without checking format or range, so that checking
	 * is left to the caller.
	 */
	public String getYs_card_lx_yhbl() {
		return ys_card_lx_yhbl;
	}

	public void setYs_card_lx_yhbl(String ys_card_lx_yhbl) {
		this.ys_card_lx_yhbl = ys_card_lx_yhbl;
	}

	public String getYs_card_info_payid() {
		return ys_card_info_payid;
	}

	public void setYs_card_info_payid(String ys_card_info_payid) {
		this.ys_card_info_payid = ys_card_info_payid;
	}

	public String getYs_card_info_impwd() {
		return ys_card_info_impwd;
	}

	public void setYs_card_info_impwd(String ys_card_info_impwd) {
		this.ys_card_info_impwd = ys_card_info_impwd;
	}

	public String getYs_card_info_card_cardno() {
		return ys_card_info_card_cardno;
	}

	public void setYs_card_info_card_cardno(String ys_card_info_card_cardno) {
		this.ys_card_info_card_cardno = ys_card_info_card_cardno;
	}

	/**
	 * The parameter is lowercase while the field is capitalized, so the assignment below needs no
	 * this qualifier.
	 */
	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public String getYs_card_lx_months() {
		return ys_card_lx_months;
	}

	public void setYs_card_lx_months(String ys_card_lx_months) {
		this.ys_card_lx_months = ys_card_lx_months;
	}

	public String getYs_card_info_voippwd() {
		return ys_card_info_voippwd;
	}

	public void setYs_card_info_voippwd(String ys_card_info_voippwd) {
		this.ys_card_info_voippwd = ys_card_info_voippwd;
	}

	public String getYs_card_info_voip() {
		return ys_card_info_voip;
	}

	public void setYs_card_info_voip(String ys_card_info_voip) {
		this.ys_card_info_voip = ys_card_info_voip;
	}

	public String getYs_card_lx_ghzkl() {
		return ys_card_lx_ghzkl;
	}

	public void setYs_card_lx_ghzkl(String ys_card_lx_ghzkl) {
		this.ys_card_lx_ghzkl = ys_card_lx_ghzkl;
	}

	public String getYs_card_lx_gbf() {
		return ys_card_lx_gbf;
	}

	public void setYs_card_lx_gbf(String ys_card_lx_gbf) {
		this.ys_card_lx_gbf = ys_card_lx_gbf;
	}

	public String getYs_card_info_cxd() {
		return ys_card_info_cxd;
	}

	public void setYs_card_info_cxd(String ys_card_info_cxd) {
		this.ys_card_info_cxd = ys_card_info_cxd;
	}

	/**
	 * Stored as a String like every property here, so any conversion to another type is left to
	 * callers and must cope with null.
	 */
	public String getYs_card_info_applogincount() {
		return ys_card_info_applogincount;
	}

	public void setYs_card_info_applogincount(
			String ys_card_info_applogincount) {
		this.ys_card_info_applogincount = ys_card_info_applogincount;
	}

	public String getYs_card_lx_peoples() {
		return ys_card_lx_peoples;
	}

	public void setYs_card_lx_peoples(String ys_card_lx_peoples) {
		this.ys_card_lx_peoples = ys_card_lx_peoples;
	}

	public String getYs_card_info_card_cardid() {
		return ys_card_info_card_cardid;
	}

	public void setYs_card_info_card_cardid(String ys_card_info_card_cardid) {
		this.ys_card_info_card_cardid = ys_card_info_card_cardid;
	}

	public String getYs_card_info_applogintime() {
		return ys_card_info_applogintime;
	}

	public void setYs_card_info_applogintime(
			String ys_card_info_applogintime) {
		this.ys_card_info_applogintime = ys_card_info_applogintime;
	}

	/**
	 * Each setter simply replaces the field, so a null argument clears the value.
	 */
	public String getYs_card_lx_code() {
		return ys_card_lx_code;
	}

	public void setYs_card_lx_code(String ys_card_lx_code) {
		this.ys_card_lx_code = ys_card_lx_code;
	}

	public String getYs_card_lx_stop() {
		return ys_card_lx_stop;
	}

	public void setYs_card_lx_stop(String ys_card_lx_stop) {
		this.ys_card_lx_stop = ys_card_lx_stop;
	}

	public String getYs_card_info_imid() {
		return ys_card_info_imid;
	}

	public void setYs_card_info_imid(String ys_card_info_imid) {
		this.ys_card_info_imid = ys_card_info_imid;
	}

	public String getYs_card_info_paytime() {
		return ys_card_info_paytime;
	}

	public void setYs_card_info_paytime(String ys_card_info_paytime) {
		this.ys_card_info_paytime = ys_card_info_paytime;
	}

	/**
	 * From here on, the accessors cover the fields that default to "". A fresh bean returns ""
	 * from these getters unless a constructor or setter stored null.
	 */
	public String getYs_card_info_brlb() {
		return ys_card_info_brlb;
	}

	public void setYs_card_info_brlb(String ys_card_info_brlb) {
		this.ys_card_info_brlb = ys_card_info_brlb;
	}

	public String getYs_card_info_jhr() {
		return ys_card_info_jhr;
	}

	public void setYs_card_info_jhr(String ys_card_info_jhr) {
		this.ys_card_info_jhr = ys_card_info_jhr;
	}

	public String getYs_card_info_jhrgx() {
		return ys_card_info_jhrgx;
	}

	public void setYs_card_info_jhrgx(String ys_card_info_jhrgx) {
		this.ys_card_info_jhrgx = ys_card_info_jhrgx;
	}

	public String getYs_card_info_jtzz() {
		return ys_card_info_jtzz;
	}

	public void setYs_card_info_jtzz(String ys_card_info_jtzz) {
		this.ys_card_info_jtzz = ys_card_info_jtzz;
	}

	public String getYs_card_info_sfzh() {
		return ys_card_info_sfzh;
	}

	public void setYs_card_info_sfzh(String ys_card_info_sfzh) {
		this.ys_card_info_sfzh = ys_card_info_sfzh;
	}

	public String getYs_card_info_jgbm() {
		return ys_card_info_jgbm;
	}

	public void setYs_card_info_jgbm(String ys_card_info_jgbm) {
		this.ys_card_info_jgbm = ys_card_info_jgbm;
	}

	/**
	 * This is the first parameter of the full constructor, and toString prints it first.
	 */
	public String getYs_card_info_ylzh() {
		return ys_card_info_ylzh;
	}

	public void setYs_card_info_ylzh(String ys_card_info_ylzh) {
		this.ys_card_info_ylzh = ys_card_info_ylzh;
	}

	public String getYs_card_info_cardno() {
		return ys_card_info_cardno;
	}

	public void setYs_card_info_cardno(String ys_card_info_cardno) {
		this.ys_card_info_cardno = ys_card_info_cardno;
	}

	public String getYs_card_info_xm() {
		return ys_card_info_xm;
	}

	public void setYs_card_info_xm(String ys_card_info_xm) {
		this.ys_card_info_xm = ys_card_info_xm;
	}

	public String getYs_card_info_xb() {
		return ys_card_info_xb;
	}

	public void setYs_card_info_xb(String ys_card_info_xb) {
		this.ys_card_info_xb = ys_card_info_xb;
	}

	public String getYs_card_info_csrq() {
		return ys_card_info_csrq;
	}

	public void setYs_card_info_csrq(String ys_card_info_csrq) {
		this.ys_card_info_csrq = ys_card_info_csrq;
	}

	/**
	 * Returns the value set by either argument constructor or by the setter below. toString also
	 * includes it in its output.
	 */
	public String getYs_card_info_pass() {
		return ys_card_info_pass;
	}

	public void setYs_card_info_pass(String ys_card_info_pass) {
		this.ys_card_info_pass = ys_card_info_pass;
	}

	public String getYs_card_lx_card_lx() {
		return ys_card_lx_card_lx;
	}

	public void setYs_card_lx_card_lx(String ys_card_lx_card_lx) {
		this.ys_card_lx_card_lx = ys_card_lx_card_lx;
	}

	public String getYs_card_info_card_lx() {
		return ys_card_info_card_lx;
	}

	public void setYs_card_info_card_lx(String ys_card_info_card_lx) {
		this.ys_card_info_card_lx = ys_card_info_card_lx;
	}

	public String getYs_card_lx_card_lxmc() {
		return ys_card_lx_card_lxmc;
	}

	public void setYs_card_lx_card_lxmc(String ys_card_lx_card_lxmc) {
		this.ys_card_lx_card_lxmc = ys_card_lx_card_lxmc;
	}

	public String getYs_card_lx_isvip() {
		return ys_card_lx_isvip;
	}

	public void setYs_card_lx_isvip(String ys_card_lx_isvip) {
		this.ys_card_lx_isvip = ys_card_lx_isvip;
	}

	public String getYs_card_info_qqid() {
		return ys_card_info_qqid;
	}

	public void setYs_card_info_qqid(String ys_card_info_qqid) {
		this.ys_card_info_qqid = ys_card_info_qqid;
	}

	public String getYs_card_info_sinaid() {
		return ys_card_info_sinaid;
	}

	public void setYs_card_info_sinaid(String ys_card_info_sinaid) {
		this.ys_card_info_sinaid = ys_card_info_sinaid;
	}

	public String getYs_card_info_yxrq() {
		return ys_card_info_yxrq;
	}

	public void setYs_card_info_yxrq(String ys_card_info_yxrq) {
		this.ys_card_info_yxrq = ys_card_info_yxrq;
	}

	public String getYs_card_info_lxdh() {
		return ys_card_info_lxdh;
	}

	public void setYs_card_info_lxdh(String ys_card_info_lxdh) {
		this.ys_card_info_lxdh = ys_card_info_lxdh;
	}

	public String getYs_card_info_hkdz() {
		return ys_card_info_hkdz;
	}

	public void setYs_card_info_hkdz(String ys_card_info_hkdz) {
		this.ys_card_info_hkdz = ys_card_info_hkdz;
	}

	/**
	 * A default-constructed bean returns "" here until setUserid runs, and so does one built with
	 * the two-argument constructor.
	 */
	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * Set by both argument constructors, so this is filled even on a bean built from just a
	 * username and password.
	 */
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Covers 17 fields, the first ten card fields then qqid through hkdz, userid and username, in
	 * that order. A field not listed in this method never appears in the text.
	 */
	@Override
	public String toString() {
		// String concatenation turns any null field into the text "null", which sets it apart from
		// a field still holding its "" default.
		return "UserBean [ys_card_info_ylzh=" + ys_card_info_ylzh
				+ ", ys_card_info_cardno=" + ys_card_info_cardno
				+ ", ys_card_info_xm=" + ys_card_info_xm
				+ ", ys_card_info_xb=" + ys_card_info_xb
				+ ", ys_card_info_csrq=" + ys_card_info_csrq
				+ ", ys_card_info_pass=" + ys_card_info_pass
				+ ", ys_card_lx_card_lx=" + ys_card_lx_card_lx
				+ ", ys_card_info_card_lx=" + ys_card_info_card_lx
				+ ", ys_card_lx_card_lxmc=" + ys_card_lx_card_lxmc
				+ ", ys_card_lx_isvip=" + ys_card_lx_isvip
				+ ", ys_card_info_qqid=" + ys_card_info_qqid
				+ ", ys_card_info_sinaid=" + ys_card_info_sinaid
				+ ", ys_card_info_yxrq=" + ys_card_info_yxrq
				+ ", ys_card_info_lxdh=" + ys_card_info_lxdh
				+ ", ys_card_info_hkdz=" + ys_card_info_hkdz + ", userid="
				+ userid + ", username=" + username + "]";
	}

}
