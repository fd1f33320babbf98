// Stand-in for the EaseUI module of Easemob IM 2.x (not served by any registry): the chat fragments' base; finds the title bar, then has the subclass set up its views.
package com.easemob.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.easemob.easeui.widget.EaseTitleBar;

public abstract class EaseBaseFragment extends Fragment {
    protected EaseTitleBar titleBar;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar = (EaseTitleBar) getView().findViewById(com.share.kouxiaoer.R.id.title_bar);
        initView();
        setUpView();
    }

    protected abstract void initView();

    protected abstract void setUpView();
}
