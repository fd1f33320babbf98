/*
 * Renders a list of Chat messages as chat rows: system notices, text and photos from the other
 * side on the left, and the user's own text and photos on the right. getView reuses a row's
 * ViewHolder through the view tag, hides every section, then shows only those the current item
 * needs, so sections left over from a recycled row's previous item stay hidden. buildPhotoUrl
 * turns a photo item's contents into the address handed to ImageLoader. Touch handling goes
 * through listener objects built from the adapter and the row position, which can reach the
 * OnItemActionListener from setListener through getListener.
 */
package com.share.kouxiaoer.adapter.home;

import app.adapter.listener.ChatActionClickListener;
import app.adapter.listener.ChatClickListener;
import app.adapter.listener.ChatDeleteClickListener;
import app.adapter.listener.ChatItemLongClickListener;
import app.adapter.listener.ChatItemLongClickListener2;
import app.adapter.listener.ChatLongClickListener;
import app.adapter.listener.ChatLongClickListener2;
import app.adapter.listener.ChatOptionClickListener;
import app.adapter.listener.ChatRetryClickListener;
import app.config.AgreementUrls;
import app.helper.ImageLoader;
import app.util.DateUtil;
import app.util.DensityUtils;
import app.util.ObjectUtils;
import app.util.TextFormatUtils;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.emojicon.EmojiconSmileUtils;
import com.share.kouxiaoer.entity.resp.main.home.Chat;

import java.util.List;

/**
 * Items come from BaseAdapter through getItem(position), and getContext() supplies the context for
 * inflation and image loading.
 */
public class ChatAdapter extends BaseAdapter<Chat> {
    //聊天列表
    public int imageSizePx;
    /**
     * Receives row actions; it stays null until setListener is called, and getListener returns it
     * as is.
     */
    public OnItemActionListener listener;

