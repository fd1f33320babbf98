/*
 * Drives the home screen: an advert gallery header with indicator dots, a pull-to-refresh news
 * list and four shortcut tiles. News and adverts come from singleton caches that load
 * asynchronously and report back through the shared handler. A message with what 14 carries
 * adverts; every other message carries a news result, with its kind in arg1. Tiles 1, 3 and 4 and
 * type-2 adverts need a login, then record the clicked view id in pendingViewId and fetch the
 * user's card list through RxJava. The card picked in the dialog decides whether the shop, the
 * health test or the medical record opens.
 */
package com.share.kouxiaoer.ui.fragment;

import app.config.AgreementUrls;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.BaseFragment;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.adapter.AdvertAdapter;
import com.share.kouxiaoer.adapter.NewsAdapter2;
import com.share.kouxiaoer.bean.ValvoBex;
import com.share.kouxiaoer.entity.req.ValvoBexParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.manager.AdvertManager;
import com.share.kouxiaoer.manager.NewsCache;
import com.share.kouxiaoer.api.ApiClient;
import com.share.kouxiaoer.callback.ResultCallback;
import com.share.kouxiaoer.model.AdvertBean;
import com.share.kouxiaoer.model.BabyHealthBean;
import com.share.kouxiaoer.model.BabyHealthEntity;
import com.share.kouxiaoer.model.BabyHealthQuestion;
import com.share.kouxiaoer.model.BabyHealthQuestionEntity;
import com.share.kouxiaoer.model.NewsBean;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.ui.ActActivityDetail;
import com.share.kouxiaoer.ui.ActMedicalRecord;
import com.share.kouxiaoer.ui.BabyHealthQuestionActivity;
import com.share.kouxiaoer.ui.BabyTestActivity;
import com.share.kouxiaoer.ui.HomeActivity;
import com.share.kouxiaoer.ui.ShopWebActivity;
import com.share.kouxiaoer.ui.ShowWebActivity;
import com.share.kouxiaoer.util.DialogUtils;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.PageTracker;
import app.util.TextFormatUtils;
import com.share.kouxiaoer.view.ValvoBexDialog;
import com.share.uitool.base.StringUtil;
import com.share.uitool.base.Utils;
import com.share.uitool.view.ShareGallery;
import com.share.uitool.view.ShareListView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;

public class HomeFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		ShareListView.ShareListViewListener {

	/**
	 * Items backing newsAdapter, in list order after the header rows; null until the cache or the
	 * handler fills it, and reset to null by onRefresh so the next result can replace it.
	 */
	protected ArrayList<NewsBean> news;
	private AdvertAdapter advertAdapter;

	/**
	 * Shown under the pull header by finishRefresh; empty until the first pull refresh stamps the
	 * current time.
	 */
	private String refreshTime = "";
	// 图片滚动
	private int cursorPadding = 8;
	private ArrayList<ImageView> cursors;

	/**
	 * Nothing in this class changes it, so every cache call reads, clears or loads page 1.
	 */
	private int pageNumber = 1;
	// ListView头部个数
	private int headerCount = 2;

	private String newsIds = "";
	/**
	 * Holds the numeric id of the last opened news item, which doubles as the request code so
	 * onActivityResult can match the returned comment count to that item.
	 */
	private int requestCode;

	private ShareListView listView;
	private NewsAdapter2 newsAdapter;
	private ShareGallery gallery;
	private LinearLayout cursorLayout;
	private TextView explainTitle;
	private RelativeLayout advertLayout;
	private View headerView;
	
	private LinearLayout center1Layout;
	private LinearLayout center2Layout;
	private LinearLayout center3Layout;
	private LinearLayout center4Layout;

	private Context context;
	/**
	 * Stops onLoadMore from queuing a second load; it is cleared by the handler when any news
	 * message arrives.
	 */
	private boolean loading;
	private ArrayList<AdvertBean> adverts;

	/**
	 * Created lazily by subscribe and disposed in onDestroy, cancelling any card request still in
	 * flight.
	 */
	private io.reactivex.disposables.CompositeDisposable disposables;
	private View rootView;
	
