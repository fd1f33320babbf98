/*
 * Describes one menu entry: a name, a target url, an imgUrl, a login flag, and local fields
 * localContent and localRedDotCount; implementing Serializable lets instances go through Java
 * serialization.
 */
package com.share.kouxiaoer.entity.resp;

import java.io.Serializable;

public class Menu implements Serializable {

    public String imgUrl;
    public String localContent;
    /**
     * An int, so an entry whose count is never set reads 0.
     */
    public int localRedDotCount;
    /**
     * Primitive boolean, false by default; the getter is isLogin per boolean naming.
     */
    public boolean login;
    public String name;
    public String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLocalContent() {
        return localContent;
    }

    public void setLocalContent(String localContent) {
        this.localContent = localContent;
    }

    public int getLocalRedDotCount() {
        return localRedDotCount;
    }

    public void setLocalRedDotCount(int localRedDotCount) {
        this.localRedDotCount = localRedDotCount;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
