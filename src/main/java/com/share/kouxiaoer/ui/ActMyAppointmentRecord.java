/*
 * Shows the appointment records of the patient given in the "patientno" extra, ten per page, and
 * lets a long press cancel one that is not paid. loadRecords is the single loader: it sends the
 * page, fills records and the adapter, and works out pageCount from the reply's results. Pull-down
 * resets pageIndex and the adapter and goes through onLoadMore, which after 500 ms raises
 * pageIndex and loads that page. Cancelling asks for confirmation, posts the record's logId, and
 * on success drops the record from the list; returning from another screen with result 1 starts a
 * payment.
 */
package com.share.kouxiaoer.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.HospitalAppointmentAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.cache.CacheManager;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.HospitalRegistEntity;
import com.share.kouxiaoer.model.HospitalRegisterBean;
import com.share.kouxiaoer.pay.MainPay;
import com.share.uitool.base.Log;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 我的预约
 *
 */
public class ActMyAppointmentRecord extends ShareBaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ShareListView.ShareListViewListener {
	
	/**
	 * 预约记录列表
	 */
	protected ArrayList<HospitalRegisterBean> records;
	protected HospitalAppointmentAdapter adapter;
	
	private Context context;
	private Handler handler;
	 private ImageView titleLeftImage;
	 private TextView titleText;
	private ShareListView listView;
	/**
	 * Static, so all instances of this screen share it; onCreate sets it from the extra each time.
	 */
	private static String patientNo;
	private  String lastRefreshTime = "";
	/**
	 * Starts at 1 to match the first load in onCreate; onLoadMore raises it before each later
	 * request, so it names the page last asked for.
	 */
	protected int pageIndex = 1;
	private int requestId ;
	/**
	 * 没得更多数据的标记
	 */
	private boolean noMoreData;

