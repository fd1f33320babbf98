/*
 * Shows a paged list of comments for the target id from the Intent and lets the user post a
 * comment or collect the target. Pages load through CommentLoader. The pageIndex field always
 * names the next page to ask for, and isLoading and hasNoMore gate pull-to-load-more. Sending and
 * collecting both go through the same steps: the button id is stored, the user's patient cards are
 * fetched, a card dialog is shown, and the chosen card's fields are used for the call the stored
 * id names. The number of comments posted on this visit is returned to the caller on back.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.CommentListAdapter;
import com.share.kouxiaoer.bean.ValvoBex;
import com.share.kouxiaoer.entity.req.ValvoBexParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.callback.ResultCallback;
import com.share.kouxiaoer.model.CommentBean;
import com.share.kouxiaoer.util.CommentLoader;
import app.util.TextFormatUtils;
import com.share.kouxiaoer.view.ValvoBexDialog;
import com.share.uitool.view.ShareListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论界面
 */

public class CommentsActivity extends ShareBaseActivity implements View.OnClickListener, ShareListView.ShareListViewListener {
    private ShareListView commentListView;
    private TextView emptyHintView;
    private CommentListAdapter commentAdapter;
    private ImageView titleLeftImage;
    private TextView titleView;
    private Button sendButton;

    private EditText commentEdit;
    private ImageButton collectButton;
    /**
     * Next page to request; loadComments raises it as soon as a request starts, not when it
     * finishes.
     */
    private int pageIndex =1;
    private boolean isLoading = false;
    /**
     *是否可以评论
     */
    private String isCommentable;
    /**
     * Set from the loader's onHasMore callback and read by onLoadMore to stop further paging.
     */
    private boolean hasNoMore = false;
    /**
     * 本次进入页面，评论数的增量
     */
    private int commentCount = 0;

