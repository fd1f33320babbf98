/*
 * Lists OrderDetailBean items as prescription rows showing a number, a drug price, an optional
 * boiling fee and a status. The adapter starts with an empty list, and setOrders swaps in new data
 * and refreshes. Prices are parsed as doubles, formatted to two decimals and then passed through
 * Utility.getCurrencySymbol for display. Row views are cached in a ViewHolder tag and reused.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.model.OrderDetailBean;
import com.share.kouxiaoer.util.Utility;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RecipeAapter extends BaseAdapter {

    /**
     * Starts with an empty list, so getCount returns 0 before setOrders is called.
     */
    private ArrayList<OrderDetailBean> mBeans = new ArrayList<OrderDetailBean>();
    /**
     * The "0.00" pattern always gives two decimals, for example 12.5 becomes "12.50" and 3 becomes
     * "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private Context mContext;
    private LayoutInflater inflater;

    public RecipeAapter(Context context){
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOrders(ArrayList<OrderDetailBean> orderDetailBeans) {
        // A null argument is ignored and the current list is kept. A non-null list is stored by
        // reference, not copied.
        if (orderDetailBeans != null) {
            mBeans = orderDetailBeans;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mBeans.size();
    }

    @Override
    public OrderDetailBean getItem(int position) {
        return mBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recipe, null);
            vh = new ViewHolder();
            vh.mRecipeNum = (TextView) convertView.findViewById(R.id.recipe_num);
            vh.mDrugPrice = (TextView) convertView.findViewById(R.id.recipe_drug);
            vh.mBoilPrice = (TextView) convertView.findViewById(R.id.recipe_boil);
            vh.mDrugState = (TextView) convertView.findViewById(R.id.recipe_state);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        OrderDetailBean bean = mBeans.get(position);
        vh.mRecipeNum.setText(String.format(mContext.getString(R.string.recipe_number), bean.getH_cfh()));
        String cfhj = bean.getH_cfhj();
        // An empty or null total defaults to "0" and is shown as "0.00". Text that is not numeric
        // makes parseDouble throw NumberFormatException.
        if(TextUtils.isEmpty(cfhj)){
            cfhj = "0";
        }
        vh.mDrugPrice.setText(Utility.getCurrencySymbol(mContext, df.format(Double.parseDouble(cfhj))));
        // The fee row shows only when the value is non-empty and parses to a non-zero number, so
        // "0" or "0.00" hides it. The && short-circuit keeps an empty string away from
        // parseDouble.
        if (!TextUtils.isEmpty(bean.getJyf()) && Double.parseDouble(bean.getJyf()) != 0) {
            vh.mBoilPrice.setVisibility(View.VISIBLE);
            vh.mBoilPrice.setText(Utility.getCurrencySymbol(mContext, df.format(Double.parseDouble(bean.getJyf()))));
        } else {
            vh.mBoilPrice.setVisibility(View.GONE);
        }
        // The status label comes from the bean mapping its own status code.
        vh.mDrugState.setText(bean.getCfztStr(bean.getCfzt()));
        return convertView;
    }

    class ViewHolder {
        TextView mRecipeNum;
        TextView mDrugState;
        TextView mDrugPrice;
        TextView mBoilPrice;
    }
}
