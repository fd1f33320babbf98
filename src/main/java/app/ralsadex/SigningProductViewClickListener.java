/*
 * Sends a debounced click on a signing product view to the activity's onClick. The butterknife
 * base class ignores clicks that come before the last one is handled.
 */
package app.ralsadex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity;
import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity_ViewBinding;

public class SigningProductViewClickListener extends DebouncingOnClickListener {
    public final SigningProductActivity_ViewBinding binding;
    public final SigningProductActivity activity;

    public SigningProductViewClickListener(SigningProductActivity_ViewBinding binding, SigningProductActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
