/*
 * Lists a patient's unfinished revisit consultations and opens a chat for a tapped record. Every
 * onResume requests act "getuncom" with type "2" for the patient number in the fragment arguments.
 * When the reply has state 1, its "data" array becomes records and a new RecordAdapter. Tapping a
 * row passes the arguments' patient and chat login values, plus the record, to ChatActivity. The
 * arguments must carry patientno, patientname, chatU and chatP.
 */
package com.share.kouxiaoer.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.BaseFragment;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.RecordAdapter;
import com.share.kouxiaoer.model.ConsultDoctorEntity;
import com.share.kouxiaoer.model.ConsultationRecordNew;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.ui.ChatActivity;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.uitool.view.ShareListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 复诊记录
 */
public class RevisitRecordFragment extends BaseFragment {

	private Context context;
	private View rootView;
	private ShareListView listView; //记录列表

	private RecordAdapter adapter;
	
	private List<ConsultationRecordNew> records = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Later calls return the same view after detaching it from its old parent, since a view
		// can have only one parent.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
			return rootView;
		}
		rootView = inflater.inflate(R.layout.revisit_record, null);
		context = getActivity();
		
		initViews(rootView);
		return rootView;
	}

	/**
	 * 初始化控件
	 */
	private void initViews(View rootView) {
		listView = (ShareListView) rootView.findViewById(R.id.listview);
		// Pull gestures are off, so this list refreshes only in onResume.
		listView.setPullLoadEnable(false); //是否打开上拉刷新
		listView.setPullRefreshEnable(false); //是否打开下拉刷新
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The offset of one skips the list's leading row; records is null until a
				// non-empty reply has arrived.
				openChat(records.get(position - 1));
			}
		});
	}

	/**
	 * 开始聊天
	 */
	private void openChat(ConsultationRecordNew crn) {
		Intent intent = new Intent(context, ChatActivity.class);  //跳转聊天界面
		intent.putExtra("patientno", getArguments().getString("patientno"));
		intent.putExtra("patientname", getArguments().getString("patientname"));
		intent.putExtra("chatU", getArguments().getString("chatU"));//账号
		intent.putExtra("chatP", getArguments().getString("chatP"));//密码
		intent.putExtra("chatType", 1);
		intent.putExtra("userId", crn.getImid());//聊天医生的IMid
		intent.putExtra("cr", crn);
		// Marks the chat as opened from a revisit record.
		intent.putExtra("Revisit", "1");
		startActivity(intent);
	}

	/**
	 * 加载咨询记录列表
	 */
	private void loadRecords() {
		RequestParams params = new RequestParams();
		params.add("act", "getuncom"); //获取咨询对话记录
		params.add("pno", getArguments().getString("patientno"));
		params.add("type", "2");
		showProgress(getString(R.string.loading_txt)); //显示加载等待框
		RequestUtils.get(context, com.share.kouxiaoer.api.ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), params, new BaseAsyncHttpHandler() {
						@Override
						public void onExtSuccess(int arg0, String content) {
							dismissProgress(); //取消加载等待框
							// An empty body is ignored without any message.
							if (!TextUtils.isEmpty(content)) {
								// The body is parsed twice: once for state and msg, then again
								// with Gson to read the "data" array.
								ConsultDoctorEntity entity = JsonUtil.fromJson(content,ConsultDoctorEntity.class);
								if (entity.getState() == 1) {
									try {
										JSONObject object = new JSONObject(content);
										Gson gson = new Gson();
										List<ConsultationRecordNew> list = gson.fromJson(object.getString("data"),new TypeToken<List<ConsultationRecordNew>>() {}.getType());
										// An empty list keeps the previous records and adapter on
										// screen.
										if (list != null && list.size() > 0) {
											records = list;
											adapter = new RecordAdapter(context,records);
											listView.setAdapter(adapter);
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								} else {
									ToastUtil.show(context, entity.getMsg());
								}
							}
						}
						@Override
						public void onExtFailure(int arg0, String arg1,Throwable arg2) {
							dismissProgress(); //取消加载等待框
							ToastUtil.show(context, getString(R.string.submit_fauilre_try));
						}
					});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume refetches the records and builds a new adapter.
		loadRecords();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
