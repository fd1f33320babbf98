package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.adapter.AdvertAdapter;
import com.share.kouxiaoer.manager.AdvertManager;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.bean.ValvoBex;
import com.share.kouxiaoer.chat.DemoHelper;
import com.share.kouxiaoer.model.AdvertBean;
import com.share.kouxiaoer.model.ConsultDoctorEntity;
import com.share.kouxiaoer.model.ConsultationRecordNew;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.ImLoginHelper;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.uitool.view.ShareGallery;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线咨询主界面；
 */
public class OnLineConsulationActivity extends ShareBaseActivity implements
		View.OnClickListener, android.widget.AdapterView.OnItemClickListener,
		EMEventListener {

	// 广告
	private AdvertAdapter advertAdapter;
	private RelativeLayout advertLayout;
	private ShareGallery advertGallery;
	private LinearLayout cursorLayout;
	private TextView summaryView;

	private View adHeaderView;
	private ValvoBex card;

	private ArrayList<AdvertBean> adverts;
	private ArrayList<ImageView> cursors;
	private int cursorPadding = 8;

	/**
	 * Created on the main thread, so handleMessage runs there and may touch views. Only messages
	 * with what == 14 are handled, and their obj must be an ArrayList of AdvertBean.
	 */
	private Handler messageHandler = new Handler() {

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 14) {
				adverts = (ArrayList<AdvertBean>) msg.obj;
				// A null or empty result leaves the header's visibility unchanged.
				if (null == adverts || adverts.size() == 0) {
					return;
				}
				adHeaderView.setVisibility(View.VISIBLE);
				// The gallery is rebuilt from the AdvertManager cache under key 166, not from
				// msg.obj. The cache and the field must hold the same list, because taps and
				// summaries index the field.
				setAdverts(AdvertManager.getInstance()
						.getAdverts(166));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online);
		initViews();
		initAdvertGallery();
	}

	private TextView unreadView;

	@Override
	protected void onResume() {
		super.onResume();
		EMChatManager.getInstance().addConnectionListener(
				new ConnectionWatcher());
		adverts = AdvertManager.getInstance().getAdverts(
				166);
		// Loads only when the cache for key 166 is empty. Otherwise the cached list is reused.
		if (null == adverts || adverts.size() == 0) {
			loadAdverts();
		}

		// onEvent may arrive off the UI thread, which is why refreshUnread posts its work with
		// runOnUiThread.
		EMChatManager
				.getInstance()
				.registerEventListener(
						this,
						new EMNotifierEvent.Event[] {
								EMNotifierEvent.Event.EventNewMessage,
								EMNotifierEvent.Event.EventOfflineMessage,
								EMNotifierEvent.Event.EventConversationListChanged });
		refreshUnread();

	}

	private void loadAdverts() {
		// Results arrive later on messageHandler.
		AdvertManager.getInstance().loadAdverts(10,
				166,
				6, messageHandler);
	}

	private void initAdvertGallery() {

		advertLayout = (RelativeLayout) findViewById(R.id.layout_advert);
		// The advert area is as wide as the screen and half as tall. With integer division, 1080
		// px gives 540 px.
		advertLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ShareApplication.screenWidth,
				ShareApplication.screenWidth / 2));
		advertGallery = (ShareGallery) findViewById(R.id.viewFlingLayout);
		cursorLayout = (LinearLayout) findViewById(R.id.layout_cursor);
		summaryView = (TextView) findViewById(R.id.explain_title);
		adverts = AdvertManager.getInstance().getAdverts(
				166);
		setAdverts(adverts);
		advertGallery.setOnItemClickListener(this);

	}

	private void initViews() {
		unreadView = (TextView) findViewById(R.id.unread_text);
		
		TextView tv = ((TextView) findViewById(R.id.title_tv));
		tv.setText("在线咨询");
		tv.setOnClickListener(this);
		
		findViewById(R.id.revisit).setOnClickListener(this);
		findViewById(R.id.start_remind).setOnClickListener(this);
		findViewById(R.id.my_doctor).setOnClickListener(this);
		findViewById(R.id.remind_history).setOnClickListener(this);
		findViewById(R.id.title_left_img).setVisibility(View.GONE);
		
		adHeaderView = findViewById(R.id.adv_header);
		if (null != card) {
			ImLoginHelper.login(OnLineConsulationActivity.this,
					card.getYlzh(),
					card.getImid(), card.getImpwd(), null);
		}
	}

	/**
	 * 设置广告
	 * 
	 * @param advertList
	 */
	private void setAdverts(final ArrayList<AdvertBean> advertList) {

		advertAdapter = new AdvertAdapter(OnLineConsulationActivity.this,
				advertList);
		advertGallery.setAdapter(advertAdapter);
		// A null list counts as 0 adverts. The adapter still receives the null list.
		final int size = advertList == null ? 0 : advertList.size();
		if (null != advertList && advertList.size() > 0) {
			summaryView.setText(advertList.get(0).getSummary());
		}
		createCursors(size);

		advertGallery
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						if (null != advertList) {
							selectCursor(position);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		advertGallery.setIsAutoScorll(true);
		advertGallery.setMaxCount(size);

	}

	/**
	 * 创建广告图标
	 * 
	 * @param size
	 */
	public void createCursors(int size) {
		// A size of 0 leaves the existing dots and the cursors list as they were.
		if (size > 0) {
			cursors = new ArrayList<ImageView>();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			// removeAllViews also removes summaryView. Adding it back first keeps the summary to
			// the left of the dots.
			this.cursorLayout.removeAllViews();

			cursorLayout.addView(summaryView);

			for (int i = 0; i < size; i++) {
				ImageView view = new ImageView(OnLineConsulationActivity.this);
				view.setPadding(0, cursorPadding, cursorPadding, cursorPadding);
				view.setLayoutParams(params);

				view.setImageResource(R.drawable.cursor);
				// Level 0 is an unselected dot; selectCursor sets level 1 on the current one.
				view.setImageLevel(0);
				this.cursorLayout.addView(view);
				cursors.add(view);
			}
		}
	}

	/**
	 * 选中广告图标
	 * 
	 * @param index
	 */
	public void selectCursor(int index) {
		// Positions outside the dot range are ignored. The summary reads the adverts field at the
		// same index, so that list must be at least as long as the dots.
		if (null != cursors && index >= 0 && index < cursors.size()) {
			for (int i = 0; i < cursors.size(); i++) {
				cursors.get(i).setImageLevel(0);
			}
			cursors.get(index).setImageLevel(1);

			if (null != adverts && adverts.size() > 0) {
				summaryView.setText(adverts.get(index).getSummary());
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (!getApp().isLogin(OnLineConsulationActivity.this)) {
			ShareApplication.startLogin(OnLineConsulationActivity.this);
		}
		Intent intent = null;
		switch (v.getId()) {
		case R.id.revisit:
			requestRevisit();
			break;
		case R.id.start_remind:
			intent = new Intent(OnLineConsulationActivity.this,
					OnlineDoctorSelecterActivity.class);
			break;
		case R.id.my_doctor:
			intent = new Intent(OnLineConsulationActivity.this,
					MyDoctorActivity.class);
			break;
		case R.id.remind_history:
			intent = new Intent(OnLineConsulationActivity.this,
					RemindRecorderActivity.class);
			break;
		case R.id.title_tv:
			finishConsult();
			break;
		}

		if (null != intent) {
			startActivity(intent);
		}
	}

	private void finishConsult() {

		String actFinish = "upstatus";
		RequestParams params = new RequestParams();
		params.add("act", actFinish);
		// consultId is set only after requestRevisit finds at least one record. Before that it is
		// null.
		params.add("id", consultId);
		params.add("sta", "29");

		showProgress(getString(R.string.loading_txt));
		RequestUtils.get(OnLineConsulationActivity.this,
				ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), params,
				new BaseAsyncHttpHandler() {

					@Override
					public void onExtSuccess(int statusCode, String respondsStr) {
						dismissProgress();
					}

					@Override
					public void onExtFailure(int statusCode,
							String respondsStr, Throwable error) {

						dismissProgress();
					}
				});

	}

	private String consultId;

	@SuppressWarnings("serial")
	private void requestRevisit() {

		String actGetuncom = "getuncom";
		// Requires a current user. getCurrentUser() is dereferenced without a check.
		String yspatientno = UserSession.getCurrentUser()
				.getYs_card_info_ylzh();
		RequestParams params = new RequestParams();
		params.add("act", actGetuncom);
		params.add("pno", yspatientno);
		params.add("type", "2");
		showProgress(getString(R.string.loading_txt));
		RequestUtils.get(OnLineConsulationActivity.this,
				ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), params,
				new BaseAsyncHttpHandler() {

					@Override
					public void onExtSuccess(int statusCode, String respondsStr) {
						dismissProgress();
						if (!TextUtils.isEmpty(respondsStr)) {
							ConsultDoctorEntity response = JsonUtil
									.fromJson(respondsStr, ConsultDoctorEntity.class);

							// The body is parsed twice: once for state and message, then its
							// "data" array is parsed again into a typed list. State 1 means the
							// records can be read; any other state shows the server's message.
							if (1 == response.getState()) {
								try {
									JSONObject obj = new JSONObject(respondsStr);
									Gson gson = new Gson();

									List<ConsultationRecordNew> consultlist = gson.fromJson(
											obj.getString("data"),
											new TypeToken<List<ConsultationRecordNew>>() {
											}.getType());

									// The first record becomes the current consultation and its
									// chat opens. With no records, the doctor list opens instead.
									if (null != consultlist
											&& consultlist.size() > 0) {
										consultId = consultlist.get(0).getId();
										startRevisitChat(consultlist.get(0));
									}else{
										Intent intent = new Intent(OnLineConsulationActivity.this,
												RevisitDoctorList.class);
										startActivity(intent);
									}

								} catch (JSONException e) {
									e.printStackTrace();
								}
							} else {
								ToastUtil.show(
										OnLineConsulationActivity.this,
										response.getMsg());
							}
						}
					}

					@Override
					public void onExtFailure(int statusCode,
							String respondsStr, Throwable error) {

						dismissProgress();
						ToastUtil.show(
								OnLineConsulationActivity.this,
								getString(R.string.submit_fauilre_try));
					}
				});
	}

	private void startRevisitChat(ConsultationRecordNew cr) {
		Intent intent = new Intent(OnLineConsulationActivity.this,
				ChatActivity.class);
		// ChatActivity reads these extras. "Revisit" is the string "1", not an int or boolean.
		intent.putExtra("chatType", 1);
		intent.putExtra("userId", cr.getImid());
		intent.putExtra("cr", cr);
		intent.putExtra("Revisit", "1");

		startActivity(intent);
	}

	/**
	 * 处理点击广告信息事件
	 * 
	 * @param position
	 *            选中位置；
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent itemClick = new Intent(this, ActActivityDetail.class);
		// position indexes the adverts field, so it must match the list the adapter was given.
		AdvertBean bean = adverts.get(position);
		itemClick.putExtra("commentsCount", bean.getComments());

		itemClick.putExtra("isComment", bean.isComment());
		itemClick.putExtra("id", bean.getId());
		itemClick.putExtra("type", "valueAdvert");
		itemClick.putExtra("url", bean.getUrl());
		startActivity(itemClick);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the cached adverts for key 166, so the next creation loads them again.
		AdvertManager.getInstance().clearAdverts(
				166);

	}

	private class ConnectionWatcher implements EMConnectionListener {

		@Override
		public void onConnected() {

		}

		@Override
		public void onDisconnected(int error) {
			// Logging in again touches the activity, so it runs on the UI thread.
			OnLineConsulationActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i("MyApplication", getClass().getName());
					if (null != card) {
						ImLoginHelper.login(
								OnLineConsulationActivity.this,
								card.getYlzh(),
								card.getImid(), card.getImpwd(), null);
					}
					
				}
			});
		}

	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
		case EventNewMessage: {
			// 获取到message
			EMMessage message = (EMMessage) event.getData();

			// 提示新消息
			if (!message.getFrom().startsWith("_")) {
				Intent intent = new Intent();
				intent.setAction("count");
				intent.putExtra("toChatUsername", message.getFrom());
				intent.putExtra("stop", true);

				sendBroadcast(intent);
			}

			DemoHelper.getInstance().getNotifier()
					.onNewMsg(message);

			refreshUnread();

			break;
		}

		case EventOfflineMessage: {
			refreshUnread();
			break;
		}

		case EventConversationListChanged: {

			refreshUnread();
			break;
		}

		default:
			break;
		}
	}

	private void refreshUnread() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// 获取未读消息数
				int count = EMChatManager.getInstance()
						.getUnreadMsgsCount();
				// The badge is only hidden when there are no unread messages. A nonzero count
				// leaves its visibility and text as they were.
				if (count == 0) {
					unreadView.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
}
