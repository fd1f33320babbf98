/*
 * Loads the company record from Company.aspx for company id 39 and keeps it in the public
 * companyEntity field of a lazily created singleton. Nothing is signalled to callers, so readers
 * must allow for companyEntity being null or holding an earlier result.
 */
package com.share.kouxiaoer.controller;

import android.util.Log;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.BaseController;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.CompanyEntity;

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
		// Uses the HttpClient2 singleton directly instead of the inherited client.
		HttpClient2 client = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();

        params.put("companyid", "39");
		client.post(UrlConstants.getUrl("/Service/Company.aspx"), params, new HttpCallback2() {

			// Failures are ignored, leaving companyEntity unchanged.
			@Override
			public void onHttpFailure(Exception arg0) {
				
			}

			@Override
			public void onHttpStarted() {
			}
			
			@Override
			public void onHttpSuccess(Object arg0) {
				
				// Each successful call overwrites the earlier record.
				companyEntity = (CompanyEntity) arg0;					
				Log.i("getCompanyInfo", "companyEntity===" + companyEntity.toString());
				
			}
		}, CompanyEntity.class);
	}
}
