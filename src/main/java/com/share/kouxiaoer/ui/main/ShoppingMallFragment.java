/*
 * Fragment that only supplies a layout id; it loads no data, registers no events and names no
 * presenter class.
 */
package com.share.kouxiaoer.ui.main;

import com.share.kouxiaoer.common.BaseFragment;

public class ShoppingMallFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return 2131493036;
    }

    @Override
    public void initData() {

    }
    @Override
    public Class initPresenter() {
        return null;
    }

    @Override
    public void initEvent() {

    }
}
