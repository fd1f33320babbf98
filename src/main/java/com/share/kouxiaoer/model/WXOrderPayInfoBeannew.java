package com.share.kouxiaoer.model;

/**
 * The WeChat pay order of WeChatPayApi.ashx, as PayStringBean holds it (its "sign"). Nothing
 * reads a field of it.
 */
public class WXOrderPayInfoBeannew {
}