    public ChatAdapter(Context context, List<Chat> data) {
        super(context, data);
        // Computed once per adapter from 160 dp through DensityUtils.dpToPx, and used as both
        // width and height for every photo load, so all photo bubbles request the same square
        // size.
        imageSizePx = DensityUtils.dpToPx(context, 160.0F);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and bound once and its holder stored as the tag; a recycled
        // convertView already carries its holder, so the lookups are not repeated.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.adapter_chat, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Resets the sections to GONE before filling, because convertView may come from a row of
        // another type; the branches below only turn on what the current item needs.
        holder.tv_time.setVisibility(View.GONE);
        holder.rlayout_chat_system_message.setVisibility(View.GONE);//系统消息
        holder.rlayout_chat_left.setVisibility(View.GONE);//左边
        holder.rlayout_chat_left_text.setVisibility(View.GONE);//文本
        holder.rlayout_chat_left_photo.setVisibility(View.GONE);//图片
        holder.rlayout_chat_left_confirm.setVisibility(View.GONE);//确认
        holder.rlayout_chat_right.setVisibility(View.GONE);//右边
        holder.layout_chat_right_text.setVisibility(View.GONE);//文本
        holder.layout_chat_right_photo.setVisibility(View.GONE);//图片
        // Puts the fallback picture into both photo views, so a recycled row shows it rather than
        // the last item's photo until ImageLoader replaces it.
        holder.iv_chat_left_photo.setImageResource(R.mipmap.pic_load_failed);
        holder.iv_chat_right_photo.setImageResource(R.mipmap.pic_load_failed);
        // The time label can only appear when the item has a creation time and is not the first
        // row, comparing it with the item just above. Example: at position 0 the label stays
        // hidden; at position 5 it shows when elapsedBetween on the times of items 5 and 4 returns
        // 1 or more.
        if (!TextFormatUtils.isEmpty(getItem(position).getCreateTime())) {
            // 显示时间
            if ((position - 1) >= 0) {
                // Both times are parsed with DEFAULT_DATETIME_FORMATTER, so every createTime in
                // the list must use that format.
                long betweenTime = DateUtil.elapsedBetween(getItem(position).getCreateTime(), getItem(position - 1).getCreateTime(), DateUtil.DEFAULT_DATETIME_FORMATTER, 60000);
                if (betweenTime >= 1) {
                    // The label text is built from the parsed milliseconds of the current item
                    // only.
                    holder.tv_time.setText(DateUtil.formatDayLabel(DateUtil.parseMillis(getItem(position).getCreateTime(), DateUtil.DEFAULT_DATETIME_FORMATTER)));
                    holder.tv_time.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_time.setVisibility(View.GONE);
                }
            } else {
                holder.tv_time.setVisibility(View.GONE);
            }
        }

        // A revoked message shows just the hint line; every bubble section stays hidden from the
        // reset above, whatever the type.
        if (getItem(position).isRevoke()) {
            // For the other side, the sender name, or 对方 when trimOrDefault yields its default,
            // goes before the notice text.
            if (!getItem(position).isSelf()) {
                holder.tv_revoke_hint_content.setText(TextFormatUtils.trimOrDefault(getItem(position).getFromName(), "对方") + "  撤回了一条消息");
            } else {
                holder.tv_revoke_hint_content.setText("您撤回了一条消息");
            }
            holder.tv_revoke_hint_content.setVisibility(View.VISIBLE);
        } else {
            // This hint view is not in the reset list, so both branches set its visibility
            // explicitly.
            holder.tv_revoke_hint_content.setVisibility(View.GONE);
            // Type 3 is a system notice, 1 is text and 2 is a photo; any other value leaves every
            // section hidden, so at most the time label appears.
            switch (getItem(position).getType()) {
                case 3:
                    holder.tv_system_message_content.setText(getItem(position).getContents());
                    holder.rlayout_chat_system_message.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    //文本
                    if (!getItem(position).isSelf()) {
                        holder.tv_chat_left_name.setText(getItem(position).getFromName());
                        ImageLoader.loadImage(getContext(), getItem(position).getSenderHead(), R.mipmap.icon_default, true, true, holder.iv_chat_left_head);
                        // Confirm value 1 shows an enabled confirm button, 2 shows a disabled one
                        // with the confirmed background, and anything else shows a plain text
                        // bubble; each case toggles both views because the row may have shown the
                        // other one before.
                        switch (getItem(position).getConfirm()) {
                            case 1:
                                //确认
                                holder.rlayout_chat_left_text.setVisibility(View.GONE);
                                // Contents are trimmed with an empty default, passed through
                                // ObjectUtils.sanitize and turned into spannable emoji text before
                                // display.
                                holder.tv_chat_left_confirm_content.setText(EmojiconSmileUtils.getSmiledText(getContext(), ObjectUtils.sanitize(TextFormatUtils.trimOrDefault(getItem(position).getContents(), ""))), TextView.BufferType.SPANNABLE);
                                holder.rlayout_chat_left_confirm.setVisibility(View.VISIBLE);
                                holder.btn_confirm.setText("确认");
                                holder.btn_confirm.setBackgroundResource(R.drawable.circle_main);
                                holder.btn_confirm.setEnabled(true);
                                break;
                            case 2:
                                //已确认
                                holder.rlayout_chat_left_text.setVisibility(View.GONE);
                                holder.tv_chat_left_confirm_content.setText(EmojiconSmileUtils.getSmiledText(getContext(), ObjectUtils.sanitize(TextFormatUtils.trimOrDefault(getItem(position).getContents(), ""))), TextView.BufferType.SPANNABLE);
                                holder.rlayout_chat_left_confirm.setVisibility(View.VISIBLE);
                                holder.btn_confirm.setText("已确认");
                                holder.btn_confirm.setBackgroundResource(R.drawable.circle_main_white);
                                holder.btn_confirm.setEnabled(false);
                                break;
                            default:
                                //文本
                                holder.rlayout_chat_left_text.setVisibility(View.VISIBLE);
                                Spannable span2 = EmojiconSmileUtils.getSmiledText(getContext(), ObjectUtils.sanitize(TextFormatUtils.trimOrDefault(getItem(position).getContents(), "")));
                                holder.tv_chat_left_content.setText(span2, TextView.BufferType.SPANNABLE);
                                holder.rlayout_chat_left_confirm.setVisibility(View.GONE);
                                break;
                        }
                        // This long-click listener is set on every left text row, whatever its
                        // confirm value.
                        holder.tv_chat_left_content.setOnLongClickListener(new ChatLongClickListener(ChatAdapter.this, position));
                        holder.rlayout_chat_left.setVisibility(View.VISIBLE);
                        // Statuses 20, 21 and 22 show the tag; both branches are needed because
                        // the row may be recycled from an item with a different status.
                        if(getItem(position).getStatus()==20||getItem(position).getStatus()==21||getItem(position).getStatus()==22){
                            holder.tv_chat_left_tag.setVisibility(View.VISIBLE);
                        }else{
                            holder.tv_chat_left_tag.setVisibility(View.GONE);
                        }

                        // The confirm button's click listener is rebuilt with this position on
                        // each left text row, so a reused button carries the current position.
                        holder.btn_confirm.setOnClickListener(new ChatDeleteClickListener(ChatAdapter.this, position));
                    } else {
                        // Own text goes to getSmiledText as stored, without the trim and sanitize
                        // steps used on the left side.
                        Spannable span1 = EmojiconSmileUtils.getSmiledText(getContext(), getItem(position).getContents());
                        holder.tv_chat_right_content.setText(span1, TextView.BufferType.SPANNABLE);
                        holder.layout_chat_right_text.setVisibility(View.VISIBLE);
                        holder.rlayout_chat_right.setVisibility(View.VISIBLE);
                        // Case order does not matter to a Java switch; any status other than 1 or
                        // 3 takes the default branch. INVISIBLE there keeps the spinner's space in
                        // the layout, while the failure branch removes it with GONE.
                        switch (getItem(position).getLocalMsgStatus()) {
                            default://发送成功
                                holder.progressbar_chat_right_text.setVisibility(View.INVISIBLE);
                                holder.iv_chat_right_text_message_status.setVisibility(View.GONE);
                                break;
                            case 1://发送中
                                holder.progressbar_chat_right_text.setVisibility(View.VISIBLE);
                                holder.iv_chat_right_text_message_status.setVisibility(View.GONE);
                                break;
                            case 3://发送失败
                                holder.progressbar_chat_right_text.setVisibility(View.GONE);
                                holder.iv_chat_right_text_message_status.setVisibility(View.VISIBLE);
                                // The retry listener is attached only in the failure case, the one
                                // case where the status icon is visible.
                                holder.iv_chat_right_text_message_status.setOnClickListener(new ChatRetryClickListener(ChatAdapter.this, position));
                                break;
                        }
                        holder.tv_chat_right_content.setOnLongClickListener(new ChatItemLongClickListener(ChatAdapter.this, position));
                    }
                    break;
                case 2:
                    //图片
                    if (!getItem(position).isSelf()) {
                        holder.tv_chat_left_name.setText(getItem(position).getFromName());
                        ImageLoader.loadImage(getContext(), getItem(position).getSenderHead(), R.mipmap.icon_default, true, true, holder.iv_chat_left_head);
                        // Both photo loads use buildPhotoUrl and a square request of imageSizePx,
                        // with the failure picture as placeholder.
                        ImageLoader.loadImageWithSize(getContext(), buildPhotoUrl(getItem(position).isLocalFile(), getItem(position).getContents()), R.mipmap.pic_load_failed, imageSizePx, imageSizePx, holder.iv_chat_left_photo);
                        holder.rlayout_chat_left_photo.setVisibility(View.VISIBLE);
                        holder.rlayout_chat_left.setVisibility(View.VISIBLE);
                        holder.iv_chat_left_photo.setOnClickListener(new ChatClickListener(ChatAdapter.this, position));
                        holder.iv_chat_left_photo.setOnLongClickListener(new ChatLongClickListener2(ChatAdapter.this, position));
                        // Same tag rule as for left text rows, set in both branches for recycled
                        // rows.
                        if(getItem(position).getStatus()==20||getItem(position).getStatus()==21||getItem(position).getStatus()==22){
                            holder.tv_chat_left_tag.setVisibility(View.VISIBLE);
                        }else{
                            holder.tv_chat_left_tag.setVisibility(View.GONE);
                        }
                    } else {
                        ImageLoader.loadImageWithSize(getContext(), buildPhotoUrl(getItem(position).isLocalFile(), getItem(position).getContents()), R.mipmap.pic_load_failed, imageSizePx, imageSizePx, holder.iv_chat_right_photo);
                        holder.layout_chat_right_photo.setVisibility(View.VISIBLE);
                        holder.rlayout_chat_right.setVisibility(View.VISIBLE);
                        holder.iv_chat_right_photo.setOnClickListener(new ChatActionClickListener(ChatAdapter.this, position));
                        holder.iv_chat_right_photo.setOnLongClickListener(new ChatItemLongClickListener2(ChatAdapter.this, position));
                        // Same status handling as for own text, applied to the photo spinner and
                        // status icon.
                        switch (getItem(position).getLocalMsgStatus()) {
                            default://发送成功
                                holder.progressbar_chat_right_photo.setVisibility(View.INVISIBLE);
                                holder.iv_chat_right_photo_message_status.setVisibility(View.GONE);
                                break;
                            case 1://发送中
                                holder.progressbar_chat_right_photo.setVisibility(View.VISIBLE);
                                holder.iv_chat_right_photo_message_status.setVisibility(View.GONE);
                                break;
                            case 3://发送失败
                                holder.progressbar_chat_right_photo.setVisibility(View.GONE);
                                holder.iv_chat_right_photo_message_status.setVisibility(View.VISIBLE);
                                holder.iv_chat_right_photo_message_status.setOnClickListener(new ChatOptionClickListener(ChatAdapter.this, position));
                                break;
                        }
                    }
                    break;
            }
        }
        return convertView;
    }


