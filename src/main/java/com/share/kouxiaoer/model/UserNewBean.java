/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.share.kouxiaoer.model;

public class UserNewBean {

}
