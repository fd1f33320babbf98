/*
 * Provides a base fragment that inflates its layout once and reuses that root view each time the
 * view is recreated. initData and initEvent are deferred until the fragment is first reported
 * visible. Visibility arrives two ways: onViewCreated covers a fragment whose hint is already true
 * when its view appears, and setUserVisibleHint covers later changes. isFirstData makes the lazy
 * load run at most once per instance. isFragmentVisible records the last visibility that was
 * passed on.
 */
package com.peldevex.lib_common.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractFragment extends Fragment {
    public final String TAG = getClass().getSimpleName();
    /**
     * Set in onAttach, replaced with the activity in onCreate and cleared in onDetach, so it is
     * null while the fragment is detached.
     */
    public Context mContext = null;

    public View mRootView;
    public boolean isFirstData = true;//初次数据加载
    public boolean isFragmentVisible;//fragment是否展现
    public boolean hasCreateView;//界面是否加载

    public View getRootView() {
        return mRootView;
    }

    public boolean isFirstData() {
        return isFirstData;
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    private void initVariable() {
        hasCreateView = false;
        isFragmentVisible = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets hasCreateView and isFragmentVisible on every onCreate. isFirstData is not reset
        // here.
        initVariable();
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, initInject and initView happen only while mRootView is null. Later calls
        // return the same view without running those hooks again.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            initInject();
            initView();
        }
        // A cached root view can still be attached to its previous container. It is detached here
        // so the fragment manager can add it again without an already-has-a-parent error.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    /**
     * fragment是否用户见到
     */
    public void onFragmentVisibleChange(boolean isVisible) {
        // A hidden notification does nothing here. For example, the sequence visible, hidden,
        // visible runs initData and initEvent only on the first visible call.
        if (isVisible) {
            if (isFirstData) {//初次加载
                onLazyLoad();
            }
            if (isFirstData) {
                isFirstData = false;
            }
        }
    }
    /**
     * 用户可以开始初始化
     */
    private void onLazyLoad() {
        initData();
        initEvent();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires when the hint is already true at view creation and setUserVisibleHint has not yet
        // set hasCreateView.
        if (!hasCreateView && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes made before the first inflation are ignored here. In that case
        // onViewCreated reports the visible state instead.
        if (mRootView == null) return;
        hasCreateView = true;
        /**
         * onCreate执行&&fragment用户可见
         */
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        } else {
            // Hiding is passed on only if the fragment was marked visible, so repeated false hints
            // send no extra notifications.
            if (isFragmentVisible) {
                onFragmentVisibleChange(false);
                isFragmentVisible = false;
            }
        }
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
}
