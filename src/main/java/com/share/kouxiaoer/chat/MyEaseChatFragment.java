/*
 * Runs a paid chat consultation on top of EaseChatFragment. It seeds the conversation with locally
 * imported messages, adopts the first replying user as the chat partner, takes payment and drives
 * a shared count service that shows progress and ends the session. Server callbacks, count ticks
 * and onEvent post codes to the handler, which makes the view changes. The status field is stamped
 * on outgoing messages and is also pushed to the server by giveup and end. The timer restarts when
 * the partner's message arrives, and after each send it stops and its count is uploaded.
 */
package com.share.kouxiaoer.chat;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.adapter.MyEaseMessageAdapter;
import com.easemob.easeui.controller.EaseUI;
import com.easemob.easeui.ui.EaseChatFragment;
import com.easemob.easeui.widget.EaseAlertDialog;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.model.ConsultationOrder;
import com.share.kouxiaoer.model.ConsultationRecordNew;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.service.CountService;
import com.share.kouxiaoer.service.CountServiceFactory;
import com.share.kouxiaoer.util.TimeFormatter;
import com.weibo.net.CallBack;
import com.weibo.net.NetConn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyEaseChatFragment extends EaseChatFragment implements View.OnClickListener, EaseChatFragment.EaseChatFragmentListener {

    /**
     * IM id of the logged-in user. It is set as the sender of every locally imported message, and
     * onEvent uses it to ignore the user's own messages.
     */
    private String myImid;
    private ProgressDialog pd;
    /**
     * Existing consultation record from the arguments. It is null for a new consultation, which
     * sends simulateData down its argument-driven branch.
     */
    private ConsultationRecordNew cr;
    private String doctorName = "";
    private String doctorImid = "";
    /**
     * Server-side consultation id, sent with status updates, orders, time uploads and the end
     * call.
     */
    private String ConsultID = "";
    /**
     * Consultation status copied into each outgoing message. When empty, setMessageAttribute takes
     * it from the conversation's last message.
     */
    private String status = "";
    /**
     * Balance text filled asynchronously. It stays empty if dialog2 opens before the balance call
     * returns.
     */
    private String yue = "";
    private long textLong = 0;
    /**
     * Time of the first imported image, reused so every image from simulatePhotos shares one
     * message time.
     */
    private long picLong = 0;
    /**
     * Message that replaced the placeholder partner; handler code 98 moves it into the new
     * conversation.
     */
    private EMMessage firstMessage;
    private boolean mIsConsultation;
    private CountService countService;
    /**
     * Last count read from the service, uploaded by stopCount and end.
     */
    private int count;
    private AlertDialog Min10Dialog;
    private CountService.OnCountListener lister;
    private MainPay.IpayListener mIpayListener;
    /**
     * Every case runs on the handler's thread, so callbacks from elsewhere reach the views only
     * through these codes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Code 0 comes from addOrder for the first payment choice, so the order goes
                    // through the MainPay flow.
                    ConsultationOrder order = (ConsultationOrder) msg.obj;
                    payMoneyOfZFB(order);
                    break;
                case 1:
                    // Code 1 is the second payment choice. An order state other than "0" counts as
                    // paid, so the input opens and the timer restarts from zero.
                    if (!((ConsultationOrder) msg.obj).getState().equals("0")) {
                        Toast.makeText(getActivity(), "扣款成功", Toast.LENGTH_LONG).show();
                        bottomLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        countService.setCount(0);
                        startCount();
                    } else {
                        Toast.makeText(getActivity(), "扣款失败", Toast.LENGTH_LONG).show();
                    }
                    sendTextMessage("支付成功!");
                    break;
                case 99:
                    // Code 99 follows a successful give-up or end and closes the host activity.
                    getActivity().finish();
                    Toast.makeText(getActivity(), "咨询结束", Toast.LENGTH_LONG).show();
                    break;
                /*
                 * 收到第一条消息
				 */
                case 98:
                    ((MyEaseMessageAdapter) messageList.getListView().getAdapter()).setConversation(toChatUsername);
                    // Rebinds the adapter and conversation to the adopted partner, then imports
                    // the first message again only after simulateData has reseeded the view.
                    conversation = EMChatManager.getInstance().getConversation(toChatUsername);
                    conversation.removeMessage(firstMessage.getMsgId());
                    simulateData();
                    EMChatManager.getInstance().importMessage(firstMessage, true);
                    messageList.refresh();
                    titleBar.setTitle(getDorctorName());
                    bottomLayout.setVisibility(View.VISIBLE);
                    startCount();
                    countService.setTag(toChatUsername);
                    break;
                case 9999:
                    pbLaout.setVisibility(View.VISIBLE);
                    // Progress is the count as a percentage of 600; for example, 300 gives 50. At
                    // exactly 600 the continue-or-end dialog opens.
                    pb.setProgress(((Integer) msg.obj) * 100 / 600);
                    pbTv.setText(TimeFormatter.format((Integer) msg.obj));
                    //时间到10分钟
                    if (((Integer) msg.obj) == 600) {
                        Min10Dialog();
                    }
                    break;
                // 隐藏进度条
                case 6789:
                    // Code 6789 comes from an incoming end status or the resume check. It stops
                    // the timer, hides input and progress, and shows the title bar's right button.
                    countService.stop();
                    bottomLayout.setVisibility(View.GONE);
                    pbLaout.setVisibility(View.GONE);
                    if (Min10Dialog != null)
                        Min10Dialog.cancel();
                    titleBar.setRightVisible(true);
                    break;
                //超时结束
                case 67890:
                    countService.stop();
                    bottomLayout.setVisibility(View.GONE);
                    pbLaout.setVisibility(View.GONE);
                    // Code 67890 follows ending from the dialog; the count is pinned to 600 before
                    // end() uploads it.
                    countService.setCount(600);
                    end();
                    break;
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This user's IM id is the chat client's logged-in user; argument keys: "cr" an existing
        // record or null, and "is" marks a new consultation.
        myImid = EMChatManager.getInstance().getCurrentUser();
        cr = (ConsultationRecordNew) getArguments().getSerializable("cr");
        mIsConsultation = getArguments().getBoolean("is");
        yesBtn.setOnClickListener(this);
        cancleBtn.setOnClickListener(this);
        setChatFragmentListener(this);
        initService();
        // On success the input opens, status "2" goes to the server and the timer restarts from
        // zero. On failure only the progress dialog is closed.
        mIpayListener = new MainPay.IpayListener() {

            @Override
            public void payFailed() {
                PDCancle();
            }

            @Override
            public void paySuccess() {
                bottomLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                PDCancle();
                giveup("2");
                startCount();
                countService.setCount(0);
                sendTextMessage("支付成功!");
            }
        };

        // Fetched once per creation for the label in dialog2; an error leaves the label empty.
        NetConn.getBalance(UserSession.getInstance().getYs_card_info_ylzh(), new CallBack<String>() {

            @Override
            public void onSucces(String obj) {
                yue = obj;
            }

            @Override
            public void onErr(int errcode, String errmsg) {

            }
        });

        // Seeding comes after initService because its branches read and set the count service.
        simulateData();

    }

    /**
     * Creates the service and listener only once. Each tick becomes a code 9999 message so the
     * progress views update on the handler's thread.
     */
    private void initService() {
        if (countService == null) {
            countService = CountServiceFactory.getService(getActivity());
            countService.setListener(lister = new CountService.OnCountListener() {

                @Override
                public void listner(int count) {
                    Message msg = new Message();
                    msg.obj = count;
                    msg.what = 9999;
                    handler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * Sets state and views from the record or, for a new consultation, from the arguments.
     */
    private void simulateData() {
        if (cr != null) {
            ConsultID = cr.getId();
            doctorImid = cr.getImid();
            doctorName = cr.getDoctorname();
            titleBar.setTitle(doctorName);
            status = cr.getStatus();
            if (cr.getStatus().equals("3")) {
                // For status "3", if the service's tag already names this doctor, the service is
                // still counting for this chat and simply resumes. Otherwise the count is seeded
                // from the record's total time, and parseInt throws if that is not a whole number.
                if (cr.getImid().equals(countService.getTag())) {
                    startCount();
                } else {
                    count = Integer.parseInt(cr.getTotaltime());
                    countService.setCount(count);
                    startCount();
                }

            } else if (cr.getStatus().equals("2")) {
                // For status "2" no partner is known yet, so the placeholder name stands in until
                // onEvent adopts the first replying user.
                toChatUsername = "咨询";
                titleBar.setTitle(toChatUsername);
                bottomLayout.setVisibility(View.GONE);
            } else if (cr.getStatus().equals("9")) {
                // For status "9" counting stops and the input is hidden.
                countService.stop();
                pbLaout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                titleBar.setRightVisible(true);
            }
        } else {
            if (mIsConsultation) {
                // For a new consultation the local conversation is cleared and the count reset
                // before the question text and photos are imported as sent messages.
                conversation.clear();

                countService.setCount(0);
                bottomLayout.setVisibility(View.GONE);
                pbLaout.setVisibility(View.GONE);

                ConsultID = getArguments().getString("ConsultationID");
                doctorName = getArguments().getString("doctorName");
                if (doctorName != null && !doctorName.equals("")) {
                    titleBar.setTitle(doctorName);
                }

                String msg = getArguments().getString("msg");

                ArrayList<String> pics = getArguments().getStringArrayList("pics");
                if (!TextUtils.isEmpty(msg)) {
                    simulateText(msg);
                    // This applies only when the question text is non-empty. With no doctor name a
                    // waiting notice is added and the input stays hidden; with a name the input is
                    // shown.
                    if (doctorName == null)
                        simulateText("正在为你安排医生，请稍等");
                    else
                        bottomLayout.setVisibility(View.VISIBLE);
                }
                if (pics != null && pics.size() > 0) {
                    simulatePhotos(pics);
                }

            }
        }
    }


    /**
     * Imports each path into the local store as a sent image message without transmitting it.
     */
    private void simulatePhotos(ArrayList<String> pics) {
        for (String path : pics) {
            String to = toChatUsername;
            // create and add image message in view
            final EMMessage msg = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
            msg.setReceipt(to);
            ImageMessageBody body = new ImageMessageBody(new File(path));
            msg.addBody(body);
            msg.setTo(toChatUsername);
            msg.setFrom(myImid);
            if (picLong == 0)
                picLong = System.currentTimeMillis();
            msg.setMsgTime(picLong);
            EMChatManager.getInstance().importMessage(msg, true);
        }
    }

    /**
     * Imports the text into the local store as a sent message without transmitting it, stamped
     * with the current time.
     */
    private void simulateText(String msg) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        TextMessageBody txtBody = new TextMessageBody(msg);
        message.addBody(txtBody);
        message.setTo(toChatUsername);
        message.setFrom(myImid);
        if (textLong == 0)
            textLong = System.currentTimeMillis();
        message.setMsgTime(System.currentTimeMillis());
        EMChatManager.getInstance().importMessage(message, true);
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage: { //接受新消息，添加到界面
                EMMessage message = (EMMessage) event.getData();

                //区分不同用户，分别提醒
                String username = null;
                if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                    username = message.getTo();
                } else {
                    // single chat message
                    username = message.getFrom();
                }

                // While the partner is still the placeholder, the first message from anyone else
                // sets the partner and takes its fromName as the doctor name. Handler code 98 then
                // rebuilds the view.
                if (toChatUsername.equals("咨询") && !username.equals(myImid)) {
                    toChatUsername = username;
                    doctorName = message.getStringAttribute("fromName", "");
                    firstMessage = message;
                    handler.sendEmptyMessage(98);
                } else {
                    // A message from the current partner restarts the timer and is checked for an
                    // end status before it is shown.
                    if (username.equals(toChatUsername)) {
                        startCount();
                        isEnd(message);
                        //消息显示在界面上
                        messageList.refreshSelectLast();
                        // 播放音频
                        EaseUI.getInstance().getNotifier().viberateAndPlayTone(message);
                    } else {
                        // The user's own messages are dropped here; messages from other senders go
                        // to the notification bar.
                        if (username.equals(myImid)) {
                            return;
                        }
                        //消息不是发给当前会话，加到通知栏
                        EaseUI.getInstance().getNotifier().onNewMsg(message);
                    }
                }
                break;
            }
            // Acks and offline messages only redraw the list.
            case EventDeliveryAck: {
                messageList.refresh();
                break;
            }
            case EventReadAck: {
                messageList.refresh();
                break;
            }
            case EventOfflineMessage: { // 收到离线消息，刷新界面
                messageList.refresh();
                break;
            }
            default:
                break;
        }

    }


    /**
     * A "Status" attribute of "9" on an incoming message triggers the finished state through code
     * 6789.
     */
    private void isEnd(EMMessage message) {
        String sta = message.getStringAttribute("Status", "");
        if (sta.equals("9")) {
            handler.sendEmptyMessage(6789);
        }
    }

    /**
     * Pauses counting while the dialog asks. Continuing resumes the same count; ending sets status
     * "9", sends the end text and posts code 67890.
     */
    private void Min10Dialog() {
        countService.stop();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("如果继续咨询将会产生超时费用。是否继续咨询？");
        builder.setPositiveButton("继续咨询", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                countService.start();

            }
        });

        builder.setNegativeButton("结束咨询", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                status = "9";
                sendTextMessage("咨询结束!");
                handler.sendEmptyMessage(67890);
            }
        });
        Min10Dialog = builder.create();
        Min10Dialog.show();
    }

    /**
     * Passes the order's log id, remark, contents and total price to MainPay; mIpayListener
     * receives the result.
     */
    private void payMoneyOfZFB(ConsultationOrder order) {
        MainPay mMainPay = new MainPay(getActivity());
        mMainPay.setPayListener(mIpayListener);
        mMainPay.payDetail(
                order.getLogid(),
                order.getRemark(),
                order.getContents(),
                order.getTotalprice(),
                0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Status becomes "9" before the notice because setMessageAttribute stamps outgoing
            // messages with this field. A successful server update then closes the screen.
            case R.id.cancle:
                status = "9";
                sendTextMessage("放弃咨询");
                giveup("9");
                break;
            case R.id.yes:
                dialog2();
                break;

            default:
                break;
        }

    }

    /**
     * Pushes a new status to the server. Only a successful "9" acts, by posting code 99. Errors
     * are ignored.
     */
    private void giveup(final String newStatus) {
        NetConn.updateStatu("upstatus",
                ConsultID, // 咨询标识
                newStatus, // 咨询状态
                new CallBack<String>() {

                    @Override
                    public void onSucces(String obj) {
                        // 放弃咨询
                        if (newStatus.equals("9")) {
                            handler.sendEmptyMessage(99);
                        } else if (newStatus.equals("2")) {
                        } else if (newStatus.equals("3")) {
                        }
                    }

                    @Override
                    public void onErr(int errcode, String errmsg) {

                    }
                });
    }

    /**
     * Both items call addOrder with their index, and the button only closes the chooser.
     */
    private void dialog2() {
        final String[] A = {"支付宝", "我的钱包(" + yue + ")"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("请选择支付方式");
        builder.setItems(A, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        addOrder(which);
                        break;
                    case 1:
                        addOrder(which);
                        break;
                    default:
                        break;
                }
            }
        });
        builder.setPositiveButton("取消", null);
        builder.create().show();

    }

    @Override
    public void onAvatarClick(String username) {
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        setMessageAttribute(message);
    }

    /**
     * 设置消息的扩展属性（咨询状态、咨询标识、计时、发送者名字）
     */
    protected void setMessageAttribute(EMMessage message) {
        // isConsult and ConsultID come from the last message. Status comes from the field, or else
        // from that message with "0" as default. If there is no conversation or last message, only
        // fromName is set.
        EMConversation conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        EMMessage ems = null;
        if (conversation != null) {
            ems = conversation.getLastMessage();
            if (ems != null) {
                String isConsult = ems.getStringAttribute("isConsult", "0");
                String consultId = ems.getStringAttribute("ConsultID", "");

                if (status.equals("")) {
                    status = ems.getStringAttribute("Status", "0");
                    message.setAttribute("Status", status);
                } else message.setAttribute("Status", status);
                message.setAttribute("isConsult", isConsult);
                message.setAttribute("ConsultID", consultId);
                count = countService.getCount();
                message.setAttribute("hzTime", count);
            }
        }
        message.setAttribute("fromName", UserSession.getInstance().getYs_card_info_xm() == null ? "暂无" : UserSession.getInstance().getYs_card_info_xm());
    }

    /**
     * Maps the choice to a server pay type, so 0 becomes 2 and 1 becomes 9. On a non-null order it
     * posts the choice index as the handler code and sets status "2"; errors are ignored.
     */
    private void addOrder(final int payType) {
        int i = 0;
        if (payType == 0)
            i = 2;
        else if (payType == 1)
            i = 9;
        NetConn.addOrder("addorder", ConsultID, i, new CallBack<ConsultationOrder>() {

            @Override
            public void onSucces(ConsultationOrder obj) {
                if (obj != null) {
                    Message msg = new Message();
                    msg.obj = obj;
                    msg.what = payType;
                    handler.sendMessage(msg);
                    status = "2";
                }
            }

            @Override
            public void onErr(int errcode, String errmsg) {

            }
        });
    }


    /**
     * Acts only when a dialog exists and is showing, so repeated calls do nothing.
     */
    private void PDCancle() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
            pd.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Tagging the service with the partner lets simulateData later tell whether the running count
     * belongs to this chat.
     */
    private void startCount() {
        countService.start();
        countService.setTag(toChatUsername);
    }

    /**
     * Stops the timer and uploads the elapsed count; upload errors are ignored.
     */
    private void stopCount() {
        count = countService.getCount();
        countService.stop();
        NetConn.updateTime("uptotaltime", ConsultID, count, new CallBack<String>() {

            @Override
            public void onSucces(String obj) {
            }

            @Override
            public void onErr(int errcode, String errmsg) {

            }
        });

    }

    @Override
    public void onDestroyView() {
    	super.onDestroyView();
    }

    // 确认后结束本次咨询
    @Override
    protected void emptyHistory() {

        // Replaces the base history-clearing action. On confirm it sets status "9", sends the end
        // text, clears the placeholder-named conversation and calls end().
        String msg2 = "是否结束此次咨询?";
        EaseAlertDialog alertDialog2 = new EaseAlertDialog(getActivity(), null, msg2, null, new EaseAlertDialog.AlertDialogUser() {
            @Override
            public void onResult(boolean confirmed, Bundle bundle) {
                if (confirmed) {
                    status = "9";
                    sendTextMessage("咨询结束!");
                    EMChatManager.getInstance().clearConversation("咨询");
                    end();
                }
            }
        }, true);
        alertDialog2.show();
    }


    @Override
    protected void sendMessage(EMMessage message) {
        // Each send stops the timer and uploads the count; the partner's next message restarts it.
        super.sendMessage(message);
        stopCount();
    }

    /*
     * 从收到的消息中取医生名字，取不到时用会话用户名
     */
    private String getDorctorName() {
        List<EMMessage> l = conversation.getAllMessages();
        String doctorName = "";
        for (EMMessage message : l) {
            if (message.direct.equals(EMMessage.Direct.RECEIVE)) {
                doctorName = message.getStringAttribute("fromName", "");
                if (!doctorName.equals("")) {
                    break;
                }
            }
        }
        if (doctorName.equals(""))
            doctorName = toChatUsername;
        return doctorName;
    }

    /**
     * Uploads the final count. On success code 99 closes the screen; on error the screen stays
     * open.
     */
    private void end() {
        count = countService.getCount();
        NetConn.end(ConsultID, count, new CallBack<String>() {

            @Override
            public void onSucces(String result) {
                handler.sendEmptyMessage(99);
            }

            @Override
            public void onErr(int errcode, String errmsg) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on each resume so an end status that arrived meanwhile hides the input.
        statusIs9();
    }

    /**
     * Looks only at the current conversation's last message; a "Status" of "9" posts code 6789.
     */
    public void statusIs9() {
        EMConversation conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        EMMessage ems = null;
        if (conversation != null) {
            ems = conversation.getLastMessage();
            if (ems != null) {
                String sta = ems.getStringAttribute("Status", "");
                if (sta.equals("9")) {
                    handler.sendEmptyMessage(6789);
                }
            }
        }
    }


}
