/*
 * Shows a grid of personal orders. The grid uses OrderDataManager's cached list when it has one;
 * otherwise the orders are fetched in the background and the results are handled by dataHandler.
 * loadOrders sets the loading flag and shows the progress dialog, and dataHandler clears both
 * through stopLoadMore before it adopts the delivered list, builds the adapter once and refreshes
 * it. AutoLoadListener drives the footer through the AutoLoadCallBack methods. Once loadDataOver
 * sets allLoaded, every later footer request only hides the footer. On destroy the activity
 * releases itself from the manager.
 */
package com.share.kouxiaoer.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.PersonalOrderAdapter;
import com.share.kouxiaoer.service.OrderDataManager;
import com.share.kouxiaoer.model.PersonalOrderBean;
import com.share.uitool.base.Log;
import com.share.uitool.view.AutoLoadListener;

import java.util.ArrayList;

public class ActPersonalOrder extends Activity implements
		AdapterView.OnItemClickListener, AutoLoadListener.AutoLoadCallBack {

	private Context context;
	private GridView gridView;
	private ProgressDialog progressDialog;
	private ArrayList<PersonalOrderBean> orders;
	private PersonalOrderAdapter adapter;
	/**
	 * With these values loadOrders asks for 8 * 2 = 16 orders in one fetch.
	 */
	public static int PAGE_SIZE = 8;
	public static int PAGE_COUNT = 2;
	/**
	 * True from loadOrders until hideProgress, so a second fetch cannot start while one is
	 * running.
	 */
	private boolean loading = false;

	private ImageView backButton;
	private TextView titleText;
	private String queryKey = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.personal_order);
		queryKey = getIntent().getStringExtra("");
		Log.e(queryKey);
		initViews();
	}

	/**
	 * 初始化操作
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.title_left_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText("");
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Log.e("DishNewFragment执行");
		AutoLoadListener autoLoadListener = new AutoLoadListener(this);
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setOnItemClickListener(this);
		gridView.setOnScrollListener(autoLoadListener);
		initMoreViews();
		// A non-empty cached list is shown directly with no fetch, and stopLoadMore then hides the
		// dialog and footer.
		orders = OrderDataManager.getInstance(context).getOrders();
		if (null == orders || orders.size() == 0) {

			loadOrders();
		} else {
			if (adapter == null) {
				adapter = new PersonalOrderAdapter(orders, context);
			}
			gridView.setAdapter(adapter);
			stopLoadMore();
		}
	}

	private LinearLayout moreContainer;
	private ProgressBar moreProgressBar;
	private TextView moreText;

	/**
	 * 设置底部加载更多
	 */
	private void initMoreViews() {
		moreContainer = (LinearLayout) findViewById(R.id.more_container);
		moreProgressBar = (ProgressBar) findViewById(R.id.more_progressbar);
		moreText = (TextView) findViewById(R.id.more_text);

		moreText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				execute();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * msg.arg1 chooses the outcome. 0 and -11 only report. -12 with a list ends paging through
	 * loadDataOver. Any other value takes msg.obj as the list. An orders list that already exists
	 * is never replaced; the adapter is only refreshed through notifyDataSetChanged at the end.
	 */
	private Handler dataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs first for every message, so loading is cleared and the dialog dismissed
			// whatever the outcome.
			stopLoadMore();
			switch (msg.arg1) {
			case 0:
				if (orders == null) {
					noData();
				}
				break;
			// With a null payload, noData fires only when nothing is already on screen.
			case -12:
				if (null == msg.obj) {
					if (orders == null || orders.size() == 0) {
						noData();
					}
				} else {
					loadDataOver();
					if (orders == null) {
						orders = (ArrayList<PersonalOrderBean>) msg.obj;
					}
					if (adapter == null) {
						adapter = new PersonalOrderAdapter(orders, context);
						gridView.setAdapter(adapter);
					}
				}
				break;
			case -11:
				Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
				break;
			default:
				if (orders == null) {
					orders = (ArrayList<PersonalOrderBean>) msg.obj;
					if (orders == null) {
						noData();
						break;
					}
				}
				if (adapter == null) {
					adapter = new PersonalOrderAdapter(orders, context);
					gridView.setAdapter(adapter);
				}

				break;
			}
			if (null != adapter)
				adapter.notifyDataSetChanged();
		}
	};

	/**
	 * synchronized together with the loading check means repeated footer taps and scroll callbacks
	 * start at most one fetch until the handler clears the flag.
	 */
	private synchronized void loadOrders() {
		if (loading) {
			return;
		}
		loading = true;
		showProgress();
		new AsyncTask() {

			protected Integer loadOrdersInBackground(String... params) {
				OrderDataManager.getInstance(context).fetchOrders(
						PAGE_COUNT * PAGE_SIZE,queryKey,dataHandler);
				return null;
			}

			@Override
			protected Object doInBackground(Object... params) {
				// The cast holds because execute is handed a String[], which becomes the varargs
				// array itself.
				return loadOrdersInBackground((String[]) params);
			}
		}.execute(new String[0]);
	}

	/**
	 * Set by loadDataOver and not cleared anywhere in this class. After it turns true, execute,
	 * showLoadingView and showLoadMoreView stop fetching and stop showing progress.
	 */
	private boolean allLoaded = false;

	/**
	 * adapter.getOrder(position) supplies the ID passed to the detail screen. The adapter exists
	 * whenever an item is on screen to be tapped.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {
		Intent associon = new Intent(context, ActPeronalOrderDetail.class);
		associon.putExtra("", adapter.getOrder(
				position).getID());
		context.startActivity(associon);
	}

	/**
	 * Reached both from the footer text tap and from AutoLoadListener.
	 */
	@Override
	public void execute() {

		if (allLoaded) {
			loadDataOver();
			return;
		}
		loadOrders();
	}

	@Override
	public void showLoadingView() {
		if (allLoaded) {
			loadDataOver();
			return;
		}
		// While a fetch is running, the footer is left as it is.
		if (loading) {
			return;
		}
		dataHandler.post(new Runnable() {

			@Override
			public void run() {
				moreContainer.setVisibility(View.VISIBLE);
				moreText.setText("");
				moreText.setVisibility(View.VISIBLE);
				moreProgressBar.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void showLoadMoreView() {
		if (allLoaded) {
			loadDataOver();
			return;
		}
		dataHandler.post(new Runnable() {

			@Override
			public void run() {
				moreContainer.setVisibility(View.VISIBLE);
				moreText.setText("再拉一次加载更多..");
				moreText.setVisibility(View.VISIBLE);
				moreProgressBar.setVisibility(View.GONE);
			}
		});

	}

	@Override
	public void loadDataOver() {
		allLoaded = true;
		dataHandler.post(new Runnable() {

			@Override
			public void run() {
				moreProgressBar.setVisibility(View.GONE);
				moreText.setVisibility(View.VISIBLE);
				moreContainer.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void stopLoadMore() {
		hideProgress();
		// The nested post puts the footer update behind everything posted to dataHandler up to the
		// moment the outer runnable runs. It therefore lands after footer changes queued by
		// showLoadingView or showLoadMoreView.
		dataHandler.post(new Runnable() {

			@Override
			public void run() {
				dataHandler.post(new Runnable() {

					@Override
					public void run() {
						moreText.setText("再拉一次加载数据..");
						moreProgressBar.setVisibility(View.GONE);
						moreText.setVisibility(View.VISIBLE);
						moreContainer.setVisibility(View.GONE);
					}
				});
			}
		});
	}

	@Override
	public void noData() {
		// noData shows its toast at once and then makes the footer container visible, unlike
		// stopLoadMore and loadDataOver, which hide it.
		Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
		dataHandler.post(new Runnable() {

			@Override
			public void run() {
				moreProgressBar.setVisibility(View.GONE);
				moreText.setVisibility(View.VISIBLE);
				moreText.setText("");
				moreContainer.setVisibility(View.VISIBLE);
			}
		});
	}

	private void showProgress() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
		}
		progressDialog.setMessage("");
		progressDialog.show();
	}

	private void hideProgress() {
		// Clearing loading here ties the end of every fetch to stopLoadMore, which dataHandler
		// calls first.
		loading = false;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases this activity class from the same OrderDataManager instance used for loading.
		OrderDataManager.getInstance(context).release(
				ActPersonalOrder.class);
	}
}
