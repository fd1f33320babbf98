/*
 * Shows a toast whose view is inflated from layout_toast, with the message placed in its
 * toast_message text view; the two-argument form uses Toast.LENGTH_SHORT. A null context returns
 * without showing anything.
 */
package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.peldevex.lib_common.R;

public class ToastUtil {

    public static void showToast(Context context, String text) {
        ToastUtil.showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text, int duration) {
        if (context == null) return;
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null root means the layout's root layout parameters are not applied.
        View view = inflater.inflate(R.layout.layout_toast, null);
        TextView tv = (TextView) view.findViewById(R.id.toast_message);
        tv.setText(text);
        toast.setView(view);
        toast.show();
    }

}
