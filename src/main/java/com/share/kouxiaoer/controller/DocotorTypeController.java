/*
 * Fetches two lookup lists for company 39, the doctor departments and the disease types, through
 * the HttpClient2 singleton. Each result is kept in a public field of a lazily created singleton
 * and also sent to the caller's Handler.
 */
package com.share.kouxiaoer.controller;

import android.os.Handler;
import android.util.Log;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.BaseController;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.DocotorDepartmentEntity;
import com.share.kouxiaoer.model.DocotorDiseaseEntity;

/**
 * 专家类型
 */
public class DocotorTypeController extends BaseController {

	private static DocotorTypeController singleton;
	public DocotorDepartmentEntity departEntity;
	public DocotorDiseaseEntity diseaseEntity;

	private DocotorTypeController() {
	}

	public static DocotorTypeController getInstance() {
		if (singleton == null) {
			singleton = new DocotorTypeController();
			
		}
		return singleton;
	}
	
	public void getDoctorDepartment(final Handler handler) {
		HttpClient2 client = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("compid", "39");
		Log.e("getCompanyInfo", "url===" + UrlConstants.getUrl("/Service/KouXiaoEr/DepartmentList.aspx") + "?" + params.toString());
		
		client.post(UrlConstants.getUrl("/Service/KouXiaoEr/DepartmentList.aspx"), params, new HttpCallback2() {

			@Override
			public void onHttpFailure(Exception arg0) {
				// Department failure reports code 16 with -10, and only when a handler was given.
				if(handler != null)
				sendMsg(handler, 16, -10);	
			}

			@Override
			public void onHttpStarted() {
				
			}
			
			@Override
			public void onHttpSuccess(Object arg0) {
				Log.e("getCompanyInfo", "arg0===" + arg0);
				departEntity = (DocotorDepartmentEntity) arg0;					
				// A null result is reported with 0 and a present one with 100, both under code 17.
				if (departEntity == null) {
					sendMsg(handler, 17, 0, departEntity);	
				}else{
					sendMsg(handler, 17, 100, departEntity);	
				}
				
			}
		}, DocotorDepartmentEntity.class);
	}
	
	public void getDoctorDease(final Handler handler) {
		HttpClient2 client = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("compid", "39");
		client.post(UrlConstants.getUrl("/Service/KouXiaoEr/DeaseTypeList.aspx"), params, new HttpCallback2() {

			@Override
			public void onHttpFailure(Exception arg0) {
				if(handler != null)
				sendMsg(handler, 17, -10);	
			}

			@Override
			public void onHttpStarted() {
				
			}
			
			@Override
			public void onHttpSuccess(Object arg0) {
				Log.e("getDoctorDease", "getCompanyInfo====" + arg0);
				diseaseEntity = (DocotorDiseaseEntity) arg0;					
				// Without a handler the result is still cached in diseaseEntity, but nothing is
				// sent.
				if (handler != null) {
					if (diseaseEntity == null) {
						// Shares code 17 and the 0/100 arguments with the department lookup, so
						// only the attached entity's type tells the two replies apart.
						sendMsg(handler, 17, 0, diseaseEntity);	
					}else{
						sendMsg(handler, 17, 100, diseaseEntity);	
					}
				}
				
			}
		}, DocotorDiseaseEntity.class);
		
	}
	
}
