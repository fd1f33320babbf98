/*
 * Binds evaluation records to list rows that show a masked reviewer name, the creation time,
 * content, reply and two star ratings. setEvaluates swaps in the caller's list, and addEvaluates
 * appends to whatever list is current, so a replace followed by appends grows the caller's own
 * list. Both ignore null and refresh the view. clear empties the list without refreshing, so the
 * caller must call notifyDataSetChanged or set new data afterwards.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.model.EvaluateBean;
import com.share.kouxiaoer.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class EvaluateAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private ArrayList<EvaluateBean> mEvaluateBeans = new ArrayList<EvaluateBean>();

    public EvaluateAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list by reference rather than copying it.
     */
    public void setEvaluates(ArrayList<EvaluateBean> evaluateBeans) {
        if (evaluateBeans != null) {
            mEvaluateBeans = evaluateBeans;
            notifyDataSetChanged();
        }
    }

    public void addEvaluates(ArrayList<EvaluateBean> evaluateBeans) {
        if (evaluateBeans != null) {
            mEvaluateBeans.addAll(evaluateBeans);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mEvaluateBeans.clear();
    }

    @Override
    public int getCount() {
        return mEvaluateBeans.size();
    }

    @Override
    public EvaluateBean getItem(int i) {
        return mEvaluateBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (null == view) {
            // Inflated with a null parent, so the root's layout parameters from the XML are not
            // applied.
            view = inflater.inflate(R.layout.item_evaluates, null);
            vh = new ViewHolder();
            vh.mName = (TextView) view.findViewById(R.id.evaluate_item_name);
            vh.mTime = (TextView) view.findViewById(R.id.evaluate_item_date);
            vh.mContent = (TextView) view.findViewById(R.id.evaluate_item_content);
            vh.mReplay = (TextView) view.findViewById(R.id.evaluate_item_reply);
            vh.mService = (RatingBar) view.findViewById(R.id.evalute_item_service);
            vh.mResult = (RatingBar) view.findViewById(R.id.evalute_item_result);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        EvaluateBean bean = mEvaluateBeans.get(i);
        vh.mName.setText(getHideName(bean.getYs_card_info_xm())); // YS_CARD_INFO_XM
        // Cuts the time at its first '.', dropping a fractional-seconds part such as "12:00:00.0"
        // → "12:00:00". A value with no dot, or with a dot at index 0, is shown whole.
        if (!TextUtils.isEmpty(bean.getCreatetime())) {
            int index = bean.getCreatetime().indexOf(".");
            if (index > 0)
                vh.mTime.setText(bean.getCreatetime().substring(0, index));
            else
                vh.mTime.setText(bean.getCreatetime());
        } else {
            vh.mTime.setText("");
        }
        vh.mContent.setText("评价内容：" + (TextUtils.isEmpty(bean.getPjnr()) ? "" : bean.getPjnr())); // pjnr
        // The reply line stays empty when there is no reply, so rows without one show nothing
        // there.
        vh.mReplay.setText(TextUtils.isEmpty(bean.getReply()) ? "" : ("回复" + bean.getReply()));
        // Scores arrive as strings, and empty or null means zero stars. Any non-numeric text makes
        // Float.parseFloat throw out of getView.
        if (!TextUtils.isEmpty(bean.getPj_fwtd())) {
            vh.mService.setRating(Float.parseFloat(bean.getPj_fwtd())); // pj_fwtd
        } else {
            vh.mService.setRating(0);
        }
        if (!TextUtils.isEmpty(bean.getPj_zlxg())) {
            vh.mResult.setRating(Float.parseFloat(bean.getPj_zlxg())); // pj_zlxg
        } else {
            vh.mResult.setRating(0);
        }
        return view;
    }

    /**
     * Holds one row's child views so rebinding skips findViewById.
     */
    class ViewHolder {
        TextView mName;
        TextView mTime;
        TextView mContent;
        TextView mReplay;
        RatingBar mService;
        RatingBar mResult;
    }

    /**
     * Keeps the first character and replaces each later one with '*', e.g. "abc" becomes "a**". A
     * one-character name stays as it is, and null or empty is returned unchanged.
     */
    private String getHideName(String name) {
        if (!TextUtils.isEmpty(name)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < name.substring(1).length(); i++) {
                sb.append("*");
            }
            name = name.charAt(0) + sb.toString();
        }
        return name;
    }

    private String getTimeText(String timeStr) {
        String timeText = "";
        long createTime = TimeUtils.str2Long(timeStr);
        long diff = System.currentTimeMillis() - createTime;
        if (diff < DateUtils.HOUR_IN_MILLIS) {
            int minute = (int) (diff / DateUtils.MINUTE_IN_MILLIS);
            if(minute == 0){
                minute = 1;
            }
            timeText = minute + "分钟前";
        } else if (diff < DateUtils.DAY_IN_MILLIS) {
            int hour = (int) (diff / DateUtils.HOUR_IN_MILLIS);
            if(hour == 0){
                hour = 1;
            }
            timeText = hour + "小时前";
        } else {
            Calendar calendar = Calendar.getInstance();
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(createTime);
            if(calendar.get(Calendar.YEAR)-time.get(Calendar.YEAR)>0){
                timeText = (calendar.get(Calendar.YEAR)-time.get(Calendar.YEAR)) + "年前";
            }else {
                if(calendar.get(Calendar.MONTH)-time.get(Calendar.MONTH)>0){
                    timeText = (calendar.get(Calendar.MONTH)-time.get(Calendar.MONTH)) + "月前";
                }else {
                    int day = (int) (diff / DateUtils.DAY_IN_MILLIS);
                    if(day == 0){
                        day = 1;
                    }
                    timeText = day + "天前";
                }
            }

        }
        return timeText;
    }
}
