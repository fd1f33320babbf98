/*
 * Serializable type that declares no fields or methods, so instances carry no data of their own.
 */
package com.share.kouxiaoer.entity.resp.wechat;

import java.io.Serializable;

public class WeChatUserInfo implements Serializable {

}
