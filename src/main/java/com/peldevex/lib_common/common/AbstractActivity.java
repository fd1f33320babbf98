/*
 * Provides a base activity whose onCreate runs a fixed setup sequence. It first adds lock-screen
 * window flags if the subclass opts in. It then sets the content view when the layout id is
 * nonzero, and finally calls the inject, view, data and event hooks in that order.
 */
package com.peldevex.lib_common.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public abstract class AbstractActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are added before the content view is set, and only when a subclass overrides
        // isLockScreenShowNotify to return true.
        if (isLockScreenShowNotify()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // A layout id of 0 skips setContentView. getLayoutId is called twice, so it must return
        // the same value both times.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // initView runs after setContentView, so view lookups in it can find the inflated layout.
        initInject();
        initView();
        initData();
        initEvent();
    }
    /**
     * 是否锁屏显示通知
     */
    public boolean isLockScreenShowNotify(){
        return false;
    }
    /**
     * 获取layoutId
     */
    public abstract int getLayoutId();
    /**
     * 初始化注入
     */
    public abstract void initInject();
    /**
     * 初始化view
     */
    public abstract void initView();
    /**
     * 初始化数据
     */
    public abstract void initData();
    /**
     * 初始化事件
     */
    public abstract void initEvent();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
