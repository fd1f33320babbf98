/*
 * Forwards a debounced button click on the signing product screen to the activity's onClick. The
 * activity branches on the View it receives.
 */
package app.ralsadex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity;
import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity_ViewBinding;

public class SigningProductButtonClickListener extends DebouncingOnClickListener {
    public final SigningProductActivity_ViewBinding binding;
    public final SigningProductActivity activity;

    public SigningProductButtonClickListener(SigningProductActivity_ViewBinding binding, SigningProductActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
