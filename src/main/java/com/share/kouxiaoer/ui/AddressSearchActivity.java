/*
 * Searches addresses on the server by a typed keyword and returns the chosen one to the caller.
 * The search button sends a GET through RequestUtils with act getaddress and the keyword.
 * searchHandler, built once in initViews, parses the reply, puts the typed keyword in front of the
 * results and shows them with a new adapter. Tapping a row returns its detailadd, parentid and
 * full area name with RESULT_OK and closes the screen.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.AddressSearchAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.AddressSearchBean;
import com.share.kouxiaoer.model.AddressSearchEntity;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ToastUtil;

import java.util.ArrayList;

/**
 * 城市地址搜索
 */
public class AddressSearchActivity extends ShareBaseActivity implements View.OnClickListener {
    private EditText  keywordEdit;
    private TextView searchButton;
    private ListView resultList;

    private AddressSearchAdapter resultAdapter;
    /**
     * Replaced on every successful search. Row clicks index into it, so it must be the same list
     * the current adapter shows.
     */
    private ArrayList<AddressSearchBean> results;

    private BaseAsyncHttpHandler searchHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_info);

        initViews();
    }

    private void initViews() {
        resultList = (ListView) findViewById(R.id.address_listview);
        keywordEdit = (EditText) findViewById(R.id.edt_search);
        searchButton = (TextView) findViewById(R.id.tv_search);
        searchButton.setOnClickListener(this);
        ImageView backBtn = (ImageView) findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("detailadd", results.get(position).getDetailadd());
                intent.putExtra("parentid", results.get(position).getParentid());
                intent.putExtra("addressInfo", results.get(position).getSys_dataclass_fullname());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        searchHandler = new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                hideLoading();
                if (!TextUtils.isEmpty(response)) {
                    AddressSearchEntity result = JsonUtil.fromJson(response, AddressSearchEntity.class);
                    // State 1 means success. Any other state shows the server's message and leaves
                    // the previous results on screen.
                    if (result.getState() == 1) {
                        results = result.getData();
                        if (results != null) {
                            // 把输入的关键字作为第一项加进去
                            AddressSearchBean addressBean = new AddressSearchBean();
                            addressBean.setDetailadd(keywordEdit.getText().toString());
                            results.add(0, addressBean);
                        } else {
                            // With no data, the list still holds the keyword entry, so there is at
                            // least one row to pick.
                            results = new ArrayList<AddressSearchBean>();
                            AddressSearchBean addressBean = new AddressSearchBean();
                            addressBean.setDetailadd(keywordEdit.getText().toString());
                            results.add(addressBean);
                        }
                        // A new adapter is built for each result list instead of updating the
                        // previous one.
                        resultAdapter = new AddressSearchAdapter(AddressSearchActivity.this, results);
                        resultList.setAdapter(resultAdapter);
                        resultAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(AddressSearchActivity.this, result.getMsg());
                    }
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable throwable) {
                hideLoading();
                ToastUtil.show(AddressSearchActivity.this, getString(R.string.group_search_failed));
            }
        };
    }

    /**
     * 开始搜索
     *
     * @param keyword 搜索关键字
     */
    private void doSearch(String keyword) {
        RequestParams params = new RequestParams();
        /**
         * 协议标识
         */
        params.put("act", "getaddress");
        params.put("keyword", keyword);
        showLoading(getString(R.string.searching));
        RequestUtils.get(this, ApiUrls.getUrl("/Service/KouXiaoEr/SysAddress.aspx"), params, searchHandler);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                String text = keywordEdit.getText().toString();
                // An empty keyword shows a toast and sends no request. The text is not trimmed, so
                // a keyword of only spaces is still sent.
                if (TextUtils.isEmpty(text)) {
                    showToast("请输入地址");
                } else {
                    doSearch(text);
                }
                break;
        }
    }

}
