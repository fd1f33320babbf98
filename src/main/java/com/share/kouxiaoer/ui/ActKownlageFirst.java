/*
 * Lists the first-level categories of a knowledge screen. The category set is chosen by the
 * integer "type" extra: 0 selects the head-related set and 1 the neck-related set. Each label
 * becomes one row of a SimpleAdapter, bound through the key "str". Tapping a row opens
 * ActKownlageTwo, passing the tapped label as "bodyStr".
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 知识宝库一级分类
 */
public class ActKownlageFirst extends ShareBaseActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	/**
	 * Points at one of the two arrays below once onCreate has read the type extra.
	 */
	private String[] items = null;
	private String[] headItems = new String[] { "头部", "眼部", "耳鼻", "面部", "皮肤",
			"口腔"};
	private String[] neckItems = new String[] { "颈部", "喉咙"};
	private int type = 0;
	// 控件
	private ImageView backButton;
	private TextView titleText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kownlage_list_first);
		// The type must be read before initList, because buildItemData reads items.
		type = getIntent().getIntExtra("type", 0);
		switch(type)
		{
		case 0:
			items = headItems;
			break;
		case 1:
			items = neckItems;
			break;
		default:
			break;
		}
		initViews();
		initList();
	}

	/**
	 * 初始化列表
	 */

	private void initList() {
		listView = (ListView) findViewById(R.id.lisview);

		// The "str" key in each map is bound to R.id.textview in every row.
		SimpleAdapter adapter = new SimpleAdapter(this, buildItemData(),
				R.layout.item_kownlage_list_first, new String[] { "str" },
				new int[] { R.id.textview });

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.title_left_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText("知识宝库");
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithAnimation(true);
			}
		});
	}

	private ArrayList<HashMap<String, Object>> buildItemData() {
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		// Produces one single-entry map per label, in array order.
		for (int i = 0; i < items.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("str", items[i]);
			list.add(map);
		}
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		Intent intent = new Intent(this,ActKownlageTwo.class);
		// The list has no header rows, so the position indexes items directly. For example,
		// position 1 with type 0 sends "眼部".
		intent.putExtra("bodyStr", items[position]);
		startActivity(intent);
	}

}
