/*
 * Lists the knowledge types for one body part and sex, both read from the launching intent, in
 * pages of ten from the KnowledgeTypeList service. onCreate loads page 1. Pull-to-refresh resets
 * page to 0 and reuses the load-more path, which increments page on the handler's queue and calls
 * loadPage. The success callback replaces the list on page 1, appends rows on later pages, and
 * recomputes pageCount from the reported total. page, pageCount, knowledgeTypes and adapter are
 * shared by the callbacks and the list listeners. Tapping a row opens ActKownlegeList with that
 * row's ID.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.KnowledgeTypeAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.cache.CacheManager;
import com.share.kouxiaoer.model.KnowledgeTypeBean;
import com.share.kouxiaoer.model.KownlegeTypeEntity;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 知识宝库
 */
public class ActKownlageTwo extends ShareBaseActivity implements
        AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {

    /**
     * Used only to post the increment-and-load step of onLoadMore onto this thread's message
     * queue.
     */
    private Handler handler;
    private ShareListView listView;

    protected ArrayList<KnowledgeTypeBean> knowledgeTypes;
    private KnowledgeTypeAdapter adapter;
    private ImageView backButton;
    private TextView titleView;
    private Context context;
    private String refreshTime = "";
    private boolean refreshing;

    /**
     * Number of the most recently requested page. It starts at 1 to match the loadPage(1) call in
     * onCreate.
     */
    protected int page = 1;
    /**
     * Total page count derived from the last successful response. It is 0 until the first response
     * arrives.
     */
    private int pageCount = 0;
    /**
     * Key handed to CacheManager.clear on refresh.
     */
    private int selectedId;
    /**
     * Body part name from the "bodyStr" extra, turned into the departid request parameter by
     * mapBodyPartToId.
     */
    private String bodyStr;
    /**
     * Value of the "sex" extra, defaulting to true when the extra is absent; it is sent as the sex
     * parameter.
     */
    private boolean male=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_recommandlist);
        context = this;
        // Must be non-null, because mapBodyPartToId calls equals on it; a name outside its table
        // is sent as departid 1.
        bodyStr=getIntent().getStringExtra("bodyStr");
        male=getIntent().getBooleanExtra("sex", true);
        handler = new Handler();
        initViews();
        loadPage(1);

    }

    private void initViews() {
        listView = (ShareListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setShareListViewListener(this);
        listView.setFooterDividersEnabled(false);

        backButton = (ImageView) findViewById(R.id.title_left_img);
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText("知识宝库");

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goBack(true);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches one page of ten knowledge types for the body part and sex passed in. Page 1 replaces
     * the list and its adapter. Later pages append to it, so knowledgeTypes must already exist
     * before any page above 1 arrives; a missing adapter is built for it.
     */
    private void loadPage(final int pageNo) {

        showLoadingDialog(getString(R.string.loading_txt));
        HttpClient2 client = HttpClient2.getInstance();
        RequestParams2 params = new RequestParams2();
        // compid is sent as the same fixed string on every request, and pagesize 10 here must
        // agree with the divisor used for pageCount below.
        params.put("compid", "39");
        params.put("pagesize", 10);
        params.put("cpage", pageNo);
        params.put("sex",male);
        params.put("departid", mapBodyPartToId(bodyStr));
        // Logs the full request URL with its query string, at error level.
        Log.e("url", ApiUrls.getUrl("/Service/KouXiaoEr/KnowledgeTypeList.aspx?" + params.toString()));
        // The client parses the response into the class passed as the last argument, so arg0 in
        // onHttpSuccess is cast to that type.
        client.request(ApiUrls.getUrl("/Service/KouXiaoEr/KnowledgeTypeList.aspx"), params, new HttpCallback2() {
            @Override
            public void onHttpStarted() {

            }

            @Override
            public void onHttpSuccess(Object arg0) {

                dismissLoadingDialog();
                KownlegeTypeEntity entity = (KownlegeTypeEntity) arg0;
                // Treated as the total number of matching items. A value of 0 or less shows the
                // no-data toast and leaves the current list untouched.
                int count = entity.getResults();
                if (count > 0) {
                    if (pageNo == 1) {
                        // Page 1 takes the returned rows list itself as the backing list, so later
                        // pages append into that same object.
                        knowledgeTypes = entity.getRows();
                        adapter = new KnowledgeTypeAdapter(context,
                                knowledgeTypes);
                        listView.setAdapter(adapter);
                    } else {
                        if (entity.getRows() != null) {
                            // Relies on knowledgeTypes having been set by an earlier page-1
                            // response.
                            knowledgeTypes.addAll(entity.getRows());
                        }
                    }
                    if (knowledgeTypes.size() == 0) {
                        showToast(context, getString(R.string.no_data));
                    }
                    // Builds an adapter only when none is attached; otherwise it just redraws the
                    // existing one after an append.
                    if (adapter == null) {
                        adapter = new KnowledgeTypeAdapter(context,
                                knowledgeTypes);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showToast(context, getString(R.string.no_data));
                }
                // Rounds the page count up. For example, count 25 gives 25 % 10 = 5, so pageCount
                // = 2 + 1 = 3, while count 30 gives exactly 3.
                if (count % 10 == 0) {
                    pageCount = count / 10;
                } else {
                    pageCount = count / 10 + 1;
                }

                // Compares the field page, not pageNo, so load-more turns off once the current
                // page reaches the last one, e.g. page 3 of 3.
                if (page >= pageCount) {
                    listView.setPullLoadEnable(false);
                } else {
                    listView.setPullLoadEnable(true);
                }
            }

            @Override
            public void onHttpFailure(Exception arg0) {

                dismissLoadingDialog();
                // Rolls page back only if the failed request is still the latest one, so the next
                // load-more retries the same number. For example, a failure on page 3 sets page to
                // 2 and the next pull asks for 3 again.
                if (page == pageNo) {
                    page = pageNo - 1;
                    listView.setPullLoadEnable(true);
                }
                showToast(context, getString(R.string.network_toast));
            }
        }, KownlegeTypeEntity.class);

    }

    @Override
    public void onRefresh() {
        // Drops the adapter and sets page to 0, so the increment in onLoadMore requests page 1,
        // which rebuilds both the list and the adapter.
        listView.setPullLoadEnable(true);
        adapter = null;
        CacheManager.getInstance().clear(selectedId);
        refreshTime = StringUtil.getCurrentTime();
        refreshing = false;
        page = 0;
        onLoadMore();

    }

    @Override
    public void onLoadMore() {
        Log.e("NEWS", "onLoadMore执行..........");
        // Posting defers the increment and the request until the current call stack returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                page++;
                loadPage(page);
                // Runs immediately after the request is sent, before its response, so it checks
                // page against the pageCount from the previous response. It also closes both pull
                // indicators and stamps the time as HH:mm:ss.
                updateListState();
            }
        });
    }

    private void updateListState() {

        if (page >= pageCount) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        listView.stopRefresh();
        listView.stopLoadMore();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        String time = format.format(date);
        listView.setRefreshTime(time);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

        Intent intent = new Intent(context,
                ActKownlegeList.class);
        // pos is shifted down by one before indexing, so list position 1 maps to the first loaded
        // type.
        intent.putExtra("id", knowledgeTypes.get(pos - 1).getID());
        context.startActivity(intent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }


    /**
     * Maps a body part name to departid 1 to 20 in the same order as
     * ActKownlegeCharacter.bodyParts. Any unmatched name yields 1.
     */
    private int mapBodyPartToId(String bodyPart) {

        int id = 1;

        if (bodyPart.equals("头部")) {
            id = 1;
        } else if (bodyPart.equals("颈部")) {
            id = 2;
        } else if (bodyPart.equals("眼部")) {
            id = 3;
        } else if (bodyPart.equals("耳鼻")) {
            id = 4;
        } else if (bodyPart.equals("面部")) {
            id = 5;
        } else if (bodyPart.equals("喉咙")) {
            id = 6;
        } else if (bodyPart.equals("背部")) {
            id = 7;
        } else if (bodyPart.equals("下背部|腰部")) {
            id = 8;
        } else if (bodyPart.equals("肩部")) {
            id = 9;
        } else if (bodyPart.equals("上肢|胳膊")) {
            id = 10;
        } else if (bodyPart.equals("手部")) {
            id = 11;
        } else if (bodyPart.equals("腹部")) {
            id = 12;
        } else if (bodyPart.equals("骨盆")) {
            id = 13;
        } else if (bodyPart.equals("臀部")) {
            id = 14;
        } else if (bodyPart.equals("肛门|直肠")) {
            id = 15;
        }

        else if (bodyPart.equals("下肢|腿部")) {
            id = 16;
        } else if (bodyPart.equals("足部")) {
            id = 17;
        } else if (bodyPart.equals("皮肤")) {
            id = 18;
        } else if (bodyPart.equals("口腔")) {
            id = 19;
        } else if (bodyPart.equals("胸部")) {
            id = 20;
        }

        return id;

    }
}
