/*
 * Bundles the values needed for an upload: three strings named secret, key and token, a lifetime
 * in expire, and the target bucket, dir, endpoint and host. It also holds the callback settings.
 * Each field is public, with a plain getter and setter over the same storage and no copying or
 * validation. A change made through either path is seen by every holder of the same object.
 */
package com.share.kouxiaoer.entity.resp.main;

public class OssstsToken {

    public String secret;
    public String key;
    /**
     * A long, unlike every other field here, and 0 when never set; this class does no arithmetic
     * on it and fixes no unit for it.
     */
    public long expire;
    public String token;
    public String dir;
    public String bucket;
    /**
     * callbackBody, callbackBodyType, callback and callbackUrl are four separate strings, and
     * nothing links them or checks them against one another.
     */
    public String callbackBody;
    public String callbackBodyType;
    public String callback;
    public String ossEndpoint;
    public String domain;
    public String callbackUrl;
    public String uploadHost;

    public String getBucket() {
        return bucket;
    }

    public String getCallback() {
        return callback;
    }

    public String getCallbackBody() {
        return callbackBody;
    }

    public String getCallbackBodyType() {
        return callbackBodyType;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getDir() {
        return dir;
    }

    public String getDomain() {
        return domain;
    }

    public long getExpire() {
        return expire;
    }

    public String getKey() {
        return key;
    }

    public String getOssEndpoint() {
        return ossEndpoint;
    }

    public String getSecret() {
        return secret;
    }

    public String getToken() {
        return token;
    }

    public String getUploadHost() {
        return uploadHost;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setCallbackBody(String callbackBody) {
        this.callbackBody = callbackBody;
    }

    public void setCallbackBodyType(String callbackBodyType) {
        this.callbackBodyType = callbackBodyType;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOssEndpoint(String ossEndpoint) {
        this.ossEndpoint = ossEndpoint;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUploadHost(String uploadHost) {
        this.uploadHost = uploadHost;
    }
}
