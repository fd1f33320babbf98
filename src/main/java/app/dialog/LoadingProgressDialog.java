/*
 * Dialog showing a title, a progress bar and a message over a transparent window background. The
 * views are looked up only in onCreate. Until then, each setter finds a null view and drops the
 * value instead of storing it, so callers must set values after the dialog has been created.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.share.kouxiaoer.R;

import app.base.BaseDialog;
import android.support.v4.content.res.ResourcesCompat;

public class LoadingProgressDialog extends BaseDialog {

    public TextView titleView;
    public ProgressBar progressBar;
    public TextView messageView;

    public LoadingProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides Dialog.setTitle so the text goes into the layout's own title view. Calls made
        // before onCreate are lost.
        if(titleView != null){
            titleView.setText(title);
        }
    }

    public void setMessage(String message){
        if(messageView != null){
            messageView.setText(message);
        }
    }

    public void setProgress(int progress){
        if(progressBar != null){
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_loading_progress);

        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        titleView = findViewById(R.id.tvTitle);
        progressBar = findViewById(R.id.pBar);
        messageView = findViewById(R.id.tvProgress);

        // Replaces the progress bar's drawable with R.drawable.progressbar_dialog_progress, loaded
        // through ResourcesCompat with no theme.
        progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.progressbar_dialog_progress, null));
    }

}
