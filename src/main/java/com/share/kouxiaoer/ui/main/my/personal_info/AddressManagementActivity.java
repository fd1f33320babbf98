/*
 * Lists the user's addresses in a pull-to-refresh ListView, in one of two modes set by the
 * "isChoose" extra. In choose mode a tap returns the tapped Address under "data" and closes the
 * screen. Otherwise a long press asks for confirmation and hands the position to
 * RemoveAddressListener. The presenter delivers lists to showAddressList, which refills the
 * addresses list given to the adapter. The list is loaded again after a removal succeeds or after
 * the add screen returns RESULT_OK.
 */
package com.share.kouxiaoer.ui.main.my.personal_info;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.my.AddressManagementAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.my.Address;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.helper.DialogUtils;
import app.util.ActivityNavigator;
import app.util.ViewClickGuard;
import ui.personal.info.AddressListPresenter;
import ui.personal.info.AddressListView;
import ui.personal.info.AddressRefreshListener;
import ui.personal.info.RemoveAddressListener;

/**
 * 地址管理
 */
public class AddressManagementActivity extends BaseActivity<AddressListPresenter>
        implements AddressListView {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;

    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;

    @BindView(R.id.tv_empty)
    public TextView tv_empty;

    @BindView(R.id.lv_address)
    public ListView lv_address;

    public List<Address> addresses;

    public AddressManagementAdapter adapter;

    /**
     * True when the screen is opened to pick an address. It turns taps into a selection and turns
     * long-press deletion off.
     */
    public boolean isChoose;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_management;
    }

    @Override
    public Class<AddressListPresenter> initPresenter() {
        return AddressListPresenter.class;
    }

    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshLoadMoreListener(new AddressRefreshListener(this));
    }

    @Override
    public void initData() {
        isChoose = getIntent().getBooleanExtra("isChoose", false);

        getTitleBar().setTitle(R.string.title_address_management);

        tv_empty.setText("亲，没有地址信息，请添加！");

        addresses = new ArrayList<>();

        adapter = new AddressManagementAdapter(this, addresses);
        lv_address.setAdapter(adapter);

        // SmartRefreshLayout's autoRefresh starts the refresh animation and notifies its refresh
        // listener.
        refresh_layout.autoRefresh();
    }

    @OnClick({R.id.btn_add})
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.btn_add: // 添加地址
                // Request code 1 is the code onActivityResult reloads the list for.
                ActivityNavigator.startForResult(this, AddAddressActivity.class, 1);
                break;
        }
    }

    @OnItemClick(R.id.lv_address)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        ViewClickGuard.disableTemporarily(adapterView);
        if (isChoose) {
            //选中地址
            Intent intent = getIntent();
            // The Address at the tapped position goes into the launching intent, which is returned
            // with RESULT_OK.
            intent.putExtra("data", addresses.get(position));
            setResult(RESULT_OK, intent);
            finishActivity();
        }
    }

    @OnItemLongClick(R.id.lv_address)
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        if (!isChoose) {
            //删除地址
            DialogUtils.showYesNoDialog(this, "", "你确定要删除吗？", "", "", new RemoveAddressListener(this, position));
        }
        // Returns true in both modes, so the long press is always consumed and no item click
        // follows it.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showFailure(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void onRefreshFinished() {
        // Ends the refresh animation as a success.
        refresh_layout.finishRefresh(true);
    }

    @Override
    public void onRemoveAddressSuccess(String addressId) {

        removeAddress(addressId);

    }

    /**
     * Removes the first entry whose id matches from the local list and refreshes the adapter. It
     * then always asks the presenter for a fresh list, even when nothing matched or the list was
     * empty.
     */
    public final void removeAddress(String addressId) {
        if (addresses != null && addresses.size() > 0) {
            Iterator it = addresses.iterator();
            while (it.hasNext()) {
                Address address = (Address) it.next();
                if (address.getId().equals(addressId)) {
                    it.remove();

                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }

        getPresenter().loadAddresses(this);
    }

    @Override
    public void showAddressList(List<Address> addressList) {
        // Attaching the empty view lets the ListView show layout_empty whenever the refilled list
        // has no items.
        lv_address.setEmptyView(layout_empty);

        // The list is refilled in place rather than replaced, because it is the object handed to
        // the adapter in initData. A null result leaves it empty.
        addresses.clear();
        if (addressList != null) {
            addresses.addAll(addressList);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                //刷新
                getPresenter().loadAddresses(this);
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    //刷新
                    getPresenter().loadAddresses(this);
                }
            }
        }
    }
}
