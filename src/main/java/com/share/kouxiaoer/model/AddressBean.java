package com.share.kouxiaoer.model;

/** One area row of an AddressEntity (区域对象); nothing reads a field of it. */
public class AddressBean {
}
