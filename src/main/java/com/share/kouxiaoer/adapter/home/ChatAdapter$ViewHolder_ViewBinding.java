/*
 * Looks up the views of one chat row inside a given root view, stores them in the fields of a
 * ChatAdapter.ViewHolder, and clears them again on request. The constructor does every lookup at
 * once through Utils.findRequiredViewAsType, keyed by the layout ids in R.id, and keeps the holder
 * in target. unbind uses target both as the holder to clear and as a flag, so it may be called
 * once after construction and a second call throws. ChatAdapter.getView reaches this class through
 * ButterKnife.bind when it inflates a new row.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is non-null from construction until unbind, and null afterwards marks
   * the bindings as cleared.
   */
  public ChatAdapter.ViewHolder target;

  /**
   * Must run on the UI thread, as the annotation states. source is the row's root view, and each
   * id must exist in it with the named view type; otherwise the lookup throws and the holder is
   * left partly filled, since earlier fields are already assigned.
   */
  @UiThread
  public ChatAdapter$ViewHolder_ViewBinding(ChatAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a view is missing or has another
    // type. The id and the class must agree with the row layout and with the field's declared type
    // in ChatAdapter.ViewHolder.
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    target.tv_revoke_hint_content = Utils.findRequiredViewAsType(source, R.id.tv_revoke_hint_content, "field 'tv_revoke_hint_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rlayout_chat_system_message = Utils.findRequiredViewAsType(source, R.id.rlayout_chat_system_message, "field 'rlayout_chat_system_message'", RelativeLayout.class);
    target.tv_system_message_content = Utils.findRequiredViewAsType(source, R.id.tv_system_message_content, "field 'tv_system_message_content'", TextView.class);
    target.rlayout_chat_left = Utils.findRequiredViewAsType(source, R.id.rlayout_chat_left, "field 'rlayout_chat_left'", RelativeLayout.class);
    target.rlayout_chat_left_content = Utils.findRequiredViewAsType(source, R.id.rlayout_chat_left_content, "field 'rlayout_chat_left_content'", RelativeLayout.class);
    target.rlayout_chat_left_text = Utils.findRequiredViewAsType(source, R.id.rlayout_chat_left_text, "field 'rlayout_chat_left_text'", RelativeLayout.class);
    target.iv_chat_left_head = Utils.findRequiredViewAsType(source, R.id.iv_chat_left_head, "field 'iv_chat_left_head'", ImageView.class);
    target.tv_chat_left_name = Utils.findRequiredViewAsType(source, R.id.tv_chat_left_name, "field 'tv_chat_left_name'", TextView.class);
    target.tv_chat_left_tag = Utils.findRequiredViewAsType(source, R.id.tv_chat_left_tag, "field 'tv_chat_left_tag'", TextView.class);
    target.tv_chat_left_content = Utils.findRequiredViewAsType(source, R.id.tv_chat_left_content, "field 'tv_chat_left_content'", TextView.class);
    target.rlayout_chat_left_photo = Utils.findRequiredViewAsType(source, R.id.rlayout_chat_left_photo, "field 'rlayout_chat_left_photo'", RelativeLayout.class);
    target.iv_chat_left_photo = Utils.findRequiredViewAsType(source, R.id.iv_chat_left_photo, "field 'iv_chat_left_photo'", ImageView.class);
    target.rlayout_chat_left_confirm = Utils.findRequiredViewAsType(source, R.id.rlayout_chat_left_confirm, "field 'rlayout_chat_left_confirm'", RelativeLayout.class);
    target.tv_chat_left_confirm_content = Utils.findRequiredViewAsType(source, R.id.tv_chat_left_confirm_content, "field 'tv_chat_left_confirm_content'", TextView.class);
    // The confirm control in the layout has to be a Button or a subclass for this lookup to pass.
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.rlayout_chat_right = Utils.findRequiredViewAsType(source, R.id.rlayout_chat_right, "field 'rlayout_chat_right'", RelativeLayout.class);
    target.layout_chat_right_content = Utils.findRequiredViewAsType(source, R.id.layout_chat_right_content, "field 'layout_chat_right_content'", LinearLayout.class);
    target.iv_chat_right_text_message_status = Utils.findRequiredViewAsType(source, R.id.iv_chat_right_text_message_status, "field 'iv_chat_right_text_message_status'", ImageView.class);
    target.progressbar_chat_right_text = Utils.findRequiredViewAsType(source, R.id.progressbar_chat_right_text, "field 'progressbar_chat_right_text'", ProgressBar.class);
    target.layout_chat_right_text = Utils.findRequiredViewAsType(source, R.id.layout_chat_right_text, "field 'layout_chat_right_text'", LinearLayout.class);
    target.tv_chat_right_content = Utils.findRequiredViewAsType(source, R.id.tv_chat_right_content, "field 'tv_chat_right_content'", TextView.class);
    target.iv_chat_right_photo_message_status = Utils.findRequiredViewAsType(source, R.id.iv_chat_right_photo_message_status, "field 'iv_chat_right_photo_message_status'", ImageView.class);
    target.progressbar_chat_right_photo = Utils.findRequiredViewAsType(source, R.id.progressbar_chat_right_photo, "field 'progressbar_chat_right_photo'", ProgressBar.class);
    target.layout_chat_right_photo = Utils.findRequiredViewAsType(source, R.id.layout_chat_right_photo, "field 'layout_chat_right_photo'", LinearLayout.class);
    target.iv_chat_right_photo = Utils.findRequiredViewAsType(source, R.id.iv_chat_right_photo, "field 'iv_chat_right_photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so the state flips to cleared
    // first and any later call fails at the null check.
    ChatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder drops its references to the
    // row's views; a field added to one list must be added to the other.
    target.tv_history = null;
    target.tv_revoke_hint_content = null;
    target.tv_time = null;
    target.rlayout_chat_system_message = null;
    target.tv_system_message_content = null;
    target.rlayout_chat_left = null;
    target.rlayout_chat_left_content = null;
    target.rlayout_chat_left_text = null;
    target.iv_chat_left_head = null;
    target.tv_chat_left_name = null;
    target.tv_chat_left_tag = null;
    target.tv_chat_left_content = null;
    target.rlayout_chat_left_photo = null;
    target.iv_chat_left_photo = null;
    target.rlayout_chat_left_confirm = null;
    target.tv_chat_left_confirm_content = null;
    target.btn_confirm = null;
    target.rlayout_chat_right = null;
    target.layout_chat_right_content = null;
    target.iv_chat_right_text_message_status = null;
    target.progressbar_chat_right_text = null;
    target.layout_chat_right_text = null;
    target.tv_chat_right_content = null;
    target.iv_chat_right_photo_message_status = null;
    target.progressbar_chat_right_photo = null;
    target.layout_chat_right_photo = null;
    target.iv_chat_right_photo = null;
  }
}
