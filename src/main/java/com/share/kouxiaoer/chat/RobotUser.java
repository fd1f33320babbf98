/*
 * An EaseUI user type built only from a username, adding nothing else.
 */
package com.share.kouxiaoer.chat;

import com.easemob.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

	public RobotUser(String username) {
		super(username);
	}
}
