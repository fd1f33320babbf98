/*
 * Makes RadioButtons nested at any depth under this group act as one exclusive set. Once inflation
 * finishes, hook walks the whole tree, gives every RadioButton the shared childListener and
 * records whichever one starts checked. When a button becomes checked, the listener unchecks every
 * other RadioButton in the tree and records the new id in checkedId. getCheckedRadioButtonId
 * returns that id, falling back to RadioGroup's own answer. Only buttons present when inflation
 * finishes are hooked.
 */
package com.share.kouxiaoer.widdget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup whose buttons may sit in rows (nested layouts): checking any of them unchecks the
 * others, and getCheckedRadioButtonId names the checked one.
 */
public class RadioGroupEx extends RadioGroup {

    private int checkedId = View.NO_ID;
    private boolean updating;
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (updating || !isChecked) {
                // When the recorded button is unchecked, the id resets to NO_ID, so
                // getCheckedRadioButtonId falls back to the superclass.
                if (!isChecked && button.getId() == checkedId) checkedId = View.NO_ID;
                return;
            }
            updating = true;
            uncheckOthers(RadioGroupEx.this, button);
            updating = false;
            // The id is set after uncheckOthers because unchecking the old button clears checkedId
            // through the branch above. For example, with A checked, checking B first resets the
            // id to NO_ID and then this line sets it to B.
            checkedId = button.getId();
        }
    };

    public RadioGroupEx(Context context) {
        super(context);
    }

    public RadioGroupEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hook(this);
    }

    private void hook(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(childListener);
                // If several buttons start checked, the last one found in this depth-first walk
                // wins.
                if (((RadioButton) child).isChecked()) checkedId = child.getId();
            } else if (child instanceof ViewGroup) {
                hook((ViewGroup) child);
            }
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton keep) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && child != keep) ((RadioButton) child).setChecked(false);
            else if (child instanceof ViewGroup) uncheckOthers((ViewGroup) child, keep);
        }
    }

    @Override
    public int getCheckedRadioButtonId() {
        int direct = super.getCheckedRadioButtonId();
        // The id tracked across the nested buttons takes precedence, and the superclass value is
        // used only when none is recorded.
        return checkedId != View.NO_ID ? checkedId : direct;
    }
}
