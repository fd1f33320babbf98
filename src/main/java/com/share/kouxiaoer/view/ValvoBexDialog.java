/*
 * Shows the patient's cards in a dialog built in code: a title, a list that takes the remaining
 * height, and an add row. setCards keeps a private copy of the cards and rebuilds the list labels
 * in the same order, so a tapped position indexes the same card. The add row starts
 * BindCardAuthenticationActivity for a result through the fragment when one was given, so that the
 * fragment's onActivityResult gets requestCode; otherwise it goes through the activity.
 * requestCode is 0 until set.
 */
package com.share.kouxiaoer.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.share.kouxiaoer.bean.ValvoBex;
import com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择就诊卡: lists the patient's hospital cards; a tap hands the card to the listener. "添加就诊卡"
 * opens card binding for a result under the request code, so the screen can reload its cards.
 */
public class ValvoBexDialog extends Dialog {

    public interface CardSelectListener {
        void onCardSelected(ValvoBex card);
    }

    private final Activity activity;
    private final Fragment fragment;
    private final List<ValvoBex> cards = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private CardSelectListener listener;
    private int requestCode;

    public ValvoBexDialog(Activity activity) {
        this(activity, null);
    }

    public ValvoBexDialog(Fragment fragment) {
        // The fragment must be attached, since its activity becomes the dialog's context.
        this(fragment.getActivity(), fragment);
    }

    private ValvoBexDialog(Activity activity, Fragment fragment) {
        super(activity);
        this.activity = activity;
        this.fragment = fragment;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        TextView title = new TextView(activity);
        title.setText("选择就诊卡");
        title.setTextColor(0xFF30303C);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);
        ListView list = new ListView(activity);
        // The adapter gets its own growable list, which clear() and add() in setCards change in
        // place.
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // The dialog is dismissed first; the listener then receives the card at the tapped
                // index of cards.
                if (listener != null) listener.onCardSelected(cards.get(position));
            }
        });
        // A height of 0 with weight 1 lets the list fill the space between the title and the add
        // row.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView add = new TextView(activity);
        add.setText("添加就诊卡");
        add.setTextColor(0xFF0288CE);
        add.setGravity(Gravity.CENTER);
        add.setPadding(pad, pad, pad, pad);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(ValvoBexDialog.this.activity, BindCardAuthenticationActivity.class);
                if (ValvoBexDialog.this.fragment != null) ValvoBexDialog.this.fragment.startActivityForResult(intent, requestCode);
                else ValvoBexDialog.this.activity.startActivityForResult(intent, requestCode);
            }
        });
        root.addView(add);
        setContentView(root);
    }

    public void setCards(List<ValvoBex> cards) {
        this.cards.clear();
        if (cards != null) this.cards.addAll(cards);
        adapter.clear();
        // Each label is getXm() and getYlzh() joined by two spaces, and each add refreshes the
        // list. A null argument leaves both lists empty.
        for (ValvoBex card : this.cards) adapter.add(card.getXm() + "  " + card.getYlzh());
    }

    public void setRequestCode(int requestCode) {
        // Read only when the add row is tapped, so it can be set at any time before that.
        this.requestCode = requestCode;
    }

    public void setOnCardSelectListener(CardSelectListener listener) {
        this.listener = listener;
    }
}
