/*
 * Passes a debounced click on a signing product list item to the activity's onClick. Clicks
 * arriving before the previous one is handled are dropped.
 */
package app.ralsadex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity;
import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity_ViewBinding;

public class SigningProductItemClickListener extends DebouncingOnClickListener {
    public final SigningProductActivity_ViewBinding binding;
    public final SigningProductActivity activity;

    public SigningProductItemClickListener(SigningProductActivity_ViewBinding binding, SigningProductActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