	/**
	 * Page total worked out from the last reply; zero until a reply arrives.
	 */
	private int pageCount =0;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_recommandlist);
		context = this;
		patientNo = getIntent().getStringExtra("patientno");
		handler = new Handler();
		initListView();
		// The first page is requested directly, not through onLoadMore, so it has no 500 ms wait.
		loadRecords(1);
		initTitleBar();
    }

	// 初始化 标题栏布局
	private void initTitleBar() {
		titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText("我的预约");
		titleLeftImage.setImageResource(R.drawable.back);
		titleLeftImage.setVisibility(View.VISIBLE);
		titleLeftImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
	}

	private void initListView() {
		listView = (ShareListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(true); // 设置上拉加载更多功能，加载到尾部视图消失为止
		listView.setPullRefreshEnable(true);  // 设置支持下拉刷新功能
		listView.setShareListViewListener(this);
		listView.setFooterDividersEnabled(false);
		listView.setOnItemLongClickListener(this);
	}
	@Override
    public void onResume() {
        super.onResume();
    }
	
	/**
	 * companyid, patientno and the page (ten records a page) are sent. page decides whether the
	 * reply replaces records (1) or is appended to them.
	 */
	private void loadRecords(final int page) {
		showLoadingDialog(getString(R.string.loading_txt));
		HttpClient2 client = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		// Company id is fixed at 39; the cancel request sends the same value.
		params.put("companyid", "39");
		params.put("patientno", patientNo);
		params.put("pageindex", page);
		params.put("pagesize", 10);
		Log.e(ApiUrls.getUrl("/Service/KouXiaoEr/YuYueInfoList.aspx?" + params.toString()));

		client.request(ApiUrls.getUrl("/Service/KouXiaoEr/YuYueInfoList.aspx"), params, new HttpCallback2() {
			@Override
			public void onHttpStarted() {
			}
			
			@Override
			public void onHttpSuccess(Object result) {
				dismissLoadingDialog();
				HospitalRegistEntity entity = (HospitalRegistEntity) result;
				// results is used as a total count: it decides the empty toast and pageCount
				// below.
				int results = entity.getResults();
				
				if (results > 0) {
					// Page 1 builds a new adapter. Later pages append to records and reuse that
					// adapter, so they rely on page 1 having loaded first; one a pull-down has
					// dropped is built again.
					if (page == 1) {
						records = entity.getRows();
						Log.e("docotorList============" + records.toString());
						adapter = new HospitalAppointmentAdapter(ActMyAppointmentRecord.this, records);
						listView.setAdapter(adapter);
					} else {
						if (entity.getRows() != null) {
							records.addAll(entity.getRows());
						}
						if (adapter == null) {
							adapter = new HospitalAppointmentAdapter(ActMyAppointmentRecord.this, records);
							listView.setAdapter(adapter);
						}
					}
					if (records.size() == 0) {
						showToast(context, getString(R.string.no_data));
					}
					adapter.notifyDataSetChanged();
				} else {
					showToast(context, getString(R.string.no_data));
				}
				
				// pageCount is results divided by 10, rounded up. Example: results 23 gives 2 full
				// pages plus one, so 3; results 20 gives exactly 2; results 0 gives 0, which turns
				// pull-up off.
				if (results%10==0) {
					pageCount=results/10;
				} else {
					pageCount=results/10+1;
				}
				
				// pageIndex is compared, not page; onLoadMore sets pageIndex to the page it
				// requests. Example: with pageCount 3, page 2 leaves pull-up on and page 3 turns
				// it off.
				if (pageIndex>=pageCount) {
					listView.setPullLoadEnable(false);
				} else {
					listView.setPullLoadEnable(true);
				}
				
			}

			@Override
			public void onHttpFailure(Exception e) {
				dismissLoadingDialog();
				showToast(context, getString(R.string.network_toast));
			}
		}, HospitalRegistEntity.class);
	}

	@Override
	public void onRefresh() {
		listView.setPullLoadEnable(true);
		// Set to 0 so the increment in onLoadMore makes it 1, which makes loadRecords replace the
		// list and build a new adapter.
		pageIndex = 0;
		adapter = null;
		CacheManager.getInstance().clearCache(requestId);
		lastRefreshTime = StringUtil.getCurrentTime();
		noMoreData = false;
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		// Runs 500 ms later on the handler made in onCreate.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pageIndex++;
				loadRecords(pageIndex);
				// Called right after the request is sent, so it still uses the pageCount of the
				// previous reply; loadRecords sets pull-up again once the new reply is in.
				refreshListState();
			}
		}, 500);

	}

	private void refreshListState() {
		if (pageIndex>=pageCount) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		// The refresh time shows hours, minutes and seconds of the moment the request was sent.
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		String date = format.format(new Date());
		listView.setRefreshTime(date);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	
	/**
	 * 长按取消预约
	 */

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// position is shifted by one, so view row 0 is not a record.
		final HospitalRegisterBean bean = records.get(position-1);
		// State 1 marks a paid appointment, which is refused before any dialog opens.
		if(bean.getState()==1){
			showMessage("已经付款的预约不能取消！");
			return false;
		}
		showCancelDialog(this, bean);
		// false is returned either way, so the long press is not reported as consumed.
		return false;
	}
	
	
	public  void showCancelDialog(final Context context,final HospitalRegisterBean bean){
		 new AlertDialog.Builder(context)
	     .setMessage("确定要取消预约吗？")
	     .setIcon(R.drawable.ic_launcher)
	     .setPositiveButton("确定", new DialogInterface.OnClickListener() {
	      @Override
	      public void onClick(DialogInterface dialog, int which) {
	    	  cancelAppointment(bean);
	       dialog.dismiss();
	      }
	     })
	     .setNegativeButton("取消", new DialogInterface.OnClickListener() {
	      @Override
	      public void onClick(DialogInterface dialog, int which) {
	       dialog.dismiss();
	      }
	     })
	     .show();
	}
	/**
	 * 
	 * 取消预约
	 * @param bean
	 */
	public void cancelAppointment(final HospitalRegisterBean bean){
		HttpClient2 client = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("companyid", "39");
		params.put("patientno", patientNo);
		params.put("type", "cancel");
		// bookid carries the record's logId, which names the appointment to cancel.
		params.put("bookid",bean.getLogId());
		
		Log.e(ApiUrls.getUrl("/Service/UserServerkxer.aspx?" + params.toString()));
		client.request(ApiUrls.getUrl("/Service/UserServerkxer.aspx"), params,new HttpCallback2() {
			@Override
			public void onHttpStarted() {
					// The loading dialog appears only once the client reports the start; both
					// callbacks dismiss it.
					showLoadingDialog("数据提交中..");
			}

			@Override
			public void onHttpSuccess(Object result) {
				dismissLoadingDialog();
				BaseEntity  base = (BaseEntity) result;
				if(base!=null&&base.getSuccess()){
					showMessage("取消成功！");
					// The same bean object picked on the long press is removed, so the row
					// disappears without a reload.
					records.remove(bean);
					adapter.notifyDataSetChanged();
				}else{
					// A reply without success shows the server's own msg; only a null reply falls
					// back to the generic text.
					if(base!=null){
						showMessage(base.getMsg());
					}else{
						showMessage("取消失败！");
					}
				}
			}

			@Override
			public void onHttpFailure(Exception e) {
				dismissLoadingDialog();
				showMessage("网络错误！");
			}
		}, BaseEntity.class);
	}
	
	/**
	 * 返回结果为 1 时发起支付，之后刷新列表
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Branches on resultCode, not requestCode; with 1, data must carry the record under
		// "bean", whose shareOrderId and totalPrice are sent to payment.
		switch(resultCode){
		case 1:
			MainPay pay = new MainPay(this);
			HospitalRegisterBean bean = (HospitalRegisterBean) data.getSerializableExtra("bean");
			
			pay.payDetail(bean.getShareOrderId(), "童安预约医生", "童安商品交易描述", bean.getTotalPrice(), 0);
			break;
		default:
			break;
		}
		// Runs for every result code, so the list always reloads from page 1 on return.
		this.onRefresh();
	}

}
