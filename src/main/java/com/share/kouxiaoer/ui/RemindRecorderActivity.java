/*
 * Shows a patient's records on two swipeable pages: a chat conversation list and a revisit record
 * list, both built from the extras of the launching intent. Tapping a conversation reads the
 * "ConsultID" attribute of its last message and requests that record through NetConn. A successful
 * reply opens ChatActivity with the record and the same patient and chat extras. The two tab
 * labels switch pages by setting the pager index, and each tap recolours the labels and swaps
 * which underline is visible. The adapter gives the click listener again to any conversation list
 * the pager restores after a recreation.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.ui.EaseBaseActivity;
import com.easemob.easeui.ui.EaseConversationListFragment;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.model.ConsultationRecordNew;
import com.share.kouxiaoer.ui.fragment.RevisitRecordFragment;
import com.weibo.net.CallBack;
import com.weibo.net.NetConn;

import java.util.ArrayList;
import java.util.List;

public class RemindRecorderActivity extends EaseBaseActivity implements View.OnClickListener {


    /**
     * Tab labels: the selected one is drawn in #0D9FA3 and the other in #2B3344.
     */
    private TextView zxjlText;
    private TextView fzjlText;
    /**
     * Underlines for the two tabs; exactly one is VISIBLE, and INVISIBLE keeps the other's layout
     * space so the tabs don't shift.
     */
    View zxjlLine;
    View fzjlLine;
    EaseConversationListFragment conversationFragment;
    /**
     * Kept in a field so FragmentAdapter.instantiateItem can hand the same listener to a restored
     * fragment.
     */
    EaseConversationListFragment.EaseConversationListItemClickListener conversationListener;
    /**
     * Page order matters: index 0 is the conversation list and index 1 is the revisit record list,
     * matching the setCurrentItem calls in onClick and initPages.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private ViewPager contentPager;
    private String patientNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initPages, which copies it into the fragment arguments; it is null if the
        // extra is absent.
        patientNo = getIntent().getStringExtra("patientno");
        setContentView(R.layout.activity_reminder_history);
        ((TextView) findViewById(R.id.title_tv)).setText("咨询记录");
        findViewById(R.id.title_left_img).setOnClickListener(this);

        zxjlText = (TextView) findViewById(R.id.tv_zxjl);
        zxjlText.setOnClickListener(this);
        fzjlText = (TextView) findViewById(R.id.tv_fzjl);
        fzjlText.setOnClickListener(this);

        fzjlLine = findViewById(R.id.view_line_fzjl);
        zxjlLine = findViewById(R.id.view_line_zxjl);

        contentPager = (ViewPager) findViewById(R.id.content_pagers);
        // Must run after the views above are found, because it recolours the tabs and sets the
        // pager adapter.
        initPages();
    }

    private void initPages() {
        conversationFragment = new EaseConversationListFragment();
        // The same Bundle instance is given to both fragments, so both pages get identical patient
        // and chat extras.
        Bundle args = new Bundle();
        args.putString("patientno", patientNo);
        args.putString("patientname", getIntent().getStringExtra("patientname"));
        args.putString("chatU", getIntent().getStringExtra("chatU"));
        args.putString("chatP", getIntent().getStringExtra("chatP"));
        conversationFragment.setArguments(args);
        conversationListener = new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                EMMessage message = conversation.getLastMessage();
                // A message without the attribute yields "" and the request is still sent with
                // that empty id.
                String consultId = message.getStringAttribute("ConsultID", "");
                fetchRecord(consultId);
            }
        };
        conversationFragment.setConversationListItemClickListener(conversationListener);
        fragments.add(conversationFragment);
        RevisitRecordFragment recordFragment = new RevisitRecordFragment();
        recordFragment.setArguments(args);
        fragments.add(recordFragment);
        // Set only after both fragments are in the list, since getCount reads its size.
        contentPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));

        // The screen opens on page 1, in the same state a tap on tv_fzjl produces.
        zxjlText.setTextColor(Color.parseColor("#2B3344"));
        fzjlText.setTextColor(Color.parseColor("#0D9FA3"));
        zxjlLine.setVisibility(View.INVISIBLE);
        fzjlLine.setVisibility(View.VISIBLE);
        contentPager.setCurrentItem(1);
    }

    /**
     * fetch record info based on consultation id;
     */
    private void fetchRecord(String consultID) {
        // The reply comes through the CallBack; onSucces casts the data to ConsultationRecordNew,
        // so any other type would throw ClassCastException there.
        NetConn.getStatusById("getrecord", consultID,
                new CallBack() {
                    @Override
                    public void onSucces(Object data) {
                        handleRecord((ConsultationRecordNew) data);
                    }

                    @Override
                    public void onErr(int flag, String sb) {
                    }

                    public void handleRecord(ConsultationRecordNew cr) {
                        Message message = new Message();
                        message.what = 98;
                        message.obj = cr;
                        openChat(cr);
                    }
                });
    }


    /**
     * Forwards this activity's own patient and chat extras, and adds chatType 1 and userId taken
     * from the record's getImid().
     */
    private void openChat(ConsultationRecordNew cr) {
        Intent chatIntent = new Intent(RemindRecorderActivity.this, ChatActivity.class);
        chatIntent.putExtra("patientno", getIntent().getStringExtra("patientno"));
        chatIntent.putExtra("patientname", getIntent().getStringExtra("patientname"));
        chatIntent.putExtra("chatU", getIntent().getStringExtra("chatU"));
        chatIntent.putExtra("chatP", getIntent().getStringExtra("chatP"));
        chatIntent.putExtra("chatType", 1);
        chatIntent.putExtra("userId", cr.getImid());
        // The record goes through the Intent, so ConsultationRecordNew must be Serializable or
        // Parcelable for this putExtra to compile.
        chatIntent.putExtra("cr", cr);
        startActivity(chatIntent);
    }

    @Override
    public void onClick(View v) {
        // The two tab branches mirror each other; the back icon finishes the activity, and as the
        // last case it needs no break.
        switch (v.getId()) {
            case R.id.tv_zxjl:
                zxjlText.setTextColor(Color.parseColor("#0D9FA3"));
                fzjlText.setTextColor(Color.parseColor("#2B3344"));
                zxjlLine.setVisibility(View.VISIBLE);
                fzjlLine.setVisibility(View.INVISIBLE);
                contentPager.setCurrentItem(0);
                break;
            case R.id.tv_fzjl:
                zxjlText.setTextColor(Color.parseColor("#2B3344"));
                fzjlText.setTextColor(Color.parseColor("#0D9FA3"));
                zxjlLine.setVisibility(View.INVISIBLE);
                fzjlLine.setVisibility(View.VISIBLE);
                contentPager.setCurrentItem(1);
                break;
            case R.id.title_left_img:
                finish();
        }
    }

    /**
     * Inner, not static, so it can read the activity's fragments list.
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initPages instead of creating new ones.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a recreation the pager puts back the restored fragment instead of calling
            // getItem, so the restored conversation list takes the click listener here.
            Object fragment = super.instantiateItem(container, position);
            // The revisit record page is returned unchanged.
            if (fragment instanceof EaseConversationListFragment) {
                ((EaseConversationListFragment) fragment).setConversationListItemClickListener(conversationListener);
            }
            return fragment;
        }
    }
}
