/*
 * Declares no fields or methods, so an instance carries no data and any mapper filling it has
 * nothing to set.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class Register {
}
