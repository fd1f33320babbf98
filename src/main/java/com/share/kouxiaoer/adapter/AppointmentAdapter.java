/*
 * Backs a list of doctor appointment slots: each row shows the doctor's photo, names, working
 * hours and a night marker, and sets the state of its booking buttons from the slot's counters,
 * the user's VIP flag and whether the slot's deadlines have passed. A booking click passes through
 * login and slot checks, then an optional card-payment readme dialog or add-number hint dialog,
 * and then doBooking. doBooking posts a registration request and, on success, opens the order
 * details screen with the returned order id. The user bean is read once when the adapter is built,
 * and every row and click uses that same snapshot.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.ShareCookie;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.AppointmentBean;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.HintEntity;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.model.YuYueGuaHaoReValueBean;
import com.share.kouxiaoer.ui.ActAppointmentSame;
import com.share.kouxiaoer.ui.ActVipType;
import com.share.kouxiaoer.ui.OrderDetailsActivity;
import com.share.kouxiaoer.ui.YuYueTimeActivity;
import com.share.kouxiaoer.util.ConfirmDialogUtil;
import com.share.kouxiaoer.util.DateUtil;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.HintLoader;
import com.share.kouxiaoer.util.Utility;

import java.util.ArrayList;
import java.util.Date;

/**
 * 列表适配器
 *
 */
public class AppointmentAdapter extends BaseAdapter {

    private ShareBaseActivity context;
    /**
     * Never null after construction, because setList swaps a null list for an empty one. getCount
     * and addBeans rely on that.
     */
    private ArrayList<AppointmentBean> mlist;
    private String dateStr;

    private LayoutInflater inflater;
    /**
     * Read once in the constructor, so a later change of the logged-in user's card data is not
     * seen until a new adapter is created.
     */
    protected UserBean userBean;

    public AppointmentAdapter(Context context, ArrayList<AppointmentBean> list, String dateStr) {
        // The cast means the adapter must be given a ShareBaseActivity. Any other Context fails
        // here with a ClassCastException. The activity is needed later for its progress dialog and
        // toast helpers.
        this.context = (ShareBaseActivity) context;
        setList(list);
        this.dateStr = dateStr;
        inflater = LayoutInflater.from(context);
        userBean = ShareCookie.getUserBean();

    }


    private void setList(ArrayList<AppointmentBean> list) {
        this.mlist = list == null ? new ArrayList<AppointmentBean>() : list;
    }

    /**
     * Appends only beans whose doctor name is non-empty. For example, from three incoming beans
     * where one has an empty name, two are added. A null list adds nothing and does not refresh
     * the view.
     */
    public void addBeans(ArrayList<AppointmentBean> list) {
        if (list != null) {
            for (AppointmentBean bean : list) {
                if (!TextUtils.isEmpty(bean.getDoctorName()))
                    mlist.add(bean);
            }
            notifyDataSetChanged();
        }
    }


    public int getCount() {
        return mlist.size();
    }

    /**
     * Returns the position itself as an Integer, not the bean. Code that needs the bean must index
     * the list directly.
     */
    public Object getItem(int item) {
        return item;
    }

    public long getItemId(int id) {
        return id;
    }


