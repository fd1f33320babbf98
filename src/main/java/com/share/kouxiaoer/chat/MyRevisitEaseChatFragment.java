/*
 * Runs one online follow-up consultation chat. The consultation record and optional lists of image
 * paths come in through the fragment arguments. The message history is kept on the app's own HTTP
 * service, and each text or image is first stored there and then sent through the Easemob chat
 * SDK. History loads page by page backwards from a time mark with getBeforeMessages. Newer
 * messages are fetched with getAfterMessages after every successful send and on every incoming
 * chat event. The shared lastMessage field ties the two together: it is the lower time bound for
 * the newer fetches, and it decides whether the patient may type at all.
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
import com.easemob.easeui.EaseConstant;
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
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.adapter.ChatMessageAdapter;
import com.share.kouxiaoer.api.ApiUrls;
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
import java.util.ArrayList;

/**
 * 再次复诊
 * 对话聊天界面
 *
 */
public class MyRevisitEaseChatFragment extends EaseBaseFragment implements EMEventListener,ShareListView.ShareListViewListener {
	protected static final String TAG = "MyRevisitEaseChatFragment";

	/**
	 * Request codes that onActivityResult uses to tell the map, camera and gallery results apart.
	 */
	protected static final int REQUEST_CODE_MAP = 1;
	protected static final int REQUEST_CODE_CAMERA = 2;
	protected static final int REQUEST_CODE_LOCAL = 3;

	/**
	 * 聊天类型，单聊或群聊
	 */
	protected int chatType;
	/**
	 * Pull-to-load list that shows server-side history; pulling runs onLoadMore, which asks for
	 * the next older page.
	 */
	protected ShareListView messageList;
	protected EaseChatInputMenu inputMenu;
	protected EaseVoiceRecorderView voiceRecorderView;

	private EMChatRoomChangeListener chatRoomChangeListener;
	protected ClipboardManager clipboard;
	protected Button cancleBtn;
	protected Button yesBtn;
	protected View bottomLayout;
	protected View contentLayout;
	protected TextView pbTv;
	protected View pbLaout;
	protected TextView contentTv;
	protected ProgressBar pb;
	protected InputMethodManager inputManager;

	protected EaseChatFragmentListener chatFragmentListener;

	/**
	 * Consultation record from the "cr" argument; its id is the "cid" on every server request, and
	 * its fields become Easemob message attributes.
	 */
	private ConsultationRecordNew cr;
	private String myImid;
	protected String toChatUserId;// 来接收消息的imid
	protected String toChatUserName;// 来接收消息的name
	protected String formName; // 返回标题内容
	/**
	 * Reference time for history requests, set once in onActivityCreated and never advanced, so
	 * older pages are all counted from the same mark.
	 */
	private String chatTime = null;// 聊天记录时间
	/**
	 * Used both as the requested page size and as the end test: a page of 99 rows turns off
	 * pull-to-load, while exactly 100 leaves it on even if the next page turns out empty.
	 */
	private static final int PAGE_SIZE = 100;
	private int mPage = 1;// 聊天记录 页码 从1开始！
	private ChatMessageAdapter rcAdapter;// 消息适配器
	/**
	 * Newest known server message; it is replaced by the last row of each newer-message response,
	 * and sending text is refused while it is null or a type "3" (system) row.
	 */
	private ChatMessageBean lastMessage;// 最后一条消息
	protected EMConversation conversation;
	/**
	 * Target file for the camera app, created in selectPicFromCamera and read back in
	 * onActivityResult.
	 */
	protected File cameraFile;
	protected boolean haveMoreData = true;
	protected boolean isloading;

