/*
 * Declares an empty class with no fields, methods or stored data.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class MedicalRecordDetail {
}
