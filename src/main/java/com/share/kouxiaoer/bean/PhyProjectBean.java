package com.share.kouxiaoer.bean;

/**
 * One project of a physiotherapy order (old screens); no screen reads its fields.
 */
public class PhyProjectBean {
}
