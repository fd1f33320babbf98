/*
 * Looks up the chat screen's views inside a root view, stores them into the ChatActivity's fields
 * and wires their touch and click listeners, and unbind reverses both steps. The constructor needs
 * the activity's layout to be in place already, because every lookup is required and fails when
 * its id is absent. Four views get a listener and are also kept in fields of this binding so that
 * unbind can detach those listeners later. chat_input_menu is only assigned. Each listener object
 * receives both this binding and the target activity.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.consultation.ChatActivityClickListener;
import app.consultation.ChatActivityTouchListener;
import app.consultation.ChatActivityTouchListenerAlt;
import app.consultation.ChatTouchListener;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.view.ChatInputMenu;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state is what marks the bindings
   * as cleared.
   */
  public ChatActivity target;

  public View view2131296866;

  public View view2131296849;

  public View view2131296734;

  public View view2131297229;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the handler, and it appears in the error raised
    // when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.rlayout_content, "field 'rlayout_content' and method 'onTouch'");
    target.rlayout_content = Utils.castView(view, R.id.rlayout_content, "field 'rlayout_content'", RelativeLayout.class);
    view2131296866 = view;
    view.setOnTouchListener(new ChatTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout' and method 'onTouch'");
    target.refresh_layout = Utils.castView(view, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    view2131296849 = view;
    view.setOnTouchListener(new ChatActivityTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.lv_content, "field 'lv_content' and method 'onTouch'");
    target.lv_content = Utils.castView(view, R.id.lv_content, "field 'lv_content'", ListView.class);
    view2131296734 = view;
    view.setOnTouchListener(new ChatActivityTouchListenerAlt(this, target));
    view = Utils.findRequiredView(source, R.id.tv_status_name, "field 'tv_status_name' and method 'onClick'");
    target.tv_status_name = Utils.castView(view, R.id.tv_status_name, "field 'tv_status_name'", TextView.class);
    view2131297229 = view;
    view.setOnClickListener(new ChatActivityClickListener(this, target));
    // Looked up and cast in one call because no listener is attached to it, so no separate view
    // reference is kept.
    target.chat_input_menu = Utils.findRequiredViewAsType(source, R.id.chat_input_menu, "field 'chat_input_menu'", ChatInputMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind fails here rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayout_content = null;
    target.refresh_layout = null;
    target.lv_content = null;
    target.tv_status_name = null;
    target.chat_input_menu = null;

    // Listeners are detached through the stored views, not through the target fields, because
    // those fields were set to null just above.
    view2131296866.setOnTouchListener(null);
    view2131296866 = null;
    view2131296849.setOnTouchListener(null);
    view2131296849 = null;
    view2131296734.setOnTouchListener(null);
    view2131296734 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
  }
}
