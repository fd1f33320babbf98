/*
 * Shows OrganizationBean names as list rows, each with a navigation icon that the first row hides.
 * A row is inflated and its views cached in a ViewHolder tag only when no recycled view is
 * offered. A recycled row gets its name and icon visibility set again for its new position.
 * Tapping the icon only shows a toast message.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.model.OrganizationBean;

import java.util.ArrayList;

public class OrgListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<OrganizationBean> orgList;

    public OrgListAdapter(Context context, ArrayList<OrganizationBean> orgList) {
        this.context = context;
        this.orgList = orgList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return orgList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the OrganizationBean at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A newly inflated row is bound right here, in the same branch that builds its holder.
            convertView = inflater.inflate(
                    R.layout.item_orglist, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.llOrgItem = (LinearLayout) convertView.findViewById(R.id.ll_orgItem);
            holder.imgNavi = (ImageView) convertView
                    .findViewById(R.id.img_navi);
            holder.tvName = (TextView) convertView
                    .findViewById(R.id.tv_name);
            holder.tvName.setText(orgList.get(position).getName());
            // Position 0 hides the icon. INVISIBLE keeps its space so the names stay aligned.
            if (position == 0) {
                holder.imgNavi.setVisibility(View.INVISIBLE);
            }
            // The listener is attached only when the row is inflated. Recycled rows keep it, which
            // works because it does not depend on the position.
            holder.imgNavi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareApplication.showToast("正在开发中...");
                }
            });
            convertView.setTag(holder);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.tvName.setText(orgList.get(position).getName());
            // A recycled row must set VISIBLE again, since a row reused from position 0 would
            // still have the icon hidden.
            holder.imgNavi.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


    class ViewHolder {
        LinearLayout llOrgItem;
        ImageView imgNavi;
        TextView tvName;


    }
}
