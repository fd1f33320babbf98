/*
 * Static helpers that build, show and configure the app's dialogs, returning each as an
 * AlertDialog the caller can keep and dismiss later. Most overloads only fill in defaults and
 * forward to a worker: the two showYesNoDialog bodies for two-button YesNoDialog prompts, or the
 * full showYesDialog for single-button YesDialog messages, which every showMessageDialog overload
 * reaches. These workers show the dialog first and only then set its title, text, buttons and
 * listener. showButtonDialog and showListDialog instead inflate a layout into a plain AlertDialog,
 * and the remaining methods wrap dedicated dialog classes. Several methods return null for a null
 * context, so their callers must check the result.
 */
package app.helper;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.entity.resp.datetime.Year;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.view.dialog.AdDialog;
import com.share.kouxiaoer.view.dialog.BindRemindDialog;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;
import com.share.kouxiaoer.view.dialog.DateTimePeriodDialog;
import com.share.kouxiaoer.view.dialog.PeriodDialog;
import com.share.kouxiaoer.view.dialog.UseExplainDialog;
import com.share.kouxiaoer.view.dialog.YesDialog;
import com.share.kouxiaoer.view.dialog.YesNoDialog;

import java.util.List;

import app.dialog.ConfirmCancelListener;
import app.dialog.ConfirmListener;
import app.dialog.PatientDialogListener;

public class DialogUtils {

    /**
     * Implemented by callers of showButtonDialog, where button1 gets a ConfirmClickListener and
     * button2 a CancelClickListener, each built with the dialog, this listener and that button's
     * label.
     */
    public interface ActionListener {
        void onFirstButtonClick(View view, String str);

        void onSecondButtonClick(View view, String str);
    }

    /**
     * A String message with fromHtml false and gravity 17 binds to the String-typed worker below,
     * not the CharSequence one.
     */
    public static AlertDialog showYesNoDialog(Context context, String title, String msg, String firstButton, String secondButton, ConfirmCancelListener l) {
        return showYesNoDialog(context, title, msg, false, 17, firstButton, secondButton, l);
    }

    /**
     * Keeping msg as a CharSequence makes this call bind to the CharSequence worker; gravity is
     * fixed at 17.
     */
    public static AlertDialog showYesNoDialog(Context context, String title, CharSequence msg, boolean fromHtml, String firstButton, String secondButton, ConfirmCancelListener l) {
        return showYesNoDialog(context, title, msg, fromHtml, 17, firstButton, secondButton, l);
    }

    /**
     * Lets the caller set gravity while the message stays plain text.
     */
    public static AlertDialog showYesNoDialog(Context context, String title, String msg, int gravity, String firstButton, String secondButton, ConfirmCancelListener l) {
        return showYesNoDialog(context, title, msg, false, gravity, firstButton, secondButton, l);
    }

    /**
     * Fixed prompt saying the feature needs a login, with a cancel label first and a log-in-now
     * label second; clicks go to a LoginRedirectListener built on the same context.
     */
    public static AlertDialog showLoginRequiredDialog(Context context) {
        return showYesNoDialog(context, "提示", "当前功能需要登录之后才能正常使用。", "取消", "立即登录", new LoginRedirectListener(context));
    }

    /**
     * Calls show() before any setter, then applies title, gravity, message and labels; firstButton
     * labels the "no" button and secondButton the "yes" button.
     */
    public static AlertDialog showYesNoDialog(Context context, String title, CharSequence msg, boolean html, int gravity, String firstButton, String secondButton, ConfirmCancelListener l) {
        YesNoDialog dlg = new YesNoDialog(context, R.style.dialog);
        dlg.show();
        dlg.setTitle(title);
        dlg.setContentGravity(gravity);
        dlg.setContentText(msg, html);
        dlg.setNoText(firstButton);
        dlg.setYesText(secondButton);
        dlg.setListener(l);
        return dlg;
    }

