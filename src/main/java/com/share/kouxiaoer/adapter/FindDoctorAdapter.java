/*
 * Shows consult doctors as cards with avatar, online badge, name, duty and a tappable intro, plus
 * an optional follow button. setConsultDoctors replaces the list, ignoring null, and refreshes. A
 * tap on a card's content area goes to the registered doctorClickListner. The follow button runs
 * addMyDoctor, which checks connectivity, sends the user's card number and the doctor id to
 * doctor.ashx, and reports the JSON reply with a toast. The user bean is read from ShareCookie
 * once, in the constructor.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareCookie;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.ConsultDoctor;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.Utility;
import com.share.uitool.base.NetUtils;

import java.util.ArrayList;

import org.json.JSONException;

public class FindDoctorAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Starts empty so getCount returns 0 before any data is set.
     */
    private ArrayList<ConsultDoctor> mConsultDoctors = new ArrayList<ConsultDoctor>();

    private Context mContext;
    UserBean mUserBean;
    /**
     * Fixed at construction; when false the follow button is hidden entirely (GONE).
     */
    private boolean mIsShowAttention = false;

    public FindDoctorAdapter(Context context, boolean isShowAttention) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        mUserBean = ShareCookie.getUserBean();
        mIsShowAttention = isShowAttention;
    }

    public void setConsultDoctors(ArrayList<ConsultDoctor> consultDoctors) {
        if (consultDoctors != null) {
            mConsultDoctors = consultDoctors;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mConsultDoctors.size();
    }

    @Override
    public ConsultDoctor getItem(int i) {
        return mConsultDoctors.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (null == view) {
            view = inflater.inflate(R.layout.item_find_doctor, viewGroup, false);
            vh = new ViewHolder();
            vh.mHeader = (ImageView) view.findViewById(R.id.head_image);
            vh.mState = (TextView) view.findViewById(R.id.state);
            vh.mName = (TextView) view.findViewById(R.id.doctor_name);
            vh.mGroup = (TextView) view.findViewById(R.id.doctor_group);
            vh.mRating = (RatingBar) view.findViewById(R.id.ratingBar);
            vh.mInfo = (TextView) view.findViewById(R.id.info);
            vh.mContent = view.findViewById(R.id.content);
            vh.mAttention = (Button) view.findViewById(R.id.attention);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        final ConsultDoctor doctor = mConsultDoctors.get(i);
        // Loads the avatar asynchronously through the shared ImageLoader into the recycled view.
        ImageLoader.getInstance().displayImage(UrlConstants.getImgUrl(doctor.getHeadpicture()), vh.mHeader);
        vh.mState.setText(doctor.getOnline());
        // Only the exact text "在线" (online) gets the online badge; any other value shows offline.
        // With the constant on the left, a null status does not throw.
        if ("在线".equals(doctor.getOnline())) {
            vh.mState.setBackgroundResource(R.drawable.online);
        } else {
            vh.mState.setBackgroundResource(R.drawable.offline);
        }
        vh.mName.setText(doctor.getDoctorname());
        vh.mGroup.setText(doctor.getDuty());
        vh.mInfo.setText(doctor.getInfo());
        // Tapping the intro toggles it: a one-line view expands to multiple lines, and a
        // multi-line one collapses back to one.
        final TextView infoView = vh.mInfo;
        vh.mInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoView.setSingleLine(infoView.getLineCount() != 1);
            }
        });
        // Rebound on each getView so the listener captures this row's doctor, since a recycled
        // view may now show another item. With no listener set, the tap is ignored.
        vh.mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FindDoctorAdapter.this.listner != null)
                    FindDoctorAdapter.this.listner.itemClick(doctor);
            }
        });
        vh.mAttention.setVisibility(mIsShowAttention ? View.VISIBLE : View.GONE);
        vh.mAttention.setText(R.string.attentioned);
        // Each tap sends a new request; nothing here prevents repeats or changes the button after
        // success.
        vh.mAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addMyDoctor(doctor);
            }
        });
        return view;
    }

    private void addMyDoctor(ConsultDoctor doctor) {
        // Without a network only a toast appears and no request is sent.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            Utility.showToast(mContext, mContext.getString(R.string.network_toast));
        } else {
            RequestParams requestParams = new RequestParams();
            requestParams.add("act", "addm");
            requestParams.add("pno", mUserBean.getYs_card_info_ylzh());
            requestParams.add("dno", doctor.getDoctorid());
            RequestUtils.get(mContext, UrlConstants.getUrl("/Service/doctor.ashx"), requestParams, new BaseAsyncHttpHandler() {
                @Override
                public void onExtSuccess(int i, String s) {
                    // An empty reply counts as failure. A "state" of 1 shows the success message,
                    // any other number shows the server's "msg" text, and a JSON parse error shows
                    // the generic failure message.
                    if (!TextUtils.isEmpty(s))
                        try {
                            String state = (String) JsonUtil.getJsonValueByKey(s, "state");
                            if (Integer.parseInt(state) == 1) {
                                Utility.showToast(mContext, mContext.getString(R.string.attention_success));
                            } else {
                                Utility.showToast(mContext, (String) JsonUtil.getJsonValueByKey(s, "msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utility.showToast(mContext, mContext.getString(R.string.attention_failure));
                        }
                    else
                        Utility.showToast(mContext, mContext.getString(R.string.attention_failure));
                }

                @Override
                public void onExtFailure(int i, String s, Throwable throwable) {
                    Utility.showToast(mContext, mContext.getString(R.string.attention_failure));
                }
            });
        }
    }

    /**
     * Callback for taps on a card's content area; it receives that row's doctor.
     */
    public interface doctorClickListner {
        void itemClick(ConsultDoctor doctor);
    }

    private doctorClickListner listner;

    public void setListner(doctorClickListner listner) {
        this.listner = listner;
    }

    /**
     * Holds one card's child views so rebinding skips findViewById.
     */
    class ViewHolder {
        ImageView mHeader;
        TextView mState;
        TextView mName;
        TextView mGroup;
        RatingBar mRating;
        TextView mInfo;

        View mContent;
        Button mAttention;
    }
}