    /**
     * Binds one row: it reuses or creates the holder, fills the texts and image, then picks one of
     * the button states (rest, ended, add-number, book or full). The click listeners are attached
     * each time a row is bound.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only when a row is first inflated and are cached in the tag.
        // Recycled rows skip the findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_doctor_appointment, parent, false);
            holder = new ViewHolder();
            holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_img);//头像
            holder.ic_night = (ImageView) convertView.findViewById(R.id.ic_night);//晚上
            holder.tv0 = ((TextView) convertView.findViewById(R.id.tv0));//姓名
            holder.tv1 = ((TextView) convertView.findViewById(R.id.tv1));//组别
            holder.tv2 = ((TextView) convertView.findViewById(R.id.tv2));
            holder.tv_dep = ((TextView) convertView.findViewById(R.id.tv_dep));//科室
            holder.tv_org = ((TextView) convertView.findViewById(R.id.tv_org));//院区
            holder.samegroup = (Button) convertView.findViewById(R.id.btn_samegroup);
            holder.tv4 = ((TextView) convertView.findViewById(R.id.work_time));//时间
            holder.orderBtn = (Button) convertView.findViewById(R.id.btn_order);
            holder.btnSpecialOrder = (Button) convertView.findViewById(R.id.btn_special_order);//特需预约
            holder.addNum = (Button) convertView.findViewById(R.id.btn_addnum);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AppointmentBean bean = mlist.get(position);

        String imgUrl = bean.getHeadPicture();

        // The stored head picture path is turned into a full address by UrlConstants before
        // ImageLoader loads it asynchronously into the row.
        ImageLoader.getInstance().displayImage(UrlConstants.getImgUrl(imgUrl), holder.imageView);
        final ImageView photo = holder.imageView;

        holder.imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable headerPhoto = photo.getDrawable();
                // Passes the small drawable already shown along with the large picture path, so
                // the enlarged view has something to show while the large one loads.
                Utility.showBigPhoto(context, bean.getBigPicture(), headerPhoto);
            }
        });


        // Three department ids get their own background colours. Other ids get a transparent
        // background.
        if ("12689".equals(bean.getDepid())) {
            holder.ll_item.setBackgroundColor(Color.rgb(180, 221, 153));//淡绿色
        } else if ("12690".equals(bean.getDepid())) {
            //淡蓝色
            holder.ll_item.setBackgroundColor(Color.rgb(159, 208, 222));
        } else if ("12840".equals(bean.getDepid())) {
            holder.ll_item.setBackgroundColor(Color.rgb(253, 233, 162));//淡黄色

        } else {
            holder.ll_item.setBackgroundColor(Color.TRANSPARENT);
        }

        holder.tv0.setText("姓名：" + bean.getDoctorName());
        holder.tv1.setText("组别：" + bean.getDepartmentName());
        // A null org or department name is shown as an empty value instead of the text "null".
        holder.tv_org.setText("院区：" + (bean.getOrgName() == null ? "" : bean.getOrgName()));
        holder.tv_dep.setText("科室：" + (bean.getDepName() == null ? "" : bean.getDepName()));


        boolean isVip = false;


        // The user counts as VIP only when the card flag equals the string "1". Null or any other
        // value means non-VIP.
        if (userBean.getYs_card_lx_isvip() != null && userBean.getYs_card_lx_isvip().equals("1")) {
            isVip = true;
        }
        int sum = bean.getSysl();


        String gzsj = "";
        try {
            // Characters 11 to 15 of each timestamp are taken. For a value shaped like "XXXX-XX-XX
            // 08:30:00" this gives "08:30", so the row reads "08:30-11:30". A shorter string
            // throws, and gzsj stays empty.
            gzsj = bean.getKssj().substring(11, 16) + "-"
                    + bean.getJssj().substring(11, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The end hour is characters 11 and 12 of the end timestamp. For example, an end of
            // "20:00" parses to 20, which is 19 or more, so the night icon is shown. If parsing
            // fails, the icon keeps whatever visibility the recycled row had.
            String endHourText = bean.getJssj().substring(11, 13);
            int endHour = Integer.parseInt(endHourText);

            //判断是否为晚上（19点及以后为晚上）
            if (endHour >= 19) {
                holder.ic_night.setVisibility(View.VISIBLE);
            } else {
                holder.ic_night.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.tv4.setText("时间：" + gzsj);


        // 上班，休息，满号
        holder.orderBtn.setEnabled(true);
        // An empty shift/number field marks a rest slot. The time, campus and department texts are
        // then cleared, overriding what was set above.
        if (TextUtils.isEmpty(bean.getSwxw())) { // 休息


            holder.orderBtn.setText("休息");
            holder.orderBtn.setClickable(false);
            holder.orderBtn.setBackgroundResource(R.drawable.conner_gray);
            holder.btnSpecialOrder.setClickable(false);
            holder.btnSpecialOrder.setBackgroundResource(R.drawable.conner_gray);
            holder.tv4.setText("时间：休息");
            holder.tv_org.setText("院区：");
            holder.tv_dep.setText("科室：");
        } else if (Utility.isOverAddTime(bean.getJzrq(), bean.getJssj())) { // 已经结束
            holder.orderBtn.setText("已结束");
            holder.orderBtn.setClickable(false);
            holder.orderBtn.setBackgroundResource(R.drawable.conner_gray);
            holder.btnSpecialOrder.setClickable(false);
            holder.btnSpecialOrder.setBackgroundResource(R.drawable.conner_gray);
        } else if (isVip) { // VIP
            // A VIP user is full only when both the ordinary and VIP counters are zero or less.
            // For example, sysl 0 and sysl_vip 2 still lead to the booking branch.
            if (!(sum > 0) && bean.getSysl_vip() <= 0) {
                // Add-number is offered only when the VIP add field is non-empty and the
                // add-number deadline has not passed. Otherwise the slot shows as full.
                if (bean.getYsbmk_vipadd_ghlb() != null
                        && !bean.getYsbmk_vipadd_ghlb().equals("")
                        && !Utility.isOverAddTime(bean.getJzrq(), bean.getTzjhsj())) {
                    // 无剩余号 加号申请 --- VIP
                    holder.orderBtn.setText("加号申请");
                    holder.orderBtn.setClickable(true);
                    holder.orderBtn.setBackgroundResource(R.drawable.conner_orange);
                    holder.btnSpecialOrder.setClickable(false);
                    holder.btnSpecialOrder.setBackgroundResource(R.drawable.conner_gray);
                    add(holder.orderBtn, bean, isVip);
                } else {
                    holder.orderBtn.setText("已挂满");
                    holder.orderBtn.setClickable(false);
                    holder.orderBtn.setBackgroundResource(R.drawable.conner_gray);
                    holder.btnSpecialOrder.setClickable(false);
                    holder.btnSpecialOrder.setBackgroundResource(R.drawable.conner_gray);
                }
            } else {
                holder.orderBtn.setText("预约");
                holder.orderBtn.setClickable(true);
                holder.orderBtn.setBackgroundResource(R.drawable.conner_white);
                holder.btnSpecialOrder.setClickable(true);
                holder.btnSpecialOrder.setBackgroundResource(R.drawable.conner_white);
                order(holder.orderBtn, bean);

                specialOrder(holder.btnSpecialOrder, bean);

            }

        } else {
            // 无剩余号 加号申请
            if (!(sum > 0) && bean.getYsbmk_add_ghlb() != null
                    && !bean.getYsbmk_add_ghlb().equals("")
                    && !Utility.isOverAddTime(bean.getJzrq(), bean.getTzjhsj())) {
                //加号对象
                holder.orderBtn.setText("加号申请");
                holder.orderBtn.setClickable(true);
                holder.orderBtn.setBackgroundResource(R.drawable.conner_orange);
                holder.btnSpecialOrder.setClickable(false);
                holder.btnSpecialOrder.setBackgroundResource(R.drawable.conner_gray);
                add(holder.orderBtn, bean, isVip);
            } else if (sum > 0) {
                holder.orderBtn.setText("预约");
                holder.orderBtn.setClickable(true);
                holder.orderBtn.setBackgroundResource(R.drawable.conner_white);
                holder.btnSpecialOrder.setClickable(true);
                holder.btnSpecialOrder.setBackgroundResource(R.drawable.conner_white);
                order(holder.orderBtn, bean);
                specialOrder(holder.btnSpecialOrder, bean);
            } else {
                holder.orderBtn.setText("已挂满");
                holder.orderBtn.setClickable(false);
                holder.orderBtn.setBackgroundResource(R.drawable.conner_gray);
                holder.btnSpecialOrder.setClickable(false);
                holder.btnSpecialOrder.setBackgroundResource(R.drawable.conner_gray);
            }

        }


        // This button needs a logged-in user. It hands the whole bean to the same-group screen
        // under the key "bean".
        holder.samegroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ShareCookie.isLogin()) {
                    ShareApplication.showLoginDialog(context);
                } else {
                    Log.i("info", "列表页面的同组：" + String.valueOf(bean));
                    Intent sameGroup = new Intent(context, ActAppointmentSame.class);
                    sameGroup.putExtra("bean", bean);
                    context.startActivity(sameGroup);
                }
            }
        });

        return convertView;
    }


    static class ViewHolder {
        ImageView imageView;
        public LinearLayout ll_item;
        public TextView tv0;
        public TextView tv1;
        public TextView tv2;
        public Button samegroup;
        public TextView tv4;
        public Button orderBtn;
        public Button btnSpecialOrder;
        public Button addNum;
        public TextView tv_org;
        public TextView tv_dep;
        ImageView ic_night;
    }

    /**
     * If the user's card field (sfxh) is empty, a confirm dialog first shows the card-payment
     * readme page (the sysParam page with Name=cardpayreadme), and booking starts only after
     * confirming. Otherwise booking starts at once. The callback disables the button during the
     * request and re-enables it afterwards.
     */
    protected void showCostDialog(final Button order, final String doctorId, final String jzrq,
                                  final AppointmentBean bean, final boolean isVip) {
        if (userBean != null && TextUtils.isEmpty(userBean.getYs_card_info_sfxh())) {
            RequestParams2 hintParams = new RequestParams2();
            hintParams.put("Name", "cardpayreadme");
            com.share.uitool.base.Log.i("***获取提示请求**" + UrlConstants.getUrl(UrlConstants.get_sysParam_html) + "?" + hintParams.toString());
            ConfirmDialogUtil.show(context, R.string.app_name,
                    UrlConstants.getUrl(UrlConstants.get_sysParam_html) + "?" + hintParams.toString(), null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            doBooking(userBean.getYs_card_info_ylzh(), doctorId, jzrq,
                                    bean, isVip, false, new IAddDataOver() {
                                        @Override
                                        public void addDataOver(boolean isOver) {
                                            order.setEnabled(isOver);
                                        }
                                    });
                        }
                    });
        } else {
            doBooking(userBean.getYs_card_info_ylzh(), doctorId, jzrq,
                    bean, isVip, false, new IAddDataOver() {
                        @Override
                        public void addDataOver(boolean isOver) {
                            order.setEnabled(isOver);
                        }
                    });
        }
    }

    protected void showAddNumDialog(final Button addNum, final AppointmentBean bean, final boolean isVip) {
        // Fetches the hint named "AddNumberReadme". Only the first row's value is used, and an
        // empty value falls back to the sure_add_Num string. If no rows come back, no dialog
        // appears. A failed fetch shows the network toast.
        new HintLoader(context).load("AddNumberReadme", new HintLoader.HintCallback<HintEntity>() {
            @Override
            public void onSuccess(HintEntity entity) {
                if (entity != null && entity.getRows().size() > 0) {
                    String hint = entity.getRows().get(0).getKeyvalue();
                    if (TextUtils.isEmpty(hint)) {
                        hint = context.getString(R.string.sure_add_Num);
                    }
                    // Html.fromHtml(...).toString() removes the markup, so the dialog shows the
                    // hint as plain text.
                    Utility.showDialog(context, Html.fromHtml(hint).toString(), new Utility.IDialogListener() {

                        @Override
                        public void sure() {
                            addNum.setEnabled(true);
                            addNum.setBackgroundResource(R.drawable.conner_orange);

                            // Falls back to ysbm when the doctor id is empty, and to today's date
                            // (via DateUtil) when the visit date is empty. order applies the same
                            // fallbacks.
                            String doctorId = bean.getDoctorId();
                            if (TextUtils.isEmpty(doctorId)) {
                                doctorId = bean.getYsbm();
                            }
                            String jzrq = bean.getJzrq();
                            if (TextUtils.isEmpty(jzrq)) {
                                jzrq = DateUtil.DateToString(new Date());
                            }

                            // Calling with isAdd true makes doBooking send add=1, which marks this
                            // as an add-number request instead of an ordinary booking.
                            doBooking(userBean.getYs_card_info_ylzh(), doctorId, jzrq,
                                    bean, isVip, true, new IAddDataOver() {
                                        @Override
                                        public void addDataOver(boolean isOver) {
                                            addNum.setEnabled(isOver);
                                        }
                                    });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            }

            @Override
            public void onFailure() {
                Utility.showToast(context, context.getString(R.string.network_toast));
            }
        });
    }

    /**
     * Maps shift codes to labels: 1 is morning, 2 is afternoon, 3 is evening, and any other value,
     * including 0 or negative numbers, is "not working".
     */
    private String getShiftLabel(int shift) {
        String str = "不上班";
        switch (shift) {
            case 1:
                str = "上午";
                break;
            case 2:
                str = "下午";
                break;
            case 3:
                str = "晚上";
                break;
            default:
                break;
        }
        return str;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


    /**
     * Shows a progress dialog and then posts the booking form. The swxw value is sent as "number"
     * only when it is non-empty, and "add" is sent only for add-number requests.
     */
    protected void doBooking(String patientno, String docno, String date,
                             final AppointmentBean bean, final Boolean isVip, boolean isAdd,
                             final IAddDataOver iAddDataOver) {
        context.showProgressDialog(context.getString(R.string.loading_txt));
        HttpClient2 async = HttpClient2.getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("companyid", "39");
        params.put("patientno", patientno);
        params.put("docno", docno);
        params.put("date", date);
        if (isAdd) { // 是否添加
            params.put("add", 1);
        }
        if (!TextUtils.isEmpty(bean.getSwxw())) {
            params.put("number", bean.getSwxw());
        }
        final String patientNo = patientno;
        com.share.uitool.base.Log.e(UrlConstants.getUrl("/Service/KouXiaoEr/YuYueGuaHao.aspx" + "?" + params.toString()));
        // Signals "busy" before posting, so the calling button is disabled until one of the
        // callbacks signals completion.
        iAddDataOver.addDataOver(false);
        async.post(UrlConstants.getUrl("/Service/KouXiaoEr/YuYueGuaHao.aspx"),
                params, new HttpCallback2() {
                    @Override
                    public void onHttpStarted() {

                    }

                    @Override
                    public void onHttpSuccess(Object result) {
                        // Both the success and failure paths dismiss the progress dialog and
                        // re-enable the caller's button, whatever the server answered.
                        context.dismissProgressDialog();
                        iAddDataOver.addDataOver(true);
                        BaseEntity entity = (BaseEntity) result;
                        if (entity != null && entity.getSuccess()) {
                            com.share.uitool.base.Log.e("msg========" + entity.getMsg());
                            //去头去尾
                            String reobjstr = entity.getMsg().substring(1, entity.getMsg().length() - 1);
                            com.share.uitool.base.Log.e("预约返回的结果:" + reobjstr);
                            YuYueGuaHaoReValueBean reobjbean = JsonUtil.getObject(reobjstr, YuYueGuaHaoReValueBean.class);
                            // The VIP and non-VIP paths start OrderDetailsActivity with the same
                            // extras: typeId 2, the patient number, and the order id as payId.
                            if (isVip) {
                                Intent intent = new Intent(context, OrderDetailsActivity.class);
                                intent.putExtra("typeId", 2);
                                intent.putExtra("patientno", patientNo);
                                intent.putExtra("payId", reobjbean.getKxerOrderId());
                                context.startActivity(intent);

                            } else {
                                Intent intent = new Intent(context, OrderDetailsActivity.class);
                                intent.putExtra("typeId", 2);
                                intent.putExtra("payId", reobjbean.getKxerOrderId());
                                intent.putExtra("patientno", patientNo);
                                context.startActivity(intent);

                            }
                        } else {
                            // Covers both an unsuccessful server reply, which shows the server's
                            // own message, and a null result, which shows the generic network
                            // toast.
                            context.showToast(entity == null
                                    ? context.getString(R.string.network_toast) : entity.getMsg());
                        }
                    }

                    @Override
                    public void onHttpFailure(Exception error) {
                        iAddDataOver.addDataOver(true);
                        context.dismissProgressDialog();
                        ShareApplication.showToast("网络错误..");
                    }
                }, BaseEntity.class);
    }

    /**
     * Notifies a caller about the booking request: false when the request starts, true when it
     * ends, so the caller can disable and re-enable its button.
     */
    interface IAddDataOver {
        void addDataOver(boolean isOver);
    }

    /**
     * Wires a button to the add-number flow. The deadline is checked again at click time, because
     * a row drawn before the deadline can be tapped after it.
     */
    private void add(final Button addNum, final AppointmentBean bean, final boolean isVip) {
        addNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isOverAddTime(bean.getJzrq(), bean.getTzjhsj())) {
                    // Once the deadline has passed, the button is disabled and greyed, so the user
                    // cannot retry from this row until it is rebound.
                    addNum.setEnabled(false);
                    addNum.setBackgroundResource(R.drawable.conner_gray);
                    Utility.showToast(context, context.getString(R.string.has_over_addtime));
                } else {
                    // Uses the same readme rule as showCostDialog: an empty card field forces the
                    // card-payment readme before the add-number hint dialog appears.
                    if (userBean != null && TextUtils.isEmpty(userBean.getYs_card_info_sfxh())) {

                        RequestParams2 hintParams = new RequestParams2();
                        hintParams.put("Name", "cardpayreadme");
                        com.share.uitool.base.Log.i("***获取提示请求**" + UrlConstants.getUrl(UrlConstants.get_sysParam_html) + "?" + hintParams.toString());
                        ConfirmDialogUtil.show(context, R.string.app_name, UrlConstants.getUrl(UrlConstants.get_sysParam_html) + "?" + hintParams.toString(), null,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showAddNumDialog(addNum, bean, isVip);
                                    }
                                });
                    } else {
                        showAddNumDialog(addNum, bean, isVip);
                    }
                }
            }
        });
    }

    /**
     * Wires a button to ordinary booking. Login is required, and the ordinary plus VIP counters
     * together must be above zero, or a "no numbers left" toast is shown instead.
     */
    private void order(final Button order, final AppointmentBean bean) {
        order.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!ShareCookie.isLogin()) {
                    ShareApplication.showLoginDialog(context);
                } else if ((bean.getSysl() + bean.getSysl_vip()) <= 0) {
                    ShareApplication.showToast("亲，没有预约号了！");
                } else {
                    boolean isVip = false;

                    // VIP status is worked out again from the stored user bean at click time, in
                    // the same way as in getView.
                    if (userBean.getYs_card_lx_isvip() != null && userBean.getYs_card_lx_isvip().equals("1")) {
                        isVip = true;
                    }

                    // When only VIP numbers remain and the user is not VIP, the VIP card type
                    // screen opens instead of booking. For example, sysl 0 and sysl_vip 1 for a
                    // non-VIP user lead there.
                    if (bean.getSysl() <= 0 && bean.getSysl_vip() > 0 && !isVip) {

                        Intent intent_vip = new Intent(context, ActVipType.class);
                        context.startActivity(intent_vip);
                    } else {
                        String doctorId = bean.getDoctorId();
                        if (TextUtils.isEmpty(doctorId)) {
                            doctorId = bean.getYsbm();
                        }
                        String jzrq = bean.getJzrq();
                        if (TextUtils.isEmpty(jzrq)) {
                            jzrq = DateUtil.DateToString(new Date());
                        }
                        showCostDialog(order, doctorId, jzrq, bean, isVip);
                    }
                }
            }
        });
    }

    /**
     * Wires the special-appointment button. It makes the same login and total-counter checks as
     * order, then opens the time selection screen with enterType "specialOrder" and the bean,
     * without booking here.
     */
    private void specialOrder(final Button order, final AppointmentBean bean) {

        order.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ShareCookie.isLogin()) {
                    ShareApplication.showLoginDialog(context);
                } else if ((bean.getSysl() + bean.getSysl_vip()) <= 0) {
                    ShareApplication.showToast("亲，没有预约号了！");
                } else {
                    Intent yIntent = new Intent(context, YuYueTimeActivity.class);
                    yIntent.putExtra("enterType", "specialOrder");
                    yIntent.putExtra("AppointmentBean", bean);
                    context.startActivity(yIntent);
                }


            }
        });
    }

}