    /**
     * Same steps as the CharSequence worker; only the type of msg differs, and that type decides
     * which of the two a call binds to.
     */
    public static AlertDialog showYesNoDialog(Context context, String title, String msg, boolean fromHtml, int gravity, String firstButton, String secondButton, ConfirmCancelListener l) {
        YesNoDialog dlg = new YesNoDialog(context, R.style.dialog);
        dlg.show();
        dlg.setTitle(title);
        dlg.setContentGravity(gravity);
        dlg.setContentText(msg, fromHtml);
        dlg.setNoText(firstButton);
        dlg.setYesText(secondButton);
        dlg.setListener(l);
        return dlg;
    }

    /**
     * Returns null without showing anything when context is null; the four time strings are handed
     * to the PeriodDialog constructor.
     */
    public static AlertDialog showPeriodDialog(Context context, String startHour, String startMiniute, String endHour, String endMiniute, PeriodDialog.PeriodSelectListener listener) {
        if (context == null) {
            return null;
        }
        PeriodDialog periodDialog = new PeriodDialog(context, R.style.dialog, startHour, startMiniute, endHour, endMiniute);
        periodDialog.show();
        periodDialog.setOnPeriodSelectListener(listener);
        return periodDialog;
    }

    /**
     * Null context gives null; title and content go to the constructor, so nothing is set after
     * show().
     */
    public static AlertDialog showUseExplainDialog(Context context, String title, String content) {
        if (context != null) {
            UseExplainDialog useExplainDialog = new UseExplainDialog(context, R.style.dialog, title, content);
            useExplainDialog.show();
            return useExplainDialog;
        }
        return null;
    }

    public static AlertDialog showBindRemindDialog(Context context) {
        // -1 is passed on as the request code when the caller has none.
        return showBindRemindDialog(context, -1);
    }

    public static AlertDialog showBindRemindDialog(Context context, int requestCode) {
        return showBindRemindDialog(context, "持有就诊卡的老患者请绑定就诊卡\n无需办理新卡", requestCode);
    }

    /**
     * Same default message as showBindRemindDialog, routed to the variant that also calls
     * setLogo(false).
     */
    public static AlertDialog showBindRemindDialog2(Context context, int requestCode) {
        return showBindRemindDialog2(context, "持有就诊卡的老患者请绑定就诊卡\n无需办理新卡", requestCode);
    }

    /**
     * Request code and message are set only after show(); a null context returns null.
     */
    public static AlertDialog showBindRemindDialog(Context context, String message, int requestCode) {
        if (context == null) {
            return null;
        }
        BindRemindDialog dialog = new BindRemindDialog(context, R.style.dialog);
        dialog.show();
        dialog.setRequestCode(requestCode);
        dialog.setContent(message);
        return dialog;
    }

    public static AlertDialog showBindRemindDialog2(Context context, String message, int requestCode) {
        if (context == null) {
            return null;
        }
        BindRemindDialog bindRemindDialog = new BindRemindDialog(context, R.style.dialog);
        bindRemindDialog.show();
        bindRemindDialog.setRequestCode(requestCode);
        // setLogo(false) is the only step that differs from showBindRemindDialog.
        bindRemindDialog.setLogo(false);
        bindRemindDialog.setContent(message);
        return bindRemindDialog;
    }

    /**
     * The year list goes to the constructor, and the listener is attached after show().
     */
    public static AlertDialog showDateTimePeriodDialog(Context context, List<Year> years, DateTimePeriodDialog.DateTimePeriodListener listener) {
        if (context == null) {
            return null;
        }
        DateTimePeriodDialog periodDialog = new DateTimePeriodDialog(context, R.style.dialog, years);
        periodDialog.show();
        periodDialog.setListener(listener);
        return periodDialog;
    }