	private ValvoBexDialog cardDialog;
	/**
	 * The shop address chosen by tile 1 or a type-2 advert, kept until a card is selected and
	 * openShop runs.
	 */
	private String targetUrl;
	/**
	 * Id of the view that started the card flow, read in onCardSelected to pick the follow-up
	 * action.
	 */
	private int pendingViewId;
	/**
	 * The card chosen in the dialog; loadHealthStatus, openShop and the medical record screen read
	 * its fields, and each guards against null.
	 */
	private ValvoBex valvoBex;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The fragment keeps its inflated view across view recreations, so the list and header are
		// built only once. A view can have only one parent, so it is detached from the old
		// container first.
		if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
		rootView = inflater.inflate(R.layout.home, null);
		
		context = getActivity();
		// initViews must run before initAdvert, because it inflates headerView and initAdvert
		// looks up the gallery inside it.
		initViews(rootView);
		initAdvert(headerView);
		loadCachedNews();
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode2, int resultCode, Intent data) {
		super.onActivityResult(requestCode2, resultCode, data);
		// News detail screens are started with the news id as request code and return the new
		// comment count under "keyMyComments". That count updates both the field list and the
		// adapter's copy; for news id "37", code 37 becomes the key "37".
		if (requestCode2 == requestCode) {
			Activity act = getActivity();
			if (resultCode == act.RESULT_OK && data != null) {
				int comments = data.getIntExtra("keyMyComments", 0);
				updateComments(String.valueOf(requestCode2), comments);
				newsAdapter.updateComments(String.valueOf(requestCode2), comments);
			}
		}
		// 11 is the request code handed to the card dialog, so a successful return from that flow
		// fetches the card list again.
		if (requestCode2 == 11 && resultCode == Activity.RESULT_OK) {
			showHospitalCards();
		}
	}
	
	private void initViews(final View v) {
		listView = (ShareListView) v.findViewById(R.id.listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions count the header rows first. With headerCount 2, position 3 maps
				// to news.get(1); once the advert header is removed the offset becomes 1.
				if (position < headerCount || news == null) {
					return;
				}
				for (NewsBean bean : news) {
					newsIds += bean.getNewsId() + ",";
				}
				Intent goDetail = new Intent(HomeFragment.this.context,
						ActActivityDetail.class);
				NewsBean bean = news.get(position - headerCount);
				goDetail.putExtra("id", bean.getNewsId());
				goDetail.putExtra("ids", getNewsIds(news));
				goDetail.putExtra("commentList", getCommentCounts(news));
				goDetail.putExtra("isComment", bean.isComment());
				goDetail.putExtra("EnableSign", bean.getEnableSign());
				goDetail.putExtra("NewTitle", bean.getNewsTitle());
				goDetail.putExtra("commentsCount", bean.getComments());
				// The news id must parse as an integer, because it becomes the request code
				// matched in onActivityResult.
				requestCode = Integer.parseInt(bean.getNewsId());
				startActivityForResult(goDetail, requestCode);

			}
		});
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setShareListViewListener(this);
		// The advert header is added as a list header, so it scrolls with the news and shifts item
		// positions by headerCount.
		headerView = LayoutInflater.from(context).inflate(
				R.layout.head_home, null);
		listView.addHeaderView(headerView);
		
		center1Layout = (LinearLayout) v.findViewById(R.id.img_home_center1);
		center2Layout = (LinearLayout) v.findViewById(R.id.img_home_center2);
		center3Layout = (LinearLayout) v.findViewById(R.id.img_home_center3);
		center4Layout = (LinearLayout) v.findViewById(R.id.img_home_center4);
		
		center1Layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(getAccount().isLogin(getActivity())){
					// Tile 1 always targets the shop base address; the shop opens only after a
					// card is chosen, because openShop sends that card's fields.
					targetUrl = AgreementUrls.BASE_URL;
					prepareCardRequest(v.getId());
				}else {
					showToast("亲，请先登录");
				}
			}
		});
		center2Layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Needs the host to be HomeActivity; it switches the host pager to its second page
				// instead of opening a new screen.
				if(getAccount().isLogin(getActivity())){
					((HomeActivity)getActivity()).getViewPager().setCurrentItem(1);
				}else {
					showToast("亲，请先登录");
				}
			}
		});
		center3Layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(getAccount().isLogin(getActivity())){
					// Tile 3 sets no URL; after card selection it opens the medical record screen
					// with the card's patient number.
					prepareCardRequest(v.getId());
				}else {
					showToast("亲，请先登录");
				}
			}
		});
		center4Layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(getAccount().isLogin(getActivity())){
					// Tile 4 leads, after card selection, to loadHealthStatus for the chosen
					// patient.
					prepareCardRequest(v.getId());
				}else {
					showToast("亲，请先登录");
				}
			}
		});
	}

	/**
	 * 加载体质检测状态
	 */
	private void loadHealthStatus() {
		// Asks for one record of the selected patient (page 1, size 1) to decide which health
		// screen to open. With no card selected, patientId is omitted.
		JsonObject queryObj = new JsonObject();
		if (valvoBex != null) {
			queryObj.addProperty("patientId", valvoBex.getYlzh());
		}
		queryObj.addProperty("pageSize", "1");
		queryObj.addProperty("pageNumber", "1");
		StringEntity se = null;
		try {
			se = new StringEntity(queryObj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		showLoading(getString(R.string.loading_txt));
		RequestUtils.postJson(context,
				ApiUrls.getUrl("/physique-health/health/getHealthsByPatientJSON.html"), se,
				new BaseAsyncHttpHandler() {

					@Override
					public void onExtSuccess(int statusCode, String responseString) {
						dismissLoading();
						if (!TextUtils.isEmpty(responseString)) {
							BabyHealthEntity res = JsonUtil.fromJson(responseString, BabyHealthEntity.class);
							// Status 0 means success. The first record's own status 0 opens the
							// report for its physique names; any other record status starts the
							// questionnaire, and an empty list opens BabyTestActivity to add a
							// child.
							if (res.getStatus() == 0) {
								List<BabyHealthBean> babyHealth = res
										.getData();
								if (babyHealth != null && babyHealth.size() > 0) {
									BabyHealthBean baby = babyHealth.get(0);
									if (baby != null && baby.getStatus() == 0) {
										// 跳转体质报告
										openPhysiqueReport(baby
												.getPhysiqueNames());
									} else {
										// 体质检测问卷
										loadQuestions();
									}
								} else {
									// 新建baby
									Intent test = new Intent(context,
											BabyTestActivity.class);
									startActivity(test);
								}
							} else {
								// A non-zero top-level status shows the server's own message.
								showToast(res.getMsg());
							}
						}
					}

					@Override
					public void onExtFailure(int statusCode, String responseString,
							Throwable exception) {
						dismissLoading();
						showToast(responseString);
					}
				});
	}

	/**
	 * Fetches the questionnaire without a body. Only a non-empty response with status 0 and at
	 * least one question opens BabyHealthQuestionActivity; every other outcome shows the same
	 * failure toast.
	 */
	private void loadQuestions() {
		showLoading(getString(R.string.loading_txt));
		RequestUtils.postJson(context,
				ApiUrls.getUrl("/physique-health/physique/getQuestionsByPhysiqueJSON.html"), null,
				new BaseAsyncHttpHandler() {

					@Override
					public void onExtSuccess(int statusCode, String responseString) {
						dismissLoading();
						if (!TextUtils.isEmpty(responseString)) {
							BabyHealthQuestionEntity res = JsonUtil.fromJson(responseString,
									BabyHealthQuestionEntity.class);
							if (res.getStatus() == 0) {
								ArrayList<BabyHealthQuestion> questions = res
										.getData();
								if (questions != null && questions.size() > 0) {
									Intent intent = new Intent(HomeFragment.this.context, BabyHealthQuestionActivity.class);
									// The questions travel as a parcelable list under the key
									// "List".
									intent.putParcelableArrayListExtra("List", questions);
									startActivity(intent);
								} else {
									showToast("请求失败");
								}
							} else {
								showToast("请求失败");
							}
						} else {
							showToast("请求失败");
						}
					}

					@Override
					public void onExtFailure(int statusCode, String responseString,
							Throwable exception) {
						dismissLoading();
						showToast(responseString);
					}
				});
	}

	private void openPhysiqueReport(final String physiqueName) {
		// Both addresses are built up front. The probe below uses the same title as a parameter,
		// so for physiqueName "X" the title is "体质_X".
		final String physiqueUrl = ApiUrls.getUrl("/System/News/NewsShow.aspx") + "?title=体质_" + physiqueName;
		final String defaultUrl = ApiUrls.getUrl("/System/News/NewsShow.aspx") + "?title=体质_找医生";

		RequestParams param = new RequestParams();
		param.add("title", "体质_" + physiqueName);
		showLoading(getString(R.string.loading_txt));
		RequestUtils.get(context, ApiUrls.getUrl("/System/News/NewsShow.aspx"),param, new BaseAsyncHttpHandler() {

			@Override
			public void onExtSuccess(int statusCode, String responseString) {
				dismissLoading();
				try {
					// A JSON "state" of -1 makes the default page open instead. A missing or
					// non-integer state, or a response that fails to parse, falls through to the
					// physique-specific page.
					Object objResult = JsonUtil.getValue(responseString, "state");
					if (objResult != null && objResult instanceof Integer) {
						if ((Integer) objResult == -1) {
							Intent report = new Intent(HomeFragment.this.context, ShowWebActivity.class);
							report.putExtra("URL", defaultUrl);
							report.putExtra("TITLE", "体质报告");
							startActivity(report);
							return;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// 跳转体质报告
				Intent report = new Intent(HomeFragment.this.context, ShowWebActivity.class);
				report.putExtra("URL", physiqueUrl);
				report.putExtra("TITLE", "体质报告");
				startActivity(report);
			}

			@Override
			public void onExtFailure(int statusCode, String responseString,
					Throwable exception) {
				dismissLoading();
				showToast(responseString);
			}
		});
	}

	private void openShop(final String shopUrl) {
		RequestParams shopParam = new RequestParams();
		// With a card selected, its four fields are posted to the auth endpoint; otherwise an
		// empty form is sent.
		if (valvoBex != null) {
			shopParam.add("username", valvoBex.getYlzh());
			shopParam.add("cardno", valvoBex.getCardid());
			shopParam.add("xm", valvoBex.getXm());
			shopParam.add("mobile", valvoBex.getLxdh());
		}
		showLoading(getString(R.string.loading_txt));
		RequestUtils.postNoHttps(context,
				AgreementUrls.BASE_URL + "/v2/ecapi.auth.freein", shopParam, new BaseAsyncHttpHandler() {

					@Override
					public void onExtSuccess(int statusCode, String responseString) {
						dismissLoading();
						// 跳转商城
						Intent shop = new Intent(HomeFragment.this.context, ShopWebActivity.class);
						// The raw auth response is handed to ShopWebActivity along with the target
						// URL, whatever its content.
						shop.putExtra("Shop_Url", shopUrl);
						shop.putExtra("response", responseString);
						shop.putExtra("back_tag", 1);
						startActivity(shop);
					}

					@Override
					public void onExtFailure(int statusCode, String responseString,
							Throwable exception) {
						dismissLoading();
						showToast(getString(R.string.submit_fauilre_try));
					}
				});
	}

	/**
	 * Builds an id list parallel to the news list, index for index, so the detail screen can page
	 * between items; getCommentCounts builds the matching counts.
	 */
	private ArrayList<String> getNewsIds(ArrayList<NewsBean> news) {
		ArrayList<String> list = new ArrayList<String>();
		for (NewsBean bean : news) {
			list.add(bean.getNewsId());
		}
		return list;
	}

	private ArrayList<Integer> getCommentCounts(ArrayList<NewsBean> news) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (NewsBean bean : news) {
			list.add(bean.getComments());
		}
		return list;
	}

	/**
	 * Updates only the first item whose id matches; does nothing when the list is not loaded yet.
	 */
	private void updateComments(String toString, int comments) {
		if (news == null) {
			return;
		}

		for (NewsBean bean : news) {
			if (toString.equals(bean.getNewsId())) {
				bean.setComments(comments);
				break;
			}
		}
	}

	private void initAdvert(View v) {
		advertLayout = (RelativeLayout) v.findViewById(R.id.layout_advert);
		// The advert area is square-cropped to half the screen width: 1080 pixels wide gives a
		// height of 540.
		LinearLayout.LayoutParams ll=new LinearLayout.LayoutParams(ShareApplication.screenWidth, ShareApplication.screenWidth/2);
		advertLayout.setLayoutParams(ll);
		gallery = (ShareGallery) v.findViewById(R.id.viewFlingLayout);
		cursorLayout = (LinearLayout) v.findViewById(R.id.layout_cursor);
		explainTitle = (TextView) v.findViewById(R.id.explain_title);
		// Adverts of type 1 already in the manager show at once; an empty result still sets up the
		// gallery with zero items.
		adverts = AdvertManager.getInstance().getAdverts(1);
		setAdverts(adverts);
		gallery.setOnItemClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		PageTracker.onPageStart("HomeFragment");
		// Only missing data is fetched on resume, so returning to the tab keeps the current list
		// and adverts; auto-scroll is switched back on as well.
		adverts = AdvertManager.getInstance().getAdverts(1);
		if (adverts == null || adverts.size() == 0) {
			loadAdverts();
		}
		if (news == null || news.size() == 0) {
			loadCachedNews();
		}
		if (gallery != null) {
			gallery.setIsAutoScorll(true);
		}
	}

	/**
	 * Uses cached page 1 when present and creates the adapter only once. An empty cache starts a
	 * network load whose result reaches the handler.
	 */
	public void loadCachedNews() {
		news = NewsCache.getInstance().getNews(pageNumber);
		if (news == null || news.size() == 0) {
			onLoadMore();
		} else {
			if (newsAdapter == null) {
				newsAdapter = new NewsAdapter2(context, news);
				listView.setAdapter(newsAdapter);
			}
			// On the cache's last page, pull-to-load is turned off so the footer stops asking for
			// more.
			if (NewsCache.getInstance().isLastPage(pageNumber)) {
				listView.setPullLoadEnable(false);
			}
		}
		if (newsAdapter != null){
			newsAdapter.notifyDataSetChanged();
		}
	}

	private void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(this.refreshTime);
	}

	/**
	 * Clears both local state and the page-1 and type-1 caches before reloading. Nulling news and
	 * newsAdapter lets the handler install the fresh list as a new adapter. Pull-to-load is
	 * re-enabled because a last-page result may have turned it off.
	 */
	@Override
	public void onRefresh() {
		listView.setPullLoadEnable(true);
		news = null;
		newsAdapter = null;
		NewsCache.getInstance().clearNews(pageNumber);
		adverts = null;
		advertAdapter = null;
		AdvertManager.getInstance().clearAdverts(1);
		loadAdverts();
		refreshTime = StringUtil.getCurrentTime();
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		if (loading){
			return;
		}
		loading = true;
		// The load is posted to the handler, so it runs on the main thread after the current
		// event. finishRefresh then runs right after the request is issued, not when data arrives.
		handler.post(new Runnable() {

			@Override
			public void run() {
				loadMoreNews();
				finishRefresh();
			}
		});
	}

	private void loadMoreNews() {
		showLoading("数据加载中..");
		// Requests 10 items for the current page; the result comes back to handler as a news
		// message.
		NewsCache.getInstance().loadNews(10,pageNumber, handler);
	}

	private void loadAdverts() {
		// The result comes back to handler with what 14.
		AdvertManager.getInstance().loadAdverts(10,1, 1, handler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (adverts == null) {
			return;
		}
		// Gallery positions index the adverts list directly, as there are no header rows here.
		AdvertBean bean = adverts.get(position);
		// Type 2 adverts go through the card flow to the shop, using their own URL or the base
		// address when it is empty. The gallery's view id is passed so onCardSelected treats it
		// like tile 1.
		if (bean.getType() == 2) {
			if (Utils.isEmpty(bean.getUrl())) {
				targetUrl = AgreementUrls.BASE_URL;
			} else {
				targetUrl = bean.getUrl();
			}
			prepareCardRequest(parent.getId());
		} else {
			Intent goDetail = new Intent(context,
					ActActivityDetail.class);
			goDetail.putExtra("commentsCount", bean.getComments());
			goDetail.putExtra("id", bean.getId());
			goDetail.putExtra("isComment", bean.isComment());
			goDetail.putExtra("ids", getAdvertIds(adverts));
			goDetail.putExtra("commentList", getAdvertComments(adverts));
			// Other adverts open the shared detail screen in advert mode, with parallel id and
			// comment lists built from all adverts.
			goDetail.putExtra("type", "valueAdvert");
			goDetail.putExtra("url", bean.getUrl());
			context.startActivity(goDetail);
		}
	}

	private ArrayList<String> getAdvertIds(ArrayList<AdvertBean> news) {
		ArrayList<String> list = new ArrayList<String>();
		for (AdvertBean bean : news) {
			list.add(bean.getId());
		}
		return list;
	}

	private ArrayList<Integer> getAdvertComments(ArrayList<AdvertBean> news) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (AdvertBean bean : news) {
			list.add(bean.getComments());
		}
		return list;
	}

	@Override
	public void onPause() {
		super.onPause();
		PageTracker.onPageEnd("HomeFragment");
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@SuppressWarnings("unchecked")
		public void handleMessage(android.os.Message msg) {
			// Advert message. With no adverts the whole header is removed and headerCount drops to
			// 1, so news positions shift by one. Otherwise the gallery is rebuilt from the
			// manager's cache, not from msg.obj.
			if (msg.what == 14) {
				adverts = (ArrayList<AdvertBean>) msg.obj;
				if (adverts == null || adverts.size() == 0) {
					listView.removeHeaderView(headerView);
					headerCount = 1;
				}else{
					setAdverts(AdvertManager.getInstance().getAdverts(1));
				}
				return;
			}
			// Any other message is a news result, so the loading state and load-more footer are
			// reset before arg1 is examined.
			dismissLoading();
			loading = false;
			listView.stopLoadMore();
			// arg1 0 means no data and -10 a network error. -11 marks the last page, which turns
			// off pull-to-load. Any other value is an ordinary page.
			switch (msg.arg1) {
			case 0:
				Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
				break;
			case -10:
				Toast.makeText(context, "获取网络数据错误", Toast.LENGTH_SHORT).show();
				break;
			case -11:
				if (msg.obj == null) {
					if (news == null
							|| news.size() == 0) {
						Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT)
								.show();
					} else {
						listView.setPullLoadEnable(false);
					}
				} else {
					listView.setPullLoadEnable(false);
					// An existing list is kept; only a null one, as after onRefresh, is replaced
					// by the delivered list.
					if (news == null) {
						news = (ArrayList<NewsBean>) msg.obj;
					}
					if (newsAdapter == null) {
						newsAdapter = new NewsAdapter2(context,
								news);
						listView.setAdapter(newsAdapter);
					}

				}
				break;
			default:
				// A normal page with a null list and a null payload only shows the empty toast and
				// skips adapter creation.
				if (news == null) {
					news = (ArrayList<NewsBean>) msg.obj;
					if (news == null) {
						Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT)
								.show();
						break;
					}
				}
				if (newsAdapter == null) {
					newsAdapter = new NewsAdapter2(context, news);
					listView.setAdapter(newsAdapter);
				}
				break;
			}
			// Runs for every news message, so changes to the list held by the adapter are redrawn.
			if (newsAdapter != null) {
				newsAdapter.notifyDataSetChanged();
			}
		};
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		disposeAll();
		cardDialog = null;
		// Clears the type-1 advert cache so a new instance loads adverts again.
		AdvertManager.getInstance().clearAdverts(1);
	}

	/**
	 * Builds a new adapter for every call and one indicator dot per advert. The gallery gets the
	 * count, 0 for a null list, as its maximum.
	 */
	private void setAdverts(final ArrayList<AdvertBean> ads) {
		advertAdapter = new AdvertAdapter(context, ads);
		gallery.setAdapter(advertAdapter);
		int count = ads == null ? 0 : ads.size();
		if (ads != null && ads.size() > 0) {
			// The caption starts with the first advert's summary; selectCursor updates it as the
			// gallery moves.
			explainTitle.setText(ads.get(0).getSummary());
		}
		createCursors(count);
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Gallery selection moves the highlighted dot and caption; selectCursor drops
				// positions outside the dot list.
				if (ads != null) {
					selectCursor(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		gallery.setIsAutoScorll(true);
		gallery.setMaxCount(count);
	}

	/**
	 * Rebuilds the indicator row: the caption view is re-added first, then one dot per advert. A
	 * count of zero or less returns early and leaves the previous row in place.
	 */
	public void createCursors(int count) {
		if (count <= 0) {
			return;
		}
		cursors = new ArrayList<ImageView>();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		cursorLayout.removeAllViews();
		cursorLayout.addView(explainTitle);
		for (int i = 0; i < count; i++) {
			ImageView cursor = new ImageView(context);
			cursor.setPadding(0, cursorPadding, cursorPadding, cursorPadding);
			cursor.setLayoutParams(lp);
			cursor.setImageResource(R.drawable.cursor);
			// Image level 0 draws an unselected dot; selectCursor sets level 1 on the current one.
			cursor.setImageLevel(0);
			cursorLayout.addView(cursor);
			cursors.add(cursor);
		}

	}

	/**
	 * Resets every dot to level 0 before raising the current one, so exactly one stays
	 * highlighted. The caption reads the adverts field at the same position.
	 */
	public void selectCursor(int position) {
		if (cursors == null) {
			return;
		}
		if (position < 0 || position >= cursors.size()) {
			return;
		}

		for (int i = 0; i < cursors.size(); i++) {
			ImageView cursor = cursors.get(i);
			cursor.setImageLevel(0);
		}
		cursors.get(position).setImageLevel(1);
		if (adverts != null && adverts.size() > 0) {
			explainTitle.setText(adverts.get(position).getSummary());
		}
	}

	public void disposeAll() {
		if (disposables != null) {
			disposables.dispose();
		}
	}

	/**
	 * Work runs on the IO scheduler and results arrive on the main thread. The observer is added
	 * to the composite first, so disposeAll cancels it.
	 */
	public void subscribe(Observable observable, io.reactivex.observers.DisposableObserver consumer) {
		if(disposables==null){
			disposables = new io.reactivex.disposables.CompositeDisposable();
		}
		disposables.add(consumer);
		observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(consumer);
	}
	
	/**
	 * Records which view started the flow, then fetches cards; the choice made in the dialog
	 * decides the next step.
	 */
	private void prepareCardRequest(int viewId) {
		pendingViewId = viewId;
		showHospitalCards();
	}

	/**
	 * Loads the logged-in user's cards with the code "app.getPatientInfoByUserId". The payload
	 * string is parsed by fastjson into a typed list. Status "0" shows the picker; any other
	 * status goes through onError to a message dialog. onFinish closes the loading indicator.
	 */
	public void showHospitalCards() {
		showLoading(getString(R.string.loading_txt));
		ValvoBexParam param = new ValvoBexParam();
		param.setUserId(getAccount().getUserId(getActivity()));
		param.setCode("app.getPatientInfoByUserId");
		subscribe(ApiClient.getInstance().getService(getActivity()).request(param), new ResultCallback<String>() {
			
			@Override
			public void onSuccess(Resp<String> data) {
				if(!TextFormatUtils.isEmpty(data.getData())){
					RespData<List<ValvoBex>> resp = JSON.parseObject(data.getData(), new TypeReference<RespData<List<ValvoBex>>>(){});
					if (resp != null) {
						if (resp.getStatus().equals("0")) {
							showHospitalDialog(resp.getData());
						} else {
							onError(resp.getStatus(), resp.getMsg());
						}
					}
				}
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				DialogUtils.showDialog(getActivity(), "提示", errorMsg , "我知道了" , null);
			}
			
			@Override
			public void onFinish() {
				dismissLoading();
			}
		});
	}

	public void showHospitalDialog(List<ValvoBex> data) {
		// Each call builds a fresh dialog. Request code 11 ties it to onActivityResult, which
		// fetches the cards again on a successful return.
		cardDialog = new ValvoBexDialog(this);
		cardDialog.show();
		cardDialog.setCards(data);
		cardDialog.setRequestCode(11);
		cardDialog.setOnCardSelectListener(new ValvoBexDialog.CardSelectListener() {

			@Override
			public void onCardSelected(ValvoBex valvoBex) {
				// The chosen card is stored before dispatch, because each follow-up request reads
				// it from the field.
				HomeFragment.this.valvoBex = valvoBex;
				cardDialog = null;
				switch (pendingViewId) {
				case R.id.img_home_center1:
				// Gallery clicks arrive here with the gallery's id and open the shop just like
				// tile 1.
				case R.id.viewFlingLayout:
					openShop(targetUrl);
					break;
				case R.id.img_home_center4:
					loadHealthStatus();
					break;
				case R.id.img_home_center3:
					// 跳转智能就医（病历夹）
					Intent medicalRecord = new Intent(context, ActMedicalRecord.class);
					if (HomeFragment.this.valvoBex != null) {
						medicalRecord.putExtra("patientno", HomeFragment.this.valvoBex.getYlzh());
					}
					startActivity(medicalRecord);
					break;
				default:
					break;
				}
			}
		});
	}
}
