/*
 * Lists comments for the item whose id arrives in the "id" extra, page by page through a
 * SmartRefreshLayout. A logged-in user can also post a new comment as one of their patients.
 * Paging state lives in pageIndex and pageSize, and static accessors expose it and the text dialog
 * to outside classes. The presenter delivers results to showCommentContent, showListError,
 * showComment and the hospital-card callbacks. Comments posted here collect in addedComments and
 * go back to the caller as the "data" extra with RESULT_OK.
 */
package com.share.kouxiaoer.ui;

import app.account.ValvoBexView;
import app.helper.DialogUtils;
import app.ui.listeners.CommentPatientCallback;
import app.ui.listeners.CommentPresenter;
import app.ui.listeners.CommentRefreshListener;
import app.ui.listeners.CommentView;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.CommentAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.Comment;
import com.share.kouxiaoer.entity.resp.main.CommentContent;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;
import com.share.kouxiaoer.view.dialog.SendTextDialog;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentView, ValvoBexView {
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_comment)
    public ListView lv_comment;
    @BindView(R.id.tv_comment)
    public TextView tv_comment;

    public List<Comment> comments;// 页面初始化加载集合
    public List<Comment> addedComments;// 添加的评论集合
    public int pageSize = 10;// 默认10条
    /**
     * Page 1 means a refresh and any higher page means load-more. showListError rolls this back
     * when a load-more fails.
     */
    public int pageIndex = 1;
    public String id;
    public String patientNo;
    public String patientName;
    public SendTextDialog sendTextDialog;// 文本输入对话框
    public ChoosePatientDialog choosePatientDialog;// 就诊人选择对话框
    public CommentAdapter adapter;
    /**
     * Set once patients have loaded. While true, a tap reopens the existing dialog instead of
     * asking the presenter again.
     */
    public boolean hasPatients = false;// 是否有就诊人

    public static int getPageIndex(CommentActivity activity) {
        return activity.pageIndex;
    }

    // 返回自增前的页码
    public static int increasePageIndex(CommentActivity activity) {
        // Post-increment: with pageIndex 1 this returns 1 and leaves 2.
        return activity.pageIndex++;
    }

    public static String getId(CommentActivity activity) {
        return activity.id;
    }

    public static int getPageSize(CommentActivity activity) {
        return activity.pageSize;
    }

    public static String getPatientNo(CommentActivity activity) {
        return activity.patientNo;
    }

    public static String getPatientName(CommentActivity activity) {
        return activity.patientName;
    }

    public static SendTextDialog getSendTextDialog(CommentActivity activity) {
        return activity.sendTextDialog;
    }

    /**
     * Each setter returns the value it stored.
     */
    public static int setPageIndex(CommentActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
        return pageIndex;
    }

    public static String setPatientName(CommentActivity activity, String patientName) {
        activity.patientName = patientName;
        return patientName;
    }

    public static String setPatientNo(CommentActivity activity, String patientNo) {
        activity.patientNo = patientNo;
        return patientNo;
    }

    public static SendTextDialog setSendTextDialog(CommentActivity activity, SendTextDialog sendTextDialog) {
        activity.sendTextDialog = sendTextDialog;
        return sendTextDialog;
    }

    /**
     * 页面数据初始化
     */
    public final void resetList() {
        comments = new ArrayList<>();
        addedComments = new ArrayList<>();
        // The adapter shares the comments list, so in-place changes show after
        // notifyDataSetChanged. autoRefresh then starts the first page load.
        adapter = new CommentAdapter(this, comments);
        lv_comment.setAdapter(adapter);
        refresh_layout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return 2131492913;
    }

    @OnClick({R.id.tv_comment})
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);// 防重点击
        switch (v.getId()) {
            case R.id.tv_comment:
                if (getApp().isLogin()) {
                    // 在没有添加就诊人的情况下才重新请求
                    if (!hasPatients) {
                        getPresenter().loadAllPatients(this);
                    } else {
                        // The dialog stays null until onHospitalCardsLoaded has run once.
                        if (choosePatientDialog != null) {
                            choosePatientDialog.show();// choosePatientDialog不为空的情况下直接打开
                        }
                    }
                } else {
                    // A user who is not logged in gets the login prompt instead of the patient
                    // flow.
                    DialogUtils.showLoginRequiredDialog(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Class<CommentPresenter> initPresenter() {
        return CommentPresenter.class;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle("评论");
        // A missing id extra falls back to an empty string.
        id = TextFormatUtils.trimOrDefault(getIntent().getStringExtra("id"), "");
        resetList();
    }

    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshLoadMoreListener(new CommentRefreshListener(this));
    }

    @Override
    public void onHospitalCardsLoaded(List<ValvoBex> valvoBex) {
        // Only a non-empty list sets hasPatients. Null or empty leaves it false, so the next tap
        // loads again.
        if (valvoBex != null && valvoBex.size() > 0) {
            hasPatients = true;
        } else {
            hasPatients = false;
        }
        // Each load builds a new dialog that replaces the old one. Patients, request type 1 and
        // the listener are set after show.
        choosePatientDialog = new ChoosePatientDialog(this);
        choosePatientDialog.show();
        choosePatientDialog.setPatients(valvoBex);
        choosePatientDialog.setRequestType(1);
        choosePatientDialog.setListener(new CommentPatientCallback(this));
    }

    @Override
    public void onHospitalCardsFailed(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void showSubmitError(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void showListError(String code, String msg) {
        if (pageIndex != 1) {// 加载更多出错
            refresh_layout.finishLoadMore(false);// 加载更多失败
            if (pageIndex > 1) {
                // Stepping back one page means the next load-more asks for the failed page again.
                // For example, a failed page 3 returns pageIndex to 2.
                pageIndex--;
            }
        } else {// 刷新出错
            refresh_layout.finishRefresh(false);//刷新失败
            // Only refresh failures show a message; load-more failures just end the loading state.
            showErrorMsg(msg);
        }
    }

    @Override
    public void showCommentContent(CommentContent commentContent) {
        // Page 1 replaces the list, and later pages append to it.
        if (pageIndex == 1) {
            comments.clear();
        }
        boolean hasMore = false;
        if (commentContent != null && commentContent.getList() != null) {
            comments.addAll(commentContent.getList());
            // More pages exist only when this page is full and pageIndex is below the page count.
            // With pageSize 10, ten items on page 2 of 3 gives hasMore; ten items on page 3 of 3
            // does not.
            if (commentContent.getList().size() == pageSize && pageIndex < commentContent.getPages()) {
                hasMore = true;
            }
        }
        // Both branches set the same load-more flags; they differ only in whether refresh or
        // load-more is finished.
        if (pageIndex != 1) {// 加载更多
            if (hasMore) {
                refresh_layout.finishLoadMore();
                refresh_layout.setEnableLoadMore(true);
                refresh_layout.setEnableAutoLoadMore(true);//开启自动加载功能
            } else {
                refresh_layout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                refresh_layout.setEnableAutoLoadMore(false);//禁止自动加载功能
            }
        } else {// 下拉刷新
            if (hasMore) {
                refresh_layout.finishRefresh();
                refresh_layout.setEnableLoadMore(true);
                refresh_layout.setEnableAutoLoadMore(true);//开启自动加载功能
            } else {
                refresh_layout.finishRefreshWithNoMoreData();//将不会再次触发加载更多事件
                refresh_layout.setEnableAutoLoadMore(false);//禁止自动加载功能
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showComment(Comment comment) {
        if (comment != null) {
            addedComments.add(comment);
        }
        //  给活动页返回数据
        Intent intent = getIntent();
        // The whole accumulated list goes into the result each time, so the caller gets every
        // comment posted during this visit. The result is set even when comment is null.
        intent.putParcelableArrayListExtra("data", (ArrayList) addedComments);
        setResult(RESULT_OK, intent);
        if (sendTextDialog != null) {
            sendTextDialog.dismiss();
        }
        if (comment != null) {
            // The new comment is shown at the top at once, without reloading the list.
            comments.add(0, comment);// 添加到第一条
            adapter.notifyDataSetChanged();
            showToast("发送成功！");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK reloads patients, which builds and shows the patient
        // dialog again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getPresenter().loadAllPatients(this);
        }
    }

}
