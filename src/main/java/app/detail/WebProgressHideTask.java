/*
 * A Runnable for the web page's chrome client that hides the progress bar and resets it to zero.
 * It does nothing if the activity is finishing.
 */
package app.detail;

import android.view.View;

import com.share.kouxiaoer.ui.web.WebActivity;

public class WebProgressHideTask implements Runnable {

    public final WebActivity.ChromeClient chromeClient;

    public WebProgressHideTask(WebActivity.ChromeClient chromeClient) {
        super();
        this.chromeClient = chromeClient;
    }

    @Override
    public void run() {
        if (chromeClient.outer.isFinishing()) {
            return;
        }
        if (chromeClient.outer.progressbar.getVisibility() == View.VISIBLE) {
            chromeClient.outer.progressbar.setVisibility(View.GONE);
            // The bar is reset only when it was visible, so when it is shown again it starts
            // empty.
            chromeClient.outer.progressbar.setProgress(0);
        }
    }
}
