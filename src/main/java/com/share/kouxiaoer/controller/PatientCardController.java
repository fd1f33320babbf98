package com.share.kouxiaoer.controller;

import android.annotation.SuppressLint;

import com.share.kouxiaoer.BaseController;

/**
 * 就诊人
 * 
 */
@SuppressLint("UseSparseArrays")
public class PatientCardController extends BaseController {
}