    /**
     * Pay types and the order name are handed over after show(), and the confirm listener is
     * attached last.
     */
    public static AlertDialog showChoosePayTypeDialog(Context context, String orderName, List<PayType> payTypes, ChoosePayTypeDialog.PayTypeConfirmListener listener) {
        if (context == null) {
            return null;
        }
        ChoosePayTypeDialog choosePayTypeDialog = new ChoosePayTypeDialog(context, R.style.dialog);
        choosePayTypeDialog.show();
        choosePayTypeDialog.showPayTypes(orderName, payTypes);
        choosePayTypeDialog.setConfirmListener(listener);
        return choosePayTypeDialog;
    }

    /**
     * Fills every default: showMessageDialog(ctx, "Saved") ends in showYesDialog(ctx, -1, null,
     * -1, "Saved", false, 17, "我知道了", null), meaning no title, no listener, plain text, gravity 17
     * and the default confirm label.
     */
    public static AlertDialog showMessageDialog(Context context, CharSequence content) {
        return showMessageDialog(context, null, content);
    }

    public static AlertDialog showMessageDialog(Context context, String title, CharSequence content) {
        return showMessageDialog(context, title, content, null);
    }

    public static AlertDialog showMessageDialog(Context context, String title, CharSequence content, ConfirmListener listener) {
        return showMessageDialog(context, title, content, 17, listener);
    }

    public static AlertDialog showMessageDialog(Context context, String title, CharSequence content, String text, ConfirmListener listener) {
        return showMessageDialog(context, title, content, 17, text, listener);
    }

    public static AlertDialog showMessageDialog(Context context, String title, CharSequence content, int gravity, ConfirmListener l) {
        // Supplies the default confirm label used by all the shorter message overloads.
        return showMessageDialog(context, title, content, gravity, "我知道了", l);
    }

    public static AlertDialog showMessageDialog(Context context, String title, CharSequence content, int gravity, String text, ConfirmListener listener) {
        return showMessageDialog(context, title, content, false, gravity, text, listener);
    }

    /**
     * Unlike the other message overloads, gravity is pinned to 17 while the caller chooses whether
     * to render HTML.
     */
    public static AlertDialog showMessageDialog(Context context, String title, CharSequence msg, boolean fromHtml, String confirmText, ConfirmListener listener) {
        return showYesDialog(context, -1, title, -1, msg, fromHtml, 17, confirmText, listener);
    }

    public static AlertDialog showMessageDialog(Context context, String title, CharSequence msg, boolean fromHtml, int gravity, String confirmText, ConfirmListener listener) {
        return showYesDialog(context, -1, title, -1, msg, fromHtml, gravity, confirmText, listener);
    }

    /**
     * Passes null as the button text; the overload it lands in then adds an empty message.
     */
    public static AlertDialog showYesDialog(Context context, int logoResId, String title, ConfirmListener listener) {
        return showYesDialog(context, logoResId, title, null, listener);
    }

    public static AlertDialog showYesDialog(Context context, int logoResId, String title, CharSequence msg, String text, ConfirmListener listener) {
        return showYesDialog(context, logoResId, title, -1, msg, text, listener);
    }

    /**
     * Message is plain text (fromHtml false) and gravity is 17.
     */
    public static AlertDialog showYesDialog(Context context, int logoResId, String title, int titleColor, CharSequence msg, String text, ConfirmListener listener) {
        return showYesDialog(context, logoResId, title, titleColor, msg, false, 17, text, listener);
    }

    public static AlertDialog showYesDialog(Context context, int logoResId, String title, String text, ConfirmListener listener) {
        return showYesDialog(context, logoResId, title, "", text, listener);
    }

    /**
     * Shows first, then sets title, logo, title colour, gravity, message and listener, and the
     * button label last; the message overloads pass -1 for both logoResId and titleColor.
     */
    public static AlertDialog showYesDialog(Context context, int logoResId, String title, int titleColor, CharSequence msg, boolean fromHtml, int gravity, String text, ConfirmListener listener) {
        YesDialog dlg = new YesDialog(context, R.style.dialog);
        dlg.show();
        dlg.setTitle(title);
        dlg.setLogo(logoResId);
        dlg.setTitleColor(titleColor);
        dlg.setContentGravity(gravity);
        dlg.setContentText(msg, fromHtml);
        dlg.setListener(listener);
        dlg.setYesText(text);
        return dlg;
    }

