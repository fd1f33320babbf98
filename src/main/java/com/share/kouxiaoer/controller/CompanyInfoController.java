package com.share.kouxiaoer.controller;

import android.util.Log;

import com.android.support.http.HttpCallBack;
import com.android.support.http.HttpClientAsync;
import com.android.support.http.HttpParams;
import com.share.kouxiaoer.BaseController;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.CompanyEntity;

/**
 * The company info is kept in the public companyEntity field; it stays null until the first
 * successful response.
 */
public class CompanyInfoController extends BaseController {

	private static CompanyInfoController singleton;
	public CompanyEntity companyEntity;

	private CompanyInfoController() {
	}

	public static CompanyInfoController getInstance() {
		if (singleton == null) {
			singleton = new CompanyInfoController();
			
		}
		return singleton;
	}
	
    /**
     * 用户实体
     *
     */
	 public class UserID{
	 
	        private Integer userid;

	        public Integer getUserid() {
	            return userid;
	        }

	        public void setUserid(Integer userid) {
	            this.userid = userid;
	        }
	
	    }

	public void getCompanyInfo() {
		HttpClientAsync client = HttpClientAsync.getInstance();
		HttpParams params = new HttpParams();

        params.put("companyid", "39");
		// Fire-and-forget: nobody is notified on success, and on failure the previous
		// companyEntity is kept, so callers read the field later.
		client.post(UrlConstants.getUrl("/Service/Company.aspx"), params, new HttpCallBack() {

			@Override
			public void onHttpFailure(Exception arg0) {
				
			}

			@Override
			public void onHttpStarted() {
			}
			
			@Override
			public void onHttpSuccess(Object arg0) {
				
				companyEntity = (CompanyEntity) arg0;					
				Log.i("getCompanyInfo", "companyEntity===" + companyEntity.toString());
				
			}
		}, CompanyEntity.class);
	}
}
