/*
 * Declares an empty type with no fields or methods, so an instance carries no data.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class HomeTodayHotSpot {
}
