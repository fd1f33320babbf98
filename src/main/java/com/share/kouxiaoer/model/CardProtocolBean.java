package com.share.kouxiaoer.model;

/**
 * One entry of the card protocol list: the protocol's HTML under keyvalue.
 */
public class CardProtocolBean {
	private String keyvalue;
}
