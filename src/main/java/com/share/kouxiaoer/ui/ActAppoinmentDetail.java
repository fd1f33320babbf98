/*
 * Shows one doctor's detail screen: a list header with photo, name, department, brief info and two
 * read-only rating bars, above a pull-to-refresh list of that doctor's appointment rows. onCreate
 * reads the AppointmentBean passed as the "bean" extra, builds the views, then starts three
 * independent requests (appointments, scores, doctor info) whose callbacks write into those views.
 * Pull-down refresh resets the page counter and drops the adapter, then reuses onLoadMore, which
 * increments the page and reloads. The shared loading flag and the page and pageCount fields tie
 * the list callbacks to the pull-to-refresh handlers.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.AppointmentDetailAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.AppointmentBean;
import com.share.kouxiaoer.model.AppointmentEntity;
import com.share.kouxiaoer.model.DepartmentBean;
import com.share.kouxiaoer.model.DoctorInfoEntity;
import com.share.kouxiaoer.model.DoctorScoreBean;
import com.share.kouxiaoer.model.DoctorScoreEntity;
import com.share.kouxiaoer.model.OrganizationBean;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;
import com.share.uitool.view.urlimage.UrlImageViewCallback;
import com.share.uitool.view.urlimage.UrlImageViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActAppoinmentDetail extends ShareBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {
	/**
	 * Backs the adapter: a first-page response replaces it, a later page appends to it, and rows
	 * are then given their organization and department names.
	 */
	protected ArrayList<AppointmentBean> appointments;
	private Drawable addDrawable;
	private Drawable plusDrawable;
	private Handler handler;
	/**
	 * Set by onLoadMore and onHttpStarted and cleared by the list and score callbacks; while true,
	 * onLoadMore returns without sending another request.
	 */
	private boolean loading;
	public AppointmentDetailAdapter adapter;
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
	private ShareListView listView;
	private Context context;
	private String refreshTime = "";
	/**
	 * Sent as "docno" for the appointment and score requests and passed on to the evaluation list.
	 */
	private String doctorId;
	private View headerView;
	private RatingBar ratingBar,ratingResultBar;
	private TextView nameText,departmentText,briefInfoText;
	private ImageView headImage;
	private AppointmentBean appointmentBean;
	private String doctorName;
	private String departmentName;
	private String info;
	private String headPicture;
	private ImageView titleLeftImg, titleRightImg;
	private TextView titleText;
	/**
	 * Current page, counted from 1; onRefresh sets it to 0 so the following onLoadMore turns it
	 * back into 1.
	 */
	protected int page = 1;
	/**
	 * Number of pages of ten rows, taken from the last appointment response; it stays 0 until one
	 * arrives.
	 */
	private int pageCount = 0;
	/**
	 * Taken from ShareApplication and used only to fill in each row's organization and department
	 * names.
	 */
	private ArrayList<OrganizationBean> organizations = null;
	private ArrayList<DepartmentBean> departments = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_order_detail);
		appointmentBean = (AppointmentBean)getIntent().getSerializableExtra("bean");
		doctorId = appointmentBean.getDoctorId();
		// Falls back to the bean's ysbm when it carries no doctor id.
		if(TextUtils.isEmpty(doctorId)){
			doctorId = appointmentBean.getYsbm();
		}
		doctorName = appointmentBean.getDoctorName();
		departmentName = appointmentBean.getDepartmentName();
		info = appointmentBean.getInfo();
		headPicture = appointmentBean.getHeadPicture();
		organizations = ShareApplication.getInstance().getOrganizations();
		departments = ShareApplication.getInstance().getDepartments();
		context = this;
		handler = new Handler();
		// Must run before the requests below, because their callbacks write into the header views
		// and the list created here.
		initListView();
		initTitleBar();
		loadAppointments(1);
		loadScore();
		// Uses the bean's ysbm as given, not the fallback id; a successful response replaces the
		// brief info text set from the bean.
		loadDoctorInfo(appointmentBean.getYsbm());//获取医生的详细信息
	}

	private void initTitleBar() {
		this.titleLeftImg = ((ImageView) findViewById(R.id.title_left_img));
		this.titleRightImg = ((ImageView) findViewById(R.id.title_right_img));
		this.titleText = ((TextView) findViewById(R.id.title_tv));
		this.titleText.setText("医生详情");
		this.titleLeftImg.setVisibility(View.VISIBLE);
		this.titleRightImg.setVisibility(View.GONE);
		this.titleRightImg.setImageResource(R.drawable.ic_action_search);
		this.titleRightImg.setOnClickListener(this);
		this.titleLeftImg.setOnClickListener(this);
	}

	private void initListView() {
		listView = (ShareListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		this.listView.setPullLoadEnable(true);
		this.listView.setPullRefreshEnable(true);
		this.listView.setShareListViewListener(this);
		this.listView.setFooterDividersEnabled(false);
		// The later call wins, so pull-up loading starts disabled; refreshFooter turns it on again
		// when more pages remain.
		this.listView.setPullLoadEnable(false);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		headerView = inflater.inflate(R.layout.head_appointment_detail, null);
		this.listView.addHeaderView(headerView);
		briefInfoText = (TextView) headerView.findViewById(R.id.tv_brief_info);
		briefInfoText.setText(info);
		nameText = (TextView) headerView.findViewById(R.id.tv_name);
		nameText.setText("姓名:"+doctorName);
		departmentText = (TextView) headerView.findViewById(R.id.tv_department);
		departmentText.setText("科室:"+departmentName);
		ratingBar = (RatingBar) headerView.findViewById(R.id.ratingBar);
		ratingResultBar = (RatingBar) headerView.findViewById(R.id.ratingBar_result);
		// Both bars only display the scores loaded by loadScore, so user input is turned off.
		ratingResultBar.setEnabled(false);
		ratingBar.setEnabled(false);
		View resultRela = headerView.findViewById(R.id.rela_result);
		resultRela.setOnClickListener(this);
		addDrawable = getResources().getDrawable(R.drawable.add);
		plusDrawable = getResources().getDrawable(R.drawable.plus);
		addDrawable.setBounds(0, 0, addDrawable.getMinimumWidth(),
				addDrawable.getMinimumHeight());
		plusDrawable.setBounds(0, 0, plusDrawable.getMinimumWidth(),
				plusDrawable.getMinimumHeight());
		headImage = (ImageView) findViewById(R.id.img);
		// Shows default_pic_home until the photo URL loads; the callback does nothing extra.
		UrlImageViewHelper.setUrlDrawable(headImage, ApiUrls.getImageUrl(headPicture), R.drawable.default_pic_home,
				new UrlImageViewCallback() {
					@Override
					public void onLoaded(ImageView imageView,
							Bitmap loadedBitmap, String url,
							boolean loadedFromCache) {
					}
				});
		headImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Hands the thumbnail currently shown, together with the large picture URL, to the
				// full-size viewer.
				Drawable drawable = headImage.getDrawable();
				ToastUtil.showBigPicture(ActAppoinmentDetail.this, appointmentBean.getBigPicture(), drawable);
			}	
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void loadDoctorInfo(String ysbm) {
		showLoading(getString(R.string.loading_txt));
		HttpClient2 httpClient = HttpClient2.getInstance();
		RequestParams2 requestParams = new RequestParams2();
		requestParams.put("act", "doctorinfo");
		requestParams.put("doctorid",ysbm);
		Log.e("url", ApiUrls.getUrl("/Service/doctor.ashx?" + requestParams.toString()));
		httpClient.get(ApiUrls.getUrl("/Service/doctor.ashx"), requestParams,
				new HttpCallback2() {
					@Override
					public void onHttpSuccess(Object obj) {
						hideLoading();
						DoctorInfoEntity bean = (DoctorInfoEntity) obj;
						// Only the first entry's info is used; an empty or missing list leaves the
						// text taken from the bean.
						if(null != bean.getData()&&bean.getData().size()>0)
						briefInfoText.setText(bean.getData().get(0).getInfo());
					}
					@Override
					public void onHttpStarted() {
					}
					@Override
					public void onHttpFailure(Exception error) {
						hideLoading();
						showToast(context, getString(R.string.network_toast));
					}
				}, DoctorInfoEntity.class);
	}
	private void loadAppointments(final int pageNumber) {
		showLoading(getString(R.string.loading_txt));
		HttpClient2 httpClient = HttpClient2.getInstance();
		RequestParams2 requestParams = new RequestParams2();
		requestParams.put("companyid", "39");
		requestParams.put("docno",doctorId);
		requestParams.put("type",  "detail");
		// Logs the parameters as a query string, although the request itself is sent as a POST.
		Log.e("url", ApiUrls.getUrl("/Service/KouXiaoEr/DoctorList.aspx?" + requestParams.toString()));
		httpClient.post(ApiUrls.getUrl("/Service/KouXiaoEr/DoctorList.aspx"), requestParams,
				new HttpCallback2() {
					@Override
					public void onHttpSuccess(Object obj) {
						hideLoading();
						loading = false;
						AppointmentEntity bean = (AppointmentEntity) obj;
						// Total number of matching rows, used both to decide whether there is data
						// and to derive pageCount below.
						int results = bean.getResults();
						if (results > 0) {
							// The first page replaces the list, stamps every row with this
							// screen's doctor id and name, and installs a new adapter.
							if (pageNumber == 1) {
								appointments = bean.getRows();
								for (AppointmentBean doc : appointments) {
									doc.setDocId(doctorId);
									doc.setDoctorName(doctorName);
								}
								adapter = new AppointmentDetailAdapter(context,
										appointments,appointmentBean);
								listView.setAdapter(adapter);
							} else {
								// Later pages append; the adapter is rebuilt only if onRefresh
								// cleared it.
								if (bean.getRows() != null) {
									appointments.addAll(bean.getRows());
								}
								if (adapter == null) {
									adapter = new AppointmentDetailAdapter(context,
											appointments,appointmentBean);
									listView.setAdapter(adapter);
								}
							}
							// Each row takes the name of the first organization and the first
							// department whose id equals its own; a null department list is
							// treated as empty.
							if (appointments != null
									&& appointments.size() > 0) {
								/*
								 * 根据机构ID和科室ID补全机构名称和科室名称
								 */
								for (AppointmentBean att : appointments) {
									for (OrganizationBean org : organizations) {
										if (att.getOrgid().equals(
												org.getId())) {
											att.setOrgName(org.getName());
											break;
										}
									}
									for (DepartmentBean dep : departments != null ? departments : new ArrayList<DepartmentBean>()) {
										if (att.getDepid().equals(
												dep.getId())) {
											att.setDepName(dep.getName());
											break;
										}
									}
								}
							}

							if (appointments.size() == 0) {
								showToast(context,
										getString(R.string.no_data));
							}
							// On later pages this is the adapter built by the first-page response,
							// or the one built above after a pull-down dropped it.
							adapter.notifyDataSetChanged();
						} else {
							showToast(context,
									getString(R.string.no_data));
						}
						// Rounds up to whole pages of ten: 25 results give 25 % 10 = 5, so
						// pageCount = 2 + 1 = 3, while 30 results give exactly 3.
						if (results % 10 == 0) {
							pageCount = results / 10;
						} else {
							pageCount = results / 10 + 1;
						}
						// Pull-up loading is switched off after every successful response,
						// whatever pageCount now says.
						ActAppoinmentDetail.this.listView.setPullLoadEnable(false);
					}
					@Override
					public void onHttpStarted() {
						// Also marks a load in progress when the request starts, so a pull-up
						// before the response arrives is ignored.
						loading = true;
					}
					@Override
					public void onHttpFailure(Exception error) {
						hideLoading();
						loading = false;
						showToast(context, getString(R.string.network_toast));
					}
				}, AppointmentEntity.class);
	}
	private void loadScore() {
		showLoading(getString(R.string.loading_txt));
		HttpClient2 httpClient = HttpClient2.getInstance();
		RequestParams2 requestParams = new RequestParams2();
		requestParams.put("companyid", "39");
		requestParams.put("docno",doctorId);
		Log.e("url", ApiUrls.getUrl("/Service/KouXiaoEr/ScoreInfo.aspx?" + requestParams.toString()));
		httpClient.post(ApiUrls.getUrl("/Service/KouXiaoEr/ScoreInfo.aspx"), requestParams,
				new HttpCallback2() {
					@Override
					public void onHttpSuccess(Object obj) {
						hideLoading();
						loading = false;
						DoctorScoreEntity bean = (DoctorScoreEntity) obj;
						// A null entity ends here, leaving the rating bars at their layout
						// defaults.
						if(null==bean) return;
						bean.getResults();
						// Only the first score row is read: fwtd fills ratingBar and zlxg fills
						// ratingResultBar, and empty strings are skipped rather than parsed.
						if (bean.getRows().size() > 0) {
							DoctorScoreBean score = bean.getRows().get(0);
							if(!TextUtils.isEmpty(score.getFwtd()))
							ratingBar.setRating(Float.parseFloat(score.getFwtd()));
							if(!TextUtils.isEmpty(score.getZlxg()))
								ratingResultBar.setRating(Float.parseFloat(score.getZlxg()));
						}
					}
					@Override
					public void onHttpFailure(Exception error) {
						hideLoading();
						showToast(context, getString(R.string.network_toast));
					}
					@Override
					public void onHttpStarted() {}
				}, DoctorScoreEntity.class);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}


	@Override
	public void onRefresh() {
		// With page at 0, the increment in onLoadMore requests page 1, which the callback treats
		// as a fresh first page.
		page = 0;
		listView.setPullLoadEnable(true);
		adapter = null;
		refreshTime = StringUtil.getCurrentTime();
		// Cleared so the guard in onLoadMore cannot block the refresh behind an earlier request.
		loading = false;
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		Log.e("NEWS", "onLoadMore执行..........");
		if (loading) {
			return;
		} else {
			loading = true;
		}
		// The page advances before the request is sent, so a failed request still leaves it
		// advanced.
		page++;
		loadAppointments(page);
		// Runs right after the request is sent, so it compares against the pageCount from the
		// previous response: on the first refresh pageCount is still 0 and pull-up is disabled.
		refreshFooter();
	}

	private void refreshFooter() {
		// For example, with pageCount 3, page 2 enables pull-up loading and page 3 disables it.
		if (page >= pageCount) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		// A local HH:mm:ss format, used as the list's last-refresh label.
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		String time = dateFormat.format(new Date());
		listView.setRefreshTime(time);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:
			finish();
			break;
		// The score row in the header opens the evaluation list for this doctor, passing the
		// doctorId and doctorName extras.
		case R.id.rela_result:
			Intent intent = new Intent(this,EvaluateListActivity.class);
			intent.putExtra("doctorId", doctorId);
			intent.putExtra("doctorName", doctorName);
			startActivity(intent);
			break;
		
		}
	}
}