    /**
     * Builds a full-width bottom panel with up to two labelled action buttons plus button3; it
     * returns null only for a null context and otherwise returns the dialog, even when set-up
     * throws.
     */
    public static AlertDialog showButtonDialog(Context context, String firstButton, String secondButton, ActionListener l) {
        if (context == null) {
            return null;
        }
        View dlgView = View.inflate(context, R.layout.dlg_two_button, null);
        AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog).create();
        try {
            dlg.setCancelable(true);
            dlg.setCanceledOnTouchOutside(true);
            // show() runs before setContentView, so the inflated view replaces the layout
            // AlertDialog installs when it is shown.
            dlg.show();
            Window dialogWindow = dlg.getWindow();
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            // The window animation is given as a raw style resource id.
            dialogWindow.setWindowAnimations(2131820550);
            dialogWindow.getDecorView().setBackgroundResource(android.R.color.transparent);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            // Full-width panel anchored to the bottom of the screen
            dialogWindow.setGravity(Gravity.BOTTOM);
            dlg.setContentView(dlgView);
            // Width is the full screen width in pixels, and height wraps the content. The
            // zeroed decor padding above keeps the panel edge to edge.
            dialogWindow.setLayout(dialogWindow.getContext().getResources().getDisplayMetrics().widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
            Button btn1 = (Button) dlgView.findViewById(R.id.button1);
            // A null or empty label hides button1 entirely.
            if (TextUtils.isEmpty(firstButton)) {
                btn1.setVisibility(View.GONE);
            } else {
                btn1.setVisibility(View.VISIBLE);
                btn1.setText(firstButton);
            }
            LinearLayout btn_container2 = (LinearLayout) dlgView.findViewById(R.id.button_container2);
            Button btn2 = (Button) dlgView.findViewById(R.id.button2);
            // For the second button the whole container is hidden, not only the button.
            if (TextUtils.isEmpty(secondButton)) {
                btn_container2.setVisibility(View.GONE);
            } else {
                btn2.setText(secondButton);
                btn_container2.setVisibility(View.VISIBLE);
            }
            ((Button) dlgView.findViewById(R.id.button3)).setOnClickListener(new DismissClickListener(dlg));
            btn1.setOnClickListener(new ConfirmClickListener(dlg, l, firstButton));
            btn2.setOnClickListener(new CancelClickListener(dlg, l, secondButton));
            return dlg;
        } catch (Exception e) {
            e.printStackTrace();
            return dlg;
        }
    }

    /**
     * Shows the adapter's rows in a cancelable dialog; a null context gives null.
     */
    public static AlertDialog showListDialog(Context context, ArrayAdapter<?> adapter, AdapterView.OnItemClickListener listener) {
        if (context == null) {
            return null;
        }
        View dialogView = View.inflate(context, R.layout.dialog_list, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // Here the transparent background is set before show(), unlike in showButtonDialog.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setContentView(dialogView);
        ListView listView = (ListView) dialogView.findViewById(R.id.lv_options);
        // A null adapter leaves the list without rows, yet the item listener is still attached.
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
        // The caller's listener is wrapped together with the dialog in an
        // ItemClickDismissListener.
        listView.setOnItemClickListener(new ItemClickDismissListener(listener, dialog));
        return dialog;
    }

    /**
     * Ad info and listener are set only after show().
     */
    public static AlertDialog showAdDialog(Context ctx, AdInfo adinfo, PatientDialogListener listener) {
        AdDialog dlg = new AdDialog(ctx, R.style.dialog);
        dlg.show();
        dlg.setAdInfo(adinfo);
        dlg.setListener(listener);
        return dlg;
    }
}
