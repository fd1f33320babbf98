/*
 * Has the same shape as TipGuahaoDetailParam but is keyed by user id instead of patient number,
 * with the same recommend string.
 */
package com.share.kouxiaoer.entity.req;

public class TipGuahaoParam extends Req {

	public String userId;

	public String recommend;

	public String getRecommend() {
		return recommend;
	}

	public String getUserId() {
		return userId;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
