package com.share.kouxiaoer.http;

/**
 * Single-envelope reply (the common/api lookups): the payload sits in data directly.
 */
public class HttpResponses<T> {

    public T data;

    public T getData() {
        return data;
    }
}
