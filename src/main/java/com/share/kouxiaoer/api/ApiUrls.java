/*
 * Collects the server paths of the older screens and turns them into absolute URLs. getUrl and
 * getImageUrl prefix AgreementUrls.BASE_URL. Image paths also get the "/ntfs/" folder, while full
 * URLs pass through untouched. encodeParam URL-encodes a query value as UTF-8.
 */
package com.share.kouxiaoer.api;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.config.AgreementUrls;

/**
 * Addresses of the older screens' server calls (/Service/*.ashx and pages): paths joined to the
 * one server address in AgreementUrls.
 */
public class ApiUrls {

    public static final String TOKEN = "kouxiaoer";

    public static final int MSG_REGISTER = 1;

    public static final String BASE_URL = "/Service/Readme.ashx";
    public static final String HINT_PATH = "/Service/Hint.ashx";
    public static final String HINT_PAGE_PATH = "/Service/HintPage.ashx";
    public static final String COMPLAIN_PATH = "/Service/Complain.ashx";
    public static final String FEEDBACK_PATH = "/Service/FeedBack.ashx";
    public static final String PROTOCOL = "/Service/Protocol.ashx";
    public static final String SHOP_DETAIL = "/Service/ShopDetail.ashx";
    public static final String PERSONAL_ORDER_TYPE = "/Service/PersonalOrderType.ashx";
    public static final String THIRD_LOGIN = "/Service/ThirdLogin.ashx";
    public static final String MAIN_PAGE = "/main";
    public static final String AREA_LIST = "/Service/AreaList.ashx";
    public static final String AREA_SERVER = "/Service/Area.ashx";
    public static final String AREA_SERVICE = "/Service/Area.ashx";
    public static final String AREA_BASE = "/Service/Area.ashx";
    public static final String AREA_PAGE = "/Service/Area.ashx";
    public static final String REGION_BASE = "/Service/Region.ashx";
    public static final String SECONDARY_SERVICE = "/Service/Region.ashx";
    public static final String cardBind = "/Service/CardBind.ashx";
    /**
     * This path and the next two end in "?id=", so a caller appends the id after passing the path
     * to getUrl.
     */
    public static final String pushMsgPath = "/System/Msg/MsgShow.aspx?id=";
    public static final String newsPath = "/System/News/NewsShow.aspx?id=";
    public static final String knowledgeDetailPath = "/System/News/KnowledgeShow.aspx?id=";

    /**
     * The server address joined with a path that starts with "/".
     */
    public static String getUrl(String path) {
        // The path is joined as is, with no separator check, so a path without a leading "/" runs
        // straight into the host part.
        return AgreementUrls.BASE_URL + path;
    }

    public static String getImageBaseUrl() {
        return AgreementUrls.BASE_URL + "/ntfs/";
    }

    /**
     * An image path as the server stores it, made absolute; a full URL stays as it is.
     */
    public static String getImageUrl(String path) {
        // A null or empty path comes back unchanged. Any path beginning with "http" also counts as
        // already absolute, including "https".
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        // One leading slash is dropped because the base already ends in "/". For example,
        // "/img/a.jpg" and "img/a.jpg" both become BASE_URL + "/ntfs/img/a.jpg".
        return getImageBaseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
