/*
 * Activity that pairs an auto-scrolling advert gallery with a two-tab area below it, switching
 * between FragDoctorDease and FragDoctorDepartment. Adverts come from AdvertManager under key 2.
 * initAdvert shows whatever is cached, onResume requests a load when the cache is empty, and the
 * handler shows or hides the header when message 14 arrives. showAdverts rebuilds the gallery
 * adapter and one cursor dot per advert, and the selection listener keeps the highlighted dot and
 * the caption in step with the gallery. The cache for that key is cleared in onDestroy.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.AdvertAdapter;
import com.share.kouxiaoer.manager.AdvertManager;
import com.share.kouxiaoer.model.AdvertBean;
import com.share.kouxiaoer.util.PageTracker;
import com.share.uitool.view.ShareGallery;

import java.util.ArrayList;

public class DoctorRecommandActivity extends ShareBaseActivity{

	private RadioGroup tabGroup;
	private FrameLayout contentFrame;
	private Context context;

	private ShareGallery gallery;
	/**
	 * Read by the click listener and selectCursor; it is reassigned in onResume and in the
	 * handler, apart from the list the gallery adapter was built with.
	 */
	private ArrayList<AdvertBean> adverts;
	private AdvertAdapter galleryAdapter;

	private LinearLayout cursorLayout, advHeader;
	private ArrayList<ImageView> cursorViews;
	/**
	 * Padding in pixels around each cursor dot, left side excepted.
	 */
	private int cursorPadding = 8;

	private Handler handler;
	private RelativeLayout advertLayout;
	private TextView explainTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_recommand2);
		context = this;
		handler = new Handler() {
			public void handleMessage(Message msg) {
				// Message 14 carries the loaded adverts; any other message only dismisses the
				// progress dialog.
				if (msg.what == 14) {
					adverts = (ArrayList<AdvertBean>) msg.obj;
					if (adverts == null || adverts.size() == 0) {
						advHeader.setVisibility(View.GONE);
					} else {
						advHeader.setVisibility(View.VISIBLE);
						// The gallery is refilled from the manager's cache, while adverts keeps
						// msg.obj for clicks and captions.
						showAdverts(AdvertManager.getInstance().getAdverts(2));
					}
				} else {
					dismissProgress();
				}
			};
		};
		
		initTabs();
		initAdvert();
	}

	private void initAdvert() {
		advertLayout = (RelativeLayout) findViewById(R.id.layout_advert);
		// The banner is half as tall as the screen is wide, e.g. 1080 px wide gives 540 px high.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ShareApplication.screenWidth, ShareApplication.screenWidth / 2);
		advertLayout.setLayoutParams(lp);

		gallery = (ShareGallery) findViewById(R.id.viewFlingLayout);
		cursorLayout = (LinearLayout) findViewById(R.id.layout_cursor);
		
		explainTitle = (TextView) findViewById(R.id.explain_title);
		adverts = AdvertManager.getInstance().getAdverts(2);
		showAdverts(adverts);

		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.setClass(context, ActActivityDetail.class);
				// The gallery position indexes the adverts field, not the list passed to
				// showAdverts.
				AdvertBean advert = adverts.get(position);
				intent.putExtra("commentsCount", advert.getComments());
				intent.putExtra("isComment", advert.isComment());
				intent.putExtra("id", advert.getId());
				intent.putExtra("type", "valueAdvert");
				intent.putExtra("url", advert.getUrl());
				context.startActivity(intent);
			}
		});
	}

	private void showAdverts(final ArrayList<AdvertBean> list) {

		galleryAdapter = new AdvertAdapter(context, list);
		gallery.setAdapter(galleryAdapter);
		// A null list counts as zero adverts, which leaves the existing cursor dots in place.
		int count = list == null ? 0 : list.size();
		if (list != null && list.size() > 0) {
			explainTitle.setText(list.get(0).getSummary());
		}
		createCursors(count);
		// The listener is replaced on each call; it checks the captured list but selectCursor
		// reads the adverts field.
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (list != null) {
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
	 * Rebuilds the row from scratch and re-adds explainTitle first, so the caption stays ahead of
	 * the dots; each dot starts at image level 0, unselected.
	 */
	public void createCursors(int count) {
		if (count > 0) {
			cursorViews = new ArrayList<ImageView>();
			LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ll.gravity = Gravity.CENTER | Gravity.RIGHT;

			cursorLayout.removeAllViews();
			cursorLayout.addView(explainTitle);
			for (int i = 0; i < count; i++) {
				ImageView imageView = new ImageView(context);
				imageView.setPadding(0, cursorPadding, cursorPadding,
						cursorPadding);
				imageView.setLayoutParams(ll);
				imageView.setImageResource(R.drawable.cursor);
				imageView.setImageLevel(0);
				cursorLayout.addView(imageView);
				cursorViews.add(imageView);
			}

		}
	}

	public void selectCursor(int index) {
		// An out-of-range index is ignored. With 3 dots, index 1 leaves levels 0, 1, 0.
		if (cursorViews != null && index >= 0 && index < cursorViews.size()) {
			for (int i = 0; i < cursorViews.size(); i++) {
				cursorViews.get(i).setImageLevel(0);
			}
			cursorViews.get(index).setImageLevel(1);
			if (adverts != null && adverts.size() > 0) {
				explainTitle.setText(adverts.get(index).getSummary());
			}
		}
	}

	private void initTabs() {
		advHeader = (LinearLayout) findViewById(R.id.adv_header);

		tabGroup = (RadioGroup) findViewById(R.id.rgroup);
		contentFrame = (FrameLayout) findViewById(R.id.content);

		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rbtn1:
					showTab(0);
					break;
				case R.id.rbtn2:
					showTab(1);
					break;
				}
			}
		});
		// Called directly, so the first tab shows without depending on a radio button being
		// checked.
		showTab(0);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same page name.
		PageTracker.onPageStart("DoctorRecommandFragment");
		adverts = AdvertManager.getInstance().getAdverts(2);
		if (adverts == null || adverts.size() == 0) {
			// Only an empty cache triggers a network load; the result arrives as message 14.
			requestAdverts();
		}
		if (gallery != null) {
			gallery.setIsAutoScorll(true);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		PageTracker.onPageEnd("DoctorRecommandFragment");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the key-2 adverts makes the next instance fetch them again in onResume.
		AdvertManager.getInstance().clear(2);
	}

	private void requestAdverts() {
		AdvertManager.getInstance().load(10, 2,
				2, handler);
	}

	/**
	 * @param index
	 *            0: disease tab, 1: department tab
	 */
	protected void showTab(int index) {
		// Each call creates a new fragment that replaces whatever is in the content frame; any
		// other index commits an empty transaction.
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		if (index == 0) {
			FragDoctorDease doctorDepartment = new FragDoctorDease();
			transaction.replace(R.id.content, doctorDepartment);
		} else if (index == 1) {
			FragDoctorDepartment doctorProblem = new FragDoctorDepartment();
			transaction.replace(R.id.content, doctorProblem);
		}
		transaction.setTransition(4097);
		transaction.commit();
	}
}
