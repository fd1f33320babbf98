/*
 * Shows one address per row in a custom layout that uses the platform's text1 and text2 ids. The
 * first line joins name and phone with two spaces. The second line joins area and street with no
 * separator. A fresh edit listener, carrying this adapter and the row's position, is attached on
 * every bind.
 */
package com.share.kouxiaoer.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.Address;

import java.util.List;

import app.click.listeners.AddressEditClickListener;

/**
 * Address rows: name and phone over the area and street, and an edit link.
 */
public class AddressManagementAdapter extends BaseAdapter<Address> {

    public AddressManagementAdapter(Context context, List<Address> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address_management, parent, false);
        }
        Address address = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(address.getName() + "  " + address.getPhone());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(address.getAreaAddr() + address.getStreet());
        // A new listener is made on each bind so that a recycled row's edit link carries its
        // current position, not the position it had before.
        convertView.findViewById(R.id.tv_edit).setOnClickListener(new AddressEditClickListener(this, position));
        return convertView;
    }
}
