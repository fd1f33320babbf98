/*
 * Hub screen for online consultation: it shows a greeting and today's date, and turns each of four
 * entry taps into a pending action that runs only after a patient card has been chosen and the
 * chat service login has succeeded. A tap stores the view id, fetches the user's hospital cards,
 * and opens a picker. Picking a card with IM credentials calls init on DemoHelper and logs in. On
 * the first successful login it registers connection and message listeners, then starts the screen
 * for the pending action. The revisit entry first asks the server for unfinished records. It then
 * either offers to reopen the first one in chat or opens the revisit doctor list. selectedCard,
 * chatUser, chatPassword and listenersRegistered are shared between these callbacks and onDestroy,
 * which undoes the registration.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.bean.ValvoBex;
import com.share.kouxiaoer.entity.req.ValvoBexParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.chat.DemoHelper;
import com.share.kouxiaoer.callback.ResultCallback;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.model.ConsultRecord;
import com.share.kouxiaoer.model.ConsultationRecordNew;
import com.share.kouxiaoer.model.onlinedoctor.OnlineUFRecord;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.DateUtil3;
import com.share.kouxiaoer.util.DialogUtils;
import com.share.kouxiaoer.util.ImLoginHelper;
import app.util.TextFormatUtils;
import com.share.kouxiaoer.view.ValvoBexDialog;

import java.util.Date;
import java.util.List;

public class OnLineConsulationNewActivity extends ShareBaseActivity implements
		View.OnClickListener, EMEventListener {
	/**
	 * The card picker last created by showCardPicker; set to null after a successful login and
	 * dismissed in onDestroy if still held.
	 */
	private ValvoBexDialog cardDialog;
	/**
	 * Copied from the chosen card's imid and impwd, and passed on as the "chatU" and "chatP"
	 * extras to every screen this activity opens.
	 */
	String chatUser;
	String chatPassword;
	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this object, so an
	 * older instance being destroyed cannot clear a newer one.
	 */
	public static OnLineConsulationNewActivity instance;
	private TextView welcomeView;
	private TextView dateInfoView;
	/**
	 * Id of the first unfinished record found by checkUnfinishedRecord; updateRecordStatus sends
	 * it as the "id" parameter.
	 */
	private String consultRecordId;
	private ValvoBex selectedCard;
	/**
	 * Holds the id of the tapped entry view; the switch after a successful IM login reads it to
	 * choose the destination.
	 */
	private int pendingActionId; // 保存用户点击的操作
	private ConnectionWatcher connectionWatcher;
	/**
	 * Guards against adding the listeners twice across repeated logins, and tells onDestroy
	 * whether there is anything to log out and unregister.
	 */
	boolean listenersRegistered = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_new);
		instance = this;
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initViews() {
		updateHeaderInfo();
		findViewById(R.id.ll_revisit).setOnClickListener(this);
		findViewById(R.id.ll_online).setOnClickListener(this);
		findViewById(R.id.ll_my_doctor).setOnClickListener(this);
		findViewById(R.id.ll_remind_record).setOnClickListener(this);
		findViewById(R.id.img_logo).setOnClickListener(this);
	}

	/**
	 * When the user is not logged in, the name stays empty, so the greeting is the prefix alone;
	 * the date line is the formatted date plus the weekday from DateUtil3.
	 */
	private void updateHeaderInfo() {
		welcomeView = (TextView) findViewById(R.id.tv_welcom);
		String chatUsername = "";
		if (getShareApplication().isLogin(this)) {
			chatUsername = ((com.share.kouxiaoer.common.BaseApplication) getApplication()).getUserName();
		}
		welcomeView.setText("您好，" + chatUsername);
		dateInfoView = (TextView) findViewById(R.id.tv_date_info);
		String currDate = DateUtil3.format(new Date(), "yyyy年MM月dd日") + " 星期"
				+ DateUtil3.getWeekOfDate(new Date());
		dateInfoView.setText("今天是" + currDate);
	}

	@Override
	public void onClick(View v) {
		// The login check runs before the switch, so every entry, the logo included, first
		// requires a logged-in user.
		if (!getShareApplication().isLogin(this)) {
			ShareApplication.showLoginDialog(this);
			return;
		}
		switch (v.getId()) {
		case R.id.img_logo:
			updateRecordStatus();
			break;
		case R.id.ll_revisit:
			setPendingAction(v.getId());
			break;
		case R.id.ll_online:
			setPendingAction(v.getId());
			break;
		case R.id.ll_my_doctor:
			setPendingAction(v.getId());
			break;
		case R.id.ll_remind_record:
			setPendingAction(v.getId());
			break;
		default:
			break;
		}
	}

	/**
	 * Sends a GET with act=upstatus, the stored record id and a fixed sta value; both callbacks
	 * only close the progress dialog, and the response body is ignored.
	 */
	private void updateRecordStatus() {
		RequestParams params = new RequestParams();
		params.add("act", "upstatus");
		params.add("id", consultRecordId);
		params.add("sta", "29");
		showProgress(getString(R.string.loading_txt));
		RequestUtils.get(this,
				ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), params,
				new BaseAsyncHttpHandler() {
					@Override
					public void onExtSuccess(int statusCode, String content) {
						dismissProgress();
					}

					@Override
					public void onExtFailure(int code, String content,
							Throwable error) {
						dismissProgress();
					}
				});
	}


	private void checkUnfinishedRecord(String patientNo, String patientName) {
		HttpUtil.queryUnfinishedRecord(this.getApplicationContext(), patientNo, 2, 1, 10, new HttpUtilBack() {
			@Override
			public void httpBack(boolean isSuccess, Object resultObj, String errorMsg) {
				// A failed call or a null result makes handleUnfinishedResult return without any
				// UI feedback.
				OnlineUFRecord unfinishedRecord = (OnlineUFRecord) resultObj;
				handleUnfinishedResult(isSuccess, unfinishedRecord, errorMsg);
			}

			public void handleUnfinishedResult(boolean isSuccess, OnlineUFRecord unfinishedRecord, String errorMsg) {
				if (!isSuccess || unfinishedRecord == null) {
					return;
				}

				// Only the first unfinished record is used; its fields are copied one by one into
				// ConsultationRecordNew, and fields that ConsultRecord lacks are set to empty
				// strings.
				if (unfinishedRecord.getConsultRecords() != null && unfinishedRecord.getConsultRecords().size() > 0) {
					//有复诊没有完成，提示
					consultRecordId = String.valueOf(unfinishedRecord.getConsultRecords().get(0).getId());
					ConsultRecord consultRecord = unfinishedRecord.getConsultRecords().get(0);
					ConsultationRecordNew record = new ConsultationRecordNew();
					record.setId(String.valueOf(consultRecord.getId()));
					record.setModifytime(consultRecord.getModifyTime());
					record.setImid(consultRecord.getImid());
					record.setCreatetime(consultRecord.getCreateDate());
					record.setPatientno(consultRecord.getPatientNo());
					record.setPatientname(consultRecord.getPatientName());
					record.setStatus(String.valueOf(consultRecord.getStatus()));
					record.setMsgid("");
					record.setContent(consultRecord.getContent());
					record.setFiles("");
					record.setTimeoutprice("");
					record.setTotalprice(String.valueOf(consultRecord.getTotalPrice()));
					record.setTimeouttime("");
					record.setEndoftime("");
					record.setEndofprice("");
					record.setTotaltime("");
					record.setType(String.valueOf(consultRecord.getType()));
					record.setDoctorname(consultRecord.getDoctorName());
					record.setAssistantid(consultRecord.getAssistantID());
					record.set_rownumber("");
					record.setDoctorid(consultRecord.getDoctorID());
					record.setDiagnosticdoctorid(consultRecord.getDiagnosticDoctorID());
					record.setAssistantname(consultRecord.getAssistantName());

					promptUnfinishedConsult(record);

				} else {
					//没有，进入复诊医生列表界面
					Intent intent = new Intent(OnLineConsulationNewActivity.this, RevisitDoctorList.class);
					intent.putExtra("patientno", patientNo);
					// The chat credentials are attached only when a card has been selected; the
					// patient number and name are always passed.
					if (selectedCard != null) {
						intent.putExtra("chatU", chatUser);
						intent.putExtra("chatP", chatPassword);
					}
					intent.putExtra("patientname", patientName);
					startActivity(intent);
				}

			}
		});
	}

	/**
	 * Confirming opens ChatActivity with chatType 1, the record's imid as "userId", the record
	 * itself as "cr" and Revisit "1"; cancelling does nothing.
	 */
	private void promptUnfinishedConsult(final ConsultationRecordNew record) {
		DialogUtils.showConfirmDialog(this, "温馨提示", "您有复诊还未完成！", "取消","查看",new DialogUtils.DialogCallback2() {

			@Override
			public void onConfirm() {
				Intent intent = new Intent(OnLineConsulationNewActivity.this,ChatActivity.class);
				intent.putExtra("chatType", 1);
				intent.putExtra("userId", record.getImid());
				intent.putExtra("cr", record);
				intent.putExtra("Revisit","1");
				if(selectedCard != null){
					intent.putExtra("patientno", selectedCard.getYlzh());
					intent.putExtra("chatU", chatUser);
					intent.putExtra("chatP", chatPassword);
				}
				startActivity(intent);
			}

			@Override
			public void onCancel() {
			}

		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
		if (cardDialog != null) {
			cardDialog.dismiss();
		}
		cardDialog = null;
		// Logout and listener removal happen only if a login in this activity registered them, so
		// a screen that never logged in leaves the IM session alone.
		if(listenersRegistered) {
			ImLoginHelper.logout();
			if (connectionWatcher != null) {
				EMChatManager.getInstance().removeConnectionListener(connectionWatcher);
			}
			EMChatManager.getInstance().unregisterEventListener(this);
		}
	}

	//im消息推送时接收
	@Override
	public void onEvent(EMNotifierEvent event) {
		// Registration also subscribes to offline messages and conversation-list changes, but only
		// EventNewMessage is acted on; the others fall to default.
		switch (event.getEvent()) {
			case EventNewMessage: { // 接收新消息
				EMMessage message = (EMMessage) event.getData();
				// 提示新消息
				if (!message.getFrom().startsWith("_")) {
					Intent intent = new Intent();
					intent.setAction("count");
					intent.putExtra("toChatUsername", message.getFrom());
					intent.putExtra("stop", true);
					sendBroadcast(intent);
				}
				DemoHelper.getInstance().getNotifier().onNewMsg(message);
				break;
			}

			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 11 is the one handed to the card dialog in showCardPicker; a RESULT_OK
		// return reloads the cards, which opens a fresh picker.
		if(requestCode == 11 && resultCode == RESULT_OK){
			loadHospitalCards();
		}
	}

	/**
	 * The action is only recorded here; it runs later, from the login success callback in
	 * showCardPicker.
	 */
	private void setPendingAction(int viewId){
		this.pendingActionId = viewId;
		loadHospitalCards();
	}

	/**
	 * The user id is set only when the application object is available. onFinish hides the loading
	 * indicator on both success and failure.
	 */
	public void loadHospitalCards() {
		showLoading();
		ValvoBexParam param = new ValvoBexParam();
		ShareApplication applicationContext = (ShareApplication) getApplicationContext();
		if (applicationContext != null) {
			param.setUserId(applicationContext.getUserId(this));
		}
		param.setCode("app.getPatientInfoByUserId");

		subscribe(getApiService(this).getPatientList(param), new ResultCallback<String>() {

			@Override
			public void onFailure(final String statusCode, final String msg) {
				showMessage(msg);
			}

			@Override
			public void onFinish() {
				hideLoading();
			}

			@Override
			public void onSuccess(Resp<String> response) {
				// The response data is itself a JSON string, parsed with fastjson into a status, a
				// message and the card list. Status "0" opens the picker. Any other status is
				// routed to onFailure, which shows the server message. Empty data or a null parse
				// result only hides the loading indicator.
				if(!TextFormatUtils.isEmpty(response.getData())) {
					RespData<List<ValvoBex>> cards = com.alibaba.fastjson.JSON.parseObject(response.getData(), new com.alibaba.fastjson.TypeReference<RespData<List<ValvoBex>>>() {
					});
					if(cards != null) {
						if(cards.getStatus().equals("0")) {
							showCardPicker(cards.getData());
						} else {
							onFailure(cards.getStatus(), cards.getMsg());
						}
					}
				}
			}

		});

	}

	public void showCardPicker(List<ValvoBex> hospitalCards) {
		// Each call builds a new dialog and overwrites the previous reference.
		cardDialog = new ValvoBexDialog(this);
		cardDialog.show();
		cardDialog.setCards(hospitalCards);
		cardDialog.setRequestCode(11);
		cardDialog.setOnCardSelectListener(new ValvoBexDialog.CardSelectListener() {
			@Override
			public void onCardSelected(final ValvoBex card) {
				// The selection and credentials are stored before the emptiness check, so a card
				// without IM data still replaces the earlier selection but stops here without
				// logging in.
				selectedCard = card;
				if (selectedCard != null) {
					chatUser = selectedCard.getImid();
					chatPassword = selectedCard.getImpwd();
					if (TextFormatUtils.isEmpty(selectedCard.getImid())
							|| TextFormatUtils.isEmpty(selectedCard.getImpwd())) {
						// 无im用户数据
						return;
					}
					DemoHelper.getInstance().init(OnLineConsulationNewActivity.this, chatUser);
					// 调用sdk登陆方法登陆聊天服务器
					showLoading();
					// The login runs only while the app user is still logged in.
					if (getShareApplication().isLogin(OnLineConsulationNewActivity.this)) {
						ImLoginHelper.login(OnLineConsulationNewActivity.this, selectedCard.getYlzh(), chatUser, chatPassword, new ImLoginHelper.LoginCallback() {
							@Override
							public void onSuccess() {
								hideLoading();
								//  跳转
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (!listenersRegistered) {
											connectionWatcher = new ConnectionWatcher();
											EMChatManager.getInstance().addConnectionListener(connectionWatcher);
											EMChatManager.getInstance().registerEventListener(OnLineConsulationNewActivity.this,
													new EMNotifierEvent.Event[]{
														EMNotifierEvent.Event.EventNewMessage,
														EMNotifierEvent.Event.EventOfflineMessage,
														EMNotifierEvent.Event.EventConversationListChanged
													}
											);
											listenersRegistered = true;
										}
										cardDialog = null; // 释放
										// The revisit entry goes through checkUnfinishedRecord.
										// The other three open their screens directly, each with
										// patientno (the card's ylzh), patientname (its xm) and
										// the chat credentials. These values come from the card
										// passed to this callback.
										switch (pendingActionId) {
											case R.id.ll_revisit:
												checkUnfinishedRecord(card.getYlzh(), card.getXm());
												break;
											case R.id.ll_online:
												Intent intent = new Intent(OnLineConsulationNewActivity.this,OnlineDoctorSelecterActivity.class);
												intent.putExtra("patientno",card.getYlzh());
												intent.putExtra("patientname", card.getXm());
												intent.putExtra("chatU", chatUser);
												intent.putExtra("chatP", chatPassword);
												startActivity(intent);
												break;
											case R.id.ll_my_doctor:
												Intent intent2 = new Intent(OnLineConsulationNewActivity.this,MyDoctorActivity.class);
												intent2.putExtra("patientno",card.getYlzh());
												intent2.putExtra("patientname", card.getXm());
												intent2.putExtra("chatU", chatUser);
												intent2.putExtra("chatP", chatPassword);
												startActivity(intent2);
												break;
											case R.id.ll_remind_record:
												Intent intent3 = new Intent(OnLineConsulationNewActivity.this,RemindRecorderActivity.class);
												intent3.putExtra("patientno", card.getYlzh());
												intent3.putExtra("patientname", card.getXm());
												intent3.putExtra("chatU", chatUser);
												intent3.putExtra("chatP", chatPassword);
												startActivity(intent3);
												break;
											default:
												break;
										}
									}
								});
							}

							@Override
							public void onError(int error, final String message) {
								// On a failed login, the loading indicator is hidden and the SDK's
								// message is shown on the UI thread.
								hideLoading();
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										showMessage(message);
									}
								});
							}
						});
					}
				}
			}
		});

	}

	/**
	 * Registered after the first successful login. On each disconnect it logs in again with the
	 * selected card's credentials and no callback; onConnected does nothing.
	 */
	private class ConnectionWatcher implements EMConnectionListener {
		@Override
		public void onDisconnected(final int error) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i("MyApplication", getClass().getName());
					if (selectedCard != null) {
						ImLoginHelper.login(OnLineConsulationNewActivity.this, selectedCard.getYlzh(), selectedCard.getImid(), selectedCard.getImpwd(), null);
					}
				}
			});
		}
		@Override
		public void onConnected() {
		}
	}

}