    /**
     * Local files use the trimmed contents as a path. Remote contents lose every comma and get
     * AgreementUrls.BASE_URL in front unless they begin with http in any letter case. Example:
     * "img/a,b.jpg" becomes BASE_URL + "img/ab.jpg", while a value starting "HTTPS" passes
     * unchanged apart from comma removal. Empty contents go through trimOrDefault with an empty
     * default.
     */
    public final String buildPhotoUrl(boolean isLocalFile, String contents) {
        String result = "";
        if (!TextFormatUtils.isEmpty(contents)) {
            if (isLocalFile) {
                result = TextFormatUtils.trimOrDefault(contents, "");
            } else {
                // replaceAll takes a regex, but a lone comma matches only itself; this branch does
                // no trimming, so spaces stay in the result.
                String mContents = contents.replaceAll(",", "");
                // toLowerCase makes the scheme check case-insensitive, and "https" also starts
                // with "http", so both schemes skip the prefix.
                if (!mContents.toLowerCase().startsWith("http")) {
                    result = AgreementUrls.BASE_URL + mContents;
                } else {
                    result = mContents;
                }
            }
        } else {
            result = TextFormatUtils.trimOrDefault(contents, "");
        }
        return result;
    }

    static class ViewHolder {
        @BindView(R.id.tv_history)
        public TextView tv_history;
        @BindView(R.id.tv_revoke_hint_content)
        public TextView tv_revoke_hint_content;
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.rlayout_chat_system_message)
        public RelativeLayout rlayout_chat_system_message;
        @BindView(R.id.tv_system_message_content)
        public TextView tv_system_message_content;
        @BindView(R.id.rlayout_chat_left)
        public RelativeLayout rlayout_chat_left;
        @BindView(R.id.rlayout_chat_left_content)
        public RelativeLayout rlayout_chat_left_content;
        @BindView(R.id.rlayout_chat_left_text)
        public RelativeLayout rlayout_chat_left_text;
        @BindView(R.id.iv_chat_left_head)
        public ImageView iv_chat_left_head;
        @BindView(R.id.tv_chat_left_name)
        public TextView tv_chat_left_name;
        @BindView(R.id.tv_chat_left_tag)
        public TextView tv_chat_left_tag;
        @BindView(R.id.tv_chat_left_content)
        public TextView tv_chat_left_content;
        @BindView(R.id.rlayout_chat_left_photo)
        public RelativeLayout rlayout_chat_left_photo;
        @BindView(R.id.iv_chat_left_photo)
        public ImageView iv_chat_left_photo;
        @BindView(R.id.rlayout_chat_left_confirm)
        public RelativeLayout rlayout_chat_left_confirm;
        @BindView(R.id.tv_chat_left_confirm_content)
        public TextView tv_chat_left_confirm_content;
        @BindView(R.id.btn_confirm)
        public Button btn_confirm;
        @BindView(R.id.rlayout_chat_right)
        public RelativeLayout rlayout_chat_right;
        @BindView(R.id.layout_chat_right_content)
        public LinearLayout layout_chat_right_content;
        @BindView(R.id.iv_chat_right_text_message_status)
        public ImageView iv_chat_right_text_message_status;
        @BindView(R.id.progressbar_chat_right_text)
        public ProgressBar progressbar_chat_right_text;
        @BindView(R.id.layout_chat_right_text)
        public LinearLayout layout_chat_right_text;
        @BindView(R.id.tv_chat_right_content)
        public TextView tv_chat_right_content;
        @BindView(R.id.iv_chat_right_photo_message_status)
        public ImageView iv_chat_right_photo_message_status;
        @BindView(R.id.progressbar_chat_right_photo)
        public ProgressBar progressbar_chat_right_photo;
        @BindView(R.id.layout_chat_right_photo)
        public LinearLayout layout_chat_right_photo;
        @BindView(R.id.iv_chat_right_photo)
        public ImageView iv_chat_right_photo;
    }

    /**
     * Replaces any earlier listener; passing null removes it.
     */
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each method takes the row position, the same index that getView passes to getItem;
     * onItemLongClick also receives a View.
     */
    public interface OnItemActionListener {
        void onPhotoClick(int itemPosition);

        void onItemLongClick(View view, int itemPosition);

        void onResendClick(int itemPosition);

        void onConfirmClick(int itemPosition);
    }

    // Accessor for the split-out listeners (app.adapter.listener).
    public static OnItemActionListener getListener(ChatAdapter a) { return a.listener; }
}