	protected Bundle fragmentArgs;
	/**
	 * itemStrings, itemdrawables and itemIds are parallel arrays indexed together in
	 * registerExtendMenuItem, so all three must keep the same length (two entries now).
	 */
	protected int itemStrings[] = { R.string.attach_take_pic,
			R.string.attach_picture };
	protected int itemdrawables[] = { R.drawable.ease_chat_takepic_selector,
			R.drawable.ease_chat_image_selector, };
	protected int itemIds[] = { ITEM_TAKE_PICTURE, ITEM_PICTURE,
	};
	/**
	 * Image paths passed in as arguments "ST", "SW" and "JCBG"; each path is uploaded as its own
	 * image message when the fragment is first created.
	 */
	private ArrayList<String> stList;// 症状图片列表
	private ArrayList<String> swList;// 舌象图片列表
	private ArrayList<String> jcbgList;// 检测报告图片列表
	// 扩展菜单栏item点击事件
	protected MyItemClickListener extendMenuItemClickListener;

	/**
	 * Extend-menu ids dispatched in MyItemClickListener; only the first two are registered in
	 * itemIds, so the location branch is reached only through ids registered elsewhere.
	 */
	static final int ITEM_TAKE_PICTURE = 1;
	static final int ITEM_PICTURE = 2;
	static final int ITEM_LOCATION = 3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater
				.inflate(R.layout.my_revisit_chat, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The current Easemob user id is the "me" side, compared with each message's toimid to
		// find rows addressed to this user.
		myImid = EMChatManager.getInstance().getCurrentUser();
		cr = (ConsultationRecordNew) getArguments().getSerializable("cr");
		// The diagnostic doctor is the first recipient when the record names one, else the
		// attending doctor; getToChatUser may replace both id and name once history arrives.
		toChatUserId = TextUtils.isEmpty(cr.getDiagnosticdoctorid()) ? cr.getDoctorid() : cr.getDiagnosticdoctorid();
		toChatUserName = cr.getDoctorname();
		stList = getArguments().getStringArrayList("ST");
		swList = getArguments().getStringArrayList("SW");
		jcbgList= getArguments().getStringArrayList("JCBG");
		chatTime = DateUtil3.formatDate(DateUtil3.getDay(1), "yyyy-MM-dd HH:mm:ss");
		// The doctor list and the first history page are requested in parallel and may answer in
		// either order; showMessages and getDoctor each hand the list to the adapter if the other
		// already ran.
		getDoctor();
		getBeforeMessages(mPage);
		titleBar.getRightLayout().setVisibility(View.INVISIBLE);
		// A saved state means the fragment is being recreated, so the images were already uploaded
		// the first time and are not sent again.
		if (savedInstanceState == null) {
			sendPics();
		}

	}


	/**
	 * Uploads symptom, tongue and report images in that order, one request per path; the requests
	 * run in parallel, so their server order is not guaranteed.
	 */
	private void sendPics() {
		if (stList !=null && stList.size() > 0) {
			for (String st: stList) {
				sendImageMessageToServer(st);
			}
		}
		if (swList !=null && swList.size() > 0) {
			for (String sw: swList) {
				sendImageMessageToServer(sw);
			}
		}
		if (jcbgList !=null && jcbgList.size() > 0) {
			for (String jcbg: jcbgList) {
				sendImageMessageToServer(jcbg);
			}
		}

	}

