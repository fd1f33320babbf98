/*
 * Shows an advert gallery header, filled from AdvertManager under key 2, above a two-tab radio
 * group. Each tab change swaps a new child fragment into the content frame. onCreateView builds
 * the view once: initTabs finds the header layout and shows the first tab, then initAdvert fills
 * the gallery from cached adverts. onResume requests adverts when the cache is empty, and the
 * reply reaches the Handler as message 14. That message hides the header for an empty list, or
 * shows it and refills the gallery otherwise. onDestroy clears the key-2 cache.
 */
package com.share.kouxiaoer.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.share.kouxiaoer.BaseFragment;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.adapter.AdvertAdapter;
import com.share.kouxiaoer.model.AdvertBean;
import com.share.kouxiaoer.ui.ActActivityDetail;
import com.share.kouxiaoer.ui.FragDoctorDease;
import com.share.kouxiaoer.ui.FragDoctorDepartment;
import com.share.kouxiaoer.util.PageTracker;
import com.share.uitool.view.ShareGallery;

import java.util.ArrayList;

public class DoctorRecommandFragment extends BaseFragment {
    private View rootView;
    private RadioGroup tabGroup;
    private FrameLayout contentLayout;
    //广告
    private ArrayList<AdvertBean> advertList;// 广告列表
    private AdvertAdapter advertAdapter;
    private ShareGallery gallery;
    private ArrayList<ImageView> cursorViews;
    private LinearLayout cursorLayout;
    private RelativeLayout advertLayout;
    private Context context;
    private Handler handler;
    private int cursorPadding = 8;
    private TextView titleView;
    private LinearLayout headerLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built once and kept. A later call detaches it from its old parent and
        // returns it without repeating setup.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }

        rootView = inflater.inflate(R.layout.doctor_recommand2, null);
        context = getActivity();
        // Message 14 carries the advert reply, and other messages only dismiss the progress
        // dialog. headerLayout is already set by initTabs before onResume can send a request.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 14) {
                    advertList = (ArrayList<AdvertBean>) msg.obj;
                    if(advertList ==null||advertList.size()==0){

                       headerLayout.setVisibility(View.GONE);
                    }else{
                        headerLayout.setVisibility(View.VISIBLE);
                        setAdverts(com.share.kouxiaoer.manager.AdvertManager.getInstance().getAdverts(2));
                    }
                } else {
                    dismissProgress();
                }
            }
        };
        // initTabs runs first because it assigns headerLayout and shows tab 0.
        initTabs(rootView);
        initAdvert(rootView);
        return rootView;
    }

    private void initAdvert(View rootView) {
        advertLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_advert);
        // The advert area is as wide as the screen and half as tall, e.g. 1080 by 540 pixels.
        advertLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ShareApplication.screenWidth, ShareApplication.screenWidth / 2));
        gallery = (ShareGallery) rootView
                .findViewById(R.id.viewFlingLayout);
        cursorLayout = (LinearLayout) rootView.findViewById(R.id.layout_cursor);
        titleView = (TextView) rootView.findViewById(R.id.explain_title);
        advertList = com.share.kouxiaoer.manager.AdvertManager.getInstance().getAdverts(2);
        setAdverts(advertList);
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {

                Intent i = new Intent();
                i.setClass(context, ActActivityDetail.class);
                // The clicked position indexes advertList, which holds the list last read from the
                // manager or delivered as message 14.
                AdvertBean adv = advertList.get(position);
                i.putExtra("commentsCount",adv.getComments());// 评论数
                i.putExtra("isComment",adv.isComment());// 是否支持评论
                i.putExtra("id",adv.getId());
                i.putExtra("type", "valueAdvert");
                i.putExtra("url", adv.getUrl());
                context.startActivity(i);
            }
        });

    }

    /**
     * A null list is treated as zero adverts. The caption and any earlier cursors stay, and the
     * gallery gets a count of 0.
     */
    private void setAdverts(final ArrayList<AdvertBean> ads) {
        advertAdapter = new AdvertAdapter(context, ads);
        gallery.setAdapter(advertAdapter);
        int size = ads == null ? 0 : ads.size();
        if(ads!=null&&ads.size()>0)
            titleView.setText(ads.get(0).getSummary());
        initCursors(size);
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {
                if (ads != null) {
                    selectCursor(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        gallery.setIsAutoScorll(true);
        gallery.setMaxCount(size);
    }

    /**
     * 创建游标
     */
    public void initCursors(int count) {
        // Nothing is rebuilt for a count of zero. Otherwise the row is cleared, the caption is
        // re-added, and one level-0 cursor per advert follows it.
        if (count > 0) {
            cursorViews = new ArrayList<ImageView>();
            ImageView cursorView;
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lparams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            cursorLayout.removeAllViews();
            cursorLayout.addView(titleView);
            for (int i = 0; i < count; i++) {
                cursorView = new ImageView(context);
                cursorView.setPadding(0, cursorPadding, cursorPadding,
                        cursorPadding);
                cursorView.setLayoutParams(lparams);
                cursorView.setImageResource(R.drawable.cursor);
                cursorView.setImageLevel(0);
                cursorLayout.addView(cursorView);
                cursorViews.add(cursorView);
            }
        }
    }
    /**
     * 选择游标
     */
    public void selectCursor(int position) {
        // Ignores out-of-range positions. It lights the chosen cursor at level 1, resets the
        // others to 0, and shows that advert's summary.
        if ((cursorViews != null) && (position >= 0)
                && position < cursorViews.size()) {
            for (int i = 0; i < cursorViews.size(); i++) {
                cursorViews.get(i).setImageLevel(0);
            }
            cursorViews.get(position).setImageLevel(1);
            if (advertList != null && advertList.size() > 0)
                titleView.setText(advertList.get(position).getSummary());
        }
    }
    private void initTabs(View rootView) {
        headerLayout = (LinearLayout) rootView.findViewById(R.id.adv_header);
        tabGroup = (RadioGroup) rootView.findViewById(R.id.rgroup);
        contentLayout = (FrameLayout) rootView.findViewById(R.id.content);
        // Only rbtn1 and rbtn2 switch tabs, and other ids do nothing.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn1:
                        showTabFragment(0);
                        break;
                    case R.id.rbtn2:
                        showTabFragment(1);
                        break;
                }
            }
        });
        showTabFragment(0);
    }
    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart("DoctorRecommandFragment");
        // Requests adverts only when none are cached for key 2. Auto-scroll is restarted on every
        // resume.
        advertList = com.share.kouxiaoer.manager.AdvertManager.getInstance().getAdverts(2);
        if(advertList ==null||advertList.size()==0){
            loadAdverts();
        }
        if(gallery!=null)
            gallery.setIsAutoScorll(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd("DoctorRecommandFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the key-2 cache makes the next instance of this fragment fetch adverts again.
        com.share.kouxiaoer.manager.AdvertManager.getInstance().clearAdverts(2);
    }

    /**
     * The reply is posted to handler and handled as message 14.
     */
    private void loadAdverts() {
        com.share.kouxiaoer.manager.AdvertManager.getInstance().requestAdverts(
                10,
                2,
                2, handler);
    }

    /**
     * Each call replaces the content with a new fragment instance, so a tab's state is not kept
     * across switches. An index other than 0 or 1 commits a transaction with no replacement.
     */
    protected void showTabFragment(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (index == 0) {
            transaction.replace(R.id.content, new FragDoctorDease());
        } else if (index == 1) {
            transaction.replace(R.id.content, new FragDoctorDepartment());
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }
}
