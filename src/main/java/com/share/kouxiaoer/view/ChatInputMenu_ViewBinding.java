/*
 * Wires a ChatInputMenu to its inflated layout: each control is found by id and cast into the
 * menu's public fields, and the six clickable and two touchable controls get listener objects
 * built from this binding and the menu. The raw views are also kept in fields here so unbind can
 * detach those listeners, after which every reference is nulled.
 */
package com.share.kouxiaoer.view;

import chat.input.listeners.BindingClickListenerFive;
import chat.input.listeners.BindingClickListenerFour;
import chat.input.listeners.BindingClickListenerOne;
import chat.input.listeners.BindingClickListenerSix;
import chat.input.listeners.BindingClickListenerThree;
import chat.input.listeners.BindingClickListenerTwo;
import chat.input.listeners.BindingTouchListenerOne;
import chat.input.listeners.BindingTouchListenerTwo;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;
import com.stx.xhb.xbanner.XBanner;

public class ChatInputMenu_ViewBinding implements Unbinder {
    public ChatInputMenu target;

    /**
     * Kept so unbind can remove the listeners from the exact views they were set on, after the
     * menu's own fields have been cleared.
     */
    public View viewIvVoice;
    public View viewIvKeyboard;
    public View viewBtnToSpeek;
    public View viewEtInput;
    public View viewIvFaceNormal;
    public View viewIvFaceChecked;
    public View viewIvMore;
    public View viewBtnSend;

    /**
     * Must run on the UI thread. Every lookup uses a required-view call, so a layout lacking any
     * of these ids, or holding a view of another type, makes construction throw instead of leaving
     * a null field; the lint suppression covers attaching touch listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public ChatInputMenu_ViewBinding(ChatInputMenu target, View source) {
        this.target = target;

        View view;
        // Each clickable control follows the same steps: find it, cast it into the menu field,
        // remember the view, then attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'onClick'");
        target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
        viewIvVoice = view;
        view.setOnClickListener(new BindingClickListenerOne(this, target));
        view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'iv_keyboard' and method 'onClick'");
        target.iv_keyboard = Utils.castView(view, R.id.iv_keyboard, "field 'iv_keyboard'", ImageView.class);
        viewIvKeyboard = view;
        view.setOnClickListener(new BindingClickListenerTwo(this, target));
        view = Utils.findRequiredView(source, R.id.btn_to_speek, "field 'btn_to_speek' and method 'onTouch'");
        target.btn_to_speek = Utils.castView(view, R.id.btn_to_speek, "field 'btn_to_speek'", Button.class);
        viewBtnToSpeek = view;
        // The talk button and the text field get touch listeners instead of click listeners.
        view.setOnTouchListener(new BindingTouchListenerOne(this, target));
        view = Utils.findRequiredView(source, R.id.et_input, "field 'et_input' and method 'onTouch'");
        target.et_input = Utils.castView(view, R.id.et_input, "field 'et_input'", EditText.class);
        viewEtInput = view;
        view.setOnTouchListener(new BindingTouchListenerTwo(this, target));
        view = Utils.findRequiredView(source, R.id.iv_face_normal, "field 'iv_face_normal' and method 'onClick'");
        target.iv_face_normal = Utils.castView(view, R.id.iv_face_normal, "field 'iv_face_normal'", ImageView.class);
        viewIvFaceNormal = view;
        view.setOnClickListener(new BindingClickListenerThree(this, target));
        view = Utils.findRequiredView(source, R.id.iv_face_checked, "field 'iv_face_checked' and method 'onClick'");
        target.iv_face_checked = Utils.castView(view, R.id.iv_face_checked, "field 'iv_face_checked'", ImageView.class);
        viewIvFaceChecked = view;
        view.setOnClickListener(new BindingClickListenerFour(this, target));
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        viewIvMore = view;
        view.setOnClickListener(new BindingClickListenerFive(this, target));
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
        target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
        viewBtnSend = view;
        view.setOnClickListener(new BindingClickListenerSix(this, target));
        // The two banners get no listener here; ChatInputMenu sets their item listeners itself.
        target.xbanner_emojicon = Utils.findRequiredViewAsType(source, R.id.xbanner_emojicon, "field 'xbanner_emojicon'", XBanner.class);
        target.xbanner_menum = Utils.findRequiredViewAsType(source, R.id.xbanner_menum, "field 'xbanner_menum'", XBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatInputMenu target = this.target;
        // A second unbind throws, because target is set to null before any field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the menu's references to the bound views.
        target.iv_voice = null;
        target.iv_keyboard = null;
        target.btn_to_speek = null;
        target.et_input = null;
        target.iv_face_normal = null;
        target.iv_face_checked = null;
        target.iv_more = null;
        target.btn_send = null;
        target.xbanner_emojicon = null;
        target.xbanner_menum = null;

        // Listeners are detached through the saved views because the menu fields above are already
        // null.
        viewIvVoice.setOnClickListener(null);
        viewIvVoice = null;
        viewIvKeyboard.setOnClickListener(null);
        viewIvKeyboard = null;
        viewBtnToSpeek.setOnTouchListener(null);
        viewBtnToSpeek = null;
        viewEtInput.setOnTouchListener(null);
        viewEtInput = null;
        viewIvFaceNormal.setOnClickListener(null);
        viewIvFaceNormal = null;
        viewIvFaceChecked.setOnClickListener(null);
        viewIvFaceChecked = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
    }
}