	// 显示消息列表
	private void showMessages(ArrayList<ChatMessageBean> messages) {
		// The first response creates the adapter and later responses append to it. The doctor list
		// is passed on here if getDoctor has already returned, else getDoctor passes it on.
		if (rcAdapter != null) {
			rcAdapter.appendMessages(messages);
		} else {
			rcAdapter = new ChatMessageAdapter(this.getActivity(),
					myImid);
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

	// 添加消息
	private void addMessages(ArrayList<ChatMessageBean> messages) {
		if (rcAdapter != null) {
			rcAdapter.appendMessages(messages);
			scrollMyListViewToBottom();
		}
	}

	/**
	 * Points replies at the first non-system message in list order that was sent to me and has a
	 * sender id; later matches in the same batch are ignored because of the break.
	 */
	private void getToChatUser(ArrayList<ChatMessageBean> messages) {
		for (ChatMessageBean message : messages) {
			if (myImid.equals(message.getToimid())) {
				String type = message.getType();
				if (!"3".equals(type)) {// 非系统消息
					if (!TextUtils.isEmpty(message.getFromimid())) {
						toChatUserId = message.getFromimid();
						toChatUserName = message.getFromname();
						break;
					}
				}
			}
		}
	}

	// 回执消息已读
	private void askReaded(ArrayList<ChatMessageBean> messages) {
		// Sends an Easemob read receipt for each unread ("0") non-system message addressed to me;
		// a failed receipt is only printed and the loop goes on with the next message.
		for (ChatMessageBean message : messages) {
			// 消息接收者为我时
			if (myImid.equals(message.getToimid())) {
				// 检查类型是否为系统消息与消息发送者
				String type = message.getType();
				if (!"3".equals(type)) {// 非系统消息
					if (!TextUtils.isEmpty(message.getFromimid()) && "0".equals(message.getIsread())) {
						// 回执消息
						try {
							EMChatManager.getInstance().ackMessageRead(
									message.getFromimid(), message.getId());
						} catch (EaseMobException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	// 获取专家列表
	private ArrayList<DoctorBaseInfoBean> doctorList = null;
	/**
	 * Fetches the doctor list ("act=list2") for the adapter; a state other than 1 shows the
	 * server's message, and an empty response is ignored.
	 */
	private void getDoctor() {
		RequestParams rp = new RequestParams();
		rp.add("act", "list2");
		RequestUtils.get(getActivity(),
				ApiUrls.getUrl("/Service/doctor.ashx"), rp,
				new BaseAsyncHttpHandler() {
					@Override
					public void onExtFailure(int statusCode, String msg,
											 Throwable t) {
						ToastUtil.showToast(getActivity(), "发送失败，请重试");
					}

					@Override
					public void onExtSuccess(int statusCode, String response) {
						if (!TextUtils.isEmpty(response)) {
							DoctorBaseInfoEntity cme = JsonUtil.fromJson(response,
									DoctorBaseInfoEntity.class);
							if (cme.getState() == 1) {
								// 解析成功
								doctorList = cme.getData();
								if (rcAdapter != null) {
									rcAdapter.setDoctorList(doctorList);
								}
							} else {
								// 信息提示
								ToastUtil.showToast(getActivity(), cme.getMsg());
							}
						}
					}
				});
	}

	// 获取聊天记录
	private void getBeforeMessages(final int page) {
		// Requests one page of history older than chatTime for this consultation; page 1 is the
		// newest block, and higher pages go further back.
		RequestParams rp = new RequestParams();
		rp.add("act", "message");// 获取聊天记录
		rp.add("cid", cr.getId());// 接口id
		rp.add("page", page + "");// 显示页码//重新回到这个界面page变成1
		rp.add("size", PAGE_SIZE + "");// 每页显示100条
		rp.add("time", chatTime);// 标记时间，作为参照，到小于这个时间为止，
		rp.add("up_bs", "1");// 标识向前翻页
		rp.add("Toimid", toChatUserId);// 发送消息用户的imid
		rp.add("action_type", "before");//时间以前的记录
		RequestUtils.get(getActivity(),
				ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), rp,
				new BaseAsyncHttpHandler() {
					@Override
					public void onExtFailure(int statusCode, String msg,
											 Throwable t) {
						// Rolls the counter back only when the failed page is still the newest one
						// asked for. Example: mPage 2 fails → mPage returns to 1, so the next pull
						// asks for 2 again. If mPage has meanwhile moved on to 3, the failure of
						// page 2 changes nothing.
						if (page > 1 && page == mPage) {
							mPage--;
						}
						ToastUtil.showToast(getActivity(), "发送失败，请重试");
					}

					@Override
					public void onExtSuccess(int statusCode, String response) {
						if (!TextUtils.isEmpty(response)) {
							ChatMessageEntity cme = JsonUtil.fromJson(response,
									ChatMessageEntity.class);
							if (cme.getState() == 1) {
								// 解析成功
								// 获取数据
								ArrayList<ChatMessageBean> messages = cme
										.getData();
								// 回执消息
								askReaded(messages);
								// 更新聊天界面接收人id和name
								getToChatUser(messages);

								// The first history page sets lastMessage from its final row, unless
								// one is already set. getAfterMessages later uses that row's
								// createtime as the lower bound.
								if (lastMessage == null && messages.size() > 0) {// 获取lastMessage，后续刷新会使用
									lastMessage = messages.get(messages.size()-1);
								}
								// A short page means the start of the history was reached, so
								// pull-to-load is turned off for the rest of this fragment's life.
								if (messages.size() < PAGE_SIZE) {// 数据少于100条，不再加载
									messageList.setPullLoadEnable(false);
								}
								// 显示消息列表
								showMessages(messages);
							} else {
								// 信息提示
								ToastUtil.showToast(getActivity(), cme.getMsg());
							}
						}
					}
				});
	}

	/**
	 * 获取最新的聊天记录
	 * isSend：为true时对新消息回执已读
	 */
	private void getAfterMessages(String toId, final boolean isSend) {
		// Fetches messages newer than the known last one with "action_type=after". isSend picks
		// the handler: true also sends read receipts, which is used after this user's own sends;
		// false only shows the rows, which is used for incoming events.
		RequestParams rp = new RequestParams();
		rp.add("act", "message");// 获取聊天记录
		rp.add("cid", cr.getId());// 接口id
		rp.add("page", "1");// 显示页码//重新回到这个界面page变成1
		rp.add("size", PAGE_SIZE + "");// 每页显示100条
		// Until a response holds a message (an upload may answer before the history), the history's
		// own time mark stands in for lastMessage.
		rp.add("time", lastMessage == null ? chatTime : lastMessage.getCreatetime());// 标记时间，作为参照，到大于这个时间为止，接口返回指定时间到服务器时间的消息
		rp.add("up_bs", "1");// 标识向前翻页
		rp.add("Toimid", toId);// 发送消息用户的imid
		rp.add("action_type", "after");// 时间以后的记录
		// Both branches use the same request and differ only in the shared response handler.
		if (isSend){
			RequestUtils.get(getActivity(),
					ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), rp,
					mAsyHandlerReaded);
		}else {
			RequestUtils.get(getActivity(),
					ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), rp,
					mAsyHandler);
		}
	}


	/**
	 * Handler for incoming-event refreshes: it moves lastMessage forward, updates the recipient
	 * and appends rows, but sends no read receipts.
	 */
	AsyncHttpResponseHandler mAsyHandler = new BaseAsyncHttpHandler() {
		@Override
		public void onExtSuccess(int statusCode, String response) {
			if (!TextUtils.isEmpty(response)) {
				ChatMessageEntity cme = JsonUtil.fromJson(response,
						ChatMessageEntity.class);
				if (cme.getState() == 1) {
					// 解析成功
					// 获取数据
					ArrayList<ChatMessageBean> messages = cme
							.getData();
					if (messages.size() > 0) {// 获取lastMessage，后续刷新会使用
						lastMessage = messages.get(messages.size()-1);
					}
					// 更新聊天界面接收人id和name
					getToChatUser(messages);
					// 显示消息列表
					addMessages(messages);
				} else {
					// 信息提示
					ToastUtil.showToast(getActivity(), cme.getMsg());
				}
			}
		}

		@Override
		public void onExtFailure(int statusCode, String msg,
								 Throwable t) {
			ToastUtil.showToast(getActivity(), "发送失败，请重试");
		}
	};
	/**
	 * Same as mAsyHandler, but it also sends read receipts for unread rows addressed to me before
	 * appending them.
	 */
	AsyncHttpResponseHandler mAsyHandlerReaded = new BaseAsyncHttpHandler() {
		@Override
		public void onExtSuccess(int statusCode, String response) {
			if (!TextUtils.isEmpty(response)) {
				ChatMessageEntity cme = JsonUtil.fromJson(response,
						ChatMessageEntity.class);
				if (cme.getState() == 1) {
					// 解析成功
					// 获取数据
					ArrayList<ChatMessageBean> messages = cme
							.getData();
					if (messages.size() > 0) {// 获取lastMessage，后续刷新会使用
						lastMessage = messages.get(messages.size()-1);
					}
					// 回执消息
					askReaded(messages);
					// 更新聊天界面接收人id和name
					getToChatUser(messages);
					// 显示消息列表
					addMessages(messages);
				} else {
					// 信息提示
					ToastUtil.showToast(getActivity(), cme.getMsg());
				}
			}
		}

		@Override
		public void onExtFailure(int statusCode, String msg,
								 Throwable t) {
			ToastUtil.showToast(getActivity(), "发送失败，请重试");
		}
	};

	// 发送文本消息
	private void sendTextMessageToServer(final String msg) {
		// Stores the text on the server first with "act=addmessage", type 1. The Easemob send runs
		// only after the server answers with state 1, so a server failure means nothing reaches
		// the chat SDK.
		RequestParams rp = new RequestParams();
		rp.add("act", "addmessage");// 添加聊天消息
		rp.add("cid", cr.getId());// 接口id
		rp.add("type", "1");// 聊天内容 1=文本，2=图片
		rp.add("fid", myImid);// 发送人的imid
		rp.add("fname",UserSession.getInstance().getYs_card_info_xm());// 发送人的name
		rp.add("tid", toChatUserId);// 接收人的imid
		rp.add("tname", toChatUserName);// 接收人的name
		rp.add("content", msg);// 消息内容
		RequestUtils.get(getActivity(),
				ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), rp,
				new BaseAsyncHttpHandler() {
					@Override
					public void onExtFailure(int statusCode, String msg2,
											 Throwable t) {
						ToastUtil.showToast(getActivity(), "发送失败，请重试");
					}

					@Override
					public void onExtSuccess(int statusCode, String response) {
						if (!TextUtils.isEmpty(response)) {
							ChatMessageEntity cme = JsonUtil.fromJson(response,
									ChatMessageEntity.class);
							if (cme.getState() == 1) {
								// 解析成功
								//通过环信发送文本
								sendTextMessage(msg);
								// 获取最新的聊天消息
								getAfterMessages(toChatUserId, true);
							} else {
								// 信息提示
								ToastUtil.showToast(getActivity(), cme.getMsg());
							}
						}
					}
				});
	}

	// 发送图片消息
	private void sendImageMessageToServer(String path) {
		// Uploads one image as a multipart POST with "act=addmessage", type 2 and empty content;
		// the sender name comes from the "patientname" argument, not from UserSession as in text
		// messages.
		RequestParams rp = new RequestParams();
		rp.add("act", "addmessage");// 添加聊天消息
		rp.add("cid", cr.getId());// 接口id
		rp.add("type", "2");// 聊天内容 1=文本，2=图片
		rp.add("fid", myImid);// 发送人的imid
		rp.add("fname", getArguments().getString("patientname"));// 发送人的name
		rp.add("tid", toChatUserId);// 接收人的imid
		rp.add("tname", toChatUserName);// 接收人的name
		rp.add("content", "");// 消息内容

		// The file is attached under its own file name only if the path names an existing regular
		// file; otherwise the request is still sent, with no file part.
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
		// The progress dialog is closed in both callbacks, and each parallel upload in sendPics
		// opens and closes the same shared dialog.
		ToastUtil.showProgress(getActivity(), "正在上传图片...");
		RequestUtils.postNoHttps(getActivity(),
				ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), rp,
				new BaseAsyncHttpHandler() {
					@Override
					public void onExtFailure(int statusCode, String msg2,
											 Throwable t) {
						ToastUtil.dismissProgress();
						ToastUtil.showToast(getActivity(), "发送失败，请重试");
					}

					@Override
					public void onExtSuccess(int statusCode, String response) {
						ToastUtil.dismissProgress();
						if (!TextUtils.isEmpty(response)) {
							ChatMessageEntity cme = JsonUtil.fromJson(response,
									ChatMessageEntity.class);
							if (cme.getState() == 1) {
								// 解析成功
								// 获取图片完整地址
								ArrayList<ChatMessageBean> messages = cme.getData();
								// The first returned row holds the stored image path; removing
								// commas and prefixing the image base URL gives a link, e.g.
								// "/a.jpg," becomes base + "/a.jpg", which Easemob sends as plain
								// text rather than as an image message.
								if (messages != null && messages.size() > 0) {
									ChatMessageBean m = messages.get(0);
									String url = ApiUrls.getImageBaseUrl() + m.getContents().replaceAll(",", "");
									sendTextMessage(url);//发送文本中带连接
								}
								// 获取最新的聊天消息
								getAfterMessages(toChatUserId, true);
							} else {
								// 信息提示
								ToastUtil.showToast(getActivity(), cme.getMsg());
							}
						}
					}
				});
	}

	@Override
	public void onStop() {
		super.onStop();
		// Pairs with onResume: the event listener and the pushActivity registration are undone
		// here each time the fragment stops.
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

	protected void sendPicByUri(Uri selectedImage) {
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		// Resolves a gallery Uri to a file path through the MediaStore DATA column; a missing
		// column or an empty cursor leaves picturePath null.
		Cursor cursor = getActivity().getContentResolver().query(
				selectedImage, filePathColumn, null, null, null);
		if (cursor != null) {
			String picturePath = null;
			if (cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				if (columnIndex >= 0) {
					picturePath = cursor.getString(columnIndex);
				}
			}
			cursor.close();

			// The literal string "null" is handled like a missing path, and both cases show the
			// same "can't find picture" toast.
			if (picturePath == null || picturePath.equals("null")) {
				Toast toast = Toast.makeText(getActivity(),
						R.string.cant_find_pictures, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			sendImageMessageToServer(picturePath);
		} else {
			// With no cursor, the Uri's own path is tried as a file path, the case for file-scheme
			// Uris.
			File file = new File(selectedImage.getPath());
			if (!file.exists()) {
				Toast toast = Toast.makeText(getActivity(),
						R.string.cant_find_pictures, Toast.LENGTH_SHORT);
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
		// Results other than RESULT_OK, such as a cancelled camera or picker, are ignored.
		if (resultCode == getActivity().RESULT_OK) {
			if (requestCode == REQUEST_CODE_CAMERA) { // 发送照片
				// The camera writes into cameraFile, so the file existing is the sign that a photo
				// was taken.
				if (cameraFile != null && cameraFile.exists())
					sendImageMessageToServer(cameraFile.getAbsolutePath());
			} else if (requestCode == REQUEST_CODE_LOCAL) { // 发送本地图片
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
					Toast.makeText(getActivity(),
							R.string.unable_to_get_loaction, Toast.LENGTH_SHORT)
							.show();
				}

			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 注册这个Activity到EaseUI，需要配合EaseUI.popActivity
		EaseUI.getInstance().pushActivity(getActivity());
		// Registers for four event types, but onEvent acts only on EventNewMessage; the other
		// three are delivered and ignored.
		EMChatManager.getInstance().registerEventListener(
				this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage,
						EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventDeliveryAck,
						EMNotifierEvent.Event.EventReadAck });

	}

	@Override
	protected void initView() {
		pbTv=(TextView)getView().findViewById(R.id.time_count);
		pbLaout=getView().findViewById(R.id.progress_layout);
		pb=(ProgressBar)getView().findViewById(R.id.progress_horizontal);
		bottomLayout=getView().findViewById(R.id.input_menu);
		contentLayout=getView().findViewById(R.id.content_layout);
		contentTv=(TextView)getView().findViewById(R.id.content);
		yesBtn=(Button)getView().findViewById(R.id.yes);
		cancleBtn=(Button)getView().findViewById(R.id.cancle);
		voiceRecorderView = (EaseVoiceRecorderView) getView().findViewById(R.id.voice_recorder);
		messageList=(ShareListView)getView().findViewById(R.id.message_list);
		// History grows only through pull-to-load; pull-to-refresh is off, which is why onRefresh
		// is empty.
		messageList.setPullLoadEnable(true);
		messageList.setPullRefreshEnable(false);
		messageList.setShareListViewListener(this);
		extendMenuItemClickListener = new MyItemClickListener();
		// R.id.input_menu is the same view as bottomLayout; it is cast here to the input menu
		// widget.
		inputMenu = (EaseChatInputMenu) getView().findViewById(R.id.input_menu);
		registerExtendMenuItem();
		inputMenu.init();
		// Voice input is hidden, and the speak-button callback below returns false, so only text
		// and the two picture items are used.
		inputMenu.hideVoice();
		inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {

			@Override
			public void onSendMessage(String content) {
				//对方接受者是空，不能发消息
				if (lastMessage != null && !"3".equals(lastMessage.getType())) {
					sendTextMessageToServer(content);
				}else {
					Toast.makeText(getActivity(),
							"正在为您安排预诊医生，请稍等", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
				return false;
			}
		});

		inputManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		clipboard = (ClipboardManager) getActivity().getSystemService(
				Context.CLIPBOARD_SERVICE);
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	@Override
	protected void setUpView() {
		titleBar.setTitle("在线复诊");
		titleBar.setRightImageResource(R.drawable.jieshu);
		titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
	}

	protected void registerExtendMenuItem() {
		// Loops by itemStrings.length, so itemdrawables and itemIds must hold at least as many
		// entries.
		for (int i = 0; i < itemStrings.length; i++) {
			inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i],
					extendMenuItemClickListener);
		}
	}

	/**
	 * handle the click event for extend menu
	 * 
	 */
	class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {

		@Override
		public void onClick(int itemId, View view) {
			// An attached listener gets the click first; returning true skips the built-in camera,
			// gallery and map handling.
			if(chatFragmentListener != null){
				if(chatFragmentListener.onExtendMenuItemClick(itemId, view)){
					return;
				}
			}
			switch (itemId) {
			case ITEM_TAKE_PICTURE: // 拍照
				selectPicFromCamera();
				break;
			case ITEM_PICTURE: 		//图片
				selectPicFromLocal();
				break;
			case ITEM_LOCATION: 	// 位置
				startActivityForResult(new Intent(getActivity(), EaseBaiduMapActivity.class), REQUEST_CODE_MAP);
				break;
			}
		}
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		// Any new Easemob message only triggers a server refresh; the SDK message itself is never
		// shown, the list reads only server rows.
		switch (event.getEvent()) {
			// 收到消息
			case EventNewMessage:
				// Passes myImid as "Toimid", unlike the send paths, which pass toChatUserId, and
				// uses the handler that sends no read receipts.
				getAfterMessages(myImid, false);
				break;
		}
	}
	
	
	

	/**
	 * 发送文本消息
	 * @param content
	 */
	protected void sendTextMessage(String content) {
		// Each create…SendMessage helper builds a message addressed to the current toChatUserId,
		// so a recipient change made by getToChatUser applies to the next send.
		EMMessage message = EMMessage.createTxtSendMessage(content, toChatUserId);
		sendMessage(message);
	}
	
	
	/**
	 * 发送语音消息
	 * @param filePath
	 * @param length
	 */
	protected void sendVoiceMessage(String filePath, int length) {
		EMMessage message = EMMessage.createVoiceSendMessage(filePath, length, toChatUserId);
		sendMessage(message);
	}
	
	/**
	 * 发送图片消息
	 * @param imagePath
	 */
	protected void sendImageMessage(String imagePath) {
		EMMessage message = EMMessage.createImageSendMessage(imagePath, false, toChatUserId);
		sendMessage(message);
	}
	
	
	/**
	 * 发送位置信息
	 * @param latitude
	 * @param longitude
	 * @param locationAddress
	 */
	protected void sendLocationMessage(double latitude, double longitude, String locationAddress) {
		EMMessage message = EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, toChatUserId);
		sendMessage(message);
	}
	
	/**
	 * 发送视频消息
	 */
	protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
		EMMessage message = EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUserId);
		sendMessage(message);
	}
	
	/**
	 * 发送文件消息
	 */
	protected void sendFileMessage(String filePath) {
		EMMessage message = EMMessage.createFileSendMessage(filePath, toChatUserId);
		sendMessage(message);
	}
	
	/**
	 * 发送消息方法
	 * @param message
	 */
	protected void sendMessage(EMMessage message) {
		//设置扩展属性,接诊ID
		message.setAttribute("ConsultID", cr.getId());
		//设置扩展属性,接诊类型
		message.setAttribute("ConsultType", cr.getType());
		//设置扩展属性,名字
		message.setAttribute("fromName", cr.getPatientname());
		//设置扩展属性,状态
		message.setAttribute("Status", cr.getStatus());
		// Attributes set by the optional listener are added after the four consultation
		// attributes, so it can overwrite any of them.
		if (chatFragmentListener != null) {
            //设置扩展属性
			chatFragmentListener.onSetMessageAttributes(message);
		}
		// chatType is not assigned in this class, so the message's chat type changes only if a
		// value matching the group or chat room constant is set elsewhere.
		if(chatType == EaseConstant.CHATTYPE_GROUP){
              message.setChatType(EMMessage.ChatType.GroupChat);
		}else if(chatType == EaseConstant.CHATTYPE_CHATROOM){
			message.setChatType(EMMessage.ChatType.ChatRoom);
		}

		//发送消息
		EMChatManager.getInstance().sendMessage(message,null);
	}
	
	/**
	 * 重发消息
	 * @param message
	 */
	public void resendMessage(EMMessage message){
		// Resetting the status to CREATE lets the SDK treat an earlier message as new; the
		// consultation attributes already set on it are kept, and no server copy is written.
		message.status = EMMessage.Status.CREATE;
		EMChatManager.getInstance().sendMessage(message,null);
	}
	
	public void setChatFragmentListener(EaseChatFragmentListener chatFragmentListener){
		this.chatFragmentListener = chatFragmentListener;
	}
	
	public interface EaseChatFragmentListener {
		
		/**
		 * 设置消息扩展属性
		 */
		void onSetMessageAttributes(EMMessage message);
		
		/**
		 * 进入人聊天详情页回调
		 */
		void onEnterToChatDetails();
		
		/**
		 * 头像点击
		 * @param username
		 */
		void onAvatarClick(String username);
		
		/**
		 * 消息气泡框点击事件
		 */
		boolean onMessageBubbleClick(EMMessage message);
		
		/**
		 * 消息气泡框长按
		 */
		void onMessageBubbleLongClick(EMMessage message);
		
		/**
		 * 扩展输入栏item点击
		 * @param view
		 * @param itemId
		 * @return true:已处理，false 没有处理
		 */
		boolean onExtendMenuItemClick(int itemId, View view);
		
		/**
		 * 设置自定义chatrow提供者
		 * @return
		 */
		EaseCustomChatRowProvider onSetCustomChatRowProvider();
	}
	
	
	/**
	 * 照相获取图片
	 */
	protected void selectPicFromCamera() {
		// Without external storage there is no place for the photo, so the camera is not started.
		if (!EaseCommonUtils.isExitsSdcard()) {
			Toast.makeText(getActivity(), R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The file name joins the current user id with the current milliseconds and ".jpg", e.g.
		// user "u1" gives u1<millis>.jpg; parent directories are created so the camera app can
		// write there.
		cameraFile = new File(PathUtil.getInstance().getImagePath(), EMChatManager.getInstance().getCurrentUser()
		        + System.currentTimeMillis() + ".jpg");
		cameraFile.getParentFile().mkdirs();
		startActivityForResult(
		        new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
		                Uri.fromFile(cameraFile)),
		        REQUEST_CODE_CAMERA);
	}
	
	/**
	 * 从图库获取图片
	 */
	protected void selectPicFromLocal() {
		Intent intent;
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			
		} else {
			intent = new Intent(Intent.ACTION_PICK,
			        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			
		}
		startActivityForResult(intent, REQUEST_CODE_LOCAL);
	}

	@Override
	public void onRefresh() {

	}

	/**
	 * 加载更多历史消息
	 */
	@Override
	public void onLoadMore() {
		// The page is raised before the request; if the request fails, getBeforeMessages rolls it
		// back so the same page is asked for again.
		mPage++;//加载历史消息
		getBeforeMessages(mPage);
	}

	private void scrollMyListViewToBottom() {
		// Posting delays the jump until the list has processed the new adapter data, so the last
		// row exists when it is selected.
		messageList.post(new Runnable() {
			@Override
			public void run() {
				// 滚动到底
				messageList.setSelection(rcAdapter.getCount() - 1);
			}
		});
	}
}
