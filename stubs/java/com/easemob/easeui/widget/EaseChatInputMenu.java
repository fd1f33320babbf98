// Stand-in for the EaseUI module of Easemob IM 2.x (not served by any registry): the chat's input bar, a text field, a send button and the registered extend items.
package com.easemob.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatInputMenu extends LinearLayout {

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        /**
         * Never called here: this stub has no press-to-speak button.
         */
        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }

    private EditText editText;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        editText = new EditText(getContext());
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                if (!TextUtils.isEmpty(text) && listener != null) {
                    editText.setText("");
                    listener.onSendMessage(text);
                }
            }
        });
        addView(send);
    }

    public void hideVoice() {
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /**
     * drawableRes is ignored: each item is a text button in the bar, unlike EaseUI, which shows
     * that icon in its extend menu grid.
     */
    public void registerExtendMenuItem(int nameRes, int drawableRes, final int itemId,
                                       final EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        Button item = new Button(getContext());
        item.setText(nameRes);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(itemId, v);
            }
        });
        addView(item);
    }
}
