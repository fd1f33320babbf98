/*
 * Lists push messages for the patient number passed in the "patientno" extra and opens the screen
 * a tapped message points to. Loading goes through MessageController with messageHandler as the
 * reply target, so every list change happens in handleMessage, which reads a status from arg1 and
 * the list from obj. Pull-down refresh calls setCpageNull_MsgList on the controller and then
 * reuses the load-more path, and both wait 500 ms before asking. A tap first asks
 * GetPropelInfo.ashx for the message's target, and openTarget turns that reply into an order or
 * payment screen or the plain message detail.
 */
package com.share.kouxiaoer.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.MessageListAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.controller.MessageController;
import com.share.kouxiaoer.model.MessageBean;
import com.share.kouxiaoer.model.RequestBean;
import com.share.kouxiaoer.msgs.ActMsgDetail;
import com.share.uitool.view.ShareListView;

import java.util.ArrayList;

/**
 * 主动推送界面
 * 
 */
public class ActMessagePut extends ShareBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {
	private Context context = this;
	private ImageView titleLeftImage;
	private TextView titleText;
	private ShareListView listView;
	private ArrayList<MessageBean> messages;
	private MessageListAdapter adapter;
	/**
	 * Handed to the controller with every request, so eight messages are asked for at a time.
	 */
	private int pageSize = 8;
	/**
	 * Only setupData reads this, to keep pull-up loading off; onRefresh clears it.
	 */
	private boolean noMoreData;

