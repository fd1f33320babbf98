/*
 * Runs a chat screen for one consultation record `cr`, where the app's HTTP service stores the
 * messages and the IM SDK carries a text copy of each sent message and signals incoming ones.
 * `initView` reads `cr` from the arguments. `onActivityCreated` then picks the peer, loads the
 * doctor list and the first page of history, and on a fresh start uploads the image paths passed
 * in three argument lists. Each send goes to the server first; on success a text copy goes out
 * over IM and messages newer than `lastMessage` are fetched. An IM new-message event, registered
 * in `onResume` and dropped in `onStop`, triggers the same fetch, and the message response
 * handlers share and update `lastMessage`, `toChatUserId` and the adapter.
 */
package com.share.kouxiaoer.chat;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.controller.EaseUI;
import com.easemob.easeui.ui.EaseBaiduMapActivity;
import com.easemob.easeui.ui.EaseBaseFragment;
import com.easemob.easeui.utils.EaseCommonUtils;
import com.easemob.easeui.widget.EaseChatExtendMenu;
import com.easemob.easeui.widget.EaseChatInputMenu;
import com.easemob.easeui.widget.EaseVoiceRecorderView;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.PathUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.ChatMessageAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.model.ChatMessageBean;
import com.share.kouxiaoer.model.ChatMessageEntity;
import com.share.kouxiaoer.model.ConsultationRecordNew;
import com.share.kouxiaoer.model.DoctorBaseInfoBean;
import com.share.kouxiaoer.model.DoctorBaseInfoEntity;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.DateUtil3;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.uitool.view.ShareListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyOnlineEaseChatFragment extends EaseBaseFragment implements EMEventListener,
		ShareListView.ShareListViewListener {
	protected static final String TAG = "MyRevisitEaseChatFragment";
	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult, so
	 * each must stay distinct.
	 */
	protected static final int REQUEST_CODE_MAP = 1;
	protected static final int REQUEST_CODE_CAMERA = 2;
	protected static final int REQUEST_CODE_LOCAL = 3;

	/**
	 * Time mark in yyyy-MM-dd HH:mm:ss form, set once in onActivityCreated; history pages are
	 * asked against it, and after-queries fall back to it while lastMessage is null.
	 */
	private String chatTime = null;
	/**
	 * 1-based number of the history page last requested; onLoadMore advances it, and a failed
	 * request for that same page rolls it back.
	 */
	private int mPage = 1;
	/**
	 * Page size for history and after-queries; a history page shorter than this turns pull-to-load
	 * off.
	 */
	private static final int PAGE_SIZE = 100;
	protected boolean haveMoreData = true;
	protected ShareListView messageList;
	/**
	 * Chooses the IM chat type in sendMessage: 2 gives a group chat, 3 a chat room, and any other
	 * value keeps the type the message was created with.
	 */
	protected int chatType;
	protected View contentLayout;
	protected TextView contentTv;
	protected Button yesBtn;
	protected Button cancleBtn;
	protected TextView pbTv;
	protected View pbLaout;
	protected ProgressBar pb;
	protected View bottomLayout;
	/**
	 * IM id of the peer. It starts as the record's diagnostic doctor, or its doctor when that is
	 * empty, and getToChatUser switches it to the sender of the first matching incoming message.
	 */
	protected String toChatUserId;
	protected String toChatUserName;
	protected EaseChatInputMenu inputMenu;
	/**
	 * Consultation record read from the arguments in initView; every server request and every IM
	 * attribute set here is keyed by its id.
	 */
	private ConsultationRecordNew cr;
	private ChatMessageAdapter rcAdapter;
	protected ClipboardManager clipboard;
	protected InputMethodManager inputManager;
	protected Bundle fragmentArgs;
	/**
	 * Target file of the last camera capture, kept in a field because the photo is only read back
	 * in onActivityResult.
	 */
	protected File cameraFile;
	protected EMConversation conversation;
	/**
	 * Current IM user, used to tell which loaded messages are addressed to this side.
	 */
	private String myImid;
	protected String formName;
	/**
	 * Newest message known from the server. Its createtime starts each after-query, and while it
	 * is null or of type "3" onSendMessage refuses to send text.
	 */
	private ChatMessageBean lastMessage;
	protected EMMessage contextMenuMessage;
	protected EaseVoiceRecorderView voiceRecorderView;
	/**
	 * Optional host hook that gets the first chance at extend-menu clicks and can add IM
	 * attributes in sendMessage.
	 */
	protected MyRevisitEaseChatFragment.EaseChatFragmentListener chatFragmentListener;
	private EMChatRoomChangeListener chatRoomChangeListener;
	protected boolean isloading;

	protected MyItemClickListener extendMenuItemClickListener;

	/**
	 * Image paths from the ST, SW and JCBG arguments, uploaded by sendPics on a fresh start; any
	 * of them may be null.
	 */
	private ArrayList<String> stList;
	private ArrayList<String> swList;
	private ArrayList<String> jcbgList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.my_revisit_chat, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// cr is assigned only in initView, so initView must have run before the reads below.
		super.onActivityCreated(savedInstanceState);
		myImid = EMChatManager.getInstance().getCurrentUser();
		toChatUserId = TextUtils.isEmpty(cr.getDiagnosticdoctorid()) ? cr.getDoctorid() : cr
				.getDiagnosticdoctorid();
		toChatUserName = cr.getDoctorname();

		stList = getArguments().getStringArrayList("ST");
		swList = getArguments().getStringArrayList("SW");
		jcbgList = getArguments().getStringArrayList("JCBG");
		// Fixed once per creation, so every history page of this session is asked against the same
		// mark.
		chatTime = DateUtil3.format(DateUtil3.getDate(1), "yyyy-MM-dd HH:mm:ss");
		getDoctor();
		getBeforeMessages(mPage);
		titleBar.getRightLayout().setVisibility(View.INVISIBLE);

		// Only on a fresh start, so a fragment recreated with saved state does not upload the
		// passed images a second time.
		if (savedInstanceState == null) {
			sendPics();
		}

	}

	/**
	 * 推送化验检查
	 */
	private void sendPics() {
		// Each path becomes its own upload, in the order ST, SW, JCBG; the requests are async, so
		// their answers may come back in any order. Null or empty lists are skipped.
		if (stList != null && stList.size() > 0) {
			for (String path : stList) {
				sendImageMessageToServer(path);
			}
		}
		if (swList != null && swList.size() > 0) {
			for (String path : swList) {
				sendImageMessageToServer(path);
			}
		}
		if (jcbgList != null && jcbgList.size() > 0) {
			for (String path : jcbgList) {
				sendImageMessageToServer(path);
			}
		}
	}

	/**
	 * The first call creates and binds the adapter, and later calls only refresh it. doctorList is
	 * passed on here if getDoctor has already finished by then, else getDoctor passes it on.
	 */
	private void showMessages(ArrayList<ChatMessageBean> messages) {
		// With an empty first page the adapter is still created and bound, so later after-queries
		// have one to refresh.
		if (rcAdapter != null) {
			rcAdapter.refreshMessages(messages);
		} else {
			rcAdapter = new ChatMessageAdapter(getActivity(), myImid);
			messageList.setAdapter(rcAdapter);
			rcAdapter.setDoctorName(cr.getDoctorname());
			rcAdapter.setDoctorId(cr.getDoctorid());
			rcAdapter.setMessages(messages);
		}
		if (doctorList != null) {
			rcAdapter.setDoctorList(doctorList);
		}
		scrollMyListViewToBottom();
	}

	private void addMessages(ArrayList<ChatMessageBean> messages) {

		// Does nothing until showMessages has created the adapter. An after-query answered before
		// the first history page then adds no rows, though its handler has already updated
		// lastMessage and the peer.
		if (rcAdapter != null) {
			rcAdapter.refreshMessages(messages);
			scrollMyListViewToBottom();
		}
	}

	/**
	 * 获得目标聊天用户
	 * 
	 * @param messages
	 */
	private void getToChatUser(ArrayList<ChatMessageBean> messages) {
		// Takes the first message in list order that is sent to this user, is not of type "3" and
		// has a sender, and makes that sender the peer. For example, given [me→doctor,
		// doctorA→me], doctorA is chosen. With no match the peer stays as it was.
		for (ChatMessageBean msg : messages) {
			if (myImid.equals(msg.getToimid()) && !"3".equals(msg.getType())
					&& !TextUtils.isEmpty(msg.getFromimid())) {
				toChatUserId = msg.getFromimid();
				toChatUserName = msg.getFromname();
				return;
			}
		}
	}

	/**
	 * 确认消息已读
	 * 
	 * @param messages
	 */
	private void askReaded(ArrayList<ChatMessageBean> messages) {
		// Sends an IM read ack for each message that is addressed to this user, is not of type
		// "3", has a sender and has isread "0". A failing ack is only logged, so the remaining
		// acks still go out.
		for (ChatMessageBean msg : messages) {
			if (myImid.equals(msg.getToimid()) && !"3".equals(msg.getType())
					&& !TextUtils.isEmpty(msg.getFromimid())
					&& "0".equals(msg.getIsread())) {
				try {
					EMChatManager.getInstance().ackMessageRead(msg.getFromimid(), msg.getId());
				} catch (EaseMobException e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * Filled by getDoctor and stays null until that request answers with state 1; the adapter gets
	 * it from whichever of getDoctor or showMessages runs last.
	 */
	private ArrayList<DoctorBaseInfoBean> doctorList = null;

	private void getDoctor() {
		// Asks doctor.ashx for act list2. Only state 1 stores the list; any other state shows the
		// server's msg, and an empty body does nothing.
		RequestParams rp = new RequestParams();
		rp.add("act", "list2");
		RequestUtils.get(getActivity(), ApiUrls.getUrl("/Service/doctor.ashx"), rp,
				new BaseAsyncHttpHandler() {

					@Override
					public void onExtSuccess(int statusCode, String content) {
						if (!TextUtils.isEmpty(content)) {
							DoctorBaseInfoEntity doctorEntity = JsonUtil.parseObject(
									content, DoctorBaseInfoEntity.class);
							if (doctorEntity.getState() == 1) {

								doctorList = doctorEntity.getData();
								if (rcAdapter != null) {
									rcAdapter.setDoctorList(doctorList);
								}
							} else {
								ToastUtil.showToast(getActivity(), doctorEntity.getMsg());
							}
						}
					}

					@Override
					public void onExtFailure(int statusCode, String content, Throwable error) {
						ToastUtil.showToast(getActivity(), "发送失败，请重试");
					}
				});
	}

	/**
	 * 复诊发送消息
	 */
	AsyncHttpResponseHandler mAsyHandler = new BaseAsyncHttpHandler() {

		// Used when getAfterMessages gets isReaded false, as onEvent passes. It moves lastMessage
		// to the last returned item, updates the peer and adds the rows, but sends no read acks.
		// An empty list leaves lastMessage unchanged.
		@Override
		public void onExtSuccess(int statusCode, String content) {
			if (!TextUtils.isEmpty(content)) {
				ChatMessageEntity chatMessageEntity = JsonUtil.parseObject(content,
						ChatMessageEntity.class);
				if (chatMessageEntity.getState() == 1) {
					ArrayList<ChatMessageBean> messages = chatMessageEntity.getData();
					if (messages.size() > 0) {
						lastMessage = messages.get(messages.size() - 1);
					}
					getToChatUser(messages);
					addMessages(messages);
				} else {
					ToastUtil.showToast(getActivity(), chatMessageEntity.getMsg());
				}
			}
		}

		@Override
		public void onExtFailure(int statusCode, String content, Throwable error) {
			ToastUtil.showToast(getActivity(), "发送失败，请重试");
		}
	};

	/**
	 * Requests page `page` of up to PAGE_SIZE messages before chatTime for this record, with the
	 * peer as Toimid. The answer acks unread incoming messages, may switch the peer, and is then
	 * shown.
	 */
	private void getBeforeMessages(final int page) {
		RequestParams rp = new RequestParams();
		rp.add("act", "message");
		rp.add("cid", cr.getId());
		rp.add("page", page + "");
		rp.add("size", PAGE_SIZE + "");
		rp.add("time", chatTime);
		rp.add("up_bs", "1");
		rp.add("Toimid", toChatUserId);
		rp.add("action_type", "before");
		RequestUtils.get(getActivity(), ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), rp,
				new BaseAsyncHttpHandler() {
					@Override
					public void onExtSuccess(int statusCode, String content) {

						if (!TextUtils.isEmpty(content)) {
							ChatMessageEntity chatMessageEntity = JsonUtil.parseObject(content,
									ChatMessageEntity.class);
							if (chatMessageEntity.getState() == 1) {
								ArrayList<ChatMessageBean> messages = chatMessageEntity.getData();
								askReaded(messages);
								getToChatUser(messages);
								// Set only while still null: an after-query may already have
								// stored a newer message, and that must not be replaced by the
								// last item of a history page.
								if (lastMessage == null && messages.size() > 0) {
									lastMessage = messages.get(messages.size() - 1);
								}

								// For example, 100 rows keep pull-to-load on for another page,
								// while 37 rows turn it off; only initView turns it on.
								if (messages.size() < PAGE_SIZE) {
									messageList.setPullLoadEnable(false);
								}
								showMessages(messages);
							} else {
								ToastUtil.showToast(getActivity(), chatMessageEntity.getMsg());
							}
						}
					}

					@Override
					public void onExtFailure(int statusCode, String content, Throwable error) {
						// Rolls back only the page that onLoadMore has just advanced to, never
						// page 1, and a late failure for an older page leaves mPage alone. For
						// example, mPage 3 and a failed request for page 3 give mPage 2, so the
						// next pull asks for page 3 again.
						if (page > 1 && page == mPage) {
							mPage--;
						}
						ToastUtil.showToast(getActivity(), "发送失败，请重试");
					}
				});
	}

	/**
	 * 获取接诊之后的记录
	 */
	private void getAfterMessages(String toImid, boolean isReaded) {
		// isReaded picks the handler: true also acks unread incoming messages, as the send paths
		// ask for; false only adds the rows.
		RequestParams rp = new RequestParams();
		rp.add("act", "message");
		rp.add("cid", cr.getId());
		rp.add("page", 1 + "");
		rp.add("size", PAGE_SIZE + "");
		// Only messages newer than lastMessage are asked for, always as page 1 of up to PAGE_SIZE;
		// until one has loaded (an upload may answer before the history), the history's time mark.
		rp.add("time", lastMessage == null ? chatTime : lastMessage.getCreatetime());
		rp.add("up_bs", "1");
		rp.add("Toimid", toImid);
		rp.add("action_type", "after");
		if (isReaded) {
			RequestUtils.get(getActivity(), ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), rp,
					mAsyHandlerReaded);
		} else {
			RequestUtils.get(getActivity(), ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), rp, mAsyHandler);
		}
	}

	/**
	 * 获取接诊之后的记录
	 */
	private void getAfterMessages(String rc_f_id, String fromName, boolean isReaded) {
		// Another form of the query: createTime takes rc_f_id and actionType takes fromName, along
		// with code app.queryMsg, the API token and a fixed size of 10. The answer goes to the
		// same two handlers as the other overload.
		RequestParams rp = new RequestParams();
		rp.add("code", "app.queryMsg");
		rp.add("token", ApiUrls.TOKEN);
		rp.add("createTime", rc_f_id);
		rp.add("recordId", cr.getId());
		rp.add("actionType", fromName);
		rp.add("size", "10");
		rp.add("action_type", "after");

		if (isReaded) {
			RequestUtils.get(getActivity(), ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), rp,
					mAsyHandlerReaded);
		} else {
			RequestUtils.get(getActivity(), ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), rp, mAsyHandler);
		}
	}

	/**
	 * 发送消息是否已读
	 */
	AsyncHttpResponseHandler mAsyHandlerReaded = new BaseAsyncHttpHandler() {

		// Same as mAsyHandler, but it also acks each unread incoming message before the peer is
		// updated and the rows are added.
		@Override
		public void onExtSuccess(int statusCode, String content) {
			if (!TextUtils.isEmpty(content)) {
				ChatMessageEntity chatMessageEntity = JsonUtil.parseObject(content,
						ChatMessageEntity.class);
				if (chatMessageEntity.getState() == 1) {
					ArrayList<ChatMessageBean> messages = chatMessageEntity.getData();
					if (messages.size() > 0) {
						lastMessage = messages.get(messages.size() - 1);
					}
					askReaded(messages);
					getToChatUser(messages);
					addMessages(messages);
				} else {
					ToastUtil.showToast(getActivity(), chatMessageEntity.getMsg());
				}
			}
		}

		@Override
		public void onExtFailure(int statusCode, String content, Throwable error) {
			ToastUtil.showToast(getActivity(), "发送失败，请重试");
		}
	};

	/**
	 * 发送文本消息到服务端
	 * 
	 * @param msg
	 */
	private void sendTextMessageToServer(final String msg) {
		// Stores a text message (type 1) on the server, from this user to the current peer, with
		// fname taken from getYs_card_info_xm of the session user. A state other than 1 shows the
		// server's msg, and nothing is retried.
		RequestParams rp = new RequestParams();
		rp.add("act", "addmessage");
		rp.add("cid", cr.getId());
		rp.add("type", "1");
		rp.add("fid", myImid);
		rp.add("fname", UserSession.getCurrentUser().getYs_card_info_xm());
		rp.add("tid", toChatUserId);
		rp.add("tname", toChatUserName);
		rp.add("content", msg);
		RequestUtils.get(getActivity(), ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), rp,
				new BaseAsyncHttpHandler() {

					@Override
					public void onExtSuccess(int statusCode, String content) {
						// The IM copy goes out only once the server has stored the message.
						if (!TextUtils.isEmpty(content)) {
							ChatMessageEntity chatMessageEntity = JsonUtil.parseObject(content,
									ChatMessageEntity.class);
							if (chatMessageEntity.getState() == 1) {
								sendTextMessage(msg);
								// The list is not updated locally; the sent message shows up only
								// when this after-query returns it.
								getAfterMessages(toChatUserId, true);
							} else {
								ToastUtil.showToast(getActivity(), chatMessageEntity.getMsg());
							}
						}
					}

					@Override
					public void onExtFailure(int statusCode, String content, Throwable error) {
						ToastUtil.showToast(getActivity(), "发送失败，请重试");
					}
				});
	}

	/**
	 * 发送图片消息到服务端
	 * 
	 * @param path
	 */
	private void sendImageMessageToServer(String path) {
		// Posts an image message (type 2) with empty content, and the file goes as a multipart
		// part named after the file itself. An empty path, a missing or non-file path, or a file
		// that can't be opened still posts, just without a file part.
		RequestParams rp = new RequestParams();
		rp.add("act", "addmessage");
		rp.add("cid", cr.getId());
		rp.add("type", "2");
		rp.add("fid", myImid);
		rp.add("fname", UserSession.getCurrentUser().getYs_card_info_xm());
		rp.add("tid", toChatUserId);
		rp.add("tname", toChatUserName);
		rp.add("content", "");
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			if (file.exists() && file.isFile()) {
				try {
					rp.put(file.getName(), file);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		// The loading indicator is dismissed in both callbacks below, so every upload ends by
		// clearing it.
		ToastUtil.showLoading(getActivity(), "正在上传图片...");

		RequestUtils.postNoHttps(getActivity(), ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), rp,
				new BaseAsyncHttpHandler() {

					@Override
					public void onExtSuccess(int statusCode, String content) {
						ToastUtil.dismissLoading();
						if (!TextUtils.isEmpty(content)) {
							ChatMessageEntity chatMessageEntity = JsonUtil.parseObject(content,
									ChatMessageEntity.class);
							if (chatMessageEntity.getState() == 1) {
								ArrayList<ChatMessageBean> list = chatMessageEntity.getData();
								if (list != null && list.size() > 0) {
									// The first returned item carries the stored image path.
									// Commas are stripped and the image base URL is prefixed, and
									// that URL is sent over IM as text, not as an IM image. For
									// example, contents "/a/b.jpg," become base + "/a/b.jpg".
									ChatMessageBean message = list.get(0);
									sendTextMessage(ApiUrls.getImageBaseUrl()
											+ message.getContents().replaceAll(",", ""));
								}

								getAfterMessages(toChatUserId, true);

							} else {
								ToastUtil.showToast(getActivity(), chatMessageEntity.getMsg());
							}
						}
					}

					@Override
					public void onExtFailure(int statusCode, String content, Throwable error) {
						ToastUtil.dismissLoading();
						ToastUtil.showToast(getActivity(), "发送失败，请重试");
					}
				});
	}

	@Override
	public void onStop() {
		super.onStop();
		// Paired with the registration in onResume, so IM events are handled only between onResume
		// and onStop; popActivity likewise pairs with pushActivity.
		EMChatManager.getInstance().unregisterEventListener(this);
		EaseUI.getInstance().popActivity(getActivity());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Resolves a picked image to a file path, through the media DATA column when the resolver
	 * returns a cursor, else by treating the Uri's path as a file. A null path, the text "null" or
	 * a missing file shows a centered toast and sends nothing.
	 */
	protected void sendPicByUri(Uri selectedImage) {
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn,
				null, null, null);
		if (cursor != null) {
			String picturePath = null;
			if (cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				if (columnIndex >= 0) {
					picturePath = cursor.getString(columnIndex);
				}
			}
			// Closed before the checks below, so the cursor is released on every path, including
			// the early return.
			cursor.close();

			if (picturePath == null || picturePath.equals("null")) {
				Toast toast = Toast.makeText(getActivity(), R.string.cant_find_pictures,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			sendImageMessageToServer(picturePath);

		} else {
			File file = new File(selectedImage.getPath());
			if (!file.exists()) {
				Toast toast = Toast.makeText(getActivity(), R.string.cant_find_pictures,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;

			}
			sendImageMessageToServer(file.getAbsolutePath());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored. Camera results read cameraFile, which was set before the
		// capture started, and gallery results go through sendPicByUri. Map results send an IM
		// location message straight away, without the server step that text and images take.
		if (resultCode == getActivity().RESULT_OK) {
			if (requestCode == REQUEST_CODE_CAMERA) { // 发送照片
				if (cameraFile != null && cameraFile.exists())
					sendImageMessageToServer(cameraFile.getAbsolutePath());
			} else if (requestCode == REQUEST_CODE_LOCAL) { // 本地图片
				if (data != null) {
					Uri selectedImage = data.getData();
					if (selectedImage != null) {
						sendPicByUri(selectedImage);
					}
				}
			} else if (requestCode == REQUEST_CODE_MAP) { // 地图
				double latitude = data.getDoubleExtra("latitude", 0);
				double longitude = data.getDoubleExtra("longitude", 0);
				String locationAddress = data.getStringExtra("address");
				if (locationAddress != null && !locationAddress.equals("")) {
					sendLocationMessage(latitude, longitude, locationAddress);
				} else {
					Toast.makeText(getActivity(), R.string.unable_to_get_loaction, Toast.LENGTH_SHORT).show();
				}

			}
		}
	}

	@Override
	public void onResume() {
		// Four event kinds are registered, but onEvent acts only on EventNewMessage; the others
		// fall to its default branch.
		super.onResume();
		EaseUI.getInstance().pushActivity(getActivity());
		// register the event listener when enter the foreground
		EMChatManager.getInstance().registerEventListener(
				this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage,
						EMNotifierEvent.Event.EventOfflineMessage,
						EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck });
	}

	/**
	 * Item ids for the extend menu. ITEM_LOCATION has a case in MyItemClickListener but is not in
	 * itemIds, so only the two picture items are registered here.
	 */
	static final int ITEM_TAKE_PICTURE = 1;
	static final int ITEM_PICTURE = 2;
	static final int ITEM_LOCATION = 3;

	/**
	 * Parallel arrays read by the same index in registerExtendMenuItem. The loop runs over
	 * itemStrings, so the other two arrays must be at least as long.
	 */
	protected int[] itemStrings = { R.string.attach_take_pic, R.string.attach_picture };
	protected int[] itemdrawables = { R.drawable.ease_chat_takepic_selector,
			R.drawable.ease_chat_image_selector };
	protected int[] itemIds = { ITEM_TAKE_PICTURE, ITEM_PICTURE };

	@Override
	protected void initView() {
		// The first place cr is set; onActivityCreated and setUpView both read it.
		cr = (ConsultationRecordNew) getArguments().getSerializable("cr");
		pbTv = (TextView) getView().findViewById(R.id.time_count);
		pbLaout = getView().findViewById(R.id.progress_layout);
		pb = (ProgressBar) getView().findViewById(R.id.progress_horizontal);
		bottomLayout = getView().findViewById(R.id.input_menu);

		contentLayout = getView().findViewById(R.id.content_layout);
		contentTv = (TextView) getView().findViewById(R.id.content);
		yesBtn = (Button) getView().findViewById(R.id.yes);
		cancleBtn = (Button) getView().findViewById(R.id.cancle);

		voiceRecorderView = (EaseVoiceRecorderView) getView().findViewById(R.id.voice_recorder);

		messageList = (ShareListView) getView().findViewById(R.id.message_list);
		// Pulling up loads older pages through onLoadMore; pull-down refresh is off, which matches
		// the empty onRefresh.
		messageList.setPullLoadEnable(true);
		messageList.setPullRefreshEnable(false);
		messageList.setShareListViewListener(this);

		extendMenuItemClickListener = new MyItemClickListener();
		inputMenu = (EaseChatInputMenu) getView().findViewById(R.id.input_menu);
		registerExtendMenuItem();
		// init input menu
		inputMenu.init();
		// Voice input is hidden and onPressToSpeakBtnTouch returns false, so no voice messages are
		// recorded from this menu.
		inputMenu.hideVoice();
		inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {

			@Override
			public void onSendMessage(String content) {
				// Text is refused until a loaded message that is not of type "3" has become
				// lastMessage. For example, with no history yet, or with a last message of type
				// "3", the waiting toast shows instead.
				if (lastMessage == null
						|| "3".equals(lastMessage.getType())) {
					Toast.makeText(getActivity(), "正在为您安排预诊医生，请稍等", Toast.LENGTH_SHORT)
							.show();
				} else {
					sendTextMessageToServer(content);
				}
			}

			@Override
			public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
				return false;
			}
		});

		inputManager = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		clipboard = (ClipboardManager) getActivity().getSystemService(
				Context.CLIPBOARD_SERVICE);
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	protected void setUpView() {
		// The title shows the doctor's name, and the left area finishes the host activity.
		titleBar.setTitle(cr.getDoctorname());
		titleBar.setRightImageResource(R.drawable.jieshu);
		titleBar.setLeftLayoutClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
	}

	protected void registerExtendMenuItem() {
		for (int i = 0; i < itemStrings.length; i++) {
			inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i],
					extendMenuItemClickListener);
		}
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		// Any new IM message, whatever its sender or conversation, starts a fetch of server
		// messages after lastMessage; the IM payload itself is not displayed.
		switch (event.getEvent()) {
		case EventNewMessage: { // 普通消息
			getAfterMessages(toChatUserId, false);
		}
			break;
		default:
			break;
		}

	}

	/**
	 * send text message
	 * 
	 * @param content
	 *            message content
	 */
	protected void sendTextMessage(String content) {
		// Called only after a successful server store, both for typed text and for uploaded image
		// URLs.
		sendMessage(EMMessage.createTxtSendMessage(content, toChatUserId));
	}

	/**
	 * send voice message
	 * 
	 * @param filePath
	 * @param length
	 */
	protected void sendVoiceMessage(String filePath, int length) {
		// These variants all address toChatUserId and go through sendMessage, so they get the same
		// record attributes.
		sendMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUserId));
	}

	/**
	 * send image message
	 * 
	 * @param imagePath
	 */
	protected void sendImageMessage(String imagePath) {
		sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUserId));
	}

	/**
	 * send location message
	 * 
	 * @param latitude
	 * @param longitude
	 * @param locationAddress
	 */
	protected void sendLocationMessage(double latitude, double longitude, String locationAddress) {
		sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, locationAddress,
				toChatUserId));
	}

	/**
	 * send video message
	 * 
	 * @param videoPath
	 * @param thumbPath
	 * @param videoLength
	 */
	protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
		sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUserId));
	}

	/**
	 * send file message
	 * 
	 * @param filePath
	 */
	protected void sendFileMessage(String filePath) {
		sendMessage(EMMessage.createFileSendMessage(filePath, toChatUserId));
	}

	/**
	 * start send message
	 * 
	 * @param message
	 */
	protected void sendMessage(EMMessage message) {
		// Tags every outgoing IM message with the record's id, type, patient name and status; the
		// optional listener runs after these and can add its own attributes.
		message.setAttribute("ConsultID", cr.getId());
		message.setAttribute("ConsultType", cr.getType());
		message.setAttribute("fromName", cr.getPatientname());
		message.setAttribute("Status", cr.getStatus());
		if (chatFragmentListener != null) {
			// set extension
			chatFragmentListener.onSetMessageAttributes(message);
		}

		if (chatType == 2) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		} else if (chatType == 3) {
			message.setChatType(EMMessage.ChatType.ChatRoom);
		}

		// The callback is null, so whether the IM copy succeeds or fails is not reported to this
		// fragment.
		EMChatManager.getInstance().sendMessage(message, null);
	}

	/**
	 * resend message
	 * 
	 * @param message
	 */
	public void resendMessage(EMMessage message) {
		// Resets the status to CREATE and hands the message to the SDK again, without repeating
		// sendMessage's attribute and chat-type steps.
		message.status = EMMessage.Status.CREATE;
		EMChatManager.getInstance().sendMessage(message, null);
	}

	/**
	 * set chat fragment listener
	 * 
	 * @param l
	 */
	public void setChatFragmentListener(MyRevisitEaseChatFragment.EaseChatFragmentListener l) {
		chatFragmentListener = l;
	}

	/**
	 * Callbacks a host can supply: attributes for outgoing IM messages, clicks on avatars, bubbles
	 * and menu items, opening chat details, and a custom chat row provider.
	 */
	public interface EaseChatFragmentListener {
		/**
		 * set message attribute
		 * 
		 * @param message
		 */
		void onSetMessageAttributes(EMMessage message);

		/**
		 * enter to chat detail
		 */
		void onEnterToChatDetails();

		/**
		 * on avatar clicked
		 * 
		 * @param username
		 */
		void onAvatarClick(String username);

		/**
		 * on message bubble clicked
		 * 
		 * @param message
		 */
		boolean onMessageBubbleClick(EMMessage message);

		/**
		 * on message bubble long pressed
		 * 
		 * @param message
		 */
		void onMessageBubbleLongClick(EMMessage message);

		/**
		 * on extend menu item clicked
		 * 
		 * @param itemId
		 * @param view
		 */
		boolean onExtendMenuItemClick(int itemId, View view);

		/**
		 * on set custom chat row provider
		 */
		EaseCustomChatRowProvider onSetCustomChatRowProvider();
	}

	/*======================== item menu =======================================*/

	/**
	 * select image from camera
	 */
	protected void selectPicFromCamera() {
		// Without external storage it only shows a toast. The file name is the IM user followed by
		// the current millis, so user "u1" at 1000 gives u11000.jpg; parent folders are created so
		// the camera app can write the file.
		if (!EaseCommonUtils.isExitsSdcard()) {
			Toast.makeText(getActivity(), R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
			return;
		}

		cameraFile = new File(PathUtil.getInstance().getImagePath(), EMChatManager.getInstance()
				.getCurrentUser()
				+ System.currentTimeMillis() + ".jpg");
		cameraFile.getParentFile().mkdirs();
		startActivityForResult(
				new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
	}

	/**
	 * select image from local
	 */
	protected void selectPicFromLocal() {
		Intent intent;
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");

		} else {
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		}
		startActivityForResult(intent, REQUEST_CODE_LOCAL);
	}

	class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
		@Override
		public void onClick(int itemId, View view) {

			// The host listener gets the first chance, and returning true consumes the click and
			// skips the built-in actions.
			if (chatFragmentListener != null) {
				// let client to handle item click
				if (chatFragmentListener.onExtendMenuItemClick(itemId, view)) {
					return;
				}
			}

			switch (itemId) {
			case ITEM_TAKE_PICTURE:
				selectPicFromCamera();
				break;
			case ITEM_PICTURE:
				selectPicFromLocal();
				break;
			case ITEM_LOCATION:
				startActivityForResult(
						new Intent(getActivity(), EaseBaiduMapActivity.class), REQUEST_CODE_MAP);
				break;
			default:
				break;
			}
		}

	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request is made. A failed request rolls it back, so a
		// retry asks for the same page.
		mPage = mPage + 1;
		getBeforeMessages(mPage);
	}

	/**
	 * Left empty; pull-down refresh is disabled in initView.
	 */
	@Override
	public void onRefresh() {


	}

	/**
	 * 刷新到最后一条消息
	 */
	private void scrollMyListViewToBottom() {
		// Posted so the selection happens after the list has taken the new rows; with an empty
		// adapter the index is -1.
		messageList.post(new Runnable() {
			@Override
			public void run() {
				messageList.setSelection(rcAdapter.getCount() - 1);
			}
		});
	}
}