    private String targetId;
    private CommentLoader commentService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commnets_list);
        initIntentData();
        initTitleBar();
        initViews();
    }

    private void initIntentData(){
        commentService = new CommentLoader(this);
        Intent intent = getIntent();
        targetId = intent.getStringExtra("id");
        isCommentable = intent.getStringExtra("isComment");
    }

    private void initTitleBar() {
        titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
        titleLeftImage.setImageResource(R.drawable.back);
        titleLeftImage.setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText("评论");
        titleLeftImage.setOnClickListener(this);
    }

    private void initViews() {
        emptyHintView = (TextView)findViewById(R.id.no_commnet_hint);
        commentListView = (ShareListView) findViewById(R.id.listview_comments);
        commentListView.setPullLoadEnable(true);
        commentListView.setPullRefreshEnable(false);
        commentListView.setShareListViewListener(this);
        commentListView.setFooterDividersEnabled(false);
        commentListView.setShareListViewListener(this);

        commentAdapter = new CommentListAdapter(this);
        commentListView.setAdapter(commentAdapter);

        commentEdit = (EditText) findViewById(R.id.edit_comment);
        // Input is enabled only when the "isComment" extra is exactly "true"; a missing extra
        // leaves it disabled.
        commentEdit.setEnabled("true".equals(isCommentable));
        sendButton = (Button) findViewById(R.id.buttom_send);
        // Send starts disabled and grey; the watcher below enables it once the box holds
        // non-whitespace text.
        sendButton.setEnabled(false);
        sendButton.setBackgroundResource(R.drawable.conner_btn_gray);
        sendButton.setOnClickListener(this);

        collectButton = (ImageButton) findViewById(R.id.buttom_collect);
        collectButton.setOnClickListener(this);
        collectButton.setVisibility(View.GONE);
        findViewById(R.id.buttom_share).setVisibility(View.GONE);

        commentService = new CommentLoader(this);
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(commentEdit.getText().toString().trim().length() >0){
                    sendButton.setEnabled(true);
                    sendButton.setBackgroundResource(R.drawable.conner_blue);
                }else{
                    sendButton.setEnabled(false);
                    sendButton.setBackgroundResource(R.drawable.conner_btn_gray);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the first load pageIndex is 2 or more, so coming back to this screen does not
        // reload the list.
        if (pageIndex == 1) {
            loadComments(pageIndex);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // A request is already in flight, so the footer spinner is stopped and no second page
        // request is made.
        if(isLoading){
            commentListView.stopLoadMore();
            return ;
        }
        if(hasNoMore){
            showToast("没有更多数据了");
            commentListView.setPullLoadEnable(false);
        }else{
            loadComments(pageIndex);
            commentListView.setPullLoadEnable(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_img:
                onBackPressed();
                break;
            case R.id.buttom_send:
                // Both actions need a patient card first; the button id is kept so the card
                // callback knows which action to run.
                requestCardSelection(R.id.buttom_send);
                break;
            case R.id.buttom_collect:
                requestCardSelection(R.id.buttom_collect);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(CommentsActivity.this, ActActivityDetail.class);
        // The result must be set before super.onBackPressed, which finishes the activity.
        intent.putExtra("kyeCommentCount", commentCount);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * 获取编辑框中内容
     *
     * @return 编辑框中的内容
     */
    private String getCommentText() {
        return commentEdit.getText().toString().trim();
    }

    /**
     * The parameter shadows the field: the clear check reads the field, while the empty-list check
     * in the callback reads the parameter. For example, the first call runs with the field at 1,
     * so it clears the adapter, requests page 1 and leaves the field at 2.
     */
    public void loadComments(final int pageIndex){
        if(this.pageIndex ==1){
            commentAdapter.clearData();
        }
        isLoading = true;
        commentService.loadComments(targetId, pageIndex, new CommentLoader.LoadCallback() {
            @Override
            public void onSuccess(ArrayList<CommentBean> comments) {
                dismissLoading();
                isLoading = false;
                commentAdapter.addData(comments);
                // An empty first page shows the empty hint and turns off load-more; any other
                // result appends and keeps load-more on.
                if(pageIndex ==1 && comments.size() ==0){
                    emptyHintView.setVisibility(View.VISIBLE);
                    commentListView.setPullLoadEnable(false);
                }else{
                    emptyHintView.setVisibility(View.GONE);
                    commentListView.setPullLoadEnable(true);
                }
            }

            @Override
            public void onFailure() {
                dismissLoading();
                isLoading = false;
            }

            @Override
            public void onHasMore(boolean hasMore) {
                hasNoMore = !hasMore;
            }
        });
        this.pageIndex ++;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 11 is the request code given to the card dialog in showCardDialog; an OK result from
            // that request fetches the card list again.
            case 11:
                if (resultCode == RESULT_OK) {
                    fetchPatientCards();
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a card dialog that may still be showing, so it does not outlive the activity.
        if (cardDialog != null) {
            cardDialog.dismiss();
        }
        cardDialog = null;
    }

    private  int pendingAction;
    private void requestCardSelection(int actionId){
        pendingAction = actionId;
        fetchPatientCards();
    }

    private ValvoBexDialog cardDialog;
    /**
     * Asks for the current user's patient cards with the code "app.getPatientInfoByUserId". The
     * user id is set only when the application context is present. A status of "0" opens the card
     * dialog, and any other status goes to onError, which shows the message. Empty data does
     * nothing beyond closing the progress dialog in onFinish.
     */
    public void fetchPatientCards(){
        showProgressDialog("正在加载中...");
        ValvoBexParam param = new ValvoBexParam();
        ShareApplication app = (ShareApplication) getApplicationContext();
        if (app != null) {
            param.setUserId(app.getUserId(CommentsActivity.this));
        }
        param.setCode("app.getPatientInfoByUserId");

        subscribe(getApiService(CommentsActivity.this).getPatientList(param), new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String msg) {
                showMessage(msg);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Resp<String> resp) {
                if(!TextFormatUtils.isEmpty(resp.getData())){
                    RespData<List<ValvoBex>> respObj = JSON.parseObject(resp.getData(), new TypeReference<RespData<List<ValvoBex>>>(){});
                    if (respObj != null) {
                        if (respObj.getStatus().equals("0")) {
                            showCardDialog(respObj.getData());

                        } else {
                            onError(respObj.getStatus(), respObj.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * The cards are set after show(). On selection the dialog reference is cleared, and the stored
     * button id picks the action. Send posts the current text with the card's id, number and name.
     * Collect uses only the card's number and changes the collect button's background on success.
     */
    public void showCardDialog(List<ValvoBex> cards) {
        cardDialog = new ValvoBexDialog(CommentsActivity.this);
        cardDialog.show();
        cardDialog.setCards(cards);
        cardDialog.setRequestCode(11);
        cardDialog.setOnCardSelectListener(new ValvoBexDialog.CardSelectListener() {

            @Override
            public void onCardSelected(ValvoBex selCard) {
                cardDialog  = null;
                switch (pendingAction){
                    case R.id.buttom_send: //评论
                        final String content = getCommentText();
                        commentService.sendComment(targetId,content,selCard.getCardid(),selCard.getYlzh(),selCard.getXm(), new CommentLoader.SendCallback() {
                            @Override
                            public void onSuccess() {
                                commentCount ++;
                                commentEdit.setText("");
                                // pageIndex is reset to 1 so that loadComments clears the adapter
                                // and fetches the first page again, putting the new comment into
                                // the refreshed list.
                                pageIndex =1;
                                commentAdapter.clearData();
                                showLoading("正在加载数据...");
                                commentListView.setPullLoadEnable(true);
                                loadComments(pageIndex);
                            }
                        });
                        break;
                    case  R.id.buttom_collect: //收藏
                        commentService.collect(targetId,selCard.getYlzh(), new CommentLoader.CollectCallback() {
                            @Override
                            public void onSuccess() {
                                collectButton.setBackgroundResource(R.drawable.buttom_collect_pressed);
                            }
                        });
                        break;
                }
            }
        });
    }
}