	private String patientNo;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_list);
        initTitleBar();
        // Read before initListView and setupData so the first request already carries the patient
        // number.
        patientNo =  getIntent().getStringExtra("patientno");
        initListView();
		
		setupData();
    }

	// 数据初始化   
	private void setupData() {
		Log.e("加载数据前---------", "");
		// A missing or empty list means nothing has been loaded yet, so a request is sent;
		// otherwise the held list is shown again without a network call.
		if (messages == null || messages.size() == 0) {
			Log.e("加载数据---------", "");
			fetchMessages();
		} else {
			Log.e("加载已有数据---------", "");
			if (adapter == null) {
				adapter = new MessageListAdapter(context, messages);
				listView.setAdapter(adapter);
			}
			if (noMoreData) {
				listView.setPullLoadEnable(false);
			}
		}
		 // Right after a request is sent the adapter may still be null, so this notify is skipped
		 // and handleMessage shows the data when it arrives.
		 if(adapter != null) {
	            adapter.notifyDataSetChanged();
	        }
	} 
	
	// 初始化 列表
	private void initListView() {
		listView = (ShareListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(true); // 设置上拉加载更多功能，加载到尾部视图消失为止
        listView.setPullRefreshEnable(true);  // 设置支持下拉刷新功能
        listView.setShareListViewListener(this);
	}

	// 初始化 标题栏布局
	private void initTitleBar() {
		titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleLeftImage.setVisibility(View.VISIBLE);
		titleLeftImage.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		titleText.setText("我的消息");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:
			finish();
			break;
		default:
			break;
		}

	}

	private void finishLoading() {
        // 停止刷新和加载
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

	@Override
	public void onRefresh() {
		// Clearing the flag and turning pull-up back on lets a refresh load again after an earlier
		// reply switched loading off.
		noMoreData = false;
		listView.setPullLoadEnable(true);
		MessageController.getInstance().setCpageNull_MsgList();
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		//加载更多
		messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            	fetchMessages();
                // finishLoading runs as soon as the request is sent, not when the reply comes;
                // handleMessage stops the load-more footer again on arrival.
                finishLoading();
            }
        }, 500);
		
	}
	

	private void fetchMessages() {
		showLoadingDialog("数据加载中...");
		MessageController.getInstance().requesmsgList(patientNo, pageSize, messageHandler);
	}

	@SuppressLint("HandlerLeak")
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every status dismisses the dialog that fetchMessages showed.
			dismissLoadingDialog();
			listView.stopLoadMore();
			// arg1 carries the status: -10 is a network error, 0 no data, -11 a reply after which
			// pull-up is turned off, anything else a normal reply. Example: arg1 -11 with obj null
			// and five messages already held only disables pull-up; with no messages held it shows
			// the empty toast.
			switch (msg.arg1) {
			case -10:
				Toast.makeText(context, "获取网络数据错误", Toast.LENGTH_SHORT).show();
				break;
			case 0:
				Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
				break;
			case -11: {
				if (msg.obj == null) {
					if (messages != null && messages.size() != 0) {
						listView.setPullLoadEnable(false);
					} else {
						Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
					}
					break;
				}
				listView.setPullLoadEnable(false);
				// messages is taken from obj only while it is still null; later replies keep the
				// field on the first list and only lead to a notify.
				if (messages == null) {
					messages = (ArrayList<MessageBean>) msg.obj;
				}

				if (adapter == null) {
					adapter = new MessageListAdapter(context, messages);
					listView.setAdapter(adapter);
				}
				break;
			}
			default:
				if (messages == null) {
					messages = (ArrayList<MessageBean>) msg.obj;
					if (messages == null) {
						Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
						break;
					}
				}

				if (adapter == null) {
					adapter = new MessageListAdapter(context, messages);
					listView.setAdapter(adapter);
				}
				break;
			}
			
			if(adapter != null) {
	            adapter.notifyDataSetChanged();
	        }
		}
	};
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putString("type", "pushmsg");
		// position is shifted by one, so view row 0 is not a message and message 0 sits at
		// position 1.
		bundle.putString("id", messages.get(position-1).getPropelid());
		fetchPropelInfo(messages.get(position-1).getPropelid(), bundle);
		
	}

	
	/**
	 * The bundle is carried through the async call so openTarget can fall back to the message
	 * detail with type and id when the reply names no order.
	 */
	private void fetchPropelInfo(String id, final Bundle bundle) {
		RequestParams2 params = new RequestParams2();
		params.put("id", id);
		Log.e("info", ApiUrls.getUrl("/Service/KouXiaoEr/GetPropelInfo.ashx") + "?" + params.toString());
		HttpClient2.getInstance().request(ApiUrls.getUrl("/Service/KouXiaoEr/GetPropelInfo.ashx"), params, new HttpCallback2() {

            @Override
            public void onHttpStarted() {
            }


            @Override
            public void onHttpSuccess(Object result) {
            	
                RequestBean bean = (RequestBean)result;
                openTarget(bean, bundle);
                
               

            }

            @Override
            public void onHttpFailure(Exception e) {

                Toast.makeText(ActMessagePut.this, R.string.net_error, Toast.LENGTH_SHORT).show();
            }
        }, RequestBean.class);
	}
	
	protected void openTarget(RequestBean bean, Bundle bundle) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (bean!=null&&"OrderDetail".equals(bean.getTarget())) {
			// Only an "OrderDetail" target uses typeID: 2 opens the order details, 3 the payment
			// screen, 4 and any other value the physical-payment screen. Example: typeID 7 opens
			// PayPhysicalActivity with typeId 7 and the reply's payId and patientno.
			switch (bean.getTypeID()) {
			case 2:
				intent.setClass(this, OrderDetailsNewActivity.class);
				break;
			case 3:
				intent.setClass(this, PayActivity.class);
				break;
			case 4:
				intent.setClass(this, PayPhysicalActivity.class);
				break;
			default:
				intent.setClass(this, PayPhysicalActivity.class);
				break;
			}
			intent.putExtra("typeId", bean.getTypeID());
			intent.putExtra("payId", bean.getPayID());
			intent.putExtra("patientno", bean.getPatientNo());
		} else {
			// A null reply or any other target lands here and shows ActMsgDetail with the tapped
			// message's type and id.
			intent.putExtras(bundle);
			intent.setClass(this, ActMsgDetail.class);
		}
		
		startActivity(intent);
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller comes from getInstance, so the same reset used by onRefresh is repeated
        // here as the screen goes away.
        MessageController.getInstance().setCpageNull_MsgList();
    }
}
