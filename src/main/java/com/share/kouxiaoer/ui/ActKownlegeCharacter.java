/*
 * Shows a selectable column of twenty body parts beside a pull-to-refresh list of knowledge types
 * for the chosen part and the sex passed in the intent. Picking a part highlights it, stores it in
 * selectedPart, and calls onRefresh. onRefresh empties the list and reaches loadPage through
 * onLoadMore. The request sends no page or size parameters, and every response turns load-more
 * off, so in practice the list is one full fetch. A title button labelled 图片 closes this screen
 * and opens ActKownlegeMain, and tapping a row opens ActKownlegeList with the row's ID.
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
import android.widget.ListView;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.BodyPartAdapter;
import com.share.kouxiaoer.adapter.KnowledgeListAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.KnowledgeTypeBean;
import com.share.kouxiaoer.model.KownlegeTypeEntity;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActKownlegeCharacter extends ShareBaseActivity implements
        AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {

    private Handler handler;
    private ShareListView listView;
    private ListView typeList;
    private BodyPartAdapter typeAdapter;
    protected ArrayList<KnowledgeTypeBean> knowledgeTypes;
    private KnowledgeListAdapter listAdapter;
    private ImageView backButton;
    private TextView titleView;
    private Context context = this;
    private String refreshTime;
    private boolean refreshing;

    private String selectedPart = "";
    /**
     * The order here matches the ids in mapBodyPartToId, so position p gives departid p + 1; for
     * example, position 7 ("下背部|腰部") gives 8.
     */
    public static String[] bodyParts = { "头部", "颈部", "眼部", "耳鼻", "面部", "喉咙",
            "背部", "下背部|腰部", "肩部", "上肢|胳膊", "手部", "腹部", "骨盆", "臀部", "肛门|直肠",
            "下肢|腿部", "足部", "皮肤", "口腔", "胸部" };
    TextView rightButton;

    /**
     * Starts at 0. onCreate calls loadPage(1) directly, so page only becomes 1 after the first
     * refresh.
     */
    protected int page;
    protected int pageCount;
    /**
     * Used only in the pageCount arithmetic; it is not sent to the server.
     */
    private int pageSize = 1024;

    private boolean male = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kownleges_character);
        male = getIntent().getBooleanExtra("sex", true);
        rightButton = (TextView) findViewById(R.id.title_right_img);
        typeList = (ListView) findViewById(R.id.listview_type);
        typeAdapter = new BodyPartAdapter(this, bodyParts);
        // The first part is selected before the first load, so the initial request uses departid
        // 1.
        selectedPart = bodyParts[0];
        handler = new Handler();
        typeList.setAdapter(typeAdapter);
        typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                typeAdapter.setSelectedPosition(position);
                typeAdapter.notifyDataSetChanged();
                selectedPart = bodyParts[position];
                // Reloads the right-hand list for the newly selected part.
                onRefresh();

            }
        });
        initViews();
        loadPage(1);

    }

    private void initViews() {
        listView = (ShareListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        // Load-more starts off and is set off again by every response, leaving pull-to-refresh as
        // the only user-triggered reload.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setShareListViewListener(this);
        listView.setFooterDividersEnabled(false);

        backButton = (ImageView) findViewById(R.id.title_left_img);
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText("知识宝库");
        rightButton.setText("图片");

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goBack(true);
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishes this screen before starting the picture view, so that screen replaces
                // this one rather than stacking on top of it.
                finish();
                Intent intent = new Intent(ActKownlegeCharacter.this,
                        ActKownlegeMain.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadPage(final int pageNo) {

        showLoadingDialog(getString(R.string.loading_txt));
        HttpClient2 client = HttpClient2.getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("compid", "39");
        params.put("sex", male);
        // Only the selected part and sex vary between requests; there is no cpage or pagesize
        // parameter.
        params.put("departid", mapBodyPartToId(selectedPart));
        Log.e("url", ApiUrls.getUrl("/Service/KouXiaoEr/KnowledgeTypeList.aspx?" + params.toString()));
        client.request(ApiUrls.getUrl("/Service/KouXiaoEr/KnowledgeTypeList.aspx"), params, new HttpCallback2() {
            @Override
            public void onHttpStarted() {

            }

            @Override
            public void onHttpSuccess(Object arg0) {

                dismissLoadingDialog();
                KownlegeTypeEntity entity = (KownlegeTypeEntity) arg0;
                int count = entity.getResults();
                if (count > 0) {
                    // pageNo only decides between replacing and appending, since the server is not
                    // told which page is wanted.
                    if (pageNo == 1) {
                        knowledgeTypes = entity.getRows();
                        listAdapter = new KnowledgeListAdapter(context,
                                knowledgeTypes);
                        listView.setAdapter(listAdapter);
                    } else {
                        if (entity.getRows() != null) {
                            knowledgeTypes.addAll(entity.getRows());
                        }
                    }
                    if (knowledgeTypes.size() == 0) {
                        showToast(context, getString(R.string.no_data));
                    }
                    // Needs listAdapter to have been created by an earlier page-1 response.
                    listAdapter.notifyDataSetChanged();
                } else {
                    showToast(context, getString(R.string.no_data));
                }
                // With pageSize 1024, any count from 1 to 1024 gives pageCount 1; for example, 30
                // % 1024 = 30, so pageCount = 0 + 1 = 1.
                if (count % pageSize == 0) {
                    pageCount = count / pageSize;
                } else {
                    pageCount = count / pageSize + 1;
                }

                listView.setPullLoadEnable(false);
            }

            @Override
            public void onHttpFailure(Exception arg0) {

                // Unlike the paged screen, a failure leaves page unchanged.
                dismissLoadingDialog();
                showToast(context, getString(R.string.network_toast));
            }
        }, KownlegeTypeEntity.class);

    }

    @Override
    public void onRefresh() {
        listView.setPullLoadEnable(false);
        listAdapter = null;
        // Detaching the adapter clears the visible rows right away while the new request runs.
        listView.setAdapter(null);
        refreshTime = StringUtil.getCurrentTime();
        refreshing = false;
        // Reset so that the increment in onLoadMore produces pageNo 1, and the response replaces
        // the list instead of appending to it.
        page = 0;
        onLoadMore();

    }

    @Override
    public void onLoadMore() {
        Log.e("NEWS", "onLoadMore执行..........");
        handler.post(new Runnable() {
            @Override
            public void run() {
                page++;
                loadPage(page);
                updateListState();
            }
        });
    }

    private void updateListState() {

        // Runs before the response arrives, so it uses the pageCount from the previous load.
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
        // Indexes with pos - 1, so list position 1 maps to the first entry of knowledgeTypes.
        intent.putExtra("id", knowledgeTypes.get(pos - 1).getID());
        context.startActivity(intent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Same mapping as in ActKownlageTwo: names in bodyParts order give 1 to 20, and unknown names
     * give 1.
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
