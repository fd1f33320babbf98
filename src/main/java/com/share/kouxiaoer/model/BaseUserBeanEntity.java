/*
 * Wraps a user response: the Success flag and the UserBean under Msg, matching the keys in the
 * sample shape below; Trans has no field here.
 */
package com.share.kouxiaoer.model;

/**
 * 解析userBean最外层实体
 *
 */
public class BaseUserBeanEntity {
	/*{"Trans":1,"Success":true,"Msg": {}}*/
	private  UserBean Msg;
	private  Boolean Success;
	public Boolean getSuccess() {
		return Success;
	}
	public void setSuccess(Boolean success) {
		Success = success;
	}
	public UserBean getMsg() {
		return Msg;
	}
	public void setMsg(UserBean msg) {
		this.Msg = msg;
	}
	
	@Override
	public String toString() {
		return "BaseEntity [baseBean=" +"" + ", Success=" + Success
				+ ", Msg=" + Msg + "]";
	}
	
}
